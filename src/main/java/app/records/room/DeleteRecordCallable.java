/*
 * Deletes the record row matching one url, using the dao's shared delete statement inside a
 * transaction.
 */
package app.records.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteRecordCallable implements Callable<Void> {

  public final RoomRecordDao dao;
  public final String url;

  public DeleteRecordCallable(final RoomRecordDao dao, final String url) {
    this.dao = dao;
    this.url = url;
  }

  @Override public Void call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    int _argIndex = 1;
    // A null url is bound as SQL NULL, and since url = NULL never matches, nothing is deleted.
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
      // The shared statement goes back to the dao after commit or rollback, so the next caller can
      // acquire it.
      dao.deleteStatement.release(_stmt);
    }
  }
}
