/*
 * Wraps the BillingManager it is given in a final field so other code can share one billing
 * instance.
 */
package app.promote.products;

import androidx.annotation.NonNull;

import app.billing.BillingManager;

import k.k.b.g;

public final class BillingClientHolder {

    public final BillingManager billingClient;

    public BillingClientHolder(@NonNull BillingManager kasa) {
        g.e(kasa, "kasa");
        billingClient = kasa;
    }
}
