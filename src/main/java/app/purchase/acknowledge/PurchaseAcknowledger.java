/*
 * Acknowledges in-app and subscription purchases through the shared billing client and reports the
 * outcome on a CompletableEmitter. Each path checks the purchase token, stores it in an a and
 * waits for observeConnection, then calls the client's a method with a callback. Result code 0
 * completes the emitter. Any other code, while the emitter is still live, fails it with a message
 * built from the code, purchase time, current time, token, the client's b() value, the
 * acknowledged flag and the order id. The two paths differ only in which purchase type they read.
 */
package app.purchase.acknowledge;

import app.billing.purchase.dao.InAppPurchased;
import app.billing.subscription.data.SubscriptionPurchased;
import app.billing2.BillingClientProvider;

import c.b.a.a.a;
import c.b.a.a.g;

import io.reactivex.CompletableEmitter;

public final class PurchaseAcknowledger {
    public final BillingClientProvider provider;

    public PurchaseAcknowledger(BillingClientProvider billingClientProvider) {
        this.provider = billingClientProvider;
    }

    public static void acknowledgeInAppPurchase(InAppPurchased inAppPurchased, PurchaseAcknowledger purchaseAcknowledger, CompletableEmitter emitter) {
        String purchaseToken = inAppPurchased.purchasedToken;
        // A null token throws before any connection wait or client call is made.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        a acknowledgePurchaseParams = new a();
        acknowledgePurchaseParams.a = purchaseToken;
        // Unlike ProductDetailsFetcher, no subscribeOn is applied to this connection wait.
        purchaseAcknowledger.provider.observeConnection().subscribe(() -> launchAcknowledge(purchaseAcknowledger, acknowledgePurchaseParams, emitter, inAppPurchased));
    }

    public static void launchAcknowledge(PurchaseAcknowledger purchaseAcknowledger, a acknowledgePurchaseParams, CompletableEmitter emitter, InAppPurchased inAppPurchased) {
        purchaseAcknowledger.provider.billingClient.a(acknowledgePurchaseParams, result -> onAcknowledgeResult(emitter, inAppPurchased, purchaseAcknowledger, result));
    }

    public static void onAcknowledgeResult(CompletableEmitter emitter, InAppPurchased inAppPurchased, PurchaseAcknowledger purchaseAcknowledger, g billingResult) {
        // Success completes without checking disposal first.
        if (billingResult.a == 0) {
            emitter.onComplete();
            return;
        }
        CompletableEmitter completableEmitter = emitter;
        // If the emitter is disposed, the failure is dropped without building the message.
        if (!completableEmitter.isDisposed()) {
            StringBuilder sb = new StringBuilder();
            sb.append((Object) "Error while sending acknowledge. ResponseCode: ");
            sb.append(billingResult.a);
            sb.append("  PurchaseDate : ");
            sb.append(inAppPurchased.purchaseTime);
            sb.append(" System Time: ");
            // The current time sits next to the purchase time so the gap between them shows in the
            // error.
            sb.append(System.currentTimeMillis());
            sb.append(" token : ");
            sb.append((Object) inAppPurchased.purchasedToken);
            sb.append(" clientStatusIsReady: ");
            // Evaluated when the failure arrives, not when the request was sent.
            sb.append(purchaseAcknowledger.provider.billingClient.b());
            sb.append(" isAcknowledged: ");
            sb.append(inAppPurchased.isAcknowledged);
            sb.append(" orderId: ");
            sb.append((Object) inAppPurchased.orderId);
            completableEmitter.onError(new Throwable(sb.toString()));
            completableEmitter.onComplete();
        }
    }

    /**
     * Same flow as acknowledgeInAppPurchase, but the token, time, flag and order id come from a
     * SubscriptionPurchased.
     */
    public static void acknowledgeSubscriptionPurchase(SubscriptionPurchased subscriptionPurchased, PurchaseAcknowledger purchaseAcknowledger, CompletableEmitter emitter) {
        String purchaseToken = subscriptionPurchased.purchasedToken;
        // A null token throws before the connection wait starts.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        a acknowledgePurchaseParams = new a();
        acknowledgePurchaseParams.a = purchaseToken;
        purchaseAcknowledger.provider.observeConnection().subscribe(() -> launchSubscriptionAcknowledge(purchaseAcknowledger, acknowledgePurchaseParams, emitter, subscriptionPurchased));
    }

    public static void launchSubscriptionAcknowledge(PurchaseAcknowledger purchaseAcknowledger, a acknowledgePurchaseParams, CompletableEmitter emitter, SubscriptionPurchased subscriptionPurchased) {
        purchaseAcknowledger.provider.billingClient.a(acknowledgePurchaseParams, result -> onSubscriptionAcknowledgeResult(emitter, subscriptionPurchased, purchaseAcknowledger, result));
    }

    public static void onSubscriptionAcknowledgeResult(CompletableEmitter emitter, SubscriptionPurchased subscriptionPurchased, PurchaseAcknowledger purchaseAcknowledger, g billingResult) {
        // Code 0 completes; any other code builds the same message as the in-app path.
        if (billingResult.a == 0) {
            emitter.onComplete();
            return;
        }
        CompletableEmitter completableEmitter = emitter;
        // If the emitter is disposed, the failure is dropped without building the message.
        if (!completableEmitter.isDisposed()) {
            StringBuilder sb = new StringBuilder();
            sb.append((Object) "Error while sending acknowledge. ResponseCode: ");
            sb.append(billingResult.a);
            sb.append(" PurchaseDate : ");
            sb.append(subscriptionPurchased.purchaseTime);
            sb.append(" System Time: ");
            sb.append(System.currentTimeMillis());
            sb.append(" token : ");
            sb.append((Object) subscriptionPurchased.purchasedToken);
            sb.append(" clientStatusIsReady: ");
            sb.append(purchaseAcknowledger.provider.billingClient.b());
            sb.append(" isAcknowledged: ");
            sb.append(subscriptionPurchased.isAcknowledged);
            sb.append(" orderId: ");
            sb.append((Object) subscriptionPurchased.orderId);
            completableEmitter.onError(new Throwable(sb.toString()));
            completableEmitter.onComplete();
        }
    }
}
