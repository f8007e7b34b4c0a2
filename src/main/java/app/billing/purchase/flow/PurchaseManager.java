package app.billing.purchase.flow;

import android.app.Activity;
import android.util.Log;

import analytics.lib.core.Analytics;
import analytics.lib.core.AnalyticsEvent;
import analytics.lib.core.AnalyticsParams;

import app.billing.PurchaseResultData;
import app.billing.Resource;
import app.billing2.BillingClientProvider;
import app.errorreporter.ErrorReporter;
import app.errorreporter.ErrorReporterListener;
import app.product.ProductDetailsFetcher;

import app.connection.c0;
import app.connection.c_2;
import app.connection.d0;
import app.connection.f;
import app.connection.j_2;
import app.connection.k_2;
import app.connection.l_2;

import com.elvalia.billinglib.PurchaseResult;
import com.elvalia.billinglib.Status;
import com.elvalia.billinglib.datasource.error.ClientNotReadyError;
import com.elvalia.billinglib.datasource.error.PurchaseLoadingError;

import io.reactivex.internal.observers.BiConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.subjects.PublishSubject;

import j.c.b0.b;
import j.c.q_2;
import j.c.v;
import j.c.w;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import k.k.b.g;

import net.elvalia.analyticslib.EventType;

/**
 * Handles in app purchase updates, consumption of purchased products and the purchase flow.
 */
public final class PurchaseManager implements k_2 {

    /**
     * Disposable for the purchase flow.
     */
    public b disposable;

    /**
     * Purchase result subject. Used to exchange product purchase result information.
     */
    public PublishSubject<Resource<PurchaseResultData>> purchaseSubject;

    /**
     * Details of the product being purchased.
     */
    public l_2 productDetails;

    /**
     * It is used as data source for in app purchase.
     */
    public final BillingClientProvider billingClientProvider;

    /**
     * Subject which updates current purchase status to all observers.
     */
    public final j.c.i0.a<Resource<List<j_2>>> purchaseUpdateSubject;

    /**
     * Disposes all async tasks for data source.
     */
    public final j.c.b0.a compositeDisposable;

    /**
     * Initializes PurchaseManager with given params and registers it as purchase update listener.
     */
    public PurchaseManager(BillingClientProvider billingClientProvider,
                           ProductDetailsFetcher inAppProductDetailRemoteDataSource) {
        g.e(billingClientProvider, "billingClientProvider");
        g.e(inAppProductDetailRemoteDataSource, "inAppProductDetailRemoteDataSource");
        this.billingClientProvider = billingClientProvider;

        j.c.i0.a<Resource<List<j_2>>> create = new j.c.i0.a<>();
        g.d(create, "create<Resource<List<Purchase>>>()");
        purchaseUpdateSubject = create;
        compositeDisposable = new j.c.b0.a();
        BillingClientProvider provider = this.billingClientProvider;
        if (provider == null) {
            throw null;
        }
        g.e(this, "purchaseUpdatedListener");
        // Registration comes last, so the provider never calls back into a PurchaseManager whose
        // final fields are still unset.
        provider.purchaseUpdatedListeners.add(this);
    }

    /**
     * Consumes the given purchase and emits the billing result of the consume request.
     */
    public static final void consumePurchase(j_2 purchase, PurchaseManager purchaseManager, w emitter) {
        g.e(purchase, "$purchase");
        g.e(purchaseManager, "this$0");
        g.e(emitter, "emitter");
        String purchaseToken = purchase.a();
        // A missing token throws before any consume request is built.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        c.b.a.a.h_2 newBuilder = new c.b.a.a.h_2();
        newBuilder.a = purchaseToken;
        g.d(newBuilder, "newBuilder()\n           \u2026                 .build()");
        c_2 billingClient = purchaseManager.billingClientProvider.billingClient;

        ConsumeResponseListener consumeListener = new ConsumeResponseListener(emitter);
        c.b.a.a.d billingClientImpl = (c.b.a.a.d) billingClient;
        // Both short-cut branches answer the listener directly, so the emitter receives a result
        // even when no request is submitted.
        if (!billingClientImpl.b()) {
            consumeListener.a(c.b.a.a.w.l, newBuilder.a);
        } else if ((Future) billingClientImpl.i(new c0(billingClientImpl, newBuilder, consumeListener), 30000L,
                new d0(consumeListener, newBuilder)) == null) {
            consumeListener.a(billingClientImpl.h(), newBuilder.a);
        }
    }

