// Stand-in for the Google Mobile Ads SDK's InterstitialAd (the SDK can't be had): a blank ad from
// the stand-in ad server. Showing it puts nothing on screen: it reports that it was shown, its
// impression and its dismissal, in that order, on the main thread. It shows once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAdServer;

public final class InterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        StandInAdServer.load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback showCallback = callback;
        if (showCallback == null) {
            shown = true;
            return;
        }
        if (shown) {
            StandInAdServer.post(() -> showCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")));
            return;
        }
        shown = true;
        StandInAdServer.post(() -> {
            showCallback.onAdShowedFullScreenContent();
            showCallback.onAdImpression();
            showCallback.onAdDismissedFullScreenContent();
        });
    }
}
