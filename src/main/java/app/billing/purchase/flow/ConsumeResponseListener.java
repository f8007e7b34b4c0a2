package app.billing.purchase.flow;

import app.connection.g;
import app.connection.i_2;

import j.c.w;

/**
 * Forwards each consume callback to PurchaseManager.onConsumeResponse with the emitter given at
 * construction.
 */
public final class ConsumeResponseListener implements i_2 {

    public final w emitter;

    public ConsumeResponseListener(w emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a(g billingResult, String outToken) {
        PurchaseManager.onConsumeResponse(emitter, billingResult, outToken);
    }
}
