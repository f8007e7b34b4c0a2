/*
 * Stores a Context and, at construction, builds a z from itself and the given k_2 listener.
 */
package c.b.a.a;

import android.content.Context;

public final class a0 {
    public final Context a;
    public final z b;

    public a0(Context context, k_2 listener) {
        this.a = context;
        this.b = new z(this, listener);
    }
}
