/*
 * Binds each non-null PinScreenViewState it observes to the PIN assignment layout. It then calls
 * executePendingBindings so the views reflect the state at once rather than on the next frame.
 * Null values are ignored.
 */
package app.pin.state;

import androidx.lifecycle.Observer;
import com.elvalia.videodownloaderlib.ui.pin.PinAssignmentFragment;

public final class PinStateObserver implements Observer {

    public final PinAssignmentFragment fragment;

    public PinStateObserver(PinAssignmentFragment pinAssignFragment) {
        this.fragment = pinAssignFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PinScreenViewState pinViewState = (PinScreenViewState) obj;
        if (pinViewState != null) {
            this.fragment.getBinding().setViewModel(pinViewState);
            this.fragment.getBinding().executePendingBindings();
        }
    }
}
