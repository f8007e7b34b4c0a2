/*
 * Runs a prepared query on the DAO's database and maps each result row to a SubscriptionPurchased,
 * returning them as a List. Column positions are looked up by name once and then read for every
 * row. The cursor is closed in a finally block, and the query statement is released only when this
 * object is finalized.
 */
package app.billing.subscription.data;

import android.database.Cursor;

import h.a.b.b.g.i_2;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SubscriptionPurchasedFetchTask implements Callable {
  public final RoomSQLiteQuery statement;
  public final SubscriptionPurchasedDaoImpl dao;

  public SubscriptionPurchasedFetchTask(SubscriptionPurchasedDaoImpl dao, RoomSQLiteQuery statement) {
    this.statement = statement;
    this.dao = dao;
  }

  /**
   * Release is tied to garbage collection, so the statement stays held while this task is
   * reachable, even after call() returns.
   */
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public Object call() throws Exception {
    Cursor cursor = i_2.c0(dao.__db, statement, false, null);
    try {
      int orderIdIndex = i_2.C(cursor, "orderId");
      int productIdIndex = i_2.C(cursor, "productId");
      int purchasedTokenIndex = i_2.C(cursor, "purchasedToken");
      int isAcknowledgedIndex = i_2.C(cursor, "isAcknowledged");
      int purchaseTimeIndex = i_2.C(cursor, "purchaseTime");
      int purchaseStateIndex = i_2.C(cursor, "purchaseState");
      int autoRenewingIndex = i_2.C(cursor, "autoRenewing");
      // Capacity comes from the row count; an empty result yields an empty list, not null.
      List<SubscriptionPurchased> result = new ArrayList<SubscriptionPurchased>(cursor.getCount());
      while(cursor.moveToNext()) {
        final SubscriptionPurchased item;
        String tmpOrderId;
        tmpOrderId = cursor.getString(orderIdIndex);
        String tmpProductId;
        tmpProductId = cursor.getString(productIdIndex);
        String tmpPurchasedToken;
        tmpPurchasedToken = cursor.getString(purchasedTokenIndex);
        boolean tmpIsAcknowledged;
        final int _tmp;
        // Booleans are stored as integers: any non-zero value reads as true, so a stored 1 gives
        // true and 0 gives false.
        _tmp = cursor.getInt(isAcknowledgedIndex);
        tmpIsAcknowledged = _tmp != 0;
        long tmpPurchaseTime;
        tmpPurchaseTime = cursor.getLong(purchaseTimeIndex);
        int tmpPurchaseState;
        tmpPurchaseState = cursor.getInt(purchaseStateIndex);
        boolean tmpAutoRenewing;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(autoRenewingIndex);
        tmpAutoRenewing = _tmp_1 != 0;
        item = new SubscriptionPurchased(tmpOrderId,tmpProductId,tmpPurchasedToken,tmpIsAcknowledged,tmpPurchaseTime,tmpPurchaseState,tmpAutoRenewing);
        result.add(item);
      }
      return result;
    } finally {
      // Closing in finally frees the cursor even when a column read or the constructor throws
      // partway through.
      cursor.close();
    }
  }
}
