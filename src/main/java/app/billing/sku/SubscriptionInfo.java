/*
 * Holds a subscription name together with its SubscriptionType in two final fields set by the
 * constructor; the class has no other behavior.
 */
package app.billing.sku;

import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType;

import k.k.b.g;

public final class SubscriptionInfo {

    public final String subscriptionName;

    public final SubscriptionType subscriptionType;

    public SubscriptionInfo(String subscriptionName,
                            SubscriptionType subscriptionType) {
        g.e(subscriptionName, "subscriptionName");
        g.e(subscriptionType, "subscriptionType");

        this.subscriptionName = subscriptionName;
        this.subscriptionType = subscriptionType;
    }
}
