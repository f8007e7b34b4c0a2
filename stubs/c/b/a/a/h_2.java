// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.h_2) that the
// decompiled code calls it by: ConsumeParams; field a is the purchase token.
package c.b.a.a;

public final class h_2 {
    public String a;
}
