/*
 * Abstract base declaring six operations, a through f, for subclasses to implement; it holds no
 * state and no shared logic.
 */
package c.b.a.a;

import android.app.Activity;

public abstract class c_2 {
    public abstract void a(a params, b listener);

    public abstract boolean b();

    public abstract g c(Activity activity, f params);

    public abstract j_2.a d(String type);

    public abstract void e(m_2 params, n_2 listener);

    public abstract void f(e listener);
}
