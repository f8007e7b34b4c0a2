// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.c0) that the
// decompiled code calls it by: the consume call that BillingClientImpl.i runs: consumes the purchase and answers the listener.
package c.b.a.a;

import java.util.concurrent.Callable;

public final class c0 implements Callable<Object> {
    public final d a;
    public final h_2 b;
    public final i_2 c;

    public c0(d client, h_2 params, i_2 listener) {
        this.a = client;
        this.b = params;
        this.c = listener;
    }

    @Override
    public Object call() {
        c.a(a.consume(b.a), b.a);
        return null;
    }
}
