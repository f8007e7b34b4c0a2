// Stand-in for the Play Billing client's com.android.billingclient.api.SkuDetails (the client is
// not served): one product's details read from its JSON, with the getters the app calls. The
// R8-named form the app also calls, c.b.a.a.l_2, extends it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    protected final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }
}
