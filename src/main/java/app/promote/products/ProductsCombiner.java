/*
 * Merges two product resources into one list-data resource by status priority: loading wins over
 * error, and error wins over success.
 */
package app.promote.products;

import app.billing.Resource;

import c.b.a.a.l_2;

import com.elvalia.billinglib.ProductType;
import com.elvalia.billinglib.Status;

import java.util.ArrayList;
import java.util.List;

import k.k.b.g;

/**
 * Class is responsible for combining inapp products
 * and subscription products resources to purchasable product list data resource.
 *
 *  resource<List<sku details>>    resource<List<sku details>>
 *                     |                 |
 *                      \               /
 *                     ProductsCombiner
 *                         ↓
 *              resource<PurchasableProductListData>
 */
public final class ProductsCombiner implements io.reactivex.functions.BiFunction {

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object inAppResource, Object subscriptionResource) {
        // These casts check only the Resource type; the list element type is unchecked, so a wrong
        // element would fail later in the loops.
        Resource<? extends List<? extends l_2>> inAppProductsResource = (Resource<? extends List<? extends l_2>>) inAppResource;
        Resource<? extends List<? extends l_2>> subscriptionProductsResource = (Resource<? extends List<? extends l_2>>) subscriptionResource;

        g.e(inAppProductsResource, "inAppProductsResource");
        g.e(subscriptionProductsResource, "subscriptionProductsResource");

        // Loading is checked first, so if one side is loading and the other has failed, the result
        // is still LOADING with two empty lists.
        if (inAppProductsResource.isLoading() || subscriptionProductsResource.isLoading()) {
            PurchasableProductListData purchaseProductsListData = new PurchasableProductListData(new ArrayList(), new ArrayList());

            // The data is two empty lists, never null.
            return new Resource(Status.LOADING, purchaseProductsListData, null, 4);
        }

        if (inAppProductsResource.isError() || subscriptionProductsResource.isError()) {
            PurchasableProductListData purchaseProductsListData = new PurchasableProductListData(new ArrayList(), new ArrayList());

            // Prefers the in-app throwable, then the subscription one, and falls back to a generic
            // message when neither side carries one.
            Throwable error = inAppProductsResource.throwable;
            if (error == null) {
                error = subscriptionProductsResource.throwable;
                if (error == null) {
                    error = new Throwable("Can not load products");
                }
            }

            return new Resource(Status.ERROR, purchaseProductsListData, error, null);
        }

        // On success each entry is wrapped in order with its product type; mask 4 makes every item
        // start unselected.
        ArrayList<PurchasableProductItem> inAppProducts = new ArrayList<>();

        List<? extends l_2> inAppProductsList = inAppProductsResource.data;
        // A null data list on a successful resource gives an empty list rather than a failure.
        if (inAppProductsList != null) {
            for (l_2 skuDetail : inAppProductsList) {
                PurchasableProductItem sku = new PurchasableProductItem(skuDetail, ProductType.IN_APP, false, 4);
                inAppProducts.add(sku);
            }
        }

        ArrayList<PurchasableProductItem> subscriptionProducts = new ArrayList<>();

        List<? extends l_2> subscriptionProductsList = subscriptionProductsResource.data;
        if (subscriptionProductsList != null) {
            for (l_2 skuDetail : subscriptionProductsList) {
                PurchasableProductItem sku = new PurchasableProductItem(skuDetail, ProductType.SUBSCRIPTION, false, 4);
                subscriptionProducts.add(sku);
            }
        }

        // For example two in-app details and one subscription detail give lists of sizes 2 and 1
        // in a SUCCESS resource.
        PurchasableProductListData purchaseProductsListData = new PurchasableProductListData(inAppProducts, subscriptionProducts);

        return new Resource(Status.SUCCESS, purchaseProductsListData, null, 4);
    }
}
