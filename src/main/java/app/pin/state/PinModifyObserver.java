/*
 * Pushes each non-null ModifyPinViewState it observes into the PIN modify fragment's binding as
 * its pin entry. Null values leave the binding unchanged.
 */
package app.pin.state;

import androidx.lifecycle.Observer;
import com.elvalia.videodownloaderlib.ui.pin.PinModifyFragment;

public final class PinModifyObserver implements Observer {

    public final PinModifyFragment fragment;

    public PinModifyObserver(PinModifyFragment pinModifyFragment) {
        this.fragment = pinModifyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ModifyPinViewState modifyPinScreenViewState = (ModifyPinViewState) obj;
        if (modifyPinScreenViewState != null) {
            this.fragment.getBinding().setPinEntry(modifyPinScreenViewState);
        }
    }
}
