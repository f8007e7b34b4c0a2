/*
 * Shared helpers for the ad code. It holds two waterfalls given as positions in
 * AdInterstitial.priceTable and runs a Remote Config fetch that stores the ad config and a boolean
 * in default shared preferences and applies the interstitial waterfall at once. It also logs
 * Firebase Analytics events for ad loads and impressions and keeps a stored boolean flag.
 * fetchRemoteConfig and AdInterstitial.initFromConfig meet at the "ad_config_v2" preference: the
 * first writes it, and the second reads it when a load chain starts.
 */
package com.elvalia.adlib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.reflect.TypeToken;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.elvalia.adlib.model.AdConfig;

import java.lang.ref.WeakReference;

public class AdUtil {

    /**
     * Positions into AdInterstitial.priceTable from low to high, matching the initial
     * AdInterstitial.waterfall; eight entries fit its size.
     */
    public static final int[] defaultWaterfall = new int[]{0, 13, 30, 45, 55, 62, 74, 89};
    /**
     * Another eight positions, with prices 0, 0.50, 1.00, 2.00, 4, 6, 10 and 15.
     */
    public static final int[] alternateWaterfall = new int[]{0, 11, 21, 40, 55, 61, 69, 79};

    /**
     * Stored flag, false until setEraserVisible writes it.
     */
    public static boolean isEraserVisible(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean("eraser_visibility", false);
    }

    /**
     * Fetches and activates Remote Config, treating cached values as fresh for 1800 s (30
     * minutes). On success it caches "ad_config_v2" and "app_open_normal_mode" in preferences and,
     * for non-empty JSON that parses, replaces the interstitial waterfall at once.
     */
    public static void fetchRemoteConfig(final Activity activity) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        final FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        configSettingsBuilder.setMinimumFetchIntervalInSeconds(1800L);
        final FirebaseRemoteConfigSettings configSettings = configSettingsBuilder.build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // When task.isSuccessful() is true, both values are cached, even an empty config string. An empty
        // config skips parsing here and keeps the current waterfall; initFromConfig later maps it
        // to the default.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activityWeakReference.get(), task -> {
            if (task.isSuccessful()) {
                final String config = mFirebaseRemoteConfig.getString("ad_config_v2");
                final boolean appOpenNormalMode = mFirebaseRemoteConfig.getBoolean("app_open_normal_mode");
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activityWeakReference.get()).edit();
                editor.putString("ad_config_v2", config);
                editor.putBoolean("app_open_normal_mode", appOpenNormalMode);
                editor.apply();

                if (!config.isEmpty()) {
                    Gson gson = new Gson();
                    AdConfig adConfig = gson.fromJson(config, new TypeToken<AdConfig>() {
                    }.getType());
                    if (adConfig != null) {
                        AdInterstitial.setWaterfall(adConfig.getInterWf());
                    }
                }
            }
        });
    }

    /**
     * Logs "ls_ad_impression" with the network cut to the text after its last dot, so
     * "a.b.SomeAdapter" becomes "SomeAdapter" and a name without a dot is kept whole;
     * first_impression_duration is added only when timeDiff is not 0.
     */
    public static void logImpression(Context context, String format, float price, String page, int wfIndex, String responseInfoNetwork, long timeDiff) {
        String networkFullName = responseInfoNetwork;
        int index = networkFullName.lastIndexOf(".");
        if (index != -1) {
            networkFullName = networkFullName.substring(index + 1);
        }
        Bundle bundle = new Bundle();
        bundle.putString("format", format);
        bundle.putFloat("cpm", price);
        bundle.putString("page", page);
        bundle.putInt("wf_index", wfIndex);
        bundle.putString("network", networkFullName);

        if (timeDiff != 0) {
            bundle.putLong("first_impression_duration", timeDiff);
        }

        FirebaseAnalytics.getInstance(context).logEvent("ls_ad_impression", bundle);
    }

    /**
     * Logs "ls_ad_load" in the same way; AdInterstitial passes the elapsed load time in ms as
     * duration and the step's price as cpm.
     */
    public static void logLoad(Context context, String format, float price, String page, int wfIndex, long duration, String responseInfoNetwork) {
        String networkFullName = responseInfoNetwork;

        int index = networkFullName.lastIndexOf(".");
        if (index != -1) {
            networkFullName = networkFullName.substring(index + 1);
        }
        Bundle bundle = new Bundle();
        bundle.putString("format", format);
        bundle.putFloat("cpm", price);
        bundle.putString("page", page);
        bundle.putInt("wf_index", wfIndex);
        bundle.putLong("duration", duration);
        bundle.putString("network", networkFullName);
        FirebaseAnalytics.getInstance(context).logEvent("ls_ad_load", bundle);
    }

    public static void setEraserVisible(Context context, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("eraser_visibility", value);
        editor.apply();
    }

    /**
     * A price step: index holds a string resource id, not a list position, and price is the value
     * logged as cpm. It has no equals override, so comparisons are by reference.
     */
    public static class WaterfallItem {
        public int index;
        public float price;

        public WaterfallItem(int index, float price) {
            this.index = index;
            this.price = price;
        }
    }

    /**
     * Groups with values 1 to 3, and -1 for NOT_SET.
     */
    public enum AdMobDayGroup {
        NOT_SET(-1), GROUP_A(1), GROUP_B(2), GROUP_C(3);

        public final int value;

        AdMobDayGroup(int val) {
            value = val;
        }
    }
}
