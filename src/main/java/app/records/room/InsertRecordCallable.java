/*
 * Writes one RecordEntity through the dao's insert adapter inside a transaction, committing only
 * if the insert does not throw.
 */
package app.records.room;

import java.util.concurrent.Callable;

public class InsertRecordCallable implements Callable<Void> {

  public final RoomRecordDao dao;
  public final RecordEntity entity;

  public InsertRecordCallable(final RoomRecordDao dao, final RecordEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override public Void call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(entity);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      // endTransaction rolls back unless success was marked.
      dao.database.endTransaction();
    }
  }
}
