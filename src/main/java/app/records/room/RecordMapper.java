/*
 * Copies every field of a RecordEntity into a new FileRecord.
 */
package app.records.room;

import app.files.core.cache.FileRecord;

public final class RecordMapper {

    /**
     * Maps {@link RecordEntity} to {@link FileRecord}.
     */
    public FileRecord toRecord(final RecordEntity mappedRecord) {
        // The argument order differs from RecordEntity's: originalFilePath comes second, before
        // fileName, so reordering these arguments would swap string fields without any compile
        // error.
        return new FileRecord(
                mappedRecord.url,
                mappedRecord.originalFilePath,
                mappedRecord.fileName,
                mappedRecord.encodedFileName,
                mappedRecord.fileExtension,
                mappedRecord.createdDate,
                mappedRecord.lastReadDate,
                mappedRecord.etag,
                mappedRecord.fileTotalLength);
    }
}
