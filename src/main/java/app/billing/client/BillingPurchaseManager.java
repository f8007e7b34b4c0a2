package app.billing.client;

import android.app.Activity;

import analytics.lib.core.Analytics;
import analytics.lib.core.AnalyticsEvent;
import analytics.lib.core.AnalyticsParams;
import app.billing.PurchaseResultData;
import app.billing.Resource;
import app.billing.sku.SkuDetailsFetcher;
import app.billing2.BillingClientProvider;

import app.connection.BillingFlowParams;
import app.connection.BillingResult;
import app.connection.Purchase;
import app.connection.PurchasesUpdatedListener;
import app.connection.SkuDetails;

import com.elvalia.billinglib.PurchaseResult;
import com.elvalia.billinglib.Status;
import com.elvalia.billinglib.datasource.error.ClientNotReadyError;
import com.elvalia.billinglib.datasource.error.PurchaseLoadingError;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.subjects.PublishSubject;

import j.c.Completable;
import j.c.CompletableEmitter;
import j.c.ObservableEmitter;
import j.c.a0.a.AndroidSchedulers;
import j.c.b0.CompositeDisposable;
import j.c.b0.Disposable;
import j.c.e0.b.Functions;
import j.c.h0.Schedulers;
import j.c.i0.a;

import java.util.ArrayList;
import java.util.List;

import k.k.b.Intrinsics;

import net.elvalia.analyticslib.EventType;

/**
 * Bridges billing callbacks to Rx subjects. purchaseSubject carries the single purchase flow for
 * productId, and purchasesSubject carries whole purchase lists. Each instance registers itself as
 * a listener when it is constructed.
 */
