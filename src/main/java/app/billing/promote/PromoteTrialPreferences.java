/*
 * Keeps the given context and opens the SharedPreferences file "promote_trial_remote_config" in
 * mode 0, which is Context.MODE_PRIVATE. This class itself does no reads or writes.
 */
package app.billing.promote;

import android.content.Context;
import android.content.SharedPreferences;

import k.k.b.g;

public final class PromoteTrialPreferences {

   public final Context context;
   public final SharedPreferences preferences;

   public PromoteTrialPreferences(Context context) {
      g.e(context, "context");
      this.context = context;
      this.preferences = context.getSharedPreferences("promote_trial_remote_config", 0);
   }
}
