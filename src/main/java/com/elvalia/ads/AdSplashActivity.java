package com.elvalia.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvalia.videodownloaderlib.R;

import java.lang.ref.WeakReference;

/**
 * Covers the app while an interstitial is about to show. AdInterstitial starts it just before the
 * ad, and the ad's callback closes it once the ad is closed or fails to show.
 */
public class AdSplashActivity extends AppCompatActivity {
    private static WeakReference<AdSplashActivity> current = new WeakReference<>(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_splash);
        current = new WeakReference<>(this);
    }

    /**
     * Finishes the splash that is up, if any.
     */
    public static void close() {
        AdSplashActivity splash = current.get();
        if (splash != null) {
            splash.finish();
        }
    }
}
