/*
 * Turns the results of subscription purchase attempts into reactive streams and keeps a cached,
 * observable view of owned items. The constructor adds the instance to the provider's listeners
 * list, and a(...) handles each callback: it refreshes purchasesSubject and reports the outcome
 * for productId on purchaseSubject, completing that subject when the attempt ends.
 * handleProductResult reacts to a product-details Resource by reporting progress or error, or by
 * building flow parameters and passing them with the activity to the billing client.
 * queryPurchases and loadPurchases reload the owned list on an io thread, and observePurchases
 * relays purchasesSubject into another stream's emitter.
 */
package app.billing.client;

import android.app.Activity;

import analytics.lib.core.Analytics;
import analytics.lib.core.AnalyticsEvent;
import analytics.lib.core.AnalyticsParams;
import app.billing.PurchaseResultData;
import app.billing.Resource;
import app.billing.sku.SkuDetailsFetcher;
import app.billing2.BillingClientProvider;

import c.b.a.a.f;
import c.b.a.a.g;
import c.b.a.a.j_2;
import c.b.a.a.k_2;
import c.b.a.a.l_2;

import com.elvalia.billinglib.PurchaseResult;
import com.elvalia.billinglib.Status;
import com.elvalia.billinglib.datasource.error.ClientNotReadyError;
import com.elvalia.billinglib.datasource.error.PurchaseLoadingError;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import k.k.b.Intrinsics;

import net.elvalia.analyticslib.EventType;

public final class BillingPurchaseManager implements k_2 {
    public final BillingClientProvider billingClientProvider;
    /**
     * Receives the outcome of one purchase attempt. Every use null-checks it, so nothing is
     * emitted while it is null. The callback completes it after a cancel, a matched success or an
     * already-owned result, and a completed PublishSubject ignores later onNext calls, so a later
     * attempt needs a new subject in this field.
     */
    public PublishSubject<Resource<PurchaseResultData>> purchaseSubject;
    /**
     * Matched against item.b() of each returned item when the response code is 0 or 7; with no
     * match, code 0 emits nothing and code 7 reports a null item.
     */
    public String productId;
    /**
     * Holds the most recent owned-items Resource; as a BehaviorSubject it replays that latest
     * value to each new subscriber, such as the one observePurchases creates.
     */
    public final BehaviorSubject<Resource<List<j_2>>> purchasesSubject;
    /**
     * Collects the subscriptions made by observePurchases.
     */
    public final CompositeDisposable compositeDisposable;
    public Disposable disposable;

