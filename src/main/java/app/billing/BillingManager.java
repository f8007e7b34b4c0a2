package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import analytics.lib.core.Analytics;
import analytics.lib.core.AnalyticsEvent;
import analytics.lib.core.AnalyticsParams;
import app.billing2.BillingClientProvider;
import app.purchase.acknowledge.PurchaseAcknowledger;
import app.trial.FreeTrialPreferences;
import app.product.ProductDetailsFetcher;
import app.billing.sku.SkuDetailsFetcher;
import app.billing.sku.SubscriptionInfo;
import app.billing.purchase.dao.InAppPurchasedDao;
import app.billing.purchase.dao.InAppPurchasedDaoImpl;
import app.billing.datasource.purchased.inapp.local.InAppPurchasedLocalDataSource;
import app.billing.purchase.dao.InAppPurchasedQuery;
import app.billing.purchase.flow.PurchaseManager;
import app.billing.purchase.stub.InAppPurchaseStub;
import app.billing.subscription.data.SubscriptionPurchasedDao;
import app.billing.subscription.data.SubscriptionPurchasedDaoImpl;
import app.billing.datasource.purchased.subscriptions.local.SubscriptionPurchasedLocalDataSource;
import app.billing.datasource.purchased.subscriptions.local.SubscriptionPurchasedQuery;
import app.billing.client.BillingPurchaseManager;
import app.billing.subscription.placeholder.SubscriptionPlaceholder;
import app.billing.data.acknowledge.AcknowledgeRepository;
import app.billing.data.inapp.detail.InAppProductDetailHandler;
import app.billing.data.subscription.detail.SubscriptionProductDetailHandler;
import app.billing.repository.purchased.inapp.InAppPurchasedRepository;
import app.subscription.purchase.SubscriptionPurchaseRepository;
import app.billing.acknowledge.AcknowledgeCoordinator;
import app.billing.acknowledge.PurchaseRepositories;
import app.billing.acknowledge.combine.BooleanOrFunction;
import app.errorreporter.ErrorReporter;
import app.errorreporter.ErrorReporterListener;

import app.connection.l_2;
import ads.internal.glue.iq2;

import com.elvalia.billinglib.PurchaseResult;
import com.elvalia.billinglib.Status;
import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType;
import com.elvalia.billinglib.datasource.purchased.PurchasedDatabase;
import com.elvalia.billinglib.datasource.purchased.PurchasedDatabase_Impl;

import i.v.r_2;

import io.reactivex.internal.operators.observable.ObservableRepeatWhen;
import io.reactivex.subjects.PublishSubject;

import j.c.p_2;
import j.c.s;
import j.c.v;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.elvalia.analyticslib.EventType;

import org.threeten.bp.Period;

/**
 * Owns one shared purchase database and three separate billing client providers (in-app,
 * subscriptions, acknowledgement), each connected on its own. Every stream this class starts is
 * added to disposables.
 */
public final class BillingManager {

    // Singleton
    public static volatile BillingManager instance;

    public static final Companion Companion = new Companion(null);

    @NonNull
    public final Context context;

    @NonNull
    public final ArrayList<SubscriptionInfo> subscriptions = j.c.g0.a.p(new SubscriptionInfo[]{
            new SubscriptionInfo("weekly", SubscriptionType.WEEKLY),
            new SubscriptionInfo("monthly", SubscriptionType.MONTHLY),
            new SubscriptionInfo("six_monthly", SubscriptionType.SIX_MONTHLY),
            new SubscriptionInfo("yearly", SubscriptionType.YEARLY)
    });

    @NonNull
    public final j.c.b0.a disposables = new j.c.b0.a();

    @NonNull
    public final PurchasedDatabase purchasedDatabase;

    // In App Purchase
    @NonNull
    public final BillingClientProvider billingClientProvider;

    @NonNull
    public final InAppPurchasedLocalDataSource inAppPurchasedLocalDataSource;

    @NonNull
    public final ProductDetailsFetcher inAppBillingDataSource;

    @NonNull
    public final PurchaseManager inAppPurchasedRepository;

    @NonNull
    public final InAppPurchasedRepository inAppPurchaseUseCase;

    @NonNull
    public final InAppProductDetailHandler productDetailsSource;

    // Subscriptions
    @NonNull
    public final BillingClientProvider subscriptionBillingClientProvider;

