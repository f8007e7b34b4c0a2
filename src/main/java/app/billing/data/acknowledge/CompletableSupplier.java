/*
 * Supplies a fixed Completable to Completable.defer: each call returns the same instance given to
 * the constructor, so every subscription of the deferred source subscribes that one Completable
 * again.
 */
package app.billing.data.acknowledge;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

import k.k.b.g;

public final class CompletableSupplier implements Callable {
    public final Completable subscriptionPurchasedAcknowledgeCompletable;

    public CompletableSupplier(Completable subscriptionPurchasedAcknowledgeCompletable) {
        this.subscriptionPurchasedAcknowledgeCompletable = subscriptionPurchasedAcknowledgeCompletable;
    }

    @Override
    public final Object call() {

        Completable aVar = subscriptionPurchasedAcknowledgeCompletable;
        g.e(aVar, "$subscriptionPurchasedAcknowledgeCompletable");
        return aVar;
    }
}
