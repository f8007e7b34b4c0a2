package app.product;

import app.billing.Resource;
import app.billing2.BillingClientProvider;

import app.connection.g;
import app.connection.m_2;

import com.elvalia.billinglib.Status;

import io.reactivex.internal.operators.observable.ObservableCreate;

import j.c.h0.a;
import j.c.q_2;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailsFetcher {
    public final BillingClientProvider billingClientProvider;

    public ProductDetailsFetcher(BillingClientProvider billingClientProvider) {
        this.billingClientProvider = billingClientProvider;
    }
    public static void fetchProductDetails(List productIds, ProductDetailsFetcher productDetailsFetcher, q_2 emitter) {
        ((ObservableCreate.CreateEmitter) emitter).e(new Resource(Status.LOADING, null, null, 4));
        m_2.a builder = new m_2.a();
        // The IDs are copied, so changing the caller's list later does not alter the query.
        builder.b = new ArrayList(productIds);
        // Only the "inapp" type is queried here, so subscription products are not looked up.
        builder.a = "inapp";
        productDetailsFetcher.billingClientProvider.observeConnection().q(a.c).n(() -> queryProductDetails(productDetailsFetcher, builder, emitter));
    }

    public static void queryProductDetails(ProductDetailsFetcher productDetailsFetcher, m_2.a builder, q_2 emitter) {
        productDetailsFetcher.billingClientProvider.billingClient.e(builder.a(), (billingResult, list) -> onProductDetailsResponse(emitter, billingResult, list));
    }

    public static void onProductDetailsResponse(q_2 emitterSource, g billingResult, List list) {
        // A non-zero code gives ERROR "Can not fetch product detail" without looking at the list.
        if (billingResult.a != 0) {
            ObservableCreate.CreateEmitter emitter = (ObservableCreate.CreateEmitter) emitterSource;
            if (!emitter.h()) {
                emitter.e(new Resource(Status.ERROR, null, new Throwable("Can not fetch product detail"), null));
                emitter.a();
                return;
            }
            return;
        }
        // Code 0 with a null or empty list is still an ERROR ("Sku detail is null"). Only a
        // non-empty list yields SUCCESS.
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            ObservableCreate.CreateEmitter emitter = (ObservableCreate.CreateEmitter) emitterSource;
            if (!emitter.h()) {
                emitter.e(new Resource(Status.SUCCESS, list, null, 4));
                emitter.a();
                return;
            }
            return;
        }
        ObservableCreate.CreateEmitter emitter = (ObservableCreate.CreateEmitter) emitterSource;
        if (!emitter.h()) {
            emitter.e(new Resource(Status.ERROR, null, new Throwable("Sku detail is null"), null));
            emitter.a();
        }
    }
}
