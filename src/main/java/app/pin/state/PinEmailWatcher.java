/*
 * Reacts to edits in the PIN assignment screen's code field. After each change it enables the
 * submit label only while that field holds text. When the bound state is in the EMAIL section and
 * the field has focus, it also posts a fresh EMAIL state to the fragment's view model, carrying
 * over the view model's enteredPin.
 */
package app.pin.state;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import app.viewmodel.PinViewModel;
import com.elvalia.videodownloaderlib.data.contract.AbstractTextWatcher;
import com.elvalia.videodownloaderlib.data.pin.PinSectionType;
import com.elvalia.videodownloaderlib.ui.pin.PinAssignmentFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PinEmailWatcher extends AbstractTextWatcher {

    public final PinAssignmentFragment fragment;

    public PinEmailWatcher(PinAssignmentFragment pinAssignFragment) {
        this.fragment = pinAssignFragment;
    }

    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (editable != null) {
            TextView nextActionLabel = this.fragment.getBinding().submitText;
            AppCompatEditText emailEditText = this.fragment.getBinding().codeEditText;
            CharSequence email = emailEditText.getText();
            // Null or empty text disables the label, and a single character enables it.
            nextActionLabel.setEnabled(!(email == null || email.length() == 0));
            PinScreenViewState pinViewState = this.fragment.getBinding().getViewModel();
            PinSectionType pinSectionType = pinViewState != null ? pinViewState.pinSectionType : null;
            if (pinSectionType != null && pinSectionType == PinSectionType.EMAIL) {
                EditText editText = this.fragment.getBinding().codeEditText;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.emailEditText");
                // Only edits made while the field is focused post a new state. Changes made while
                // it is unfocused only update the label.
                if (editText.isFocused()) {
                    PinViewModel pinViewModel = this.fragment.viewModel;
                    if (pinViewModel != null) {
                        // Mask 8 defaults just userType to null. enteredPin is copied from the
                        // view model, and the automatic-email flag is set to false.
                        pinViewModel.postPinState(new PinScreenViewState(PinSectionType.EMAIL, pinViewModel.enteredPin, false, null, 8));
                    } else {
                        // A null view model throws UninitializedPropertyAccessException here, so
                        // the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }
        }
    }
}
