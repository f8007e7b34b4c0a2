/*
 * Maps an InvalidDataState to one Completable. That Completable deletes the state's records
 * through the session's repository and then deletes its files, with both steps subscribed on the
 * IO scheduler.
 */
package app.cache.sync;

import app.cache.sync.state.InvalidDataState;
import app.download.storage.FileListDeleter;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import k.k.b.g;

public final class InvalidDataDeleteMapper<T, R> implements Function {
    public final SyncSession syncSession;

    public InvalidDataDeleteMapper(SyncSession syncSession) {
        this.syncSession = syncSession;
    }

    @Override
    public Object apply(Object value) {
        InvalidDataState it = (InvalidDataState) value;
        g.f(it, "it");

        // The repository call builds the deletion, but nothing runs until the returned Completable
        // is subscribed.
        Completable deleteRecords = this.syncSession.recorder.deleteAll(it.invalidRecords);
        Completable deleteFiles = Completable.create(new FileListDeleter(it.invalidFiles)).subscribeOn(Schedulers.io());
        // andThen subscribes to the file deletion only after the record deletion completes. If
        // deleting the records fails, the error ends the chain and no files are deleted.
        Completable deleteInvalidData = deleteRecords.andThen(deleteFiles).subscribeOn(Schedulers.io());
        g.b(deleteInvalidData, "recorder.delete(invalidD\u2026scribeOn(Schedulers.io())");
        return deleteInvalidData;
    }
}
