package app.cache.sync;

import app.download.storage.FileLister;
import app.files.core.cache.FileRecord;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

import k.k.b.g;

import unnamed.ErrorFlagConsumer;
import unnamed.FlagSetterAction;

/**
 * Runs the sync steps of one session: first the files with no record or a short file and the
 * records whose file is missing or short are deleted, then the records unread for more than 30
 * days with their files. A failed step is left behind and the next one still runs.
 */
public final class CacheSync {
    public final SyncSession session;

    public CacheSync(SyncSession session) {
        g.f(session, "session");
        this.session = session;
    }

    public Completable sync() {
        SyncSession session = this.session;
        Single<List<FileRecord>> records = session.recorder.getAll();
        Single<List<File>> files = Single.create(new FileLister<List<File>>(session.fileController));
        Single<List<File>> invalidFiles = Single.zip(records, files, new UnsyncedFileFinder());
        Single<List<FileRecord>> invalidRecords = Single.zip(records, files, new StaleRecordFinder());
        Completable invalidData = Single.zip(invalidFiles, invalidRecords, new InvalidDataZipper())
                .flatMapCompletable(new InvalidDataDeleteMapper(session))
                .doOnComplete(new FlagSetterAction(0, session))
                .doOnError(new ErrorFlagConsumer<Throwable>(0, session))
                .onErrorComplete();
        Completable expiredRecords = Completable.defer(() -> session.recorder.getAll()
                .flatMapObservable(ListToFlowableMapper.INSTANCE)
                .filter(new ExpiredRecordPredicate(System.currentTimeMillis()))
                .flatMapCompletable(new RecordDeleteMapper(session)))
                .doOnComplete(new FlagSetterAction(1, session))
                .doOnError(new ErrorFlagConsumer<Throwable>(1, session))
                .onErrorComplete();
        return invalidData.andThen(expiredRecords);
    }
}
