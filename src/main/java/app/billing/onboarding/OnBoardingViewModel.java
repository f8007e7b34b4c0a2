/*
 * An AndroidViewModel with a single field, a SubscriptionPrefs built from the Application and
 * exposed as repository for the screens that use it.
 */
package app.billing.onboarding;

import android.app.Application;

import app.subscription.SubscriptionPrefs;

import androidx.lifecycle.AndroidViewModel;

import k.k.b.g;

public final class OnBoardingViewModel extends AndroidViewModel {

   public final SubscriptionPrefs repository;

   public OnBoardingViewModel(Application application) {
      super(application);
      g.e(application, "app");
      this.repository = new SubscriptionPrefs(application);
   }
}
