// Stand-in for a crash-reporting SDK that the app calls under its shortened name c.c.a.j_2 (c(ctx)
// starts it, b(throwable) reports an error); which SDK it is can't be told from the code, and no
// crash server can be reached here. A plain stand-in: it logs each reported error.
package c.c.a;

import android.content.Context;
import android.util.Log;

public final class j_2 {
    private static final String TAG = "CrashReporter";

    private static boolean started;

    private j_2() {
    }

    /** Starts the reporter. */
    public static void c(Context context) {
        started = true;
        Log.i(TAG, "started (stand-in, errors are only logged)");
    }

    /** Reports an error. */
    public static void b(Throwable throwable) {
        Log.e(TAG, started ? "reported error" : "error reported before start", throwable);
    }
}
