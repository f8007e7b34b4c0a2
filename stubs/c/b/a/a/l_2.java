// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.l_2) that the
// decompiled code calls it by: SkuDetails (field b its JSON; a() the free trial period, b() the price in micros, c() the sku).
package c.b.a.a;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class l_2 extends SkuDetails {
    public final JSONObject b;

    public l_2(String jsonSkuDetails) throws JSONException {
        super(jsonSkuDetails);
        this.b = json;
    }

    /** getFreeTrialPeriod */
    public String a() {
        return getFreeTrialPeriod();
    }

    /** getPriceAmountMicros */
    public long b() {
        return getPriceAmountMicros();
    }

    /** getSku */
    public String c() {
        return getSku();
    }
}
