/*
 * Empty class with a no-argument constructor and no fields or methods.
 */
package app.billing.subscription.placeholder;

public final class SubscriptionPlaceholder {

    public SubscriptionPlaceholder() {

    }
}
