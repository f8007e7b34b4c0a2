// Stand-in for the Google Mobile Ads SDK's AdSize (the SDK can't be had): the height of a
// banner in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
