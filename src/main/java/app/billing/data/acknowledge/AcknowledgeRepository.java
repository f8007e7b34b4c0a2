/*
 * Acknowledges locally stored purchases and reports progress through an observable emitter.
 * loadPurchases emits a loading Resource and reads every row of the in-app and subscription tables
 * through Room. For each list it acknowledges, through the PurchaseAcknowledger, only the entries
 * whose isAcknowledged flag is false. The in-app pass runs first, and the subscription pass is
 * subscribed only after it completes, so an in-app failure skips subscriptions entirely. The
 * outcome ends the stream with one success or error Resource followed by completion, unless the
 * emitter has already been disposed.
 */
package app.billing.data.acknowledge;

import app.billing.Resource;
import app.purchase.acknowledge.PurchaseAcknowledger;
import app.billing.purchase.dao.InAppPurchased;
import app.billing.purchase.dao.InAppPurchasedDaoImpl;
import app.billing.datasource.purchased.inapp.local.InAppPurchasedLocalDataSource;
import app.billing.purchase.dao.InAppPurchasedQuery;
import app.billing.subscription.data.SubscriptionPurchased;
import app.billing.subscription.data.SubscriptionPurchasedDaoImpl;
import app.billing.subscription.data.SubscriptionPurchasedFetchTask;
import app.billing.datasource.purchased.subscriptions.local.SubscriptionPurchasedLocalDataSource;

import com.elvalia.billinglib.Status;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import k.k.b.g;

import kotlin.Unit;

public final class AcknowledgeRepository {
    public final PurchaseAcknowledger acknowledgeRemoteDataSource;
    public final InAppPurchasedLocalDataSource inAppPurchasedLocalDataSource;
    public final SubscriptionPurchasedLocalDataSource subscriptionPurchasedLocalDataSource;

    public AcknowledgeRepository(PurchaseAcknowledger acknowledgeRemoteDataSource,
                                 InAppPurchasedLocalDataSource inAppPurchasedLocalDataSource,
                                 SubscriptionPurchasedLocalDataSource subscriptionPurchasedLocalDataSource) {

        g.e(acknowledgeRemoteDataSource, "acknowledgeRemoteDataSource");
        g.e(inAppPurchasedLocalDataSource, "inAppPurchasedLocalDataSource");
        g.e(subscriptionPurchasedLocalDataSource, "subscriptionPurchasedLocalDataSource");
        this.acknowledgeRemoteDataSource = acknowledgeRemoteDataSource;
        this.inAppPurchasedLocalDataSource = inAppPurchasedLocalDataSource;
        this.subscriptionPurchasedLocalDataSource = subscriptionPurchasedLocalDataSource;
    }

