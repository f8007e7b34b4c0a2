/*
 * Prepares the SQL that writes to record_entity: an insert adapter that binds a RecordEntity's
 * nine fields, shared delete and update statements keyed by url, and a count query wrapped in an
 * RxJava Single. The callables in this package use its public database and statement fields
 * directly: they acquire and release the shared statements and open their own transactions, so
 * this class runs no writes by itself.
 */
package app.records.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Allows to reach low level for record table.
 */
public final class RoomRecordDao implements RecordDao {

    /**
     * Database the statements run on.
     */
    public final RoomDatabase database;

    /**
     * Inserts or replaces a record.
     */
    public final EntityInsertionAdapter<RecordEntity> insertAdapter;

    /**
     * Deletes a record by url.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Updates the last read time of a record by url.
     */
    public final SharedSQLiteStatement updateStatement;

    public RoomRecordDao(final RoomDatabase database) {
        this.database = database;
        // bind fills placeholders 1 to 9 in the exact column order listed in createQuery, so
        // moving a column in one place requires moving it in the other.
        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                RecordEntity entity = (RecordEntity) o;
                String url = entity.url;
                // Null strings are bound as SQL NULL rather than passed to bindString.
                if (url == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, url);
                }
                String fileName = entity.fileName;
                if (fileName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fileName);
                }
                String encodedFileName = entity.encodedFileName;
                if (encodedFileName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, encodedFileName);
                }
                String fileExtension = entity.fileExtension;
                if (fileExtension == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fileExtension);
                }
                String originalFilePath = entity.originalFilePath;
                if (originalFilePath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, originalFilePath);
                }
                // The two dates and the total length are primitives, so they are bound directly
                // with no null case.
                statement.bindLong(6, entity.createdDate);
                statement.bindLong(7, entity.lastReadDate);
                String etag = entity.etag;
                if (etag == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, etag);
                }
                statement.bindLong(9, entity.fileTotalLength);
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a save that conflicts on a unique key replace the stored row
                // instead of failing.
                return "INSERT OR REPLACE INTO `record_entity` (`url`,`file_name`,`encoded_file_name`,`file_extension`,`file_path`,`created_at`,`last_read_at`,`etag`,`file_total_length`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        // A shared statement is compiled once and handed out through acquire, and each user must
        // release it after running it.
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM record_entity WHERE url = ?";
            }
        };
        updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new timestamp and placeholder 2 is the url, the order
                // UpdateLastReadCallable binds them in.
                return "UPDATE record_entity SET last_read_at=? WHERE url = ?";
            }
        };
    }


    /**
     * Returns record count by url.
     *
     * @param url url of the record
     */
    public Single<Integer> countByUrl(final String url) {
        // The query is taken from Room's pool and bound when countByUrl is called, not when the
        // Single is subscribed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM record_entity WHERE url = ?", 1);
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        // The callable runs on each subscription and reuses the same bound query.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer count = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // COUNT(*) always returns one row, so an unknown url gives 0 rather than an
                    // error; the exception guards against a missing or NULL first column.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        count = cursor.getInt(0);
                    }
                    if (count == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                } finally {
                    cursor.close();
                }
                return count;
            }

            @Override
            public void finalize() {
                // Releases the pooled query when the callable is finalized, so the query stays
                // valid for repeated subscriptions until then.
                query.release();
            }
        });
    }
}
