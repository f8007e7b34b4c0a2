/*
 * Room data-access implementation for the in_app_purchased table, holding the RoomDatabase and two
 * statements built from it. The insertion adapter writes InAppPurchased objects with INSERT OR
 * REPLACE, binding the six fields in column order. The shared statement deletes every row. The
 * public __db field is also used directly: InAppPurchasedLocalDataSource wraps inserts in a
 * transaction on it, and InAppPurchasedQuery runs reads against it.
 */
package app.billing.purchase.dao;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InAppPurchasedDaoImpl implements InAppPurchasedDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<InAppPurchased> __insertionAdapterOfInAppPurchased;
  public final SharedSQLiteStatement __deletionAdapterOfDeleteAll;
  public InAppPurchasedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppPurchased = new EntityInsertionAdapter<InAppPurchased>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides on a primary or unique key replaces the
        // stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `in_app_purchased` (`orderId`,`productId`,`purchasedToken`,`isAcknowledged`,`purchaseTime`,`purchaseState`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppPurchased value) {
        // Placeholders are 1-based and follow the order of the column list above; a null string
        // field is bound as SQL NULL.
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
      }
    };
    this.__deletionAdapterOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM in_app_purchased";
      }
    };
  }
}
