// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.w) that the
// decompiled code calls it by: the shared BillingResult constants: l service disconnected, m service timed out.
package c.b.a.a;

public final class w {
    public static final g l = new g(-1);
    public static final g m = new g(-3);

    private w() {
    }
}
