// Stand-in for the Google Mobile Ads SDK's AdListener (the SDK can't be had): the events of a
// banner or native ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
