/*
 * Declares no members; InAppPurchasedLocalDataSource casts instances to InAppPurchasedDaoImpl.
 */
package app.billing.purchase.dao;

public interface InAppPurchasedDao {
}
