/*
 * Maps one FileRecord to a Completable that removes the record from the session's repository and
 * then deletes the file at its originalFilePath.
 */
package app.cache.sync;

import app.files.core.cache.FileRecord;
import app.download.storage.FileDeleter;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import k.k.b.g;

public final class RecordDeleteMapper<T, R> implements Function {
    public final SyncSession syncSession;

    public RecordDeleteMapper(SyncSession syncSession) {
        this.syncSession = syncSession;
    }

    @Override
    public Object apply(Object value) {
        FileRecord record = (FileRecord) value;
        g.f(record, "record");
        Completable deleteRecord = this.syncSession.recorder.delete(record);
        File file = new File(record.originalFilePath);
        // Only the file deletion is explicitly moved to the IO scheduler here. The repository's
        // Completable runs on whatever scheduler it defines.
        Completable deleteFile = Completable.create(new FileDeleter(file)).subscribeOn(Schedulers.io());
        // The file is deleted only after the record deletion completes, and it is skipped if the
        // record deletion errors.
        return deleteRecord.andThen(deleteFile);
    }
}
