/*
 * Wires the app's billing into one shared manager that owns a Room purchase database, three
 * billing client providers (in-app, subscriptions, acknowledgement) and the fetchers, repositories
 * and handlers layered on them. The constructor builds these layers from the bottom up. It then
 * starts a purchase query on each client's connection, a stored-purchase observer that pushes the
 * subscription status and re-runs acknowledgement, and the acknowledgement loop itself. Each
 * purchase launch cancels any running flow on the same purchase manager, hands the product to it
 * on the main thread and returns that manager's results subject; a PURCHASED result restarts
 * acknowledgement. Long-lived subscriptions are gathered in one CompositeDisposable.
 */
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
import app.billing.subscription.data.SubscriptionPurchasedFetchTask;
import app.billing.client.BillingPurchaseManager;
import app.billing.subscription.placeholder.SubscriptionPlaceholder;
import app.billing.data.acknowledge.AcknowledgeRepository;
import app.billing.data.inapp.detail.InAppProductDetailHandler;
import app.billing.data.subscription.detail.SubscriptionProductDetailHandler;
import app.billing.data.purchased.inapp.InAppPurchasedRepository;
import app.subscription.purchase.SubscriptionPurchaseRepository;
import app.billing.acknowledge.AcknowledgeCoordinator;
import app.billing.acknowledge.PurchaseRepositories;
import app.billing.acknowledge.combine.BooleanOrFunction;
import app.errorreporter.ErrorReporter;
import app.errorreporter.ErrorReporterListener;

import c.b.a.a.l_2;
import ads.internal.glue.iq2;

import com.elvalia.billinglib.PurchaseResult;
import com.elvalia.billinglib.Status;
import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType;
import com.elvalia.billinglib.datasource.purchased.PurchasedDatabase;
import com.elvalia.billinglib.datasource.purchased.PurchasedDatabase_Impl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.observable.ObservableRepeatWhen;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import net.elvalia.analyticslib.EventType;

import org.threeten.bp.Period;

public final class BillingManager {

    // Singleton
    public static volatile BillingManager instance;

    public static final Companion Companion = new Companion(null);

    /** The shared manager, as Kotlin callers ask for it. */
    @NonNull
    public static BillingManager getInstance(@NonNull Context context) {
        // Delegates to the companion, so every caller shares one manager built with the first
        // caller's context.
        return Companion.getInstance(context);
    }

    /**
     * The context from the first getInstance call; the database build uses its application
     * context, while the client providers, preferences and status calls get this context as given.
     */
    @NonNull
    public final Context context;

    /**
     * Product names paired with their subscription types. The four defaults stand until
     * updateAppSubscriptions replaces the contents in place, and the same list object is handed to
     * PurchaseRepositories in the constructor.
     */
    @NonNull
    public final ArrayList<SubscriptionInfo> subscriptions = CollectionsKt.arrayListOf(new SubscriptionInfo[]{
            new SubscriptionInfo("weekly", SubscriptionType.WEEKLY),
            new SubscriptionInfo("monthly", SubscriptionType.MONTHLY),
            new SubscriptionInfo("six_monthly", SubscriptionType.SIX_MONTHLY),
            new SubscriptionInfo("yearly", SubscriptionType.YEARLY)
    });

    /**
     * Holds the sync, status and acknowledgement-connection subscriptions; each
     * acknowledgePurchases or updateAppSubscriptions call adds one more entry.
     */
    @NonNull
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Comes from PurchasedDatabase.INSTANCE, so it is shared process-wide; both the in-app and
     * subscription DAOs are taken from it.
     */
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

    /**
     * A third provider used only for acknowledgement, so its connection is awaited independently
     * of the in-app and subscription clients.
     */
    @NonNull
    public final BillingClientProvider subscriptionBillingClientProviderForPurchases;

    @NonNull
    public final PurchaseAcknowledger billingClientDataSource;

    @NonNull
    public final AcknowledgeRepository inAppPurchasedRemoteDataSource;

    /**
     * Keeps the disposable of the running acknowledgement loop, which observeInAppPurchases
     * replaces on each run.
     */
    @NonNull
    public final AcknowledgeCoordinator inAppPurchaseController;

    @NonNull
    public final FreeTrialPreferences freeTrialPreferences;