    @NonNull
    public final SubscriptionPurchasedLocalDataSource subscriptionPurchasedLocalDataSource;

    @NonNull
    public final SkuDetailsFetcher subscriptionDataSource;

    @NonNull
    public final BillingPurchaseManager subscriptionRemoteRepository;

    @NonNull
    public final SubscriptionPurchaseRepository subscriptionPurchasedUseCase;

    @NonNull
    public final SubscriptionProductDetailHandler subscriptionProductDetailsRepository;

    // Purchases
    @NonNull
    public final PurchaseRepositories purchasedUseCase;

    @NonNull
    public final BillingClientProvider subscriptionBillingClientProviderForPurchases;

    @NonNull
    public final PurchaseAcknowledger billingClientDataSource;

    @NonNull
    public final AcknowledgeRepository inAppPurchasedRemoteDataSource;

    @NonNull
    public final AcknowledgeCoordinator inAppPurchaseController;

    @NonNull
    public final FreeTrialPreferences freeTrialPreferences;

    /**
     * Wiring order matters. The database comes before its DAOs, each provider before the fetchers
     * that use it, and every field is set before the sync, status and acknowledge streams start at
     * the end.
     */
    public BillingManager(@NonNull final Context context, k.k.b.e marker) {
        this.context = context;

        // Setup local service
        PurchasedDatabase.Companion databaseCompanion = PurchasedDatabase.Companion;
        // An existing shared database is reused. Otherwise one is built under the companion's lock
        // and stored for later managers. The file name "purchased_database" is where stored
        // purchases live, so renaming it drops them.
        PurchasedDatabase database = PurchasedDatabase.INSTANCE;
        if (database == null) {
            synchronized (databaseCompanion) {
                RoomDatabase.Builder builder = h.a.b.b.g.i_2.v(this.context.getApplicationContext(),
                        PurchasedDatabase.class, "purchased_database");
                builder.d();
                database = (PurchasedDatabase) builder.build();
                PurchasedDatabase.INSTANCE = database;
            }
        }
        purchasedDatabase = database;

        // Setup purchases
        billingClientProvider = new BillingClientProvider(this.context, null);

        // The cast reaches the lazily created DAO fields, so the built database must be this
        // implementation class.
        PurchasedDatabase_Impl inAppDatabase = (PurchasedDatabase_Impl) purchasedDatabase;
        InAppPurchasedDao inAppPurchasedDao;
        if (inAppDatabase.inAppPurchasedDao != null) {
            inAppPurchasedDao = inAppDatabase.inAppPurchasedDao;
        } else {
            // The field is read again inside the lock so that two threads racing here end up
            // sharing one DAO.
            synchronized (inAppDatabase) {
                if (inAppDatabase.inAppPurchasedDao == null) {
                    inAppDatabase.inAppPurchasedDao = new InAppPurchasedDaoImpl(inAppDatabase);
                }
                inAppPurchasedDao = inAppDatabase.inAppPurchasedDao;
            }
        }
        inAppPurchasedLocalDataSource = new InAppPurchasedLocalDataSource(inAppPurchasedDao);

        inAppBillingDataSource = new ProductDetailsFetcher(billingClientProvider);

        inAppPurchasedRepository = new PurchaseManager(billingClientProvider, inAppBillingDataSource);

        InAppPurchaseStub inAppPurchaseRepositoryStub = new InAppPurchaseStub();

        inAppPurchaseUseCase = new InAppPurchasedRepository(inAppPurchasedRepository, inAppPurchasedLocalDataSource, inAppPurchaseRepositoryStub);

        productDetailsSource = new InAppProductDetailHandler(inAppBillingDataSource);

        // Setup subscriptions
        subscriptionBillingClientProvider = new BillingClientProvider(this.context, null);

        PurchasedDatabase_Impl subscriptionDatabase = (PurchasedDatabase_Impl) purchasedDatabase;
        SubscriptionPurchasedDao subscriptionPurchasedDao;
        if (subscriptionDatabase.subscriptionPurchasedDao != null) {
            subscriptionPurchasedDao = subscriptionDatabase.subscriptionPurchasedDao;
        } else {
            synchronized (subscriptionDatabase) {
                if (subscriptionDatabase.subscriptionPurchasedDao == null) {
                    subscriptionDatabase.subscriptionPurchasedDao = new SubscriptionPurchasedDaoImpl(subscriptionDatabase);
                }
                subscriptionPurchasedDao = subscriptionDatabase.subscriptionPurchasedDao;
            }
        }
        subscriptionPurchasedLocalDataSource = new SubscriptionPurchasedLocalDataSource(subscriptionPurchasedDao);

        subscriptionDataSource = new SkuDetailsFetcher(subscriptionBillingClientProvider);

        subscriptionRemoteRepository = new BillingPurchaseManager(subscriptionBillingClientProvider, subscriptionDataSource);

        SubscriptionPlaceholder subscriptionPurchaseRepositoryStub = new SubscriptionPlaceholder();

        subscriptionPurchasedUseCase = new SubscriptionPurchaseRepository(subscriptionRemoteRepository, subscriptionPurchasedLocalDataSource, subscriptionPurchaseRepositoryStub);

        subscriptionProductDetailsRepository = new SubscriptionProductDetailHandler(subscriptionDataSource);

        // Purchases
        purchasedUseCase = new PurchaseRepositories(subscriptions, inAppPurchaseUseCase, subscriptionPurchasedUseCase);

        // Acknowledge
        subscriptionBillingClientProviderForPurchases = new BillingClientProvider(this.context, null);

        billingClientDataSource = new PurchaseAcknowledger(subscriptionBillingClientProviderForPurchases);

        inAppPurchasedRemoteDataSource = new AcknowledgeRepository(billingClientDataSource, inAppPurchasedLocalDataSource, subscriptionPurchasedLocalDataSource);

        inAppPurchaseController = new AcknowledgeCoordinator(inAppPurchasedRemoteDataSource);

        // Preferences
        freeTrialPreferences = new FreeTrialPreferences(this.context);

        // Sync
        j.c.a subscriptionSync = subscriptionBillingClientProvider
                .connect()
                .c(subscriptionPurchasedUseCase.remoteDataSource.reload());
        disposables.b(iq2.Z(subscriptionSync).m());

        // This is the same connect-then-reload order as above, for the in-app client.
        j.c.a inAppSync = billingClientProvider
                .connect()
                .c(inAppPurchaseUseCase.remoteDataSource.reload());
        disposables.b(iq2.Z(inAppSync).m());

        // Check subscription status
        disposables.b(isItemPurchased("")
                .u(j.c.h0.a.c)
                .p(j.c.a0.a.a.a())
                .s(it -> setSubscriptionStatus(this, it), j.c.e0.b.a.e, j.c.e0.b.a.c_4, j.c.e0.b.a.d));

        // Acknowledge purchases
        acknowledgePurchases();
    }

