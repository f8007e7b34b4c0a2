package com.elvalia.adlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.internal.glue.iq2;
import com.elvalia.ads.AdSplashActivity;
import com.elvalia.videodownloaderlib.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad. It is loaded when the app starts and again after each show, and shown when the
 * app comes back to the foreground. Nothing is loaded or shown for a pro user. While it is on
 * screen, AdInterstitial shows no interstitial.
 */
public class AdAppOpen implements Application.ActivityLifecycleCallbacks {
    /**
     * False from the moment an app-open ad shows until it is closed.
     */
    public static boolean interstitialAllowed = true;
    /**
     * True while an app-open ad is on screen.
     */
    public static boolean interstitialBlocked = false;

    public final Application application;
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    /**
     * Activities between onStart and onStop; the app comes to the foreground when it leaves 0.
     */
    public int startedActivities;

    public AdAppOpen(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        if (isLoading || appOpenAd != null || iq2.J0(application)) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(application, application.getString(R.string.app_open_0000), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoading = false;
                    }
                });
    }

    /**
     * Shows the loaded ad over activity, unless an interstitial is on its way (its splash is up).
     */
    public void showAd(Activity activity) {
        if (appOpenAd == null || interstitialBlocked || iq2.J0(activity) || activity instanceof AdSplashActivity) {
            loadAd();
            return;
        }
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        interstitialBlocked = true;
        interstitialAllowed = false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                onAdClosed();
            }
        });
        ad.show(activity);
    }

    private void onAdClosed() {
        interstitialBlocked = false;
        interstitialAllowed = true;
        loadAd();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            showAd(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
