/*
 * Immutable value for one stored subscription row, with every field set once in the constructor.
 */
package app.billing.subscription.data;

import k.k.b.Intrinsics;

public final class SubscriptionPurchased {

    public final String orderId;

    public final String productId;

    public final String purchasedToken;

    /**
     * Stored as integer 1 or 0 by the DAO and read back as a boolean, any non-zero value meaning
     * true.
     */
    public final boolean isAcknowledged;

    /**
     * Kept as a long and written and read without conversion.
     */
    public final long purchaseTime;

    public final int purchaseState;

    public final boolean autoRenewing;

    public SubscriptionPurchased(String orderId,
                                 String productId,
                                 String purchasedToken,
                                 boolean isAcknowledged,
                                 long purchaseTime,
                                 int purchaseState,
                                 boolean autoRenewing) {
        Intrinsics.e(orderId, "orderId");
        Intrinsics.e(productId, "productId");
        Intrinsics.e(purchasedToken, "purchasedToken");
        this.orderId = orderId;
        this.productId = productId;
        this.purchasedToken = purchasedToken;
        this.isAcknowledged = isAcknowledged;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.autoRenewing = autoRenewing;
    }
}
