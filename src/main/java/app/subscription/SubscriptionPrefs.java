/*
 * Opens the app's private "subscription" preferences file once and keeps it in a final field for
 * reuse.
 */
package app.subscription;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import k.k.b.g;

public final class SubscriptionPrefs {

    public final SharedPreferences preferences;

    public SubscriptionPrefs(@NonNull Context context) {
        g.e(context, "context");
        preferences = context.getSharedPreferences("subscription", Context.MODE_PRIVATE);
    }
}
