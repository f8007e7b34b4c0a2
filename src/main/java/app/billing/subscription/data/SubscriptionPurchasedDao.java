/*
 * Interface with no methods; callers cast it to SubscriptionPurchasedDaoImpl to reach the
 * database.
 */
package app.billing.subscription.data;

public interface SubscriptionPurchasedDao {
}
