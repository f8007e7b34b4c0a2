// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.e) that the
// decompiled code calls it by: BillingClientStateListener: b setup finished, c service disconnected.
package c.b.a.a;

public interface e {
    void b(g billingResult);

    void c();
}
