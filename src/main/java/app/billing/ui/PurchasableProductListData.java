package app.billing.ui;

import app.billing.Resource;
import app.promote.products.ProductListData;
import app.promote.products.PurchasableProductItem;

import java.util.ArrayList;
import java.util.List;

public final class PurchasableProductListData
{

    public final Resource<ProductListData> productListData;


    public PurchasableProductListData(Resource<ProductListData> productListDataResource)
    {
        this.productListData = productListDataResource;
    }


    /**
     * Never returns null. Missing data or a missing list gives a fresh empty ArrayList, while a
     * present list is returned as is, not copied.
     */
    public final List<PurchasableProductItem> getPurchasableItems()
    {
        ProductListData productListData = this.productListData.data;
        List<PurchasableProductItem> returnArray;
        if (productListData == null) {
            returnArray = null;
        } else {
            returnArray = productListData.inAppProducts;
        }

        if (returnArray == null)
        {
            returnArray = new ArrayList<>();
        }

        return returnArray;
    }


    /**
     * Follows the same rule as getPurchasableItems, for subscription products.
     */
    public final List<PurchasableProductItem> getSubscriptionItems()
    {
        ProductListData productListData = this.productListData.data;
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
