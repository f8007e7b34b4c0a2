package com.elvalia.billinglib.datasource.products.subscriptions

/**
 * Billing period of a subscription product.
 */
enum class SubscriptionType {
    WEEKLY,
    MONTHLY,
    SIX_MONTHLY,
    YEARLY
}