    /**
     * The billing result is handed on unchanged whatever its code; onConsumeFinished decides
     * success from that code.
     */
    public static final void onConsumeResponse(w emitter, c.b.a.a.g billingResult, String outToken) {

        g.e(emitter, "$emitter");
        g.e(billingResult, "billingResult");
        g.e(outToken, "outToken");

        ((SingleCreate.Emitter) emitter).a(billingResult);
    }

    /**
     * Forwards every purchase update to the given emitter.
     */
    public static final void subscribePurchaseUpdates(PurchaseManager purchaseManager, q_2 emitter) {
        g.e(purchaseManager, "this$0");
        g.e(emitter, "emitter");
        // Every call adds another subscription to compositeDisposable, so repeated calls
        // accumulate there. It uses the same schedulers as queryPurchasesCompletable.
        purchaseManager.compositeDisposable.b(
                purchaseManager.purchaseUpdateSubject.u(j.c.h0.a.c).p(j.c.a0.a.a.a()).s(
                        resource -> emitPurchaseResult(emitter, resource),
                        j.c.e0.b.a.e,
                        j.c.e0.b.a.c_4,
                        j.c.e0.b.a.d
                ));
    }

    public static final void emitPurchaseResult(q_2 emitter, Resource resource) {
        g.e(emitter, "$emitter");
        ((ObservableCreate.CreateEmitter) emitter).e(resource);
    }