    //region PURCHASES

    public final void acknowledgePurchases() {
        // Acknowledgement starts only after the acknowledgement provider connects. Each call adds
        // another entry to disposables.
        disposables.b(iq2.Z(subscriptionBillingClientProviderForPurchases.connect())
                .n(() -> observeInAppPurchases(this)));
    }

    /**
     * Cancels a still-running acknowledge stream before starting a new one. Repeated PURCHASED
     * results therefore restart the pass rather than running several at once.
     */
    public static final void observeInAppPurchases(BillingManager manager) {
        AcknowledgeCoordinator coordinator = manager.inAppPurchaseController;
        j.c.b0.b previous = coordinator.disposable;
        if (previous != null && !previous.h()) {
            j.c.b0.b running = coordinator.disposable;
            if (running != null) {
                running.g();
            }
        }
        AcknowledgeRepository repository = coordinator.repository;
        p_2 acknowledgeObservable = p_2.h(emitter -> AcknowledgeRepository.acknowledge(repository, emitter));
        j.c.d0.e handler = (j.c.d0.e<p_2, s>) AcknowledgeCoordinator::repeatWhenHandler;
        j.c.e0.b.b.a(handler, "handler is null");
        ObservableRepeatWhen repeated = new ObservableRepeatWhen<>(acknowledgeObservable, handler);
        j.c.d0.f stopPredicate = (j.c.d0.f<Resource>) AcknowledgeCoordinator::shouldStop;
        j.c.e0.b.b.a(stopPredicate, "stopPredicate is null");
        // The new stream is kept on the coordinator so that the next call can cancel it.
        coordinator.disposable = new j.c.e0.e.d.o_2<>(repeated, stopPredicate)
                .u(j.c.h0.a.c)
                .p(j.c.a0.a.a.a())
                .s(AcknowledgeCoordinator::onAcknowledgeResult, AcknowledgeCoordinator::onAcknowledgeError,
                        j.c.e0.b.a.c_4, j.c.e0.b.a.d);
    }

