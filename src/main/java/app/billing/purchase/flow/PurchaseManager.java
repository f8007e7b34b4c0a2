/*
 * Connects billing-client callbacks to RxJava streams for in-app purchases. Purchase queries run
 * through queryPurchasesCompletable, which publishes LOADING and then a SUCCESS or ERROR Resource
 * on purchaseUpdateSubject; subscribePurchaseUpdates forwards that subject to outside emitters on
 * the main thread. onPurchaseFlowStatus launches a flow once product details arrive, and update
 * results reach the override a(...). On response code 0 the purchase matching productDetails is
 * consumed through a Single built on consumePurchase. onConsumeFinished, like the cancel and
 * code-7 branches, posts one final Resource to purchaseSubject and completes it. Neither
 * purchaseSubject nor productDetails is assigned in this class.
 */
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

import c.b.a.a.c0;
import c.b.a.a.c_2;
import c.b.a.a.d0;
import c.b.a.a.f;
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
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BiConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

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
    public Disposable disposable;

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
    public final BehaviorSubject<Resource<List<j_2>>> purchaseUpdateSubject;

    /**
     * Disposes all async tasks for data source.
     */
    public final CompositeDisposable compositeDisposable;

    /**
     * Initializes PurchaseManager with given params and registers it as purchase update listener.
     */
    public PurchaseManager(BillingClientProvider billingClientProvider,
                           ProductDetailsFetcher inAppProductDetailRemoteDataSource) {
        g.e(billingClientProvider, "billingClientProvider");
        g.e(inAppProductDetailRemoteDataSource, "inAppProductDetailRemoteDataSource");
        this.billingClientProvider = billingClientProvider;

        // A BehaviorSubject keeps the latest Resource and replays it to each new subscriber, so
        // someone subscribing after a query still receives the last LOADING, SUCCESS or ERROR
        // state.
        BehaviorSubject<Resource<List<j_2>>> create = BehaviorSubject.create();
        g.d(create, "create<Resource<List<Purchase>>>()");
        purchaseUpdateSubject = create;
        compositeDisposable = new CompositeDisposable();
        BillingClientProvider provider = this.billingClientProvider;
        if (provider == null) {
            throw null;
        }
        g.e(this, "purchaseUpdatedListener");
        // Registration is the last step, so purchaseUpdateSubject and compositeDisposable are both
        // assigned before this instance, as a k_2, is added to the provider's listeners.
        provider.listeners.add(this);
    }

    /**
     * Consumes the given purchase and emits the billing result of the consume request.
     */
    public static final void consumePurchase(j_2 purchase, PurchaseManager purchaseManager, SingleEmitter<c.b.a.a.g> emitter) {
        g.e(purchase, "$purchase");
        g.e(purchaseManager, "this$0");
        g.e(emitter, "emitter");
        // The token from purchase.a() is the only input of the consume request. A null token
        // throws IllegalArgumentException, which Single.create delivers to the subscriber as an
        // error instead of a result.
        String purchaseToken = purchase.a();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // The builder's field a carries the token. The same builder object is handed to c0 and d0,
        // and its a is passed back as outToken in the direct calls below.
        c.b.a.a.h_2 newBuilder = new c.b.a.a.h_2();
        newBuilder.a = purchaseToken;
        g.d(newBuilder, "newBuilder()\n           \u2026                 .build()");
        c_2 billingClient = purchaseManager.billingClientProvider.billingClient;

        // The two direct calls below give consumeListener a billing result, which completes the
        // Single through onConsumeResponse; c0 and d0 receive the same listener.
        ConsumeResponseListener consumeListener = new ConsumeResponseListener(emitter);
        c.b.a.a.d billingClientImpl = (c.b.a.a.d) billingClient;
        if (!billingClientImpl.b()) {
            // When billingClientImpl.b() returns false, nothing is submitted, and the listener is
            // answered at once with the constant w.l.
            consumeListener.a(c.b.a.a.w.l, newBuilder.a);
        } else if ((Future) billingClientImpl.i(new c0(billingClientImpl, newBuilder, consumeListener), 30000L,
                new d0(consumeListener, newBuilder)) == null) {
            // If i returns null instead of a Future, the listener is answered immediately with the
            // result of h(), so the Single still receives a value.
            consumeListener.a(billingClientImpl.h(), newBuilder.a);
        }
    }

    /**
     * Completes the consume Single with the billing result. outToken is received but not used;
     * onConsumeFinished later judges the value only by its field a.
     */
    public static final void onConsumeResponse(SingleEmitter<c.b.a.a.g> emitter, c.b.a.a.g billingResult, String outToken) {

        g.e(emitter, "$emitter");
        g.e(billingResult, "billingResult");
        g.e(outToken, "outToken");

        emitter.onSuccess(billingResult);
    }

    /**
     * Forwards every purchase update to the given emitter.
     */
    public static final void subscribePurchaseUpdates(PurchaseManager purchaseManager, ObservableEmitter<Resource> emitter) {
        g.e(purchaseManager, "this$0");
        g.e(emitter, "emitter");
        // Subscribing to the BehaviorSubject first delivers its latest Resource and then each
        // later one, observed on the main thread. The inner subscription is held by
        // compositeDisposable rather than by the outer emitter, so its lifetime follows that
        // container.
        purchaseManager.compositeDisposable.add(
                purchaseManager.purchaseUpdateSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        resource -> emitPurchaseResult(emitter, resource)
                ));
    }

    /**
     * Forwards each Resource unchanged; there is no filtering by status, so LOADING and ERROR
     * states reach the emitter too.
     */
    public static final void emitPurchaseResult(ObservableEmitter<Resource> emitter, Resource resource) {
        g.e(emitter, "$emitter");
        emitter.onNext(resource);
    }

    /**
     * Runs as the BiConsumer built in a(...), on the main thread, after the consume Single
     * finishes. The throwable argument is not read.
     */
    public static final void onConsumeFinished(PurchaseManager purchaseManager,
                                               j_2 purchase,
                                               c.b.a.a.g billingResult, Throwable throwable) {

        g.e(purchaseManager, "this$0");
        g.e(purchase, "$it");

        // Only field a of the consume result decides the outcome: 0 is a success, and every other
        // value produces the generic ERROR.
        if (billingResult.a == 0) {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams analyticsParams = new AnalyticsParams(null, 1);
            g.f("purchase_success", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_success", analyticsParams, null));

            PublishSubject<Resource<PurchaseResultData>> publishSubject = purchaseManager.purchaseSubject;
            if (publishSubject != null) {
                // The success result carries the consumed purchase itself together with
                // PurchaseResult.PURCHASED, so subscribers can read its data.
                PurchaseResultData purchaseResultData = new PurchaseResultData(purchase, PurchaseResult.PURCHASED);
                publishSubject.onNext(new Resource<>(Status.SUCCESS, purchaseResultData, null, 4));
            }

            PublishSubject<Resource<PurchaseResultData>> publishSubject2 = purchaseManager.purchaseSubject;
            if (publishSubject2 != null) {
                // Completing right after the single result gives subscribers exactly one value for
                // this flow; a completed PublishSubject delivers nothing further.
                publishSubject2.onComplete();
            }
        } else {
            PublishSubject<Resource<PurchaseResultData>> publishSubject3 = purchaseManager.purchaseSubject;
            if (publishSubject3 != null) {
                // On failure no purchase is attached, and the error message is fixed; it does not
                // include the response code.
                PurchaseResultData purchaseResultData2 = new PurchaseResultData(null, PurchaseResult.ERROR);
                Throwable error = new Throwable("Can not consume product");
                g.e(error, "error");
                publishSubject3.onNext(new Resource<>(Status.ERROR, purchaseResultData2, error, null));
            }

            PublishSubject<Resource<PurchaseResultData>> publishSubject4 = purchaseManager.purchaseSubject;
            if (publishSubject4 != null) {
                publishSubject4.onComplete();
            }
        }
    }

    /**
     * Queries in app purchases and emits them through {@link #purchaseUpdateSubject}.
     */
    public static final void queryInAppPurchases(PurchaseManager purchaseManager, CompletableEmitter emitter) {
        g.e(purchaseManager, "this$0");
        g.e(emitter, "it");
        BehaviorSubject<Resource<List<j_2>>> loadingSubject = purchaseManager.purchaseUpdateSubject;
        ArrayList arrayList = new ArrayList();
        // LOADING is published first with an empty list, so until a result follows, the subject's
        // replayed value is this loading state rather than an earlier purchase list.
        loadingSubject.onNext(new Resource<>(Status.LOADING, arrayList, null, 4));
        // The query runs only when billingClient.b() returns true; otherwise the
        // ClientNotReadyError branch at the end handles the call.
        if (purchaseManager.billingClientProvider.billingClient.b()) {
            // Purchases are queried with the "inapp" type string. Field a of the returned object
            // is used as the purchase list, and b.a as the response code.
            j_2.a purchasesResult = purchaseManager.billingClientProvider.billingClient.d("inapp");
            g.d(purchasesResult, "billingClientProvider\n  \u2026lingClient.SkuType.INAPP)");
            // SUCCESS requires both response code 0 and a non-null list; an empty list still
            // counts as SUCCESS.
            if (purchasesResult.b.a == 0) {
                List purchasesList = purchasesResult.a;
                if (purchasesList != null) {
                    purchaseManager.purchaseUpdateSubject.onNext(new Resource<>(
                            Status.SUCCESS, purchasesList, null, 4));

                    // All three paths of this method call onComplete, so these outcomes never fail
                    // the Completable; failures travel only as ERROR Resources on the subject.
                    emitter.onComplete();

                    return;
                }
            }
            // Reached for any nonzero code, and also for code 0 with a null list, which gives the
            // message "Billing client response code 0.".
            PurchaseLoadingError billingClientError = new PurchaseLoadingError(new StringBuilder()
                    .append("Billing client response code ").append(purchasesResult.b.a).append('.').toString());

            BehaviorSubject<Resource<List<j_2>>> errorSubject = purchaseManager.purchaseUpdateSubject;
            ArrayList arrayList2 = new ArrayList();
            g.e(billingClientError, "error");

            // Both ERROR states published by this method carry an empty list, not null, as their
            // data.
            errorSubject.onNext(new Resource<>(
                    Status.ERROR, arrayList2, billingClientError, null));
            emitter.onComplete();
            return;
        }
        ClientNotReadyError notReadyError = new ClientNotReadyError();
        g.f(notReadyError, "throwable");
        // The log line only hints that no listener is set. The ERROR Resource below is published
        // to purchaseUpdateSubject whether or not the error was reported.
        if (ErrorReporter.errorReporterListener == null) {
            Log.e("LyrebirdErrorReporter",
                    "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
        }
        ErrorReporterListener errorReporterListener = ErrorReporter.errorReporterListener;
        if (errorReporterListener != null) {
            errorReporterListener.report(notReadyError);
        }
        BehaviorSubject<Resource<List<j_2>>> notReadySubject = purchaseManager.purchaseUpdateSubject;
        ArrayList data = new ArrayList();
        g.e(notReadyError, "error");
        notReadySubject.onNext(new Resource<>(Status.ERROR, data, notReadyError, null));
        emitter.onComplete();
    }

    /**
     * Starts the purchase flow once the product details are fetched and
     * forwards errors and loading state to {@link #purchaseSubject}.
     */
    public static final void onPurchaseFlowStatus(final PurchaseManager purchaseManager, final Activity activity,
                                                  final Resource<l_2> resource) {
        g.e(purchaseManager, "this$0");
        g.e(activity, "$activity");
        // The branch is chosen by the ordinal of resource.status: 0 is handled as fetched product
        // details, 1 as an error and 2 as loading, and any other ordinal does nothing. Reordering
        // the Status constants would change this mapping.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                PublishSubject<Resource<PurchaseResultData>> purchaseSubject = purchaseManager.purchaseSubject;
                if (purchaseSubject != null) {
                    final PurchaseResultData purchaseResultData = new PurchaseResultData(null, PurchaseResult.ERROR);
                    // The error Resource forwards the throwable from the product-detail resource
                    // unchanged.
                    Throwable error = resource.throwable;
                    g.c(error);
                    g.e(error, "error");
                    purchaseSubject.onNext(new Resource<>(Status.ERROR, purchaseResultData, error, null));
                }
            } else if (ordinal == 2) {
                PublishSubject<Resource<PurchaseResultData>> purchaseSubject2 = purchaseManager.purchaseSubject;
                if (purchaseSubject2 != null) {
                    // The subject is not completed here, unlike after the final results in
                    // onConsumeFinished and a(...).
                    final PurchaseResultData purchaseResultData2 = new PurchaseResultData(null, PurchaseResult.LOADING);
                    purchaseSubject2.onNext(new Resource<>(Status.LOADING, purchaseResultData2, null, 4));
                }
            }
        } else {
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams analyticsParams = new AnalyticsParams(null, 1);
            g.f("purchase_product_fetched", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_product_fetched", analyticsParams, null));
            // resource.data becomes the only element of the list assigned to newBuilder.b. It is
            // not stored in productDetails.
            l_2 skuDetailObject = resource.data;
            g.c(skuDetailObject);

            f.a newBuilder = new f.a();
            ArrayList<l_2> arrayList = new ArrayList<>();
            arrayList.add(skuDetailObject);
            newBuilder.b = arrayList;
            f flowParams = newBuilder.a();

            g.d(flowParams, "newBuilder()\n           \u2026ils)\n            .build()");
            // Nothing is published to purchaseSubject on this branch, and the return value of
            // c(...) is not read.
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
        // Every response code 0 first starts a fresh purchase query, whose result goes to
        // purchaseUpdateSubject independently of the handling below. subscribe() is called without
        // callbacks, so its completion is not observed here.
        if (billingResult.a == 0) {
            queryPurchasesCompletable().subscribe();
        }
        // status stays ERROR for both the code-7 and the cancel branches; only a successful
        // consume later yields SUCCESS.
        Status status = Status.ERROR;
        Integer responseCode = billingResult.a;
        // Code 1 goes to the cancel handling at the end, code 0 to consumption, and code 7 to the
        // already-owned result. Any other code, or code 0 with a null list, publishes nothing to
        // purchaseSubject and leaves it open.
        if (responseCode == null || responseCode.intValue() != 1) {
            if (responseCode == null || responseCode.intValue() != 0) {
                if (responseCode != null && responseCode.intValue() == 7) {
                    PublishSubject<Resource<PurchaseResultData>> publishSubject = this.purchaseSubject;
                    if (publishSubject != null) {
                        // ownedPurchase becomes the first list item for which g.a holds between
                        // item.b() and productDetails.c(), or stays null when list is null or
                        // nothing matches. The result is sent either way.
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
                        // An owned product is reported with an ERROR status and
                        // PurchaseResult.ALREADY_HAVE. Subscribers must check the result, not only
                        // the status, to tell it apart from a failure.
                        PurchaseResult result = PurchaseResult.ALREADY_HAVE;
                        PurchaseResultData purchaseResultData = new PurchaseResultData(ownedPurchase, result);
                        Throwable error = new Throwable("User already have.");
                        g.e(error, "error");
                        publishSubject.onNext(new Resource<>(status, purchaseResultData, error, null));
                    }
                    PublishSubject<Resource<PurchaseResultData>> publishSubject2 = this.purchaseSubject;
                    if (publishSubject2 != null) {
                        publishSubject2.onComplete();
                    }
                }
            } else if (list != null) {
                // The same matching as in the code-7 branch picks the purchase to consume. If
                // nothing matches, the method returns without consuming or publishing, so
                // purchaseSubject stays open.
                j_2 matchedPurchase = null;
                for (j_2 item : list) {
                    l_2 details = productDetails;
                    if (g.a(item.b(), details == null ? null : details.c())) {
                        matchedPurchase = item;
                        break;
                    }
                }
                final j_2 purchase = matchedPurchase;
                if (purchase == null) {
                    return;
                }
                // Single.create defers consumePurchase until subscription. subscribeOn(io) runs it
                // on an io thread, and observeOn hands the outcome to the main thread.
                Single<c.b.a.a.g> consumeSingle = Single.create(emitter -> consumePurchase(purchase, this, emitter));
                g.d(consumeSingle, "create { emitter ->\n    \u2026              }\n        }");
                Single<c.b.a.a.g> scheduledSingle = consumeSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                BiConsumer<c.b.a.a.g, Throwable> onConsumed =
                        (result, error) -> onConsumeFinished(this, purchase, result, error);
                // BiConsumerSingleObserver calls onConsumed with either the result or the error,
                // passing null for the other.
                ObjectHelper.requireNonNull(onConsumed, "onCallback is null");
                // Subscribing here starts the consume; this subscription is not added to
                // compositeDisposable.
                scheduledSingle.subscribe(new BiConsumerSingleObserver<>(onConsumed));
                return;
            }
        } else {
            // Code 1 is logged as purchase_cancelled and reported as CANCELLED with an ERROR
            // status, after which the subject is completed.
            Analytics analytics = Analytics.INSTANCE;
            AnalyticsParams analyticsParams = new AnalyticsParams(null, 1);
            g.f("purchase_cancelled", "eventName");
            Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_cancelled", analyticsParams, null));
            PublishSubject<Resource<PurchaseResultData>> publishSubject = this.purchaseSubject;
            if (publishSubject != null) {
                PurchaseResultData purchaseResultData = new PurchaseResultData(null, PurchaseResult.CANCELLED);
                Throwable error = new Throwable("User cancelled");
                g.e(error, "error");
                publishSubject.onNext(new Resource<>(status, purchaseResultData, error, null));
            }
            PublishSubject<Resource<PurchaseResultData>> publishSubject2 = this.purchaseSubject;
            if (publishSubject2 != null) {
                publishSubject2.onComplete();
            }
        }
    }

    /**
     * Creates a completable which queries in app purchases on the io scheduler
     * and completes on the main thread.
     */
    public final Completable queryPurchasesCompletable() {
        // Nothing runs until the Completable is subscribed. Each subscription repeats the query
        // and republishes LOADING followed by the result.
        Completable queryCompletable = Completable.create(emitter -> queryInAppPurchases(this, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        g.d(queryCompletable,
                "create {\n               \u2026dSchedulers.mainThread())");
        return queryCompletable;
    }
}
