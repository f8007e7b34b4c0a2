/*
 * Counts down five seconds in one-second steps. On each tick it pushes a COUNTING state into the
 * view model's LiveData, and on finishing it pushes SKIPPABLE with zero seconds.
 */
package app.promote.fullscreen;

import android.os.CountDownTimer;

import com.elvalia.dialogslib.promotefeaturefull.PromotionShowingState;

public final class PromoCountDownTimer extends CountDownTimer {

    public final PromoFullScreenViewModel viewModel;

    public PromoCountDownTimer(PromoFullScreenViewModel viewModel) {
        super(5000L, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish() {
        viewModel.state.setValue(new PromoFullScreenViewState(PromotionShowingState.SKIPPABLE, 0));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adds 1 after integer division, so 4999 ms remaining shows 5 and 999 ms shows 1.
        viewModel.state.setValue(new PromoFullScreenViewState(PromotionShowingState.COUNTING,
                (int) (millisUntilFinished / 1000L) + 1));
    }
}
