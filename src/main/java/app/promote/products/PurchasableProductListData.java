/*
 * Holds the in-app and subscription product lists as one value, compared, hashed and printed over
 * both lists.
 */
package app.promote.products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import k.k.b.g;

public final class PurchasableProductListData {

    @NonNull
    public final List<PurchasableProductItem> inAppProducts;

    @NonNull
    public final List<PurchasableProductItem> subscriptionProducts;

    public PurchasableProductListData(@NonNull List<PurchasableProductItem> inAppProducts, @NonNull List<PurchasableProductItem> subscriptionProducts) {
        g.e(inAppProducts, "inAppProducts");
        g.e(subscriptionProducts, "subscriptionProducts");

        // The given lists are stored as they are, so later changes by the caller, such as toggling
        // an item's selection, show through this object and alter its hash.
        this.inAppProducts = inAppProducts;
        this.subscriptionProducts = subscriptionProducts;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PurchasableProductListData)) {
            return false;
        }

        final PurchasableProductListData obj = (PurchasableProductListData) other;
        // In-app lists are compared first; a mismatch there returns false without looking at the
        // subscription lists.
        if (!g.a(inAppProducts, obj.inAppProducts)) return false;

        return g.a(subscriptionProducts, obj.subscriptionProducts);
    }

    @Override
    public int hashCode() {
        // Example: list hashes a and b give a*31 + b.
        int result = inAppProducts.hashCode();
        result = result * 31 + subscriptionProducts.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("PurchasableProductListData(inAppProducts=")
                .append(inAppProducts)
                .append(", subscriptionProducts=")
                .append(subscriptionProducts)
                .append(')')
                .toString();
    }
}
