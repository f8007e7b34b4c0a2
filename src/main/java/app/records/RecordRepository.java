/*
 * Declares the RxJava-based store of file records: reads return Single results, writes return
 * Completable, and records are looked up, deleted or touched by their url.
 */
package app.records;

import app.files.core.cache.FileRecord;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface RecordRepository {
    Single<List<FileRecord>> getAll();

    Completable save(FileRecord record);

    Single<FileRecord> getByUrl(String url);

    Completable delete(FileRecord record);

    Completable updateLastRead(String url, long lastReadTimestamp);

    Completable deleteAll(List<FileRecord> records);
}
