/*
 * Wraps the in-app purchase DAO with two static helpers. containsProductId scans a list of
 * purchases for one product id. insertAllInTransaction writes a batch of purchases inside one
 * transaction on the DAO's RoomDatabase and then completes the given CompletableEmitter.
 */
package app.billing.datasource.purchased.inapp.local;

import ads.internal.glue.iq2;

import app.billing.purchase.dao.InAppPurchased;
import app.billing.purchase.dao.InAppPurchasedDao;
import app.billing.purchase.dao.InAppPurchasedDaoImpl;

import io.reactivex.CompletableEmitter;

import java.util.ArrayList;
import java.util.List;

import k.k.b.g;

/**
 * Local data source holding the purchased in app items.
 */
public final class InAppPurchasedLocalDataSource {

    public final InAppPurchasedDao inAppPurchasedDao;

    public InAppPurchasedLocalDataSource(InAppPurchasedDao inAppPurchasedDao) {
        g.e(inAppPurchasedDao, "inAppPurchasedDao");
        this.inAppPurchasedDao = inAppPurchasedDao;
    }

    /**
     * Returns true if any of the given purchased items has the given product id.
     */
    public static final Boolean containsProductId(String productId, List<InAppPurchased> list) {
        g.e(productId, "$productId");
        g.e(list, "it");
        // Matching elements are collected into filter using g.a. The result is TRUE when at least
        // one was found, and FALSE for an empty list.
        List<InAppPurchased> filter = new ArrayList<>();
        for (InAppPurchased element : list) {
            if (g.a(element.productId, productId)) {
                filter.add(element);
            }
        }
        return Boolean.valueOf(!filter.isEmpty());
    }

    public static final void insertAllInTransaction(InAppPurchasedLocalDataSource repository,
                                                    List<InAppPurchased> inAppPurchasedItems,
                                                    CompletableEmitter emitter) {
        g.e(repository, "this$0");
        g.e(inAppPurchasedItems, "$inAppPurchasedItems");
        g.e(emitter, "it");
        // The cast requires the DAO to be an InAppPurchasedDaoImpl; any other implementation of
        // InAppPurchasedDao makes this line throw ClassCastException.
        InAppPurchasedDaoImpl dao = (InAppPurchasedDaoImpl) repository.inAppPurchasedDao;
        dao.__db.beginTransaction();
        try {
            iq2.P1(dao, inAppPurchasedItems);
            // setTransactionSuccessful is reached only if iq2.P1 returns normally. endTransaction
            // then either commits the whole batch or, after an exception, rolls all of it back. In
            // that case the exception propagates and onComplete is skipped.
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        emitter.onComplete();
    }
}
