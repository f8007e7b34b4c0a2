/*
 * Keeps app-wide promotion settings in static fields and persists the trial promotion interval
 * fetched from Firebase Remote Config. onRemoteConfigFetched reads the interval string, turns it
 * into a number and passes it to saveShowInterval, which writes it to a private SharedPreferences
 * file.
 */
package app.promote;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.elvalia.billinguilib.fragment.onboarding.OnBoardingItemData;
import com.elvalia.billinguilib.fragment.purchase.Feature;

import java.util.ArrayList;
import java.util.List;

public final class PromoteTrialConfig {

    public static final PromoteTrialConfig INSTANCE = null;

    public static int showInterval = 0;

    public static int mainImageRes = 0;

    /**
     * Shared mutable lists, empty at class load; every reader sees the same instance.
     */
    public static List<Feature> features = new ArrayList<>();

    public static List<OnBoardingItemData> onBoardingItems = new ArrayList<>();

    /**
     * Stores the promote trial interval from remote config, or 2 when the value is empty.
     */
    public static final void onRemoteConfigFetched(final FirebaseRemoteConfig remoteConfig, final Context appContext, final Task<Boolean> task) {
        k.k.b.g.e(remoteConfig, "$remoteConfig");
        k.k.b.g.e(appContext, "$appContext");
        k.k.b.g.e(task, "task");

        final String interval = remoteConfig.getString("promote_trial_interval");
        k.k.b.g.d(interval, "remoteConfig.getString(\"promote_trial_interval\")");

        // An empty value stores the fallback; a value such as "3" stores 3, while text that is not
        // an integer makes parseInt throw NumberFormatException and nothing is saved.
        if (!(interval.length() == 0)) {
            int intervalInt = Integer.parseInt(interval);

            saveShowInterval(appContext, intervalInt);
        } else {
            saveShowInterval(appContext, 2);
        }
    }

    /**
     * Method to save new remote config settings.
     */
    public static final void saveShowInterval(final Context context, final int interval) {
        k.k.b.g.e(context, "context");

        final SharedPreferences preferences = context.getSharedPreferences("promote_trial_remote_config", Context.MODE_PRIVATE);

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        preferences.edit().putInt("KEY_SHOW_INTERVAL", interval).apply();
    }
}
