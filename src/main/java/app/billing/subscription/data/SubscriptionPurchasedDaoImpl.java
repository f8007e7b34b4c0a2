/*
 * Holds the database handle and two reusable statements for the subscription_purchased table: one
 * inserts or replaces a row built from a SubscriptionPurchased, the other deletes every row.
 */
package app.billing.subscription.data;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscriptionPurchasedDaoImpl implements SubscriptionPurchasedDao {
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE makes a row whose key conflicts with an existing one overwrite that row
   * instead of failing.
   */
  public final EntityInsertionAdapter<SubscriptionPurchased> __insertionAdapterOfSubscriptionPurchased;

  public final SharedSQLiteStatement __preparedStmtOfClearSubscriptions;

  public SubscriptionPurchasedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionPurchased = new EntityInsertionAdapter<SubscriptionPurchased>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `subscription_purchased` (`orderId`,`productId`,`purchasedToken`,`isAcknowledged`,`purchaseTime`,`purchaseState`,`autoRenewing`) VALUES (?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 7 follow the column order in the query text, and reordering either
      // side would put values in the wrong columns. Null strings become SQL NULL, and booleans
      // become 1 or 0, so autoRenewing true is stored as 1.
      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriptionPurchased value) {
        if (value.orderId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.orderId);
        }
        if (value.productId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.productId);
        }
        if (value.purchasedToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.purchasedToken);
        }
        final int _tmp;
        _tmp = value.isAcknowledged ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.purchaseTime);
        stmt.bindLong(6, value.purchaseState);
        final int _tmp_1;
        _tmp_1 = value.autoRenewing ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // Deletes all rows, since it has no WHERE clause; SharedSQLiteStatement lets the compiled
    // statement be reused across calls.
    this.__preparedStmtOfClearSubscriptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscription_purchased";
        return _query;
      }
    };
  }

}
