// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.k_2) that the
// decompiled code calls it by: PurchasesUpdatedListener.
package c.b.a.a;

import java.util.List;

public interface k_2 {
    void a(g billingResult, List<j_2> purchases);
}
