/*
 * Copies each non-null string it observes into the PIN assignment screen's code field, replacing
 * whatever was there. Null values leave the field as it is.
 */
package app.pin.state;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import com.elvalia.videodownloaderlib.ui.pin.PinAssignmentFragment;

public final class PinTextObserver implements Observer {

    public final PinAssignmentFragment fragment;

    public PinTextObserver(PinAssignmentFragment pinAssignFragment) {
        this.fragment = pinAssignFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String text = (String) obj;
        if (text != null) {
            AppCompatEditText appCompatEditText = this.fragment.getBinding().codeEditText;
            appCompatEditText.setText(text);
        }
    }
}