    public BillingManager(@NonNull final Context context, DefaultConstructorMarker marker) {
        this.context = context;

        // Setup local service
        PurchasedDatabase.Companion databaseCompanion = PurchasedDatabase.Companion;
        // Reuses the process-wide database if one was built earlier; otherwise builds it while
        // holding the companion's lock.
        PurchasedDatabase database = PurchasedDatabase.INSTANCE;
        if (database == null) {
            synchronized (databaseCompanion) {
                RoomDatabase.Builder builder = h.a.b.b.g.i_2.v(this.context.getApplicationContext(),
                        PurchasedDatabase.class, "purchased_database");
                // When no migration matches a schema version change, Room drops and recreates the
                // tables, so locally stored purchase rows are lost instead of the build failing.
                builder.fallbackToDestructiveMigration();
                database = (PurchasedDatabase) builder.build();
                PurchasedDatabase.INSTANCE = database;
            }
        }
        purchasedDatabase = database;

        // Setup purchases
        billingClientProvider = new BillingClientProvider(this.context, null);

        // The cast expects the Room-generated implementation, which caches each DAO in a field;
        // the check, lock and recheck below create that DAO at most once per database object.
        PurchasedDatabase_Impl inAppDatabase = (PurchasedDatabase_Impl) purchasedDatabase;
        InAppPurchasedDao inAppPurchasedDao;
        if (inAppDatabase.inAppPurchasedDao != null) {
            inAppPurchasedDao = inAppDatabase.inAppPurchasedDao;
        } else {
            synchronized (inAppDatabase) {
                if (inAppDatabase.inAppPurchasedDao == null) {
                    inAppDatabase.inAppPurchasedDao = new InAppPurchasedDaoImpl(inAppDatabase);
                }
                inAppPurchasedDao = inAppDatabase.inAppPurchasedDao;
            }
        }
        inAppPurchasedLocalDataSource = new InAppPurchasedLocalDataSource(inAppPurchasedDao);

        // The in-app fetcher, purchase manager and detail handler all share billingClientProvider,
        // so they work through the same connection.
        inAppBillingDataSource = new ProductDetailsFetcher(billingClientProvider);

        inAppPurchasedRepository = new PurchaseManager(billingClientProvider, inAppBillingDataSource);

        InAppPurchaseStub inAppPurchaseRepositoryStub = new InAppPurchaseStub();

        inAppPurchaseUseCase = new InAppPurchasedRepository(inAppPurchasedRepository, inAppPurchasedLocalDataSource, inAppPurchaseRepositoryStub);

        productDetailsSource = new InAppProductDetailHandler(inAppBillingDataSource);

        // Setup subscriptions
        subscriptionBillingClientProvider = new BillingClientProvider(this.context, null);

        // Same lazy DAO creation as above, for the subscription table of the same database.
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

        // Subscription details, the subscription purchase flow and the subscription detail handler
        // share subscriptionBillingClientProvider.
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

        // Acknowledgement reads both local sources, so it sees in-app and subscription rows from
        // the one database.
        inAppPurchasedRemoteDataSource = new AcknowledgeRepository(billingClientDataSource, inAppPurchasedLocalDataSource, subscriptionPurchasedLocalDataSource);

        inAppPurchaseController = new AcknowledgeCoordinator(inAppPurchasedRemoteDataSource);

        // Preferences
        freeTrialPreferences = new FreeTrialPreferences(this.context);

        // Sync
        Completable subscriptionSync = subscriptionBillingClientProvider
                .observeConnection()
                .andThen(subscriptionPurchasedUseCase.remoteDataSource.queryPurchases());
        // Once the subscription client's connection completes, the account's subscription
        // purchases are queried.
        disposables.add(iq2.Z(subscriptionSync).subscribe());

        Completable inAppSync = billingClientProvider
                .observeConnection()
                .andThen(inAppPurchaseUseCase.inAppPurchasedRemoteDataSource.queryPurchasesCompletable());
        // Same connect-then-query sequence for in-app purchases, on their own client.
        disposables.add(iq2.Z(inAppSync).subscribe());

        // Check subscription status
        // Each change to the stored subscriptions also acknowledges them again: the pass below may
        // read the table before the query above has stored the account's purchases.
        disposables.add(isItemPurchased("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> { setSubscriptionStatus(this, it); acknowledgePurchases(); }));

        // Acknowledge purchases
        acknowledgePurchases();
    }

    //region PURCHASES

    public final void acknowledgePurchases() {
        // Waits for the acknowledgement client's connection, then restarts the loop in
        // observeInAppPurchases. It is called from the constructor, on every change to the stored
        // subscriptions and after each PURCHASED result.
        disposables.add(iq2.Z(subscriptionBillingClientProviderForPurchases.observeConnection())
                .subscribe(() -> observeInAppPurchases(this)));
    }

    /**
     * Runs the acknowledgement loop. Each pass loads purchases through
     * AcknowledgeRepository.loadPurchases. When a pass completes, repeatWhen resubscribes after
     * the delay from delayByTenSeconds, and takeUntil ends the loop at the first resource that
     * isSuccessful accepts, after emitting it. Work runs on the io scheduler; results go to
     * reportIfError and stream failures to reportError, both on the main thread.
     */
    public static final void observeInAppPurchases(BillingManager manager) {
        AcknowledgeCoordinator coordinator = manager.inAppPurchaseController;
        Disposable previous = coordinator.disposable;
        // Only a live disposable is cancelled, so at most one loop runs per coordinator; a null or
        // finished one is simply replaced below.
        if (previous != null && !previous.isDisposed()) {
            Disposable running = coordinator.disposable;
            if (running != null) {
                running.dispose();
            }
        }
        AcknowledgeRepository repository = coordinator.acknowledgeRepository;
        // Cold: loadPurchases runs again on every resubscription made by repeatWhen.
        Observable<Resource> acknowledgeObservable = Observable.create(emitter -> AcknowledgeRepository.loadPurchases(repository, emitter));
        Function<Observable<Object>, ObservableSource<?>> handler = AcknowledgeCoordinator::delayByTenSeconds;
        ObjectHelper.requireNonNull(handler, "handler is null");
        Observable<Resource> repeated = acknowledgeObservable.repeatWhen(handler);
        Predicate<Resource> stopPredicate = AcknowledgeCoordinator::isSuccessful;
        ObjectHelper.requireNonNull(stopPredicate, "stopPredicate is null");
        coordinator.disposable = repeated.takeUntil(stopPredicate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AcknowledgeCoordinator::reportIfError, AcknowledgeCoordinator::reportError);
    }

    /**
     * Combines two values: hasItems over all subscription rows, and containsProductId for
     * productId over the in-app rows. BooleanOrFunction merges them into the Boolean that is
     * emitted.
     */
    @NonNull
    public final Observable<Boolean> isItemPurchased(@NonNull String productId) {
        PurchaseRepositories useCase = this.purchasedUseCase;

        SubscriptionPurchasedDaoImpl subscriptionDao =
                (SubscriptionPurchasedDaoImpl) useCase.subscriptionPurchasedRepository.localDataSource.dao;
        RoomSQLiteQuery subscriptionQuery = RoomSQLiteQuery.acquire("SELECT * from subscription_purchased", 0);
        // RxRoom re-runs the query and emits again whenever a write invalidates
        // subscription_purchased, so this side stays live.
        Observable subscriptionPurchased = RxRoom.createObservable(subscriptionDao.__db, false, new String[]{"subscription_purchased"},
                new SubscriptionPurchasedFetchTask(subscriptionDao, subscriptionQuery))
                .map(it -> SubscriptionPurchaseRepository.hasItems((List) it)).subscribeOn(Schedulers.io());

        InAppPurchasedRepository inAppRepository = useCase.inAppPurchasedRepository;
        InAppPurchasedLocalDataSource localDataSource = inAppRepository.inAppPurchasedLocalDataSource;
        InAppPurchasedDaoImpl inAppDao = (InAppPurchasedDaoImpl) localDataSource.inAppPurchasedDao;
        RoomSQLiteQuery inAppQuery = RoomSQLiteQuery.acquire("SELECT * from in_app_purchased", 0);
        // A Single: the in-app table is read once per subscription and does not follow later
        // in-app writes.
        Single inAppSingle = RxRoom.createSingle(new InAppPurchasedQuery(inAppDao, inAppQuery))
                .map(it -> InAppPurchasedLocalDataSource.containsProductId(productId, (List) it));
        Observable inAppPurchased = inAppSingle.toObservable();

        // combineLatest emits only after both sides have a value, then once per new subscription
        // value, paired with the single in-app value. Example: after the in-app read, three
        // subscription-table changes give three emissions, each reusing that one in-app result.
        Observable combined = Observable.combineLatest(subscriptionPurchased, inAppPurchased, new BooleanOrFunction());
        return combined.subscribeOn(Schedulers.io());
    }

    /**
     * Replaces the product list contents, then refreshes the stored free-trial length from the
     * first YEARLY entry's product details.
     */
    public final void updateAppSubscriptions(@NonNull List<SubscriptionInfo> appSubscriptions) {
        subscriptions.clear();
        subscriptions.addAll(appSubscriptions);

        // Stops at the first YEARLY entry; for example, [weekly, yearlyA, yearlyB] picks yearlyA.
        SubscriptionInfo yearlySubscriptionType = null;
        Iterator<SubscriptionInfo> iterator = subscriptions.iterator();
        while (iterator.hasNext()) {
            SubscriptionInfo subscriptionInfo = iterator.next();
            if (subscriptionInfo.subscriptionType == SubscriptionType.YEARLY) {
                yearlySubscriptionType = subscriptionInfo;
                break;
            }
        }

        // With no yearly entry, the stored trial length is cleared.
        if (yearlySubscriptionType == null) {
            freeTrialPreferences.preferences.edit().remove("KEY_FREE_TRIAL_DAYS").apply();
        }

        if (yearlySubscriptionType != null) {
            // Queries details for the yearly name only. Non-success resources are dropped, the
            // first detail in the list is taken, and saveFreeTrialDays runs on the main thread.
            disposables.add(querySubscriptionProductDetails(CollectionsKt.arrayListOf(new String[]{yearlySubscriptionType.subscriptionName}))
                    .filter(BillingManager::test)
                    .map(BillingManager::unwrapList)
                    .map(BillingManager::orElseThrow)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> saveFreeTrialDays(this, it)));
        }
    }

    //endregion

    //region IN APPS

    public static final ObservableSource<Resource<PurchaseResultData>> launchInAppPurchase(BillingManager manager, Activity activity, l_2 product) {
        // Starts an in-app purchase for product and returns its results stream. Any still-running
        // flow on the in-app purchase manager is disposed first. A fresh subject and the product
        // are then stored on the manager, and a SUCCESS resource carrying the product reaches
        // onPurchaseFlowStatus on the main thread together with activity.
        InAppPurchasedRepository repository = manager.inAppPurchaseUseCase;
        PurchaseManager remoteDataSource = repository.inAppPurchasedRemoteDataSource;
        Disposable previousPurchase = remoteDataSource.disposable;
        if (previousPurchase != null && !previousPurchase.isDisposed()) {
            Disposable runningPurchase = remoteDataSource.disposable;
            if (runningPurchase != null) {
                runningPurchase.dispose();
            }
        }
        // PublishSubject keeps no history: a subscriber sees only results emitted after it
        // subscribes, and subscribers from an earlier launch stay on the old subject.
        remoteDataSource.purchaseSubject = PublishSubject.create();
        remoteDataSource.productDetails = product;
        remoteDataSource.disposable = Observable.just(new Resource<>(Status.SUCCESS, product, null, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> PurchaseManager.onPurchaseFlowStatus(remoteDataSource, activity, (Resource) it));
        Observable<Resource<PurchaseResultData>> purchaseResults = remoteDataSource.purchaseSubject;
        k.k.b.g.c(purchaseResults);
        Observable<Resource<PurchaseResultData>> observable = purchaseResults.subscribeOn(Schedulers.io());
        Consumer<Resource<PurchaseResultData>> onPurchaseResult = it -> onInAppPurchaseResult(manager, it);
        // Each result also passes through onInAppPurchaseResult before it reaches the caller.
        return observable.doOnNext(onPurchaseResult);
    }

    /**
     * A PURCHASED result restarts acknowledgement; a resource with null data counts as not
     * purchased.
     */
    public static final void onInAppPurchaseResult(BillingManager manager, Resource resource) {
        PurchaseResultData data = (PurchaseResultData) resource.data;
        if ((data == null ? null : data.purchaseResult) == PurchaseResult.PURCHASED) {
            manager.acknowledgePurchases();
        }

        // The throwable goes to the registered error listener; with no listener registered, a log
        // line is written and the error goes nowhere else.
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

    /**
     * Logs a custom analytics event named purchase_connected; sendSubscriptionConnectedEvent logs
     * the same name.
     */
    public static final void sendInAppConnectedEvent() {
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsParams params = new AnalyticsParams(null, 1);
        Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_connected", params, null));
    }

    //endregion

    //region SUBSCRIPTIONS

    @NonNull
    public final Observable<Resource<List<l_2>>> querySubscriptionProductDetails(@NonNull List<String> productIds) {
        // Cold stream: every subscriber triggers a new fetchSkuDetails call for productIds, and
        // each emitted resource is passed to logErrorIfFailed before downstream sees it.
        SubscriptionProductDetailHandler handler = this.subscriptionProductDetailsRepository;
        SkuDetailsFetcher dataSource = handler.subscriptionProductDetailRemoteDataSource;
        Observable<Resource<List<l_2>>> detailsObservable = Observable.create(emitter -> SkuDetailsFetcher.fetchSkuDetails(productIds, dataSource, emitter));
        Consumer<Resource<List<l_2>>> onDetails = SubscriptionProductDetailHandler::logErrorIfFailed;
        Observable<Resource<List<l_2>>> result = detailsObservable.doOnNext(onDetails);
        return result;
    }

    public static final ObservableSource<Resource<PurchaseResultData>> launchSubscriptionPurchase(BillingManager manager, Activity activity, l_2 product) {
        // Same launch steps as launchInAppPurchase, on the subscription purchase manager. The
        // differences: a LOADING resource is pushed into the new subject straight away, and the
        // product's c() value is stored as productId.
        SubscriptionPurchaseRepository repository = manager.subscriptionPurchasedUseCase;
        BillingPurchaseManager remoteDataSource = repository.remoteDataSource;
        Disposable previousPurchase = remoteDataSource.disposable;
        if (previousPurchase != null && !previousPurchase.isDisposed()) {
            Disposable runningPurchase = remoteDataSource.disposable;
            if (runningPurchase != null) {
                runningPurchase.dispose();
            }
        }
        PublishSubject<Resource<PurchaseResultData>> subject = PublishSubject.create();
        remoteDataSource.purchaseSubject = subject;
        k.k.b.g.c(subject);
        PurchaseResultData loading = new PurchaseResultData(null, PurchaseResult.LOADING);
        subject.onNext(new Resource<>(Status.LOADING, loading, null, 4));
        remoteDataSource.productId = product.c();
        // handleProductResult receives the wrapped product on the main thread, together with
        // activity.
        remoteDataSource.disposable = Observable.just(new Resource<>(Status.SUCCESS, product, null, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> BillingPurchaseManager.handleProductResult(remoteDataSource, activity, it));
        Observable<Resource<PurchaseResultData>> purchaseResults = remoteDataSource.purchaseSubject;
        k.k.b.g.c(purchaseResults);
        Observable<Resource<PurchaseResultData>> observable = purchaseResults.subscribeOn(Schedulers.io());
        Consumer<Resource<PurchaseResultData>> onPurchaseResult = it -> onSubscriptionPurchaseResult(manager, it);
        return observable.doOnNext(onPurchaseResult);
    }

    /**
     * Like onInAppPurchaseResult, except that a PURCHASED result first makes the same iq2.H1 call
     * that setSubscriptionStatus makes, passing true.
     */
    public static final void onSubscriptionPurchaseResult(BillingManager manager, Resource resource) {
        PurchaseResultData data = (PurchaseResultData) resource.data;
        if ((data == null ? null : data.purchaseResult) == PurchaseResult.PURCHASED) {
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

    /**
     * Identical to sendInAppConnectedEvent, including the event name.
     */
    public static final void sendSubscriptionConnectedEvent() {
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsParams params = new AnalyticsParams(null, 1);
        Analytics.logEvent(new AnalyticsEvent(EventType.CUSTOM, "purchase_connected", params, null));
    }

    /**
     * Receives each value from the isItemPurchased observer started in the constructor and passes
     * it on unchanged.
     */
    public static final void setSubscriptionStatus(BillingManager manager, Boolean it) {
        iq2.H1(manager.context, it);
    }

    //endregion

    //region FREE TRIAL DAYS

    public static final void saveFreeTrialDays(BillingManager manager, @Nullable l_2 skuDetails) {
        // Null details leave the preference untouched. An empty string from a() clears the key;
        // otherwise it is parsed as an ISO-8601 period and only the days field is stored. For
        // example, P3D stores 3, and P1W stores 7 because parse folds weeks into days. A malformed
        // string makes Period.parse throw.
        if (skuDetails != null) {
            FreeTrialPreferences preferences = manager.freeTrialPreferences;
            String freeTrialPeriod = skuDetails.a();
            if (freeTrialPeriod.length() == 0) {
                preferences.preferences.edit().remove("KEY_FREE_TRIAL_DAYS").apply();
            } else {
                Period period = Period.parse(freeTrialPeriod);
                preferences.preferences.edit().putInt("KEY_FREE_TRIAL_DAYS", period.getDays()).apply();
            }
        }
    }

    //endregion

    //region OTHER

    public static final boolean test(Resource resource) {
        // Filter used by updateAppSubscriptions; LOADING and ERROR resources are dropped.
        return resource.isSuccess();
    }

    public static final List unwrapList(Resource it) {
        // Unchecked cast of the resource's data to a List.
        return (List) it.data;
    }

    public static final l_2 orElseThrow(List it) {
        // Returns the first detail, or null when the list is empty.
        return (l_2) CollectionsKt.firstOrNull(it);
    }

    //endregion

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        @NonNull
        public final BillingManager getInstance(@NonNull Context context) {
            // Double-checked locking: the unlocked volatile read serves the common case, and the
            // re-read under the companion's lock stops two first callers from building two
            // managers. Context arguments on later calls are ignored.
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
