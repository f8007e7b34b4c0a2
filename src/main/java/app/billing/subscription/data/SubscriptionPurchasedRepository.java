package app.billing.subscription.data;

import ads.internal.glue.iq2;

import io.reactivex.internal.operators.completable.CompletableCreate;

import j.c.CompletableEmitter;

import java.util.List;

import k.k.b.Intrinsics;

public final class SubscriptionPurchasedRepository {
  public final SubscriptionPurchasedDao dao;

  public SubscriptionPurchasedRepository(SubscriptionPurchasedDao subscriptionPurchasedDao) {
    Intrinsics.e(subscriptionPurchasedDao, "subscriptionPurchasedDao");
    dao = subscriptionPurchasedDao;
  }

  /**
   * Inserts all items in one transaction. If Q1 throws, setTransactionSuccessful is skipped,
   * endTransaction rolls back, and a() is never called on the emitter.
   */
  public static final void insertSubscriptions(SubscriptionPurchasedRepository subscriptionPurchasedRepository,
                                               List subscriptionPurchasedItems, CompletableEmitter it) {
    Intrinsics.e(subscriptionPurchasedRepository, "this$0");
    Intrinsics.e(subscriptionPurchasedItems, "$subscriptionPurchasedItems");
    Intrinsics.e(it, "it");
    // __db is only reachable on the implementation class, so the repository depends on this cast.
    SubscriptionPurchasedDaoImpl dao = (SubscriptionPurchasedDaoImpl) subscriptionPurchasedRepository.dao;
    dao.__db.beginTransaction();
    try {
      iq2.Q1(dao, subscriptionPurchasedItems);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
    ((CompletableCreate.Emitter) it).a();
  }
}
