/*
 * Builds Room's open helper for schema version 1 of the purchase store. It creates both tables
 * when they are missing, and on each open it keeps the database handle and starts change tracking.
 * clearAllTables empties both tables inside one transaction.
 */
package com.elvalia.billinglib.datasource.purchased;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing.purchase.dao.InAppPurchasedDao;
import app.billing.subscription.data.SubscriptionPurchasedDao;

/**
 * The PurchasedDatabase that Room's builder returns: the schema of the two purchase tables, whose
 * columns follow the inserts of InAppPurchasedDaoImpl and SubscriptionPurchasedDaoImpl, and the
 * DAO fields that BillingManager fills on first use.
 */
public final class PurchasedDatabase_Impl extends PurchasedDatabase {
    /**
     * Both DAO fields are volatile, so a DAO written on one thread is seen by others without
     * locking.
     */
    public volatile InAppPurchasedDao inAppPurchasedDao;
    public volatile SubscriptionPurchasedDao subscriptionPurchasedDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each table is keyed by purchasedToken, so a second row with the same token
                // conflicts with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `in_app_purchased` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchasedToken` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, PRIMARY KEY(`purchasedToken`))");
                // Subscription rows differ from in-app rows only by the extra autoRenewing column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_purchased` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchasedToken` TEXT NOT NULL, `isAcknowledged` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `autoRenewing` INTEGER NOT NULL, PRIMARY KEY(`purchasedToken`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `in_app_purchased`");
                db.execSQL("DROP TABLE IF EXISTS `subscription_purchased`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened handle in Room's mDatabase field, then sets up change tracking
                // on that same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(configuration, delegate, "purchased_database_1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the tables named here have their changes reported to observers; a table left out
        // would not refresh queries that read it.
        return new InvalidationTracker(this, "in_app_purchased", "subscription_purchased");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction. If either throws, endTransaction runs without
        // setTransactionSuccessful and rolls back, so no half-cleared state is left.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `in_app_purchased`");
            db.execSQL("DELETE FROM `subscription_purchased`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
