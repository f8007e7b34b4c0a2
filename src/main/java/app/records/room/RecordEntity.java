/*
 * Holds the stored details of one cached file as plain final fields. The constructor copies each
 * argument as given, with no checks, so null strings and any long values pass through unchanged.
 */
package app.records.room;

/**
 * Row of the record_entity table: one cached file, keyed by its url.
 */
public final class RecordEntity {
    public final String url;
    public final String fileName;
    public final String encodedFileName;
    public final String fileExtension;
    public final String originalFilePath;
    public final long createdDate;
    public final long lastReadDate;
    public final String etag;
    public final long fileTotalLength;

    /**
     * The arguments follow field order. createdDate and lastReadDate are adjacent longs, so
     * swapping them still compiles.
     */
    public RecordEntity(String url,
                        String fileName,
                        String encodedFileName,
                        String fileExtension,
                        String originalFilePath,
                        long createdDate,
                        long lastReadDate,
                        String etag,
                        long fileTotalLength) {
        this.url = url;
        this.fileName = fileName;
        this.encodedFileName = encodedFileName;
        this.fileExtension = fileExtension;
        this.originalFilePath = originalFilePath;
        this.createdDate = createdDate;
        this.lastReadDate = lastReadDate;
        this.etag = etag;
        this.fileTotalLength = fileTotalLength;
    }
}
