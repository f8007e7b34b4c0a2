/*
 * Turns a list of product ids into Resource values on an emitter: LOADING first, then one SUCCESS
 * carrying the returned list or one ERROR, followed by completion. fetchProductDetails builds an
 * m_2.a holding the ids and the type "inapp" and waits for observeConnection. After that,
 * queryProductDetails passes the built value to the client's e method, and
 * onProductDetailsResponse maps the reply.
 */
package app.product;

import app.billing.Resource;
import app.billing2.BillingClientProvider;

import c.b.a.a.g;
import c.b.a.a.m_2;

import com.elvalia.billinglib.Status;

import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsFetcher {
    public final BillingClientProvider billingClientProvider;

    public ProductDetailsFetcher(BillingClientProvider billingClientProvider) {
        this.billingClientProvider = billingClientProvider;
    }
    public static void fetchProductDetails(List productIds, ProductDetailsFetcher productDetailsFetcher, ObservableEmitter emitter) {
        // LOADING is emitted before the connection wait, so observers see it even if CONNECTED
        // never arrives.
        emitter.onNext(new Resource(Status.LOADING, null, null, 4));
        m_2.a builder = new m_2.a();
        // Copied into a new ArrayList, so later changes to the caller's list do not alter the
        // request.
        builder.b = new ArrayList(productIds);
        builder.a = "inapp";
        // The connection wait is subscribed on the io scheduler.
        productDetailsFetcher.billingClientProvider.observeConnection().subscribeOn(Schedulers.io()).subscribe(() -> queryProductDetails(productDetailsFetcher, builder, emitter));
    }

    public static void queryProductDetails(ProductDetailsFetcher productDetailsFetcher, m_2.a builder, ObservableEmitter emitter) {
        productDetailsFetcher.billingClientProvider.billingClient.e(builder.a(), (billingResult, list) -> onProductDetailsResponse(emitter, billingResult, list));
    }

    public static void onProductDetailsResponse(ObservableEmitter emitterSource, g billingResult, List list) {
        // A non-zero code is treated as an error whatever the list holds.
        if (billingResult.a != 0) {
            ObservableEmitter emitter = emitterSource;
            // If the emitter is already disposed, the result is dropped silently.
            if (!emitter.isDisposed()) {
                emitter.onNext(new Resource(Status.ERROR, null, new Throwable("Can not fetch product detail"), null));
                emitter.onComplete();
                return;
            }
            return;
        }
        // Code 0 with a null or empty list still ends as ERROR, in the last branch.
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            ObservableEmitter emitter = emitterSource;
            if (!emitter.isDisposed()) {
                emitter.onNext(new Resource(Status.SUCCESS, list, null, 4));
                emitter.onComplete();
                return;
            }
            return;
        }
        ObservableEmitter emitter = emitterSource;
        if (!emitter.isDisposed()) {
            emitter.onNext(new Resource(Status.ERROR, null, new Throwable("Sku detail is null"), null));
            emitter.onComplete();
        }
    }
}