    /**
     * In both branches a result is emitted and then a() is called on the same purchaseSubject.
     * Nothing is emitted while purchaseSubject is null.
     */
    public static final void onConsumeFinished(PurchaseManager purchaseManager,
                                               j_2 purchase,
                                               c.b.a.a.g billingResult, Throwable throwable) {

        g.e(purchaseManager, "this$0");
        g.e(purchase, "$it");

        // Only code 0 counts as a successful consume; every other code is reported as ERROR with
        // "Can not consume product".
        if (billingResult.a == 0) {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams analyticsParams = new AnalyticsParams(null, 1);
            g.f("purchase_success", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_success", analyticsParams, null));

            PublishSubject<Resource<PurchaseResultData>> publishSubject = purchaseManager.purchaseSubject;
            if (publishSubject != null) {
                // The consumed purchase is attached so subscribers can read it from the success
                // result.
                PurchaseResultData purchaseResultData = new PurchaseResultData(purchase, PurchaseResult.PURCHASED);
                publishSubject.e(new Resource<>(Status.SUCCESS, purchaseResultData, null, 4));
            }

            PublishSubject<Resource<PurchaseResultData>> publishSubject2 = purchaseManager.purchaseSubject;
            if (publishSubject2 != null) {
                publishSubject2.a();
            }
        } else {
            PublishSubject<Resource<PurchaseResultData>> publishSubject3 = purchaseManager.purchaseSubject;
            if (publishSubject3 != null) {
                PurchaseResultData purchaseResultData2 = new PurchaseResultData(null, PurchaseResult.ERROR);
                Throwable error = new Throwable("Can not consume product");
                g.e(error, "error");
                publishSubject3.e(new Resource<>(Status.ERROR, purchaseResultData2, error, null));
            }

            PublishSubject<Resource<PurchaseResultData>> publishSubject4 = purchaseManager.purchaseSubject;
            if (publishSubject4 != null) {
                publishSubject4.a();
            }
        }
    }

    /**
     * Queries in app purchases and emits them through {@link #purchaseUpdateSubject}.
     */
    public static final void queryInAppPurchases(PurchaseManager purchaseManager, j.c.b emitter) {
        g.e(purchaseManager, "this$0");
        g.e(emitter, "it");
        // Every path pushes LOADING and then exactly one SUCCESS or ERROR resource before
        // signalling the emitter. Failures therefore travel as data on purchaseUpdateSubject, not
        // as a Completable error.
        j.c.i0.a<Resource<List<j_2>>> loadingSubject = purchaseManager.purchaseUpdateSubject;
        ArrayList arrayList = new ArrayList();
        // Loading and error resources carry a new empty list, never null.
        loadingSubject.e(new Resource<>(Status.LOADING, arrayList, null, 4));
        if (purchaseManager.billingClientProvider.billingClient.b()) {
            // Only the "inapp" type is queried; subscriptions are not included.
            j_2.a purchasesResult = purchaseManager.billingClientProvider.billingClient.d("inapp");
            g.d(purchasesResult, "billingClientProvider\n  \u2026lingClient.SkuType.INAPP)");
            // A zero code with a null list falls through to the error below, which then reads
            // "Billing client response code 0.".
            if (purchasesResult.b.a == 0) {
                List purchasesList = purchasesResult.a;
                if (purchasesList != null) {
                    purchaseManager.purchaseUpdateSubject.e(new Resource<>(
                            Status.SUCCESS, purchasesList, null, 4));

                    ((CompletableCreate.Emitter) emitter).a();

                    return;
                }
            }
            PurchaseLoadingError billingClientError = new PurchaseLoadingError(new StringBuilder()
                    .append("Billing client response code ").append(purchasesResult.b.a).append('.').toString());

            j.c.i0.a<Resource<List<j_2>>> errorSubject = purchaseManager.purchaseUpdateSubject;
            ArrayList arrayList2 = new ArrayList();
            g.e(billingClientError, "error");

            errorSubject.e(new Resource<>(
                    Status.ERROR, arrayList2, billingClientError, null));
            ((CompletableCreate.Emitter) emitter).a();
            return;
        }
        ClientNotReadyError notReadyError = new ClientNotReadyError();
        g.f(notReadyError, "throwable");
        // Only a log line is written when no reporter is registered; the report is skipped and the
        // error still reaches purchaseUpdateSubject.
        if (ErrorReporter.errorReporterListener == null) {
            Log.e("LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
        }
        ErrorReporterListener errorReporterListener = ErrorReporter.errorReporterListener;
        if (errorReporterListener != null) {
            errorReporterListener.report(notReadyError);
        }
        j.c.i0.a<Resource<List<j_2>>> notReadySubject = purchaseManager.purchaseUpdateSubject;
        ArrayList data = new ArrayList();
        g.e(notReadyError, "error");
        notReadySubject.e(new Resource<>(Status.ERROR, data, notReadyError, null));
        ((CompletableCreate.Emitter) emitter).a();
    }

    /**
     * Starts the purchase flow once the product details are fetched and
     * forwards errors and loading state to {@link #purchaseSubject}.
     */
    public static final void onPurchaseFlowStatus(final PurchaseManager purchaseManager, final Activity activity,
                                                  final Resource<l_2> resource) {
        g.e(purchaseManager, "this$0");
        g.e(activity, "$activity");
        // Ordinal 0 is handled as fetched data, 1 as an error and 2 as loading. Reordering the
        // Status enum changes this mapping.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                PublishSubject<Resource<PurchaseResultData>> purchaseSubject = purchaseManager.purchaseSubject;
                if (purchaseSubject != null) {
                    final PurchaseResultData purchaseResultData = new PurchaseResultData(null, PurchaseResult.ERROR);
                    Throwable error = resource.throwable;
                    // An error resource is expected to carry a throwable, and it is reused as the
                    // purchase error.
                    g.c(error);
                    g.e(error, "error");
                    purchaseSubject.e(new Resource<>(Status.ERROR, purchaseResultData, error, null));
                }
            } else if (ordinal == 2) {
                PublishSubject<Resource<PurchaseResultData>> purchaseSubject2 = purchaseManager.purchaseSubject;
                if (purchaseSubject2 != null) {
                    final PurchaseResultData purchaseResultData2 = new PurchaseResultData(null, PurchaseResult.LOADING);
                    purchaseSubject2.e(new Resource<>(Status.LOADING, purchaseResultData2, null, 4));
                }
            }
        } else {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams analyticsParams = new AnalyticsParams(null, 1);
            g.f("purchase_product_fetched", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_product_fetched", analyticsParams, null));
            l_2 skuDetailObject = resource.data;
            g.c(skuDetailObject);

            f.a newBuilder = new f.a();
            ArrayList<l_2> arrayList = new ArrayList<>();
            // Only the single fetched product goes into the flow parameters.
            arrayList.add(skuDetailObject);
            newBuilder.b = arrayList;
            f flowParams = newBuilder.a();

            g.d(flowParams, "newBuilder()\n           \u2026ils)\n            .build()");
            // Outcomes of this flow reach subscribers only through purchaseSubject; while it is
            // null they are dropped.
            purchaseManager.billingClientProvider.billingClient.c(activity, flowParams);
        }
    }

    /**
     * Listens all purchase updates.
     *
     * @param billingResult purchase response info
     * @param list          current purchase list.
     */
    @Override
    public void a(c.b.a.a.g billingResult, List<j_2> list) {
        g.e(billingResult, "billingResult");
        // Runs for every successful update before the handling below, so purchaseUpdateSubject is
        // refreshed even when no purchase matches productDetails.
        if (billingResult.a == 0) {
            queryPurchasesCompletable().m();
        }
        // Cancelled and already-owned outcomes are both sent with Status.ERROR; the PurchaseResult
        // inside tells them apart. Codes other than 0, 1 and 7 emit nothing here.
        Status status = Status.ERROR;
        Integer responseCode = billingResult.a;
        if (responseCode == null || responseCode.intValue() != 1) {
            if (responseCode == null || responseCode.intValue() != 0) {
                if (responseCode != null && responseCode.intValue() == 7) {
                    PublishSubject<Resource<PurchaseResultData>> publishSubject = this.purchaseSubject;
                    if (publishSubject != null) {
                        j_2 ownedPurchase = null;
                        if (list != null) {
                            for (j_2 item : list) {
                                l_2 details = productDetails;
                                if (g.a(item.b(), details == null ? null : details.c())) {
                                    ownedPurchase = item;
                                    break;
                                }
                            }
                        }
                        // Carries the owned purchase matching productDetails when one is found in
                        // the list, otherwise null.
                        PurchaseResult result = PurchaseResult.ALREADY_HAVE;
                        PurchaseResultData purchaseResultData = new PurchaseResultData(ownedPurchase, result);
                        Throwable error = new Throwable("User already have.");
                        g.e(error, "error");
                        publishSubject.e(new Resource<>(status, purchaseResultData, error, null));
                    }
                    PublishSubject<Resource<PurchaseResultData>> publishSubject2 = this.purchaseSubject;
                    if (publishSubject2 != null) {
                        publishSubject2.a();
                    }
                }
            } else if (list != null) {
                j_2 matchedPurchase = null;
                for (j_2 item : list) {
                    l_2 details = productDetails;
                    if (g.a(item.b(), details == null ? null : details.c())) {
                        matchedPurchase = item;
                        break;
                    }
                }
                final j_2 purchase = matchedPurchase;
                // Only the purchase matching productDetails is consumed. Other purchases in the
                // update are left untouched, and with no match nothing is emitted.
                if (purchase == null) {
                    return;
                }
                v consumeSingle = v.d(emitter -> consumePurchase(purchase, this, emitter));
                g.d(consumeSingle, "create { emitter ->\n    \u2026              }\n        }");
                // The same schedulers as queryPurchasesCompletable: the consume call runs on io
                // and its result is handled on the main thread.
                v scheduledSingle = consumeSingle.o(j.c.h0.a.c).k(j.c.a0.a.a.a());
                j.c.d0.b<c.b.a.a.g, Throwable> onConsumed =
                        (result, error) -> onConsumeFinished(this, purchase, result, error);
                j.c.e0.b.b.a(onConsumed, "onCallback is null");
                scheduledSingle.b(new BiConsumerSingleObserver<>(onConsumed));
                return;
            }
        } else {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams analyticsParams = new AnalyticsParams(null, 1);
            g.f("purchase_cancelled", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_cancelled", analyticsParams, null));
            PublishSubject<Resource<PurchaseResultData>> publishSubject = this.purchaseSubject;
            if (publishSubject != null) {
                PurchaseResultData purchaseResultData = new PurchaseResultData(null, PurchaseResult.CANCELLED);
                Throwable error = new Throwable("User cancelled");
                g.e(error, "error");
                publishSubject.e(new Resource<>(status, purchaseResultData, error, null));
            }
            PublishSubject<Resource<PurchaseResultData>> publishSubject2 = this.purchaseSubject;
            if (publishSubject2 != null) {
                publishSubject2.a();
            }
        }
    }

    /**
     * Creates a completable which queries in app purchases on the io scheduler
     * and completes on the main thread.
     */
    public final j.c.a queryPurchasesCompletable() {
        // Nothing runs until the returned Completable is subscribed, and each subscription
        // performs a new query.
        j.c.a queryCompletable = j.c.a.e(emitter -> queryInAppPurchases(this, emitter))
                .q(j.c.h0.a.c).k(j.c.a0.a.a.a());

        g.d(queryCompletable,
                "create {\n               \u2026dSchedulers.mainThread())");
        return queryCompletable;
    }
}