public final class BillingPurchaseManager implements PurchasesUpdatedListener {
    public final BillingClientProvider billingClientProvider;
    /**
     * This field is not final and may be null, so every use checks for null first.
     */
    public PublishSubject<Resource<PurchaseResultData>> purchaseSubject;
    /**
     * Compared against b() of each returned purchase to pick out this flow's purchase.
     */
    public String productId;
    public final a<Resource<List<Purchase>>> purchasesSubject;
    public final CompositeDisposable compositeDisposable;
    public Disposable disposable;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        Intrinsics.e(billingResult, "billingResult");
        // Response codes: 0 = OK, 1 = user cancelled, 7 = item already owned
        int responseCode = billingResult.a;
        // Only codes 0 and 7 get past this point. Any other code yields a CANCELLED result with
        // LOADING status, and purchases are not re-queried.
        if (responseCode != 0 && responseCode != 7) {
            PublishSubject<Resource<PurchaseResultData>> subjectAgain = this.purchaseSubject;
            if (subjectAgain != null) {
                PurchaseResultData purchaseResultData = new PurchaseResultData((Purchase) null, PurchaseResult.CANCELLED);
                subjectAgain.e(new Resource<PurchaseResultData>(Status.LOADING, purchaseResultData, null, 4));
            }
            return;
        }
        // A nonempty callback list goes to purchasesSubject as SUCCESS before the full query below
        // runs.
        if (purchaseList != null && !purchaseList.isEmpty()) {
            Intrinsics.c(purchaseList);
            this.purchasesSubject.e(new Resource<>(Status.SUCCESS, purchaseList, null, 4));
        }
        // Runs after both code 0 and code 7, even when purchaseList is null.
        queryPurchases().m();
        if (responseCode == 1) {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams params = new AnalyticsParams(null, 1);
            Intrinsics.f("purchase_cancelled", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_cancelled", params, null));
            PublishSubject<Resource<PurchaseResultData>> subject = this.purchaseSubject;
            if (subject != null) {
                PurchaseResultData purchaseResultData = new PurchaseResultData((Purchase) null, PurchaseResult.CANCELLED);
                Throwable error = new Throwable("User cancelled");
                Intrinsics.e(error, "error");
                subject.e(new Resource<>(Status.ERROR, purchaseResultData, error, null));
            }
            PublishSubject<Resource<PurchaseResultData>> completedSubject = this.purchaseSubject;
            if (completedSubject != null) {
                completedSubject.a();
            }
        } else if (responseCode == 0) {
            if (purchaseList != null) {
                Purchase purchase = null;
                // Takes the first purchase whose b() equals productId. Purchases for other
                // products are ignored.
                for (Purchase item : purchaseList) {
                    if (Intrinsics.a(item.b(), this.productId)) {
                        purchase = item;
                        break;
                    }
                }
                // With no matching purchase, this returns without touching purchaseSubject, so no
                // success event and no a() call happen.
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
                    subject.e(new Resource<>(Status.SUCCESS, purchaseResultData, null, 4));
                }
                PublishSubject<Resource<PurchaseResultData>> completedSubject = this.purchaseSubject;
                if (completedSubject == null) {
                    return;
                }
                completedSubject.a();
            }
        } else if (responseCode == 7) {
            // Already owned is reported as ERROR with ALREADY_HAVE. The purchase is null when the
            // list is null or holds nothing for productId.
            PublishSubject<Resource<PurchaseResultData>> subject = this.purchaseSubject;
            if (subject != null) {
                Purchase purchase = null;
                if (purchaseList != null) {
                    for (Purchase item : purchaseList) {
                        if (Intrinsics.a(item.b(), this.productId)) {
                            purchase = item;
                            break;
                        }
                    }
                }
                PurchaseResultData purchaseResultData = new PurchaseResultData(purchase, PurchaseResult.ALREADY_HAVE);
                Throwable error = new Throwable("User already have.");
                Intrinsics.e(error, "error");
                subject.e(new Resource<>(Status.ERROR, purchaseResultData, error, null));
            }
            PublishSubject<Resource<PurchaseResultData>> completedSubject = this.purchaseSubject;
            if (completedSubject != null) {
                completedSubject.a();
            }
        }
    }


    public BillingPurchaseManager(BillingClientProvider billingClientProvider, SkuDetailsFetcher subscriptionProductDetailRemoteDataSource) {
        Intrinsics.e(billingClientProvider, "billingClientProvider");
        Intrinsics.e(subscriptionProductDetailRemoteDataSource, "subscriptionProductDetailRemoteDataSource");
        this.billingClientProvider = billingClientProvider;
        a<Resource<List<Purchase>>> subject = new a<>();
        Intrinsics.d(subject, "create<Resource<List<Purchase>>>()");
        purchasesSubject = subject;
        compositeDisposable = new CompositeDisposable();
        BillingClientProvider provider = this.billingClientProvider;
        if (provider == null) {
            throw null;
        }
        Intrinsics.e(this, "purchaseUpdatedListener");
        // Adding this to provider.listeners is what routes billing results into
        // onPurchasesUpdated.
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
        // Only SUCCESS launches a billing flow. LOADING and ERROR only update purchaseSubject, and
        // only when it is non-null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    PublishSubject<Resource<PurchaseResultData>> subject = manager.purchaseSubject;
                    if (subject != null) {
                        PurchaseResultData purchaseResultData = new PurchaseResultData(null, PurchaseResult.LOADING);
                        subject.e(new Resource<>(Status.LOADING, purchaseResultData, null, 4));
                    }
                }
            } else {
                PublishSubject<Resource<PurchaseResultData>> subject = manager.purchaseSubject;
                if (subject != null) {
                    PurchaseResultData purchaseResultData = new PurchaseResultData(null, PurchaseResult.ERROR);
                    Throwable error = resource.error;
                    Intrinsics.c(error);
                    Intrinsics.e(error, "error");
                    subject.e(new Resource<>(Status.ERROR, purchaseResultData, error, null));
                }
            }
        } else {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams params = new AnalyticsParams(null, 1);
            Intrinsics.f("purchase_product_fetched", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_product_fetched", params, null));
            Object data = resource.data;
            // SUCCESS data is cast to SkuDetails, so any other data type fails here.
            Intrinsics.c(data);
            SkuDetails skuDetails = (SkuDetails) data;
            BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
            // The flow is built for exactly one product, the one just fetched.
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add(skuDetails);
            builder.b = skuDetailsList;
            BillingFlowParams flowParams = builder.a();
            Intrinsics.d(flowParams, "newBuilder()\n           \u2026ils)\n            .build()");
            manager.billingClientProvider.billingClient.c(activity, flowParams);
        }
    }

    public final Completable queryPurchases() {
        Completable completable = Completable.e(emitter -> loadPurchases(this, emitter)).q(Schedulers.c).k(AndroidSchedulers.a());
        Intrinsics.d(completable, "create {\n               \u2026dSchedulers.mainThread())");
        return completable;
    }

    /**
     * Always publishes LOADING with an empty list first, then exactly one SUCCESS or ERROR, and
     * calls a() on the emitter on every path. Failures travel through purchasesSubject, not
     * through the Completable.
     */
    public static final void loadPurchases(BillingPurchaseManager manager, CompletableEmitter queryPurchasesEmitter) {
        Intrinsics.e(manager, "this$0");
        Intrinsics.e(queryPurchasesEmitter, "it");
        manager.purchasesSubject.e(new Resource<>(Status.LOADING, new ArrayList<Purchase>(), null, 4));
        if (manager.billingClientProvider.billingClient.b()) {
            // Only the "subs" purchase type is queried.
            Purchase.PurchasesResult purchasesResult = manager.billingClientProvider.billingClient.d("subs");
            Intrinsics.d(purchasesResult, "billingClientProvider.ge\u2026llingClient.SkuType.SUBS)");
            // Code 0 with a non-null list is the only SUCCESS path. Code 0 with a null list falls
            // through to the error below, and code 6, for example, produces "Billing client
            // response code 6.".
            if (purchasesResult.b.a == 0) {
                List<Purchase> purchases = purchasesResult.a;
                if (purchases != null) {
                    Intrinsics.c(purchases);
                    Intrinsics.d(purchases, "result.purchasesList!!");
                    manager.purchasesSubject.e(new Resource<>(Status.SUCCESS, purchases, null, 4));
                    ((CompletableCreate.Emitter) queryPurchasesEmitter).a();
                    return;
                }
            }
            PurchaseLoadingError loadingError = new PurchaseLoadingError("Billing client response code " + purchasesResult.b.a + '.');
            Intrinsics.e(loadingError, "error");
            manager.purchasesSubject.e(new Resource<>(Status.ERROR, new ArrayList<Purchase>(), loadingError, null));
            ((CompletableCreate.Emitter) queryPurchasesEmitter).a();
        } else {
            // When the client check fails, subscribers get ClientNotReadyError with an empty list
            // instead of a query.
            ClientNotReadyError notReadyError = new ClientNotReadyError();
            Intrinsics.e(notReadyError, "error");
            manager.purchasesSubject.e(new Resource<>(Status.ERROR, new ArrayList<Purchase>(), notReadyError, null));
            ((CompletableCreate.Emitter) queryPurchasesEmitter).a();
        }
    }

    /**
     * Forwards every purchasesSubject item to emitter through emitPurchases. The subscription is
     * held in compositeDisposable, not by the emitter.
     */
    public static final void observePurchases(BillingPurchaseManager manager, ObservableEmitter emitter) {
        Intrinsics.e(manager, "this$0");
        Intrinsics.e(emitter, "emitter");
        manager.compositeDisposable.b(manager.purchasesSubject.u(Schedulers.c).p(AndroidSchedulers.a())
                .s(resource -> emitPurchases(emitter, resource), Functions.e, Functions.c_4, Functions.d));
    }

    public static final void emitPurchases(ObservableEmitter emitter, Resource resource) {
        Intrinsics.e(emitter, "$emitter");
        ((ObservableCreate.CreateEmitter) emitter).e(resource);
    }
}
