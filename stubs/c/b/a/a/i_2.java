// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.i_2) that the
// decompiled code calls it by: ConsumeResponseListener.
package c.b.a.a;

public interface i_2 {
    void a(g billingResult, String purchaseToken);
}
