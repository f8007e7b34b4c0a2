// Stand-in for the Facebook mediation adapter of the Google Mobile Ads SDK (which can't be had):
// the code names only the class.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {
}
