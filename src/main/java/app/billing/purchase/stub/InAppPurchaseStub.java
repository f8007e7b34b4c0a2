/*
 * Declares an empty final class with no fields or methods.
 */
package app.billing.purchase.stub;

public final class InAppPurchaseStub {
}
