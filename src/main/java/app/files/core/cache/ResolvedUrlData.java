/*
 * Value class for what is derived from a URL: a display file name, an encoded file name, a typed
 * FileExtension and the URL it came from. All four fields are final, and equals, hashCode and
 * toString are built from all of them. Unlike FileRecord, the extension here is a FileExtension
 * object rather than a string, so moving between the two classes needs a conversion.
 */
package app.files.core.cache;

import k.k.b.g;

public final class ResolvedUrlData {
    public final String fileName;
    public final String encodedFileName;
    public final FileExtension fileExtension;
    public final String originalUrl;

    public ResolvedUrlData(String fileName,
                           String encodedFileName,
                           FileExtension fileExtension,
                           String originalUrl) {
        g.f(fileName, "fileName");
        g.f(encodedFileName, "encodedFileName");
        g.f(fileExtension, "fileExtension");
        g.f(originalUrl, "originalUrl");
        this.fileName = fileName;
        this.encodedFileName = encodedFileName;
        this.fileExtension = fileExtension;
        this.originalUrl = originalUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResolvedUrlData) {
                ResolvedUrlData data = (ResolvedUrlData) other;
                // Fields are compared in declaration order, and fileExtension is compared through
                // FileExtension's own equals.
                if (g.a(fileName, data.fileName) && g.a(encodedFileName, data.encodedFileName) && g.a(fileExtension, data.fileExtension) && g.a(originalUrl, data.originalUrl)) {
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
        String fileName = this.fileName;
        // Same folding as FileRecord: each string's hash is added and multiplied by 31, with 0 for
        // null. For example, field hashes 1, 2, 3 and 4 give ((1·31 + 2)·31 + 3)·31 + 4 = 29888.
        int result = (fileName != null ? fileName.hashCode() : 0) * 31;
        String text = this.encodedFileName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        FileExtension fileExtension = this.fileExtension;
        result = (result + (fileExtension != null ? fileExtension.hashCode() : 0)) * 31;
        text = this.originalUrl;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResolvedUrlData(fileName=" + this.fileName + ", encodedFileName=" + this.encodedFileName + ", fileExtension=" + this.fileExtension + ", originalUrl=" + this.originalUrl + ")";
    }
}
