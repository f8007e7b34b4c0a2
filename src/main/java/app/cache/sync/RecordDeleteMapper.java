package app.cache.sync;

import app.files.core.cache.FileRecord;
import app.download.storage.FileDeleter;

import java.io.File;

import k.k.b.g;

public final class RecordDeleteMapper<T, R> implements j.c.d0.e {
    public final SyncSession syncSession;

    public RecordDeleteMapper(SyncSession syncSession) {
        this.syncSession = syncSession;
    }

    @Override
    public Object apply(Object value) {
        FileRecord record = (FileRecord) value;
        g.f(record, "record");
        // The record and the file are both removed for one entry. The file is located only by
        // originalFilePath.
        j.c.a deleteRecord = this.syncSession.recorder.delete(record);
        File file = new File(record.originalFilePath);
        j.c.a deleteFile = j.c.a.e(new FileDeleter(file)).q(j.c.h0.a.c);
        return deleteRecord.c(deleteFile);
    }
}
