package app.billing.purchase.dao;

import k.k.b.g;

/**
 * One row of in_app_purchased. All fields are final, and the constructor order is the one
 * InAppPurchasedQuery relies on.
 */
public final class InAppPurchased {
    /**
     * Order id of the purchase.
     */
    public final String orderId;

    /**
     * Product id of the purchased item.
     */
    public final String productId;

    /**
     * Purchase token of the purchase.
     */
    public final String purchasedToken;

    /**
     * Whether the purchase is acknowledged; stored as 1 if so, otherwise 0.
     */
    public final boolean isAcknowledged;

    /**
     * The time the product was purchased.
     */
    public final long purchaseTime;

    /**
     * The purchase state of the order.
     */
    public final int purchaseState;

    public InAppPurchased(String orderId,
                          String productId,
                          String purchasedToken,
                          boolean isAcknowledged,
                          long purchaseTime,
                          int purchaseState) {
        g.e(orderId, "orderId");
        g.e(productId, "productId");
        g.e(purchasedToken, "purchasedToken");
        this.orderId = orderId;
        this.productId = productId;
        this.purchasedToken = purchasedToken;
        this.isAcknowledged = isAcknowledged;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
    }
}
