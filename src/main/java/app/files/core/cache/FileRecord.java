/*
 * Holds the metadata of one cached download: where it came from, where it is stored, its naming,
 * its timestamps, an entity tag and its expected byte length. The source URL, path and name fields
 * are final, while the dates, etag and length can change after construction. The sync classes
 * match records to disk files by originalFilePath and compare lastReadDate and fileTotalLength
 * against the clock and file sizes.
 */
package app.files.core.cache;

import java.util.Date;

import k.k.b.g;

public final class FileRecord {
    public final String url;
    /**
     * The finders compare this to File.getAbsolutePath, so a relative or differently spelled path
     * never matches its file.
     */
    public final String originalFilePath;
    public final String fileName;
    public final String encodedFileName;
    public final String fileExtension;
    public long createdDate;
    /**
     * Epoch milliseconds. A record whose value falls more than 30 days before the predicate's
     * reference time is treated as expired.
     */
    public long lastReadDate;
    public String etag;
    /**
     * Byte count compared with File.length. ContentLengthType.UNKNOWN.lengthValue marks a length
     * that is not known and skips the size check.
     */
    public long fileTotalLength;

    public FileRecord(String url,
                      String originalFilePath,
                      String fileName,
                      String encodedFileName,
                      String fileExtension,
                      long createdDate,
                      long lastReadDate,
                      String etag,
                      long fileTotalLength) {
        g.f(url, "url");
        g.f(originalFilePath, "originalFilePath");
        g.f(fileName, "fileName");
        g.f(encodedFileName, "encodedFileName");
        g.f(fileExtension, "fileExtension");
        g.f(etag, "etag");
        this.url = url;
        this.originalFilePath = originalFilePath;
        this.fileName = fileName;
        this.encodedFileName = encodedFileName;
        this.fileExtension = fileExtension;
        this.createdDate = createdDate;
        this.lastReadDate = lastReadDate;
        this.etag = etag;
        this.fileTotalLength = fileTotalLength;
    }

    public final void refreshCreatedDate() {
        // Sets createdDate to the current time in epoch milliseconds.
        createdDate = (new Date()).getTime();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileRecord) {
                FileRecord record = (FileRecord) other;
                // All nine fields take part, including the mutable ones. Changing createdDate,
                // lastReadDate, etag or fileTotalLength changes equality and the hash, so a record
                // should not be mutated while it is a key in a hash set or map.
                if (g.a(url, record.url) && g.a(originalFilePath, record.originalFilePath) && g.a(fileName, record.fileName) && g.a(encodedFileName, record.encodedFileName) && g.a(fileExtension, record.fileExtension) && createdDate == record.createdDate && lastReadDate == record.lastReadDate && g.a(etag, record.etag) && fileTotalLength == record.fileTotalLength) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String url = this.url;
        int hashCode;
        // Each field's hash is folded in as result = (result + h) * 31, with the last field added
        // without the multiply. A null string counts as 0.
        int result = (url != null ? url.hashCode() : 0) * 31;
        String text = this.originalFilePath;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.fileName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.encodedFileName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.fileExtension;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        long number = this.createdDate;
        // Longs are folded as high 32 bits XOR low 32 bits. For example, 1L << 32 hashes to 1.
        hashCode = ((int) (number ^ (number >>> 32)));
        result = (result + hashCode) * 31;
        number = this.lastReadDate;
        hashCode = ((int) (number ^ (number >>> 32)));
        result = (result + hashCode) * 31;
        text = this.etag;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.fileTotalLength;
        return result + ((int) (number ^ (number >>> 32)));
    }

    @Override
    public String toString() {
        // The text starts with "Record(" rather than the class name, which matters for anything
        // that parses or matches log output.
        return "Record(url=" + this.url + ", originalFilePath=" + this.originalFilePath + ", fileName=" + this.fileName + ", encodedFileName=" + this.encodedFileName + ", fileExtension=" + this.fileExtension + ", createdDate=" + this.createdDate + ", lastReadDate=" + this.lastReadDate + ", etag=" + this.etag + ", fileTotalLength=" + this.fileTotalLength + ")";
    }
}
