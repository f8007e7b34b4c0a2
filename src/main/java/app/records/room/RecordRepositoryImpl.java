package app.records.room;

import com.elvalia.filebox.recorder.client.RecordDatabase;
import com.elvalia.filebox.recorder.client.RecordDatabase_Impl;

import app.files.core.cache.FileRecord;
import app.records.RecordRepository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Room backed {@link RecordRepository}.
 */
public final class RecordRepositoryImpl implements RecordRepository {

    /**
     * Maps dto to model.
     */
    public final RecordMapper mapper;

    /**
     * Gives access to the low level.
     */
    public final RecordDatabase database;

    /**
     * Data access object of the record table.
     */
    public final RecordDao dao;


    /**
     * Ctor.
     */
    public RecordRepositoryImpl(final RecordMapper mapper, final RecordDatabase roomRecorderDatabase) {
        this.mapper = mapper;
        this.database = roomRecorderDatabase;

        /* ... Lazily creates the dao of the database, once ... */
        final RecordDatabase_Impl databaseImpl = (RecordDatabase_Impl) roomRecorderDatabase;
        RecordDao recordDao;
        // The check is repeated under the lock so that concurrent constructors create only one
        // RoomRecordDao per database instance and share it.
        if (databaseImpl.recordDao != null) {
            recordDao = databaseImpl.recordDao;
        } else {
            synchronized (databaseImpl) {
                if (databaseImpl.recordDao == null) {
                    databaseImpl.recordDao = new RoomRecordDao(databaseImpl);
                }
                recordDao = databaseImpl.recordDao;
            }
        }
        dao = recordDao;
    }


    /**
     * Returns all records from the db.
     */
    @Override
    public Single<List<FileRecord>> getAll() {
        // This works only while dao is a RoomRecordDao, which the constructor creates when none
        // exists.
        final RoomRecordDao roomDao = (RoomRecordDao) dao;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from record_entity", 0);
        /* ... Reads all records from the room db... */
        final Single<List<RecordEntity>> allRecords = RxRoom.createSingle(new GetAllRecordsCallable(roomDao, query));
        // An empty table gives an empty list, not an error. toList(16) is only a capacity hint,
        // not a limit.
        return allRecords
                /* ... Maps the data to the model... */
                .flatMap(
                        /* ... With one by one  ... */
                        (Function<List<RecordEntity>, SingleSource<List<FileRecord>>>)
                                it -> Observable.fromIterable(it)
                                        .map(new ReadAllMapper<RecordEntity, FileRecord>(this))
                                        .toList(16)
                                        .subscribeOn(Schedulers.io()))
                .subscribeOn(Schedulers.io());
    }


    /**
     * Deletes record from the db.
     *
     * @param record record to delete
     */
    @Override
    public Completable delete(final FileRecord record) {
        // Deleting a url with no matching row changes nothing and still completes normally.
        return Completable.fromCallable(new DeleteRecordCallable((RoomRecordDao) dao, record.url))
                .subscribeOn(Schedulers.io());
    }


    /**
     * Updates the last read time of the record, if the record exists.
     *
     * @param url               url of the record
     * @param lastReadTimestamp new last read time
     */
    @Override
    public Completable updateLastRead(final String url, final long lastReadTimestamp) {
        // The count and the update are separate statements. When the count is zero, the
        // Completable finishes without writing anything.
        return ((RoomRecordDao) dao).countByUrl(url)
                .flatMapCompletable((final Integer it) -> (it > 0) ?
                        Completable.fromCallable(new UpdateLastReadCallable((RoomRecordDao) dao, lastReadTimestamp, url))
                        : Completable.complete())
                .subscribeOn(Schedulers.io());
    }


    /**
     * Reads one record.
     *
     * @param url url of the record
     */
    @Override
    public Single<FileRecord> getByUrl(final String url) {
        // A missing url does not fail the Single. It emits a placeholder FileRecord with empty
        // strings and zero numbers, so callers must check for it.
        return ((RoomRecordDao) dao).countByUrl(url)
                .flatMap(
                        (Function<Integer, Single<FileRecord>>)
                                it -> {
                                    if (it > 0) {
                                        /* ... Reads one record from the room db... */
                                        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from record_entity WHERE url = ?", 1);
                                        if (url == null) {
                                            // A null url is bound as SQL NULL, and "url = NULL"
                                            // matches no row.
                                            query.bindNull(1);
                                        } else {
                                            query.bindString(1, url);
                                        }
                                        final Single<RecordEntity> record =
                                                RxRoom.createSingle(new GetRecordByUrlCallable((RoomRecordDao) dao, query));
                                        return record.map(new ReadOneMapper<RecordEntity, FileRecord>(this));
                                    }
                                    /* ...When there is no record, returns an empty value */
                                    return Single.just(new FileRecord(
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            0L,
                                            0L,
                                            "",
                                            0L));
                                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * Saves record to the db.
     *
     * @param record record to save
     */
    @Override
    public Completable save(final FileRecord record) {
        // The entity is built from the outer record. Its constructor order is url, fileName,
        // encodedFileName, fileExtension, then originalFilePath.
        return Single.just(record)
                .map((final FileRecord it) -> new RecordEntity(
                        record.url,
                        record.fileName,
                        record.encodedFileName,
                        record.fileExtension,
                        record.originalFilePath,
                        record.createdDate,
                        record.lastReadDate,
                        record.etag,
                        record.fileTotalLength))
                .flatMapCompletable((final RecordEntity entity) ->
                        Completable.fromCallable(new InsertRecordCallable((RoomRecordDao) dao, entity)))
                .subscribeOn(Schedulers.io());
    }


    /**
     * Deletes all given records from the db.
     */
    @Override
    public Completable deleteAll(final List<FileRecord> records) {
        // Urls keep the list order, duplicates included. An empty input passes an empty list on to
        // the delete.
        final List<String> urls = new ArrayList<>();
        for (final FileRecord record : records) {
            urls.add(record.url);
        }

        return Completable.fromCallable(new DeleteRecordsCallable((RoomRecordDao) dao, urls))
                .subscribeOn(Schedulers.io());
    }
}
