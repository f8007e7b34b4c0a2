// Stand-in for the Google Mobile Ads SDK's MediaContent (the SDK can't be had): a blank ad has no
// media, so its aspect ratio is 0.
package com.google.android.gms.ads;

public final class MediaContent {
    public float getAspectRatio() {
        return 0f;
    }
}
