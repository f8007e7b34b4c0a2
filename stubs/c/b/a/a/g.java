// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.g) that the
// decompiled code calls it by: BillingResult. Field a is the response code (0 OK, 1 user cancelled, 7 already owned, 8 not owned, -1 disconnected, -3 timed out).
package c.b.a.a;

public final class g {
    public final int a;

    public g(int responseCode) {
        this.a = responseCode;
    }
}
