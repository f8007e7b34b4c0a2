/*
 * Bundles the in-app and subscription purchase repositories into one holder with final fields. The
 * subscription list argument goes through the same argument check as the two repositories but is
 * not stored.
 */
package app.billing.acknowledge;

import app.billing.data.purchased.inapp.InAppPurchasedRepository;
import app.subscription.purchase.SubscriptionPurchaseRepository;
import app.billing.sku.SubscriptionInfo;

import java.util.List;

import k.k.b.g;

public final class PurchaseRepositories {

    public final InAppPurchasedRepository inAppPurchasedRepository;
    public final SubscriptionPurchaseRepository subscriptionPurchasedRepository;


    public PurchaseRepositories(List<SubscriptionInfo> appSubscriptions,
                                InAppPurchasedRepository inAppPurchasedRepository,
                                SubscriptionPurchaseRepository subscriptionsPurchasedRepository) {

        g.e(appSubscriptions, "appSubscriptions");
        g.e(inAppPurchasedRepository, "inAppPurchasedRepository");
        g.e(subscriptionsPurchasedRepository, "subscriptionsPurchasedRepository");

        this.inAppPurchasedRepository = inAppPurchasedRepository;
        this.subscriptionPurchasedRepository = subscriptionsPurchasedRepository;
    }
}
