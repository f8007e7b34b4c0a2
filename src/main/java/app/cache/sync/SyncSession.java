/*
 * Groups what the sync mappers share: the record repository, the folder spec, a
 * CompositeDisposable for subscriptions, and running and paused flags, which start false.
 */
package app.cache.sync;

import app.records.RecordRepository;
import app.download.storage.FolderSpec;

import io.reactivex.disposables.CompositeDisposable;

import k.k.b.g;

public final class SyncSession {
    public final FolderSpec fileController;
    public final RecordRepository recorder;
    /**
     * Not final, so it can be replaced with a new CompositeDisposable.
     */
    public CompositeDisposable disposables;
    public boolean running;
    public boolean paused;

    public SyncSession(RecordRepository recorder, FolderSpec fileController) {
        g.f(recorder, "recorder");
        g.f(fileController, "fileController");
        this.recorder = recorder;
        this.fileController = fileController;
        this.disposables = new CompositeDisposable();
    }

}
