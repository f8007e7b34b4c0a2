// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.n_2) that the
// decompiled code calls it by: SkuDetailsResponseListener.
package c.b.a.a;

import java.util.List;

public interface n_2 {
    void a(g billingResult, List<l_2> skuDetailsList);
}
