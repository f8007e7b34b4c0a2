/*
 * When run, passes w.m and null to its n_2 listener's a method.
 */
package c.b.a.a;

public final class b0 implements Runnable {
    public final n_2 o;

    public b0(n_2 listener) {
        this.o = listener;
    }

    @Override
    public final void run() {
        this.o.a(w.m, null);
    }
}
