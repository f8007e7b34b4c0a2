package c.b.a.a;

import app.billing.BillingManager;

import com.elvalia.billinglib.datasource.purchased.PurchasedDatabase;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Test-only: what the Play Billing stand-in (d) knows. Only tests fill its store, to stand for a
 * user who has paid; reset() empties it again and drops the billing singletons of the last app.
 * Tests that start the app reset before it is created (a lazy application) and after.
 */
public final class PlayStore {

    /** The user owns sku of type ("subs" or "inapp"), bought now and acknowledged. */
    public static void buy(String type, String sku) throws JSONException {
        buy(type, sku, true);
    }

    /** The user owns sku of type, bought now; acknowledged or not yet. */
    public static void buy(String type, String sku, boolean acknowledged) throws JSONException {
        String token = "token-" + sku;
        d.purchases.computeIfAbsent(type, t -> new ArrayList<>()).add(new j_2("{\"orderId\":\"GPA." + sku
                + "\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"purchaseTime\":"
                + System.currentTimeMillis() + ",\"purchaseState\":1,\"acknowledged\":" + acknowledged + "}"));
    }

    /** Whether the store has the purchase of sku as acknowledged. */
    public static boolean isAcknowledged(String type, String sku) {
        for (j_2 purchase : d.purchases.get(type)) {
            if (purchase.b().equals(sku)) {
                return purchase.c.optBoolean("acknowledged");
            }
        }
        throw new AssertionError("not bought: " + sku);
    }

    /** The store sells sku of type with the given free trial ("" for none). */
    public static void sell(String type, String sku, String freeTrialPeriod) throws JSONException {
        d.products.computeIfAbsent(type, t -> new ArrayList<>()).add(new l_2("{\"productId\":\"" + sku
                + "\",\"type\":\"" + type + "\",\"title\":\"" + sku + "\",\"price_amount_micros\":9990000,"
                + "\"price_currency_code\":\"EUR\",\"freeTrialPeriod\":\"" + freeTrialPeriod + "\"}"));
    }

    /** An unpaid store and no billing manager or purchase database left from an earlier app. */
    public static void reset() {
        d.purchases.clear();
        d.products.clear();
        BillingManager manager = BillingManager.instance;
        if (manager != null) {
            manager.disposables.dispose();
        }
        BillingManager.instance = null;
        if (PurchasedDatabase.INSTANCE != null) {
            PurchasedDatabase.INSTANCE.close();
        }
        PurchasedDatabase.INSTANCE = null;
    }
}
