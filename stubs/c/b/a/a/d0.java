// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.d0) that the
// decompiled code calls it by: the consume call's time-out: answers the listener with a timed-out result.
package c.b.a.a;

public final class d0 implements Runnable {
    public final i_2 a;
    public final h_2 b;

    public d0(i_2 listener, h_2 params) {
        this.a = listener;
        this.b = params;
    }

    @Override
    public void run() {
        a.a(w.m, b.a);
    }
}
