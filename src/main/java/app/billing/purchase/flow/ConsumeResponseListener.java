/*
 * Implements i_2 so that each call of a(billingResult, outToken) completes the wrapped
 * SingleEmitter with the billing result, via PurchaseManager.onConsumeResponse.
 */
package app.billing.purchase.flow;

import c.b.a.a.g;
import c.b.a.a.i_2;

import io.reactivex.SingleEmitter;

public final class ConsumeResponseListener implements i_2 {

    public final SingleEmitter<g> emitter;

    public ConsumeResponseListener(SingleEmitter<g> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a(g billingResult, String outToken) {
        PurchaseManager.onConsumeResponse(emitter, billingResult, outToken);
    }
}
