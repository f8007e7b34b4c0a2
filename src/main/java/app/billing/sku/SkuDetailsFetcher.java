/*
 * Fetches subscription product details and reports them as Resource values on an
 * ObservableEmitter. fetchSkuDetails emits LOADING, builds the query parameters and waits for the
 * provider's connection Completable before querySkuDetailsAsync sends the request.
 * onSkuDetailsResponse turns the callback into one SUCCESS or ERROR Resource followed by
 * onComplete. Failures arrive as ERROR Resources rather than through onError, so a live subscriber
 * sees LOADING, one result and then completion.
 */
package app.billing.sku;

import app.billing.Resource;
import app.billing2.BillingClientProvider;

import c.b.a.a.m_2;

import com.elvalia.billinglib.Status;

import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import k.k.b.g;

public final class SkuDetailsFetcher {

    public final BillingClientProvider billingClientProvider;

    public SkuDetailsFetcher(BillingClientProvider billingClientProvider) {
        g.e(billingClientProvider, "billingClientProvider");
        this.billingClientProvider = billingClientProvider;
    }

    /**
     * Emits loading, then queries the subscription details of the given product ids
     * once the billing client connection is available.
     */
    public static final void fetchSkuDetails(List productIds, SkuDetailsFetcher fetcher, ObservableEmitter emitter) {
        g.e(productIds, "$productIds");
        g.e(fetcher, "this$0");
        g.e(emitter, "emitter");
        emitter.onNext(new Resource<>(Status.LOADING, null, null, 4));
        final m_2.a newBuilder = new m_2.a();
        g.d(newBuilder, "newBuilder()");
        // The ids are copied into a new ArrayList, so later changes to productIds do not affect
        // the query; an empty list is passed on as it is.
        ArrayList<String> arrayList = new ArrayList<>(productIds);
        newBuilder.b = arrayList;
        // The "subs" type string selects subscription products, whereas PurchaseManager queries
        // purchases with "inapp".
        newBuilder.a = "subs";
        // The request waits until observeConnection completes, subscribed on an io thread. If it
        // never completes, the emitter is left at LOADING.
        fetcher.billingClientProvider.observeConnection().subscribeOn(Schedulers.io()).subscribe(() -> querySkuDetailsAsync(fetcher, newBuilder, emitter));
    }

    public static final void querySkuDetailsAsync(SkuDetailsFetcher fetcher, m_2.a params, ObservableEmitter emitter) {
        g.e(fetcher, "this$0");
        g.e(params, "$params");
        g.e(emitter, "$emitter");
        fetcher.billingClientProvider.billingClient.e(params.a(),
                (billingResult, list) -> onSkuDetailsResponse(emitter, billingResult, list));
    }

    public static final void onSkuDetailsResponse(ObservableEmitter emitter, c.b.a.a.g billingResult, List list) {
        g.e(emitter, "$emitter");
        g.e(billingResult, "billingResult");
        // Code 0 with a non-empty list yields SUCCESS with that list. Code 0 with a null or empty
        // list yields the "Sku detail is null" error. Code 2 yields an IOException, and every
        // other code yields a generic error.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            ObservableEmitter createEmitter = emitter;
            if (!(list == null || list.isEmpty())) {
                // Each branch checks isDisposed first, so a subscriber that has gone away receives
                // no late emission.
                if (!createEmitter.isDisposed()) {
                    g.c(list);
                    g.d(list, "mutableList!!");
                    createEmitter.onNext(new Resource<>(Status.SUCCESS, list, null, 4));
                    createEmitter.onComplete();
                    return;
                }
                return;
            } else if (!createEmitter.isDisposed()) {
                Throwable error = new Throwable("Sku detail is null");
                g.e(error, "error");
                createEmitter.onNext(new Resource<>(Status.ERROR, null, error, null));
                createEmitter.onComplete();
                return;
            } else {
                return;
            }
        } else if (responseCode == 2) {
            ObservableEmitter createEmitter = emitter;
            if (!createEmitter.isDisposed()) {
                // Code 2 is the only case reported with an IOException, so subscribers can single
                // out the connection failure by the throwable's type.
                IOException iOException = new IOException("No internet connection");
                g.e(iOException, "error");
                createEmitter.onNext(new Resource<>(Status.ERROR, null, iOException, null));
                createEmitter.onComplete();
                return;
            }
            return;
        } else {
            ObservableEmitter createEmitter = emitter;
            if (!createEmitter.isDisposed()) {
                Throwable error = new Throwable("Can not fetch product detail");
                g.e(error, "error");
                createEmitter.onNext(new Resource<>(Status.ERROR, null, error, null));
                createEmitter.onComplete();
            }
        }
    }
}
