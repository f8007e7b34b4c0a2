package app.billing.sku;

import app.billing.Resource;
import app.billing2.BillingClientProvider;

import app.connection.m_2;

import com.elvalia.billinglib.Status;

import io.reactivex.internal.operators.observable.ObservableCreate;

import j.c.h0.a;
import j.c.q_2;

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
    public static final void fetchSkuDetails(List productIds, SkuDetailsFetcher fetcher, q_2 emitter) {
        g.e(productIds, "$productIds");
        g.e(fetcher, "this$0");
        g.e(emitter, "emitter");
        ((ObservableCreate.CreateEmitter) emitter).e(new Resource<>(Status.LOADING, null, null, 4));
        final m_2.a newBuilder = new m_2.a();
        g.d(newBuilder, "newBuilder()");
        // The ids are copied into a new list, so later changes to the caller's list do not alter
        // the request.
        ArrayList<String> arrayList = new ArrayList<>(productIds);
        newBuilder.b = arrayList;
        // Only the "subs" product type is queried; in-app products are never looked up by this
        // fetcher.
        newBuilder.a = "subs";
        // The query starts from the connection callback rather than here, so nothing is sent
        // before observeConnection() reports.
        fetcher.billingClientProvider.observeConnection().q(a.c).n(() -> querySkuDetailsAsync(fetcher, newBuilder, emitter));
    }

    public static final void querySkuDetailsAsync(SkuDetailsFetcher fetcher, m_2.a params, q_2 emitter) {
        g.e(fetcher, "this$0");
        g.e(params, "$params");
        g.e(emitter, "$emitter");
        fetcher.billingClientProvider.billingClient.e(params.a(),
                (billingResult, list) -> onSkuDetailsResponse(emitter, billingResult, list));
    }

    /**
     * Response code 0 with a non-empty list is the only success; any other outcome becomes an
     * ERROR resource. Each branch emits at most once and then calls a(), so the stream ends after
     * a single result.
     */
    public static final void onSkuDetailsResponse(q_2 emitter, c.b.a.a.g billingResult, List list) {
        g.e(emitter, "$emitter");
        g.e(billingResult, "billingResult");
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            ObservableCreate.CreateEmitter createEmitter = (ObservableCreate.CreateEmitter) emitter;
            // An empty list is treated the same as null: both yield the "Sku detail is null"
            // error.
            if (!(list == null || list.isEmpty())) {
                if (!createEmitter.h()) {
                    g.c(list);
                    g.d(list, "mutableList!!");
                    createEmitter.e(new Resource<>(Status.SUCCESS, list, null, 4));
                    createEmitter.a();
                    return;
                }
                return;
            } else if (!createEmitter.h()) {
                Throwable error = new Throwable("Sku detail is null");
                g.e(error, "error");
                createEmitter.e(new Resource<>(Status.ERROR, null, error, null));
                createEmitter.a();
                return;
            } else {
                return;
            }
        } else if (responseCode == 2) {
            ObservableCreate.CreateEmitter createEmitter = (ObservableCreate.CreateEmitter) emitter;
            if (!createEmitter.h()) {
                // Code 2 gets an IOException rather than a plain Throwable, so subscribers can
                // tell a connectivity failure apart from other errors.
                IOException iOException = new IOException("No internet connection");
                g.e(iOException, "error");
                createEmitter.e(new Resource<>(Status.ERROR, null, iOException, null));
                createEmitter.a();
                return;
            }
            return;
        } else {
            ObservableCreate.CreateEmitter createEmitter = (ObservableCreate.CreateEmitter) emitter;
            if (!createEmitter.h()) {
                Throwable error = new Throwable("Can not fetch product detail");
                g.e(error, "error");
                createEmitter.e(new Resource<>(Status.ERROR, null, error, null));
                createEmitter.a();
            }
        }
    }
}
