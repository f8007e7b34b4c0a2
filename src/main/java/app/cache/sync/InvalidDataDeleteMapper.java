package app.cache.sync;

import app.cache.sync.state.InvalidDataState;
import app.download.storage.FileListDeleter;

import k.k.b.g;

public final class InvalidDataDeleteMapper<T, R> implements j.c.d0.e {
    public final SyncSession syncSession;

    public InvalidDataDeleteMapper(SyncSession syncSession) {
        this.syncSession = syncSession;
    }

    @Override
    public Object apply(Object value) {
        InvalidDataState it = (InvalidDataState) value;
        g.f(it, "it");

        // Removes the records and files of one InvalidDataState in a single result. Either list
        // may be empty. The two lists need not refer to each other.
        j.c.a deleteRecords = this.syncSession.recorder.deleteAll(it.invalidRecords);
        j.c.a deleteFiles = j.c.a.e(new FileListDeleter(it.invalidFiles)).q(j.c.h0.a.c);
        j.c.a deleteInvalidData = deleteRecords.c(deleteFiles).q(j.c.h0.a.c);
        g.b(deleteInvalidData, "recorder.delete(invalidD\u2026scribeOn(Schedulers.io())");
        return deleteInvalidData;
    }
}
