/*
 * Holds the full-screen promotion's countdown state as LiveData, starting at COUNTING with 5
 * seconds. When cleared, it cancels whatever timer has been assigned.
 */
package app.promote.fullscreen;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.dialogslib.promotefeaturefull.PromotionShowingState;

public final class PromoFullScreenViewModel extends ViewModel {

    /**
     * Assigned from outside; while it is null, onCleared skips the cancel.
     */
    public CountDownTimer timer;
    public final MutableLiveData<PromoFullScreenViewState> state;

    public PromoFullScreenViewModel() {
        MutableLiveData<PromoFullScreenViewState> liveData = new MutableLiveData<>();
        liveData.setValue(new PromoFullScreenViewState(PromotionShowingState.COUNTING, 5));
        state = liveData;
    }

    @Override
    public void onCleared() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onCleared();
    }
}
