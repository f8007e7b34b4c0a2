/*
 * Keeps the local table of in-app purchases in step with purchase updates. The constructor
 * subscribes at once to the PurchaseManager update stream, and the filter drops every Resource
 * that is not a success. mapToPurchases turns each success Resource into InAppPurchased rows, and
 * saveInAppPurchasedItems writes them in one transaction. The subscription lives in the
 * disposables container from construction onward.
 */
package app.billing.data.purchased.inapp;

import app.billing.Resource;
import app.billing.purchase.dao.InAppPurchased;
import app.billing.datasource.purchased.inapp.local.InAppPurchasedLocalDataSource;
import app.billing.purchase.stub.InAppPurchaseStub;
import app.billing.purchase.flow.PurchaseManager;

import c.b.a.a.j_2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import k.k.b.g;

public final class InAppPurchasedRepository {
    public final PurchaseManager inAppPurchasedRemoteDataSource;
    public final InAppPurchasedLocalDataSource inAppPurchasedLocalDataSource;
    public final InAppPurchaseStub inAppPurchasedMapper;
    public final CompositeDisposable disposables;

    public InAppPurchasedRepository(PurchaseManager inAppPurchasedRemoteDataSource,
                                    InAppPurchasedLocalDataSource inAppPurchasedLocalDataSource,
                                    InAppPurchaseStub inAppPurchasedMapper) {

        g.e(inAppPurchasedRemoteDataSource, "inAppPurchasedRemoteDataSource");
        g.e(inAppPurchasedLocalDataSource, "inAppPurchasedLocalDataSource");
        g.e(inAppPurchasedMapper, "inAppPurchasedMapper");


        this.inAppPurchasedRemoteDataSource = inAppPurchasedRemoteDataSource;
        this.inAppPurchasedLocalDataSource = inAppPurchasedLocalDataSource;
        this.inAppPurchasedMapper = inAppPurchasedMapper;
        disposables = new CompositeDisposable();

        PurchaseManager purchaseManager = this.inAppPurchasedRemoteDataSource;
        if (purchaseManager == null) {
            throw null;
        }
        // The update source is lazy; it starts only when the chain below subscribes, which happens
        // inside this constructor.
        Observable<Resource> purchasesObservable = Observable.create(emitter -> PurchaseManager.subscribePurchaseUpdates(purchaseManager, emitter));
        g.d(purchasesObservable, "create { emitter ->\n    \u2026}\n            )\n        }");

        // Work is subscribed on io and observed on the main thread; subscribe() takes no
        // callbacks, so successful saves produce no signal.
        disposables.add(purchasesObservable
                .filter((Predicate<Resource>) resource -> isSuccessful(resource))
                .map(resource -> mapToPurchases(this, (Resource) resource))
                .flatMapCompletable(items -> saveInAppPurchasedItems(this, (List) items))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    public static final boolean isSuccessful(Resource it) {

        g.e(it, "it");
        return it.isSuccess();
    }


    /**
     * Turns the list in a success Resource into InAppPurchased rows in input order, one row per
     * raw purchase; an empty list gives an empty result.
     */
    public static final List mapToPurchases(InAppPurchasedRepository this$0, Resource it) {
        g.e(this$0, "this$0");
        g.e(it, "it");
        InAppPurchaseStub mapper = this$0.inAppPurchasedMapper;
        Object data = it.data;
        g.c(data);
        Iterable purchases = (List) data;
        if (mapper == null) {
            throw null;
        }
        g.e(purchases, "input");
        ArrayList list = new ArrayList<>();
        for (j_2 purchase : (Iterable<j_2>) purchases) {
            String orderId = purchase.c.optString("orderId");
            g.d(orderId, "it.orderId");
            String sku = purchase.b();
            g.d(sku, "it.sku");
            String purchaseToken = purchase.a();
            g.d(purchaseToken, "it.purchaseToken");
            // The second argument true is the default for this read; the acknowledgment passes act
            // only on rows stored with the flag false.
            boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
            long purchaseTime = purchase.c.optLong("purchaseTime");
            // A raw purchase state of 4 maps to 2, any other value to 1.
            int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
            list.add(new InAppPurchased(orderId, sku, purchaseToken, acknowledged, purchaseTime, purchaseState));
        }
        return list;

    }

    /**
     * Returns a lazy Completable that hands the whole list, with the emitter, to
     * insertAllInTransaction, which decides completion; subscribing on io keeps the write off the
     * caller's thread.
     */
    public static final CompletableSource saveInAppPurchasedItems(InAppPurchasedRepository this$0, List it) {
        g.e(this$0, "this$0");
        g.e(it, "it");
        InAppPurchasedLocalDataSource localDataSource = this$0.inAppPurchasedLocalDataSource;
        if (localDataSource == null) {
            throw null;
        }
        g.e(it, "inAppPurchasedItems");
        Completable completable = Completable.create(emitter ->
                InAppPurchasedLocalDataSource.insertAllInTransaction(localDataSource, it, emitter))
                .subscribeOn(Schedulers.io());
        g.d(completable, "create {\n            inA\u2026scribeOn(Schedulers.io())");
        return completable;
    }

}
