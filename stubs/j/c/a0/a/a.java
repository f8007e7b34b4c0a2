// Stand-in: RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers under the shortened
// name (j.c.a0.a.a) that the decompiled Java calls it by; hands on to the real one.
package j.c.a0.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
