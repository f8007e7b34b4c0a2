// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.a) that the
// decompiled code calls it by: AcknowledgePurchaseParams; field a is the purchase token.
package c.b.a.a;

public final class a {
    public String a;
}
