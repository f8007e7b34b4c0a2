// Stand-in for the Play Billing client (not served), under the R8 name (c.b.a.a.d) that the
// decompiled code calls it by: BillingClientImpl. There is no Play Store behind it, so it answers
// as the store would for a user who has bought nothing: setup succeeds, it knows only the
// purchases and products in the two lists below (empty unless a test fills them), and a purchase
// flow never completes a purchase (it ends as cancelled).
package c.b.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class d extends c_2 {
    /** The user's purchases by type ("subs", "inapp"). */
    static final Map<String, List<j_2>> purchases = new HashMap<>();
    /** The store's products by type ("subs", "inapp"). */
    static final Map<String, List<l_2>> products = new HashMap<>();

    public final Context context;
    public final k_2 listener;
    private boolean ready;

    public d(String versionName, Context context, k_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** acknowledgePurchase */
    @Override
    public void a(a params, b listener) {
        j_2 purchase = find(params.a);
        if (purchase != null) {
            try {
                purchase.c.put("acknowledged", true);
            } catch (org.json.JSONException ignored) {
            }
        }
        listener.a(!ready ? w.l : new g(purchase != null ? 0 : 8));
    }

    /** isReady */
    @Override
    public boolean b() {
        return ready;
    }

    /** launchBillingFlow: the flow ends as cancelled, as if the user closed the store's sheet. */
    @Override
    public g c(Activity activity, f params) {
        if (!ready) {
            return w.l;
        }
        g result = new g(1);
        listener.a(result, null);
        return result;
    }

    /** queryPurchases */
    @Override
    public j_2.a d(String type) {
        if (!ready) {
            return new j_2.a(w.l, null);
        }
        return new j_2.a(new g(0), new ArrayList<>(listOf(purchases, type)));
    }

    /** querySkuDetailsAsync */
    @Override
    public void e(m_2 params, n_2 listener) {
        if (!ready) {
            listener.a(w.l, null);
            return;
        }
        List<l_2> found = new ArrayList<>();
        for (l_2 product : listOf(products, params.type)) {
            if (params.skus.contains(product.c())) {
                found.add(product);
            }
        }
        listener.a(new g(0), found);
    }

    /** startConnection */
    @Override
    public void f(e listener) {
        ready = true;
        listener.b(new g(0));
    }

    /** the result for a call that could not be queued */
    public g h() {
        return w.l;
    }

    /** executeAsync: runs the call at once; there is no service to wait for. */
    public Future<?> i(Callable<?> call, long timeoutMillis, Runnable onTimeout) {
        FutureTask<?> task = new FutureTask<>(call);
        task.run();
        return task;
    }

    /** Consumes an in-app purchase: the store forgets it. */
    g consume(String purchaseToken) {
        j_2 purchase = find(purchaseToken);
        return purchase != null && listOf(purchases, "inapp").remove(purchase) ? new g(0) : new g(8);
    }

    private static j_2 find(String purchaseToken) {
        for (List<j_2> list : purchases.values()) {
            for (j_2 purchase : list) {
                if (purchase.a().equals(purchaseToken)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    private static <T> List<T> listOf(Map<String, List<T>> byType, String type) {
        List<T> list = byType.get(type);
        return list != null ? list : new ArrayList<>();
    }
}
