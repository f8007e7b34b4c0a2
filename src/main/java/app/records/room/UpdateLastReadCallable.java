/*
 * Sets last_read_at for the record with a given url, using the dao's shared update statement
 * inside a transaction; a url with no matching row updates nothing.
 */
package app.records.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateLastReadCallable implements Callable<Void> {

  public final RoomRecordDao dao;
  public final long timestamp;
  public final String url;

  public UpdateLastReadCallable(final RoomRecordDao dao, final long timestamp, final String url) {
    this.dao = dao;
    this.timestamp = timestamp;
    this.url = url;
  }

  @Override public Void call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.updateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    // The url goes to placeholder 2 because the statement's SET value comes first.
    _argIndex = 2;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
      // Released after the transaction ends, so the shared statement can be acquired again.
      dao.updateStatement.release(_stmt);
    }
  }
}