    @NonNull
    public final p_2<Boolean> isItemPurchased(@NonNull String productId) {
        PurchaseRepositories useCase = this.purchasedUseCase;

        SubscriptionPurchasedDaoImpl subscriptionDao =
                (SubscriptionPurchasedDaoImpl) useCase.subscriptionRepository.localDataSource.dao;
        i.v.p_2 subscriptionQuery = i.v.p_2.g("SELECT * from subscription_purchased", 0);
        p_2 subscriptionPurchased = r_2.a(subscriptionDao.database, false, new String[]{"subscription_purchased"},
                new SubscriptionPurchasedQuery(subscriptionDao, subscriptionQuery))
                .o(SubscriptionPurchaseRepository::containsPurchase).u(j.c.h0.a.c);

        InAppPurchasedRepository inAppRepository = useCase.inAppRepository;
        InAppPurchasedLocalDataSource localDataSource = inAppRepository.localDataSource;
        InAppPurchasedDaoImpl inAppDao = (InAppPurchasedDaoImpl) localDataSource.dao;
        i.v.p_2 inAppQuery = i.v.p_2.g("SELECT * from in_app_purchased", 0);
        v inAppSingle = r_2.b(new InAppPurchasedQuery(inAppDao, inAppQuery))
                .j(it -> InAppPurchasedLocalDataSource.containsProduct(productId, (List) it));
        p_2 inAppPurchased = inAppSingle.p();

        p_2 combined = p_2.g(subscriptionPurchased, inAppPurchased, new BooleanOrFunction());
        return combined.u(j.c.h0.a.c);
    }

    /**
     * Replaces the plan list in place, and the first YEARLY entry alone drives the stored free
     * trial days. For example, [weekly, yearly] queries details for the yearly name. [weekly,
     * monthly] or an empty list removes KEY_FREE_TRIAL_DAYS.
     */
    public final void updateAppSubscriptions(@NonNull List<SubscriptionInfo> appSubscriptions) {
        subscriptions.clear();
        subscriptions.addAll(appSubscriptions);

        SubscriptionInfo yearlySubscriptionType = null;
        Iterator<SubscriptionInfo> iterator = subscriptions.iterator();
        while (iterator.hasNext()) {
            SubscriptionInfo subscriptionInfo = iterator.next();
            if (subscriptionInfo.subscriptionType == SubscriptionType.YEARLY) {
                yearlySubscriptionType = subscriptionInfo;
                break;
            }
        }

        if (yearlySubscriptionType == null) {
            freeTrialPreferences.sharedPreferences.edit().remove("KEY_FREE_TRIAL_DAYS").apply();
        }

        if (yearlySubscriptionType != null) {
            // Only the yearly product's details are queried. Results that are not SUCCESS, such as
            // LOADING and ERROR, are dropped by test before the list is unwrapped.
            disposables.b(querySubscriptionProductDetails(j.c.g0.a.p(new String[]{yearlySubscriptionType.subscriptionName}))
                    .j(BillingManager::test)
                    .o(BillingManager::unwrapList)
                    .o(BillingManager::orElseThrow)
                    .u(j.c.h0.a.c)
                    .p(j.c.a0.a.a.a())
                    .s(it -> saveFreeTrialDays(this, (l_2) it), j.c.e0.b.a.e, j.c.e0.b.a.c_4, j.c.e0.b.a.d));
        }
    }

    //endregion

    //region IN APPS

