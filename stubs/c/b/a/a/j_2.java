// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.j_2) that the
// decompiled code calls it by: Purchase (field c its JSON; a() the token, b() the sku), with j_2.a the PurchasesResult (a the list, b the result).
package c.b.a.a;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class j_2 extends Purchase {
    public final JSONObject c;

    public j_2(String jsonPurchaseInfo) throws JSONException {
        super(jsonPurchaseInfo);
        this.c = json;
    }

    /** getPurchaseToken */
    public String a() {
        return getPurchaseToken();
    }

    /** getSku */
    public String b() {
        return getSku();
    }

    public static final class a {
        public final List<j_2> a;
        public final g b;

        public a(g billingResult, List<j_2> purchases) {
            this.b = billingResult;
            this.a = purchases;
        }
    }
}
