/*
 * Reads in_app_purchased rows for a Room query and maps each row to an InAppPurchased. call() runs
 * the stored RoomSQLiteQuery against the DAO's database and looks up each column index by name
 * once. It then walks the cursor, building a list; an empty result gives an empty list. The cursor
 * is closed in a finally block even if mapping a row throws, while the query object is released
 * only when this Callable is finalized.
 */
package app.billing.purchase.dao;

import android.database.Cursor;

import h.a.b.b.g.i_2;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class InAppPurchasedQuery implements Callable {

  public final InAppPurchasedDaoImpl dao;

  public final RoomSQLiteQuery query;

  public InAppPurchasedQuery(InAppPurchasedDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() throws Exception {
    Cursor localCursor = i_2.c0(dao.__db, query, false, null);
    try {
      final int localOrderIdIndex = i_2.C(localCursor, "orderId");
      final int localProductIdIndex = i_2.C(localCursor, "productId");
      final int localPurchasedTokenIndex = i_2.C(localCursor, "purchasedToken");
      final int localIsAcknowledgedIndex = i_2.C(localCursor, "isAcknowledged");
      final int localPurchaseTimeIndex = i_2.C(localCursor, "purchaseTime");
      final int localPurchaseStateIndex = i_2.C(localCursor, "purchaseState");
      // getCount only sets the initial capacity; the list ends up holding exactly the rows visited
      // by moveToNext.
      final List<InAppPurchased> _result = new ArrayList<>(localCursor.getCount());
      while(localCursor.moveToNext()) {
        final String _tmpOrderId;
        _tmpOrderId = localCursor.getString(localOrderIdIndex);
        final String _tmpProductId;
        _tmpProductId = localCursor.getString(localProductIdIndex);
        final String _tmpPurchasedToken;
        _tmpPurchasedToken = localCursor.getString(localPurchasedTokenIndex);
        final boolean _tmpIsAcknowledged;
        final int _tmp;
        _tmp = localCursor.getInt(localIsAcknowledgedIndex);
        // isAcknowledged is stored as an integer, so any nonzero value, not only 1, reads back as
        // true.
        _tmpIsAcknowledged = _tmp != 0;
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = localCursor.getLong(localPurchaseTimeIndex);
        final int _tmpPurchaseState;
        _tmpPurchaseState = localCursor.getInt(localPurchaseStateIndex);
        final InAppPurchased _item = new InAppPurchased(_tmpOrderId,_tmpProductId,_tmpPurchasedToken,_tmpIsAcknowledged,_tmpPurchaseTime,_tmpPurchaseState);
        _result.add(_item);
      }
      return _result;
    } finally {
      localCursor.close();
    }
  }

  @Override
  public void finalize() {
    // release hands the RoomSQLiteQuery back to Room's shared pool; because it is tied to
    // finalization, the query stays held until garbage collection.
    query.release();
  }
}