    public static final s launchInAppPurchase(BillingManager manager, Activity activity, l_2 product) {
        // Cancels a still-running launch so that two billing flows never share one
        // PurchaseManager.
        InAppPurchasedRepository repository = manager.inAppPurchaseUseCase;
        PurchaseManager remoteDataSource = repository.remoteDataSource;
        j.c.b0.b previousPurchase = remoteDataSource.purchaseDisposable;
        if (previousPurchase != null && !previousPurchase.h()) {
            j.c.b0.b runningPurchase = remoteDataSource.purchaseDisposable;
            if (runningPurchase != null) {
                runningPurchase.g();
            }
        }
        // A fresh subject for each launch keeps results from an earlier purchase away from this
        // caller. It is set before the flow starts so that the flow's results land on it.
        remoteDataSource.purchaseResultSubject = new PublishSubject<>();
        remoteDataSource.product = product;
        remoteDataSource.purchaseDisposable = p_2.n(new Resource<>(Status.SUCCESS, product, null, 4))
                .u(j.c.h0.a.c)
                .p(j.c.a0.a.a.a())
                .s(it -> PurchaseManager.launchBillingFlow(remoteDataSource, activity, (Resource) it),
                        j.c.e0.b.a.e, j.c.e0.b.a.c_4, j.c.e0.b.a.d);
        p_2 purchaseResults = remoteDataSource.purchaseResultSubject;
        k.k.b.g.c(purchaseResults);
        p_2 observable = purchaseResults.u(j.c.h0.a.c);
        j.c.d0.d onPurchaseResult = (j.c.d0.d<Resource>) it -> onInAppPurchaseResult(manager, it);
        j.c.d0.d<Object> emptyConsumer = j.c.e0.b.a.d;
        j.c.d0.a emptyAction = j.c.e0.b.a.c_4;
        // The caller gets this launch's results, each passed to onInAppPurchaseResult first.
        return observable.i(onPurchaseResult, emptyConsumer, emptyAction, emptyAction);
    }