    /**
     * Handles each callback, reading the response code from billingResult.a. Codes 0 and 7 search
     * purchaseList for productId and code 1 reports a cancel. For any of these three codes, a
     * non-empty list also replaces the cached owned list before a fresh query starts.
     */
    @Override
    public void a(g billingResult, List<j_2> purchaseList) {
        Intrinsics.e(billingResult, "billingResult");
        // Response codes: 0 = OK, 1 = user cancelled, 7 = item already owned
        int responseCode = billingResult.a;
        // Only codes 0, 1 and 7 get past this point. Any other code yields a CANCELLED result with
        // LOADING status, and purchases are not re-queried.
        if (responseCode != 0 && responseCode != 1 && responseCode != 7) {
            PublishSubject<Resource<PurchaseResultData>> subjectAgain = this.purchaseSubject;
            if (subjectAgain != null) {
                PurchaseResultData purchaseResultData = new PurchaseResultData((j_2) null, PurchaseResult.CANCELLED);
                subjectAgain.onNext(new Resource<PurchaseResultData>(Status.LOADING, purchaseResultData, null, 4));
            }
            return;
        }
        // A non-empty list is pushed as SUCCESS at once, so observers see it before the reload
        // below emits LOADING; a null or empty list leaves the cached value as it was.
        if (purchaseList != null && !purchaseList.isEmpty()) {
            Intrinsics.c(purchaseList);
            this.purchasesSubject.onNext(new Resource<>(Status.SUCCESS, purchaseList, null, 4));
        }
        // Runs after codes 0, 1 and 7, even when purchaseList is null.
        queryPurchases().subscribe();
        // A cancel is reported with ERROR status, unlike the LOADING status used for other failure
        // codes, and it ends the attempt by completing the subject.
        if (responseCode == 1) {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams params = new AnalyticsParams(null, 1);
            Intrinsics.f("purchase_cancelled", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_cancelled", params, null));
            PublishSubject<Resource<PurchaseResultData>> subject = this.purchaseSubject;
            if (subject != null) {
                PurchaseResultData purchaseResultData = new PurchaseResultData((j_2) null, PurchaseResult.CANCELLED);
                Throwable error = new Throwable("User cancelled");
                Intrinsics.e(error, "error");
                subject.onNext(new Resource<>(Status.ERROR, purchaseResultData, error, null));
            }
            PublishSubject<Resource<PurchaseResultData>> completedSubject = this.purchaseSubject;
            if (completedSubject != null) {
                completedSubject.onComplete();
            }
        } else if (responseCode == 0) {
            // A null list on code 0 skips all reporting and leaves purchaseSubject open.
            if (purchaseList != null) {
                j_2 purchase = null;
                // Takes the first item for which Intrinsics.a(item.b(), productId) holds; for
                // example, with items returning "a", "b", "b" and productId "b", the second item
                // is picked and the loop stops.
                for (j_2 item : purchaseList) {
                    if (Intrinsics.a(item.b(), this.productId)) {
                        purchase = item;
                        break;
                    }
                }
                // With no matching item this returns without logging success or completing
                // purchaseSubject, so the attempt stays open for a later callback.
                if (purchase == null) {
                    return;
                }
                Analytics analytics = Analytics.INSTANCE;
                AnalyticsParams params = new AnalyticsParams(null, 1);
                Intrinsics.f("purchase_success", "eventName");
                Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_success", params, null));
                PublishSubject<Resource<PurchaseResultData>> subject = this.purchaseSubject;
                if (subject != null) {
                    PurchaseResultData purchaseResultData = new PurchaseResultData(purchase, PurchaseResult.PURCHASED);
                    subject.onNext(new Resource<>(Status.SUCCESS, purchaseResultData, null, 4));
                }
                PublishSubject<Resource<PurchaseResultData>> completedSubject = this.purchaseSubject;
                if (completedSubject == null) {
                    return;
                }
                completedSubject.onComplete();
            }
        } else if (responseCode == 7) {
            PublishSubject<Resource<PurchaseResultData>> subject = this.purchaseSubject;
            if (subject != null) {
                j_2 purchase = null;
                if (purchaseList != null) {
                    for (j_2 item : purchaseList) {
                        if (Intrinsics.a(item.b(), this.productId)) {
                            purchase = item;
                            break;
                        }
                    }
                }
                PurchaseResultData purchaseResultData = new PurchaseResultData(purchase, PurchaseResult.ALREADY_HAVE);
                Throwable error = new Throwable("User already have.");
                Intrinsics.e(error, "error");
                subject.onNext(new Resource<>(Status.ERROR, purchaseResultData, error, null));
            }
            PublishSubject<Resource<PurchaseResultData>> completedSubject = this.purchaseSubject;
            if (completedSubject != null) {
                completedSubject.onComplete();
            }
        }
    }


    /**
     * purchasesSubject starts with no value, so its subscribers receive nothing until
     * loadPurchases or the callback emits.
     */
    public BillingPurchaseManager(BillingClientProvider billingClientProvider, SkuDetailsFetcher subscriptionProductDetailRemoteDataSource) {
        Intrinsics.e(billingClientProvider, "billingClientProvider");
        Intrinsics.e(subscriptionProductDetailRemoteDataSource, "subscriptionProductDetailRemoteDataSource");
        this.billingClientProvider = billingClientProvider;
        BehaviorSubject<Resource<List<j_2>>> subject = BehaviorSubject.create();
        Intrinsics.d(subject, "create<Resource<List<Purchase>>>()");
        purchasesSubject = subject;
        compositeDisposable = new CompositeDisposable();
        BillingClientProvider provider = this.billingClientProvider;
        if (provider == null) {
            throw null;
        }
        Intrinsics.e(this, "purchaseUpdatedListener");
        // Registration comes last, after purchasesSubject and compositeDisposable are assigned, so
        // any call to a(...) made after registration finds both fields set.
        provider.listeners.add(this);
    }

    /**
     * Launches the billing flow once the product details are fetched and
     * forwards loading and error states to the purchase subject.
     */
    public static final void handleProductResult(BillingPurchaseManager manager, Activity activity, Resource resource) {
        Intrinsics.e(manager, "this$0");
        Intrinsics.e(activity, "$activity");
        // Ordinals follow Status: SUCCESS, ERROR, LOADING
        int ordinal = resource.status.ordinal();
        // An ordinal other than 0, 1 or 2 does nothing. None of these branches completes
        // purchaseSubject; only a(...) does.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    PublishSubject<Resource<PurchaseResultData>> subject = manager.purchaseSubject;
                    if (subject != null) {
                        PurchaseResultData purchaseResultData = new PurchaseResultData(null, PurchaseResult.LOADING);
                        subject.onNext(new Resource<>(Status.LOADING, purchaseResultData, null, 4));
                    }
                }
            } else {
                // The ERROR branch needs resource.throwable to be non-null, because Intrinsics.c
                // is applied to it before it is wrapped.
                PublishSubject<Resource<PurchaseResultData>> subject = manager.purchaseSubject;
                if (subject != null) {
                    PurchaseResultData purchaseResultData = new PurchaseResultData(null, PurchaseResult.ERROR);
                    Throwable error = resource.throwable;
                    Intrinsics.c(error);
                    Intrinsics.e(error, "error");
                    subject.onNext(new Resource<>(Status.ERROR, purchaseResultData, error, null));
                }
            }
        } else {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams params = new AnalyticsParams(null, 1);
            Intrinsics.f("purchase_product_fetched", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_product_fetched", params, null));
            // For SUCCESS, resource.data must hold the l_2 value; it is cast and wrapped as a
            // one-element list in builder field b before builder.a() produces the parameters.
            Object data = resource.data;
            Intrinsics.c(data);
            l_2 skuDetails = (l_2) data;
            f.a builder = new f.a();
            ArrayList<l_2> skuDetailsList = new ArrayList<>();
            skuDetailsList.add(skuDetails);
            builder.b = skuDetailsList;
            f flowParams = builder.a();
            Intrinsics.d(flowParams, "newBuilder()\n           \u2026ils)\n            .build()");
            // The success case emits nothing on purchaseSubject here; only the analytics event
            // above marks it.
            manager.billingClientProvider.billingClient.c(activity, flowParams);
        }
    }

    /**
     * Each subscription runs loadPurchases again on an io thread and delivers completion on the
     * Android main thread.
     */
    public final Completable queryPurchases() {
        Completable completable = Completable.create(emitter -> loadPurchases(this, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.d(completable, "create {\n               \u2026dSchedulers.mainThread())");
        return completable;
    }

    public static final void loadPurchases(BillingPurchaseManager manager, CompletableEmitter queryPurchasesEmitter) {
        Intrinsics.e(manager, "this$0");
        Intrinsics.e(queryPurchasesEmitter, "it");
        // LOADING with an empty list is pushed first, so subscribers see the reload start, and a
        // late subscriber gets LOADING until a result replaces it.
        manager.purchasesSubject.onNext(new Resource<>(Status.LOADING, new ArrayList<j_2>(), null, 4));
        // When billingClient.b() returns false, no query runs and a ClientNotReadyError is
        // published instead.
        if (manager.billingClientProvider.billingClient.b()) {
            j_2.a purchasesResult = manager.billingClientProvider.billingClient.d("subs");
            Intrinsics.d(purchasesResult, "billingClientProvider.ge\u2026llingClient.SkuType.SUBS)");
            // Success needs both response code 0 in purchasesResult.b.a and a non-null list in
            // purchasesResult.a; code 0 with a null list falls through to the error below with the
            // message "Billing client response code 0."
            if (purchasesResult.b.a == 0) {
                List<j_2> purchases = purchasesResult.a;
                if (purchases != null) {
                    Intrinsics.c(purchases);
                    Intrinsics.d(purchases, "result.purchasesList!!");
                    manager.purchasesSubject.onNext(new Resource<>(Status.SUCCESS, purchases, null, 4));
                    queryPurchasesEmitter.onComplete();
                    return;
                }
            }
            PurchaseLoadingError loadingError = new PurchaseLoadingError("Billing client response code " + purchasesResult.b.a + '.');
            Intrinsics.e(loadingError, "error");
            manager.purchasesSubject.onNext(new Resource<>(Status.ERROR, new ArrayList<j_2>(), loadingError, null));
            // Each branch reports failure through purchasesSubject and still calls onComplete, so
            // subscribers to the Completable get no onError from these outcomes.
            queryPurchasesEmitter.onComplete();
        } else {
            ClientNotReadyError notReadyError = new ClientNotReadyError();
            Intrinsics.e(notReadyError, "error");
            manager.purchasesSubject.onNext(new Resource<>(Status.ERROR, new ArrayList<j_2>(), notReadyError, null));
            queryPurchasesEmitter.onComplete();
        }
    }

    /**
     * The subscription is kept in compositeDisposable, so it stays active until that container is
     * cleared or disposed.
     */
    public static final void observePurchases(BillingPurchaseManager manager, ObservableEmitter emitter) {
        Intrinsics.e(manager, "this$0");
        Intrinsics.e(emitter, "emitter");
        manager.compositeDisposable.add(manager.purchasesSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> emitPurchases(emitter, resource)));
    }

    /**
     * Forwards a Resource unchanged to the captured emitter, on the main thread because of the
     * observeOn in observePurchases.
     */
    public static final void emitPurchases(ObservableEmitter emitter, Resource resource) {
        Intrinsics.e(emitter, "$emitter");
        emitter.onNext(resource);
    }
}
