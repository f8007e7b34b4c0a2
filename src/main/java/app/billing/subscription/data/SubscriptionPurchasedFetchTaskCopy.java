/*
 * Repeats the logic of SubscriptionPurchasedFetchTask line for line: it executes a prepared query
 * on the DAO's database, reads each row's seven columns into a SubscriptionPurchased and returns
 * the collected List. Column indexes are resolved once by name before the loop. The cursor is
 * closed in finally, and the statement is released only on finalization.
 */
package app.billing.subscription.data;

import android.database.Cursor;

import h.a.b.b.g.i_2;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SubscriptionPurchasedFetchTaskCopy implements Callable {
  public final RoomSQLiteQuery statement;
  public final SubscriptionPurchasedDaoImpl dao;

  public SubscriptionPurchasedFetchTaskCopy(SubscriptionPurchasedDaoImpl dao, RoomSQLiteQuery statement) {
    this.statement = statement;
    this.dao = dao;
  }

  /**
   * Because release happens in finalize, the statement outlives call() until this task is garbage
   * collected.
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
      // Sized from cursor.getCount(); zero rows give an empty list.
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
        // isAcknowledged and autoRenewing are read as ints and compared with zero, which matches
        // the 1 and 0 the DAO binds.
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
      // The finally block closes the cursor even if a row read fails midway.
      cursor.close();
    }
  }
}
