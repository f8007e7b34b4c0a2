// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal, v4 API), a push service that no
// registry here serves and this machine can't reach. A plain stand-in: it keeps the context and
// the app id it is given and logs them; no push message ever arrives.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static final String TAG = "OneSignal";

    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        Log.i(TAG, "initialised (stand-in, no push service)");
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        Log.i(TAG, "app id " + newAppId);
    }
}
