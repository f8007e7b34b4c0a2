// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.f) that the
// decompiled code calls it by: BillingFlowParams with its Builder f.a (field b the SkuDetails list).
package c.b.a.a;

import java.util.ArrayList;

public final class f {
    final ArrayList<l_2> skuDetails;

    f(ArrayList<l_2> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static final class a {
        public ArrayList<l_2> b;

        /** build */
        public f a() {
            return new f(b);
        }
    }
}
