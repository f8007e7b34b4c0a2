// Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK (which can't be had): the
// code names only the class.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
