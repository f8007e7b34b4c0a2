// Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK can't be had).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
