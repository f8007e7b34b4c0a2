// Stand-in for the Google Mobile Ads SDK's ResponseInfo (the SDK can't be had): the stand-in's
// blank ads come from the AdMob adapter.
package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return AdMobAdapter.class.getName();
    }
}
