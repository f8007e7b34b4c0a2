/*
 * Keeps a period setting in default shared preferences under "fan_period", with the static
 * fanPeriod as the fallback and as the last value set in this process. It observes a lifecycle
 * through annotated methods that AdNative_LifecycleAdapter calls on ON_DESTROY and ON_RESUME.
 */
package com.elvalia.adlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.TimeUnit;

public class AdNative implements LifecycleObserver {
    public static int fanPeriod = 12;

    /**
     * Returns the stored period once setFanPeriod has run; otherwise 12, or the last value set in
     * memory.
     */
    public static int getFanPeriod(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt("fan_period", fanPeriod);
    }

    public static void setFanPeriod(Context context, int period) {
        fanPeriod = period;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("fan_period", period);
        editor.apply();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // the last refresh time is always 0, so this condition always holds
        if (System.currentTimeMillis() - 0 > TimeUnit.MINUTES.toMillis(60)) {
            throw null;
        }
    }
}
