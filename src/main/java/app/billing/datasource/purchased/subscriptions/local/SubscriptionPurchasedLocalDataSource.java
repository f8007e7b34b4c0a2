/*
 * Writes a list of subscription items to the database in one transaction and then completes a
 * Completable emitter.
 */
package app.billing.datasource.purchased.subscriptions.local;

import ads.internal.glue.iq2;

import app.billing.subscription.data.SubscriptionPurchasedDao;
import app.billing.subscription.data.SubscriptionPurchasedDaoImpl;

import io.reactivex.CompletableEmitter;

import java.util.List;

import k.k.b.Intrinsics;

public final class SubscriptionPurchasedLocalDataSource {
  public final SubscriptionPurchasedDao dao;

  public SubscriptionPurchasedLocalDataSource(SubscriptionPurchasedDao subscriptionPurchasedDao) {
    Intrinsics.e(subscriptionPurchasedDao, "subscriptionPurchasedDao");
    dao = subscriptionPurchasedDao;
  }

  public static final void insertSubscriptions(SubscriptionPurchasedLocalDataSource subscriptionPurchasedRepository,
                                               List subscriptionPurchasedItems, CompletableEmitter it) {
    Intrinsics.e(subscriptionPurchasedRepository, "this$0");
    Intrinsics.e(subscriptionPurchasedItems, "$subscriptionPurchasedItems");
    Intrinsics.e(it, "it");
    // The cast means any other SubscriptionPurchasedDao implementation would throw
    // ClassCastException here.
    SubscriptionPurchasedDaoImpl dao = (SubscriptionPurchasedDaoImpl) subscriptionPurchasedRepository.dao;
    // endTransaction in finally commits only if setTransactionSuccessful was reached; if iq2.Q1
    // throws, the work rolls back, the exception propagates and onComplete is never called.
    dao.__db.beginTransaction();
    try {
      iq2.Q1(dao, subscriptionPurchasedItems);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
    it.onComplete();
  }
}
