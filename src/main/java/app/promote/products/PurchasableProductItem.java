/*
 * Pairs a product detail with its product type and a mutable selection flag, with value-style
 * equals, hashCode and toString over all three.
 */
package app.promote.products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.b.a.a.l_2;

import com.elvalia.billinglib.ProductType;

import k.k.b.g;

public final class PurchasableProductItem {

    @NonNull
    public final l_2 skuDetail;

    @NonNull
    public final ProductType type;

    /**
     * Mutable and part of equals and hashCode, so flipping it changes the item's hash and
     * equality.
     */
    public boolean isSelected;

    public PurchasableProductItem(
            @NonNull final l_2 skuDetail,
            @NonNull final ProductType type,
            final boolean isSelected,
            final int defaultMask
    ) {
        g.e(skuDetail, "skuDetail");
        g.e(type, "type");

        // Bit 4 of the mask means isSelected takes its default value
        boolean selected = (defaultMask & 4) != 0 ? false : isSelected;

        // The stored flag is the masked value: (true, mask 4) gives false and (true, mask 0) gives
        // true; ProductsCombiner always passes false with mask 4.
        this.skuDetail = skuDetail;
        this.type = type;
        this.isSelected = selected;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PurchasableProductItem)) {
            return false;
        }

        final PurchasableProductItem obj = (PurchasableProductItem) other;
        if (!g.a(skuDetail, obj.skuDetail)) return false;
        if (type != obj.type) return false;
        return isSelected == obj.isSelected;
    }

    @Override
    public int hashCode() {
        // Standard 31-based mix; with hashes h and t and selected true the result is (h*31 + t)*31
        // + 1.
        int result = skuDetail.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + (isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("PurchasableProductItem(skuDetail=")
                .append(skuDetail)
                .append(", type=")
                .append(type)
                .append(", isSelected=")
                .append(isSelected)
                .append(')')
                .toString();
    }
}
