/*
 * Exposes the in-app and subscription item lists held in a wrapped Resource so callers never
 * receive null. Each getter reads the resource's data, takes its list, and falls back to a new
 * empty ArrayList when either the data or that list is null.
 */
package app.billing.ui;

import app.billing.Resource;
import app.promote.products.PurchasableProductItem;

import java.util.ArrayList;
import java.util.List;

public final class PurchasableProductListData
{

    public final Resource<app.promote.products.PurchasableProductListData> productListData;


    /**
     * The resource itself must be non-null, because both getters dereference it; only its data may
     * be null.
     */
    public PurchasableProductListData(Resource<app.promote.products.PurchasableProductListData> productListDataResource)
    {
        this.productListData = productListDataResource;
    }


    public final List<PurchasableProductItem> getPurchasableItems()
    {
        app.promote.products.PurchasableProductListData productListData = this.productListData.data;
        List<PurchasableProductItem> returnArray;
        if (productListData == null) {
            returnArray = null;
        } else {
            // When present, the stored list itself is returned, so changes a caller makes to it
            // reach the resource's data.
            returnArray = productListData.inAppProducts;
        }

        if (returnArray == null)
        {
            returnArray = new ArrayList<>();
        }

        return returnArray;
    }


    public final List<PurchasableProductItem> getSubscriptionItems()
    {
        app.promote.products.PurchasableProductListData productListData = this.productListData.data;
        List<PurchasableProductItem> returnArray;
        if (productListData == null) {
            returnArray = null;
        } else {
            returnArray = productListData.subscriptionProducts;
        }
        if (returnArray == null) {
            return new ArrayList<>();
        }
        return returnArray;
    }
}
