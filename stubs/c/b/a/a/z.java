// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.z) that the
// decompiled code calls it by: the client's purchase-broadcast receiver, kept with its manager and listener.
package c.b.a.a;

public final class z {
    public final a0 a;
    public final k_2 b;

    public z(a0 manager, k_2 listener) {
        this.a = manager;
        this.b = listener;
    }
}