    public static final void onInAppPurchaseResult(BillingManager manager, Resource resource) {
        PurchaseResultData data = (PurchaseResultData) resource.data;
        // Only PURCHASED triggers acknowledgement. A null data field skips it.
        if ((data == null ? null : data.purchaseResult) == PurchaseResult.PURCHASED) {
            manager.acknowledgePurchases();
        }

        // Error resources must carry a throwable, which the mask constructor of Resource never
        // sets. Without a registered listener, the error is logged and not reported.
        if (resource.isError()) {
            Throwable throwable = resource.throwable;
            k.k.b.g.c(throwable);
            if (ErrorReporter.errorReporterListener == null) {
                Log.e("LyrebirdErrorReporter",
                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
            }
            ErrorReporterListener listener = ErrorReporter.errorReporterListener;
            if (listener != null) {
                listener.report(throwable);
            }
        }
    }

    public static final void sendInAppConnectedEvent() {
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsParams params = new AnalyticsParams(null, 1);
        // Sends the same event name as sendSubscriptionConnectedEvent.
        Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_connected", params, null));
    }

    //endregion

    //region SUBSCRIPTIONS

    @NonNull
    public final p_2<Resource<List<l_2>>> querySubscriptionProductDetails(@NonNull List<String> productIds) {
        SubscriptionProductDetailHandler handler = this.subscriptionProductDetailsRepository;
        SkuDetailsFetcher dataSource = handler.dataSource;
        p_2 detailsObservable = p_2.h(emitter -> SkuDetailsFetcher.querySkuDetails(productIds, dataSource, emitter));
        j.c.d0.d onDetails = (j.c.d0.d<Resource>) SubscriptionProductDetailHandler::onProductDetailsLoaded;
        j.c.d0.d<Object> emptyConsumer = j.c.e0.b.a.d;
        j.c.d0.a emptyAction = j.c.e0.b.a.c_4;
        p_2 result = detailsObservable.i(onDetails, emptyConsumer, emptyAction, emptyAction);
        return result;
    }

    public static final s launchSubscriptionPurchase(BillingManager manager, Activity activity, l_2 product) {
        SubscriptionPurchaseRepository repository = manager.subscriptionPurchasedUseCase;
        BillingPurchaseManager remoteDataSource = repository.remoteDataSource;
        j.c.b0.b previousPurchase = remoteDataSource.purchaseDisposable;
        // Cancels a still-running subscription launch before a new one replaces it.
        if (previousPurchase != null && !previousPurchase.h()) {
            j.c.b0.b runningPurchase = remoteDataSource.purchaseDisposable;
            if (runningPurchase != null) {
                runningPurchase.g();
            }
        }
        PublishSubject<Resource<PurchaseResultData>> subject = new PublishSubject<>();
        remoteDataSource.purchaseResultSubject = subject;
        k.k.b.g.c(subject);
        PurchaseResultData loading = new PurchaseResultData(null, PurchaseResult.LOADING);
        // PublishSubject does not replay, so this LOADING reaches only observers attached at this
        // moment, and none are attached yet.
        subject.onNext(new Resource<>(Status.LOADING, loading, null, 4));
        // Set before the flow is launched.
        remoteDataSource.productId = product.c();
        remoteDataSource.purchaseDisposable = p_2.n(new Resource<>(Status.SUCCESS, product, null, 4))
                .u(j.c.h0.a.c)
                .p(j.c.a0.a.a.a())
                .s(it -> BillingPurchaseManager.launchBillingFlow(remoteDataSource, activity, (Resource) it),
                        j.c.e0.b.a.e, j.c.e0.b.a.c_4, j.c.e0.b.a.d);
        p_2 purchaseResults = remoteDataSource.purchaseResultSubject;
        k.k.b.g.c(purchaseResults);
        p_2 observable = purchaseResults.u(j.c.h0.a.c);
        j.c.d0.d onPurchaseResult = (j.c.d0.d<Resource>) it -> onSubscriptionPurchaseResult(manager, it);
        j.c.d0.d<Object> emptyConsumer = j.c.e0.b.a.d;
        j.c.d0.a emptyAction = j.c.e0.b.a.c_4;
        return observable.i(onPurchaseResult, emptyConsumer, emptyAction, emptyAction);
    }

    public static final void onSubscriptionPurchaseResult(BillingManager manager, Resource resource) {
        PurchaseResultData data = (PurchaseResultData) resource.data;
        if ((data == null ? null : data.purchaseResult) == PurchaseResult.PURCHASED) {
            // The subscription flag is set to true right away, before acknowledgement and before
            // the local rows are updated.
            iq2.H1(manager.context, true);
            manager.acknowledgePurchases();
        }

        if (resource.isError()) {
            Throwable throwable = resource.throwable;
            k.k.b.g.c(throwable);
            if (ErrorReporter.errorReporterListener == null) {
                Log.e("LyrebirdErrorReporter",
                        "Did you forgot to call LyrebirdErrorReporter.setErrorReporterListener() in your application?");
            }
            ErrorReporterListener listener = ErrorReporter.errorReporterListener;
            if (listener != null) {
                listener.report(throwable);
            }
        }
    }

    public static final void sendSubscriptionConnectedEvent() {
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsParams params = new AnalyticsParams(null, 1);
        Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_connected", params, null));
    }

    public static final void setSubscriptionStatus(BillingManager manager, Boolean it) {
        iq2.H1(manager.context, it);
    }

    //endregion

    //region FREE TRIAL DAYS

    public static final void saveFreeTrialDays(BillingManager manager, @Nullable l_2 skuDetails) {
        // Null details are ignored. An empty period removes the key. Otherwise only the days part
        // is kept: "P7D" gives 7, "P1W" parses to 7 days, "P1M" stores 0. A malformed period makes
        // Period.parse throw.
        if (skuDetails != null) {
            FreeTrialPreferences preferences = manager.freeTrialPreferences;
            String freeTrialPeriod = skuDetails.a();
            if (freeTrialPeriod.length() == 0) {
                preferences.sharedPreferences.edit().remove("KEY_FREE_TRIAL_DAYS").apply();
            } else {
                Period period = Period.parse(freeTrialPeriod);
                preferences.sharedPreferences.edit().putInt("KEY_FREE_TRIAL_DAYS", period.getDays()).apply();
            }
        }
    }

    //endregion

    //region OTHER

    public static final boolean test(Resource resource) {
        // Used as the filter before unwrapping, so only SUCCESS reaches saveFreeTrialDays.
        return resource.isSuccess();
    }

    public static final List unwrapList(Resource it) {
        return (List) it.data;
    }

    public static final l_2 orElseThrow(List it) {
        return (l_2) k.f.e.n(it);
    }

    //endregion

    public static final class Companion {

        public Companion(k.k.b.e marker) {
        }

        /**
         * Double-checked creation: the second read inside the lock stops two threads from building
         * two managers. Only the first caller's context is used; later contexts are ignored.
         */
        @NonNull
        public final BillingManager getInstance(@NonNull Context context) {
            BillingManager current = BillingManager.instance;
            if (current != null) {
                return current;
            }
            BillingManager created;
            synchronized (this) {
                created = BillingManager.instance;
                if (created == null) {
                    created = BillingManager.instance = new BillingManager(context, null);
                }
            }
            return created;
        }
    }
}
