/*
 * Holds the state for the promote-trial screen: a LiveData view state plus the BillingManager and
 * the preferences store. The state starts out skippable with a zero countdown. Nothing shown here
 * changes it after construction.
 */
package app.billing.promote;

import android.app.Application;

import app.billing.BillingManager;

import com.elvalia.billinguilib.fragment.promote.PromoteTrialShowingState;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import k.k.b.g;

public final class PromoteTrialViewModel extends AndroidViewModel {

   public final MutableLiveData<PromoteTrialViewState> viewState;
   public final BillingManager trialRepository;
   public final PromoteTrialPreferences preferences;

   public PromoteTrialViewModel(Application application) {
      super(application);
      g.e(application, "app");
      // The first value is set before viewState is assigned, so observers never see an empty
      // LiveData. Its initial value is SKIPPABLE with countDownSecond 0.
      MutableLiveData<PromoteTrialViewState> initialState = new MutableLiveData<>();
      PromoteTrialShowingState showingState = PromoteTrialShowingState.SKIPPABLE;
      initialState.setValue(new PromoteTrialViewState(showingState, 0));
      this.viewState = initialState;
      this.trialRepository = BillingManager.Companion.getInstance(application);
      // The preferences are opened from the same Application the ViewModel was created with.
      Application app = getApplication();
      g.d(app, "getApplication()");
      this.preferences = new PromoteTrialPreferences(app);
   }

   @Override public void onCleared() {
      super.onCleared();
   }

}
