// Stand-in for the Google Mobile Ads SDK's ad server, which can't be had: the other classes of
// this stand-in ask it for each load. A unit id that names no price floor (it ends in "_0000")
// gets a blank ad; every other unit id gets no fill. The answer comes on the main thread, as the
// SDK's does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAdServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAdServer() {
    }

    /** Runs onFill or onNoFill on the main thread, by the rule above. */
    public static void load(String adUnitId, Runnable onFill, NoFill onNoFill) {
        boolean fills = adUnitId != null && adUnitId.endsWith("_0000");
        MAIN.post(() -> {
            if (fills) {
                onFill.run();
            } else {
                onNoFill.onNoFill(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    /** Posts a callback of a shown ad to the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    public interface NoFill {
        void onNoFill(LoadAdError error);
    }
}
