package com.elvalia.adlib.model;

/**
 * The remote ad config (pref and remote key ad_config_v2), read by Gson. Either waterfall may be
 * missing, and then reads as null.
 */
public class AdConfig {
    /**
     * Up to 8 AdInterstitial.priceTable positions, 0-based, lowest price first.
     */
    private int[] interWf;
    /**
     * Up to 8 AdNativeDialog.priceTiers positions, 1-based, lowest price first.
     */
    private int[] nativeWf;

    public int[] getInterWf() {
        return interWf;
    }

    public int[] getNativeWf() {
        return nativeWf;
    }
}