    /**
     * Emits loading, acknowledges the stored in-app and subscription purchases that are not
     * acknowledged yet, then emits success or error.
     */
    public static final void loadPurchases(AcknowledgeRepository this$0, ObservableEmitter emitter) {

        g.e(this$0, "this$0");
        g.e(emitter, "emitter");
        Unit actionResult = Unit.INSTANCE;
        Resource loading = new Resource<>(Status.LOADING, actionResult, null, 4);
        // Loading goes out synchronously before any query is built, so observers see it first even
        // if a DAO turns out to be null.
        emitter.onNext(loading);

        InAppPurchasedDaoImpl inAppPurchasedDao =
                (InAppPurchasedDaoImpl) this$0.inAppPurchasedLocalDataSource.inAppPurchasedDao;
        // A null DAO throws a NullPointerException from this method instead of going through
        // emitLoadError.
        if (inAppPurchasedDao == null) {
            throw null;
        }
        // Zero bind arguments: the query selects every stored in-app row, acknowledged or not; the
        // filtering happens in acknowledgeInAppPurchases.
        RoomSQLiteQuery inAppPurchasedQuery = RoomSQLiteQuery.acquire("SELECT * from in_app_purchased", 0);
        // The Room single is lazy: the query and the acknowledgments run only once the chain below
        // is subscribed, on the io scheduler.
        Completable inAppPurchasedCompletable =
                RxRoom.createSingle(new InAppPurchasedQuery(inAppPurchasedDao, inAppPurchasedQuery)).toObservable()
                        .flatMapCompletable(purchases -> acknowledgeInAppPurchases(this$0, (List) purchases))
                        .subscribeOn(Schedulers.io());
        g.d(inAppPurchasedCompletable, "inAppPurchasedLocalDataS\u2026scribeOn(Schedulers.io())");

        SubscriptionPurchasedDaoImpl subscriptionPurchasedDao =
                (SubscriptionPurchasedDaoImpl) this$0.subscriptionPurchasedLocalDataSource.dao;
        if (subscriptionPurchasedDao == null) {
            throw null;
        }
        // Same shape as the in-app query, over the subscription table.
        RoomSQLiteQuery subscriptionPurchasedQuery = RoomSQLiteQuery.acquire("SELECT * from subscription_purchased", 0);
        Completable subscriptionPurchased =
                RxRoom.createSingle(new SubscriptionPurchasedFetchTask(subscriptionPurchasedDao, subscriptionPurchasedQuery)).toObservable()
                        .flatMapCompletable(purchases -> acknowledgeSubscriptionPurchases(this$0, (List) purchases))
                        .subscribeOn(Schedulers.io());
        g.d(subscriptionPurchased, "subscriptionPurchasedLoc\u2026scribeOn(Schedulers.io())");

        // Wrapping the prebuilt subscription Completable for defer means it is subscribed only
        // when andThen reaches it, that is, after the in-app pass completes.
        CompletableSupplier completableSupplier = new CompletableSupplier(subscriptionPurchased);
        ObjectHelper.requireNonNull(completableSupplier, "completableSupplier");

        // The returned Disposable is not kept; the success and error callbacks guard against a
        // disposed emitter themselves.
        inAppPurchasedCompletable
                .andThen(Completable.defer(completableSupplier))
                .subscribeOn(Schedulers.io()).subscribe(
                () -> emitLoadSuccess(emitter),
                th -> emitLoadError(emitter, th));
    }

    /**
     * Emits one ERROR Resource carrying the throwable, then completes; it serves a failure in
     * either pass, including a failed query or any single failed acknowledgment.
     */
    public static final void emitLoadError(ObservableEmitter $emitter, Throwable it) {
        g.e($emitter, "$emitter");
        ObservableEmitter emitter = $emitter;
        // Returns early so a result that arrives after the observer disposed is dropped without
        // emitting.
        if (emitter.isDisposed()) {
            return;
        }

        Unit actionResult = Unit.INSTANCE;
        g.d(it, "it");
        g.e(it, "error");
        emitter.onNext(new Resource<>(Status.ERROR, actionResult, it, null));
        emitter.onComplete();
    }


