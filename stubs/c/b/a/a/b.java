// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.b) that the
// decompiled code calls it by: AcknowledgePurchaseResponseListener.
package c.b.a.a;

public interface b {
    void a(g billingResult);
}
