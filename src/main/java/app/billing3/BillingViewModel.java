/*
 * An AndroidViewModel with a single field, a SubscriptionPrefs built from the Application and
 * exposed as repository.
 */
package app.billing3;

import android.app.Application;

import app.subscription.SubscriptionPrefs;

import androidx.lifecycle.AndroidViewModel;

import k.k.b.g;

public final class BillingViewModel extends AndroidViewModel {

   public final SubscriptionPrefs repository;

   public BillingViewModel(Application application) {
      super(application);
      g.e(application, "app");
      this.repository = new SubscriptionPrefs(application);
   }
}
