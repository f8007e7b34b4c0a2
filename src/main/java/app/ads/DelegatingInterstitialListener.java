package app.ads;

import android.app.Activity;

import com.elvalia.adlib.AdInterstitial;
import com.elvalia.adlib.AdUtil;
import com.elvalia.ads.AdSplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

/**
 * Content callback of a shown interstitial. It logs the impression, and once the ad is closed or
 * fails to show it closes the splash, drops the used ad and loads the next one. Each event is then
 * handed on to the inner callback, if there is one.
 */
public final class DelegatingInterstitialListener extends FullScreenContentCallback {
    public final FullScreenContentCallback delegate;
    public final WeakReference<Activity> activityWeakReference;

    public DelegatingInterstitialListener(FullScreenContentCallback delegate, WeakReference<Activity> activityWeakReference) {
        this.delegate = delegate;
        this.activityWeakReference = activityWeakReference;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (delegate != null) {
            delegate.onAdShowedFullScreenContent();
        }
    }

    @Override
    public void onAdImpression() {
        Activity activity = activityWeakReference.get();
        if (activity != null && AdInterstitial.interstitialAd != null) {
            int index = AdInterstitial.loadedWaterfallIndex;
            AdUtil.WaterfallItem item = AdInterstitial.waterfall.get(AdInterstitial.waterfall.size() - 1 - index);
            String network = AdInterstitial.interstitialAd.getResponseInfo().getMediationAdapterClassName();
            AdUtil.logImpression(activity, "inter", item.price, activity.getClass().getSimpleName(), index, network, 0);
        }
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finishAd();
        if (delegate != null) {
            delegate.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        finishAd();
        if (delegate != null) {
            delegate.onAdFailedToShowFullScreenContent(error);
        }
    }

    private void finishAd() {
        AdSplashActivity.close();
        AdInterstitial.interstitialAd = null;
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            AdInterstitial.loadDuration = System.currentTimeMillis();
            AdInterstitial.loadInterstitial(activity);
        }
    }
}
