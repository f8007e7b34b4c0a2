/*
 * Opens the shared preferences file named free_trial_preferences once and keeps it for callers.
 */
package app.trial;

import android.content.Context;
import android.content.SharedPreferences;

public final class FreeTrialPreferences {
    public final SharedPreferences preferences;

    public FreeTrialPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("free_trial_preferences", 0);
    }
}