    /**
     * Returns a Completable for the in-app list that completes at once when the list is empty or
     * every item is acknowledged; otherwise it merges one acknowledgment per unacknowledged item.
     * For example, flags [true, false, false] give two acknowledgment calls, and the result
     * completes when both do or fails on the first error.
     */
    public static final CompletableSource acknowledgeInAppPurchases(AcknowledgeRepository this$0, List it) {

        g.e(this$0, "this$0");
        g.e(it, "it");
        Collection unacknowledged = new ArrayList<>();
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!((InAppPurchased) item).isAcknowledged) {
                unacknowledged.add(item);
            }
        }
        Completable completable;
        if (unacknowledged.isEmpty()) {
            completable = Completable.complete();
        } else {
            // Second pass over the same list with the same test, so toAcknowledge holds exactly
            // the items counted above.
            Collection toAcknowledge = new ArrayList<>();
            Iterator iterator1 = it.iterator();
            while (iterator1.hasNext()) {
                Object item = iterator1.next();
                if (!((InAppPurchased) item).isAcknowledged) {
                    toAcknowledge.add(item);
                }
            }
            // flatMapCompletable subscribes to every acknowledgment without waiting for the
            // previous one, so requests may overlap.
            completable = Observable.fromIterable(toAcknowledge).flatMapCompletable(inAppPurchase ->
                    acknowledgeInAppPurchase(this$0, (InAppPurchased) inAppPurchase));
        }
        return completable;
    }

    /**
     * Wraps one acknowledgment in Completable.create; the remote call starts only when subscribed,
     * and the PurchaseAcknowledger decides through the emitter when it completes or fails.
     */
    public static final CompletableSource acknowledgeInAppPurchase(AcknowledgeRepository this$0, InAppPurchased it) {
        g.e(this$0, "this$0");
        g.e(it, "it");
        PurchaseAcknowledger remoteDataSource = this$0.acknowledgeRemoteDataSource;
        if (remoteDataSource == null) {
            throw null;
        }
        g.e(it, "inAppPurchasedItem");
        Completable completable = Completable.create(emitter -> PurchaseAcknowledger.acknowledgeInAppPurchase(it, remoteDataSource, emitter));
        g.d(completable, "create { emitter ->\n\n   \u2026              }\n        }");
        return completable;
    }

    /**
     * Mirror of acknowledgeInAppPurchases for SubscriptionPurchased rows: empty or fully
     * acknowledged lists complete immediately, and otherwise each entry with isAcknowledged false
     * is acknowledged concurrently.
     */
    public static final CompletableSource acknowledgeSubscriptionPurchases(AcknowledgeRepository this$0, List it) {

        g.e(this$0, "this$0");
        g.e(it, "it");
        Collection unacknowledged = new ArrayList<>();
        Iterator iterator = it.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!((SubscriptionPurchased) item).isAcknowledged) {
                unacknowledged.add(item);
            }
        }
        Completable completable;
        if (unacknowledged.isEmpty()) {
            completable = Completable.complete();
        } else {
            Collection toAcknowledge = new ArrayList<>();
            Iterator iterator1 = it.iterator();
            while (iterator1.hasNext()) {
                Object item = iterator1.next();
                if (!((SubscriptionPurchased) item).isAcknowledged) {
                    toAcknowledge.add(item);
                }
            }
            completable = Observable.fromIterable(toAcknowledge).flatMapCompletable(subscriptionPurchase ->
                    acknowledgeSubscriptionPurchase(this$0, (SubscriptionPurchased) subscriptionPurchase));
        }
        return completable;
    }

    /**
     * Lazy single acknowledgment, built like acknowledgeInAppPurchase but through the subscription
     * method of PurchaseAcknowledger.
     */
    public static final CompletableSource acknowledgeSubscriptionPurchase(AcknowledgeRepository this$0,
                                                              SubscriptionPurchased it) {
        g.e(this$0, "this$0");
        g.e(it, "it");
        PurchaseAcknowledger remoteDataSource = this$0.acknowledgeRemoteDataSource;
        if (remoteDataSource == null) {
            throw null;
        }
        g.e(it, "subscriptionPurchasedItem");
        Completable completable = Completable.create(emitter ->
                PurchaseAcknowledger.acknowledgeSubscriptionPurchase(it, remoteDataSource, emitter));
        g.d(completable, "create { emitter ->\n\n   \u2026              }\n        }");
        return completable;
    }

    /**
     * Final success step: after both passes complete, it sends a SUCCESS Resource and completes,
     * unless the emitter is already disposed.
     */
    public static final void emitLoadSuccess(ObservableEmitter $emitter) {
        g.e($emitter, "$emitter");
        ObservableEmitter emitter = $emitter;
        if (emitter.isDisposed()) {
            return;
        }

        Unit actionResult = Unit.INSTANCE;
        emitter.onNext(new Resource<>(Status.SUCCESS, actionResult, null, 4));
        emitter.onComplete();
    }

}
