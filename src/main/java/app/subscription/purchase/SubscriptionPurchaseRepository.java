/*
 * Keeps a local copy of subscription purchases. The constructor builds an Observable that hands
 * its emitter to BillingPurchaseManager.observePurchases and drops Resource results that are not
 * successful. mapPurchases turns each successful result's Purchase list into SubscriptionPurchased
 * records, and savePurchases writes each batch. The subscription is added to disposables and stays
 * active until that container is disposed.
 */
package app.subscription.purchase;

import com.android.billingclient.api.Purchase;
import app.billing.Resource;
import app.billing.subscription.data.SubscriptionPurchased;
import app.billing.datasource.purchased.subscriptions.local.SubscriptionPurchasedLocalDataSource;
import app.billing.subscription.placeholder.SubscriptionPlaceholder;
import app.billing.client.BillingPurchaseManager;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionPurchaseRepository {
    public final BillingPurchaseManager remoteDataSource;
    public final SubscriptionPurchasedLocalDataSource localDataSource;
    public final SubscriptionPlaceholder mapper;
    public final CompositeDisposable disposables;

    public SubscriptionPurchaseRepository(
            final BillingPurchaseManager subscriptionPurchasedRemoteDataSource,
            final SubscriptionPurchasedLocalDataSource subscriptionPurchasedLocalDataSource,
            final SubscriptionPlaceholder subscriptionPurchaseMapper
    ) {
        remoteDataSource = subscriptionPurchasedRemoteDataSource;
        localDataSource = subscriptionPurchasedLocalDataSource;
        mapper = subscriptionPurchaseMapper;
        disposables = new CompositeDisposable();

        // Observable.create is lazy: observePurchases is not called until the chain below
        // subscribes, and it is called again for each further subscriber.
        final Observable<Resource> purchaseObservable = Observable.create(
                emitter -> BillingPurchaseManager.observePurchases(remoteDataSource, emitter));

        // Stores successfully fetched purchases in the local data source.
        disposables.add(purchaseObservable.filter(SubscriptionPurchaseRepository::isSuccessful)
                .map(this::mapPurchases)
                .flatMapCompletable(this::savePurchases)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());

    }

    /**
     * Returns true for a non-empty list; a null list throws NullPointerException.
     */
    public static Boolean hasItems(final List items) {
        return !items.isEmpty();
    }

    public static boolean isSuccessful(final Resource resource) {
        return resource.isSuccess();
    }

    public List<SubscriptionPurchased> mapPurchases(final Resource resource) {
        // Each Purchase in data becomes one SubscriptionPurchased in the same order, and empty
        // data gives an empty list.
        final List<Purchase> purchases = (List<Purchase>) resource.data;
        final List<SubscriptionPurchased> items = new ArrayList<>();
        for (final Purchase purchase : purchases) {
            items.add(new SubscriptionPurchased(
                    purchase.getOrderId(),
                    purchase.getSku(),
                    purchase.getPurchaseToken(),
                    purchase.isAcknowledged(),
                    purchase.getPurchaseTime(),
                    purchase.getPurchaseState(),
                    purchase.isAutoRenewing()));
        }
        return items;
    }

    public CompletableSource savePurchases(final List<SubscriptionPurchased> items) {
        final SubscriptionPurchasedLocalDataSource local = localDataSource;
        // The insert runs only when flatMapCompletable subscribes to the returned Completable, on
        // the io scheduler. The field is read into local before the lambda captures it.
        return Completable.create(emitter -> SubscriptionPurchasedLocalDataSource.insertSubscriptions(local, items, emitter))
                .subscribeOn(Schedulers.io());
    }
}
