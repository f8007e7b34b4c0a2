/*
 * Immutable value that pairs a purchase result with the purchase it concerns, if any;
 * BillingManager reads purchaseResult to detect PURCHASED.
 */
package app.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.b.a.a.j_2;

import com.elvalia.billinglib.PurchaseResult;

import k.k.b.g;

public final class PurchaseResultData {

    /**
     * Null when there is no purchase, as in the LOADING value that BillingManager pushes.
     */
    @Nullable
    public final j_2 purchase;

    @NonNull
    public final PurchaseResult purchaseResult;

    public PurchaseResultData(@Nullable j_2 purchase, @NonNull PurchaseResult purchaseResult) {
        this.purchase = purchase;
        this.purchaseResult = purchaseResult;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseResultData)) return false;

        final PurchaseResultData it = (PurchaseResultData) other;
        // The purchases are compared with g.a, which accepts two possibly null values.
        if (!g.a(this.purchase, it.purchase)) return false;
        return this.purchaseResult == it.purchaseResult;
    }

    @Override
    public int hashCode() {
        // A null purchase contributes 0, so a value with no purchase hashes to
        // purchaseResult.hashCode() alone.
        int result = purchase == null ? 0 : purchase.hashCode();
        result = result * 31 + this.purchaseResult.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PurchaseResultData(" +
                "purchase=" + this.purchase +
                ", purchaseResult=" + this.purchaseResult +
                ')';
    }
}
