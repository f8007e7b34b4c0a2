/*
 * Enables the feedback dialog's submit button only while the field's text contains something other
 * than whitespace.
 */
package app.settings.state;

import android.text.Editable;
import android.widget.TextView;
import app.databinding.DialogFeedbackBinding;
import com.elvalia.videodownloaderlib.data.contract.AbstractTextWatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SubmitEnableWatcher extends AbstractTextWatcher {

    public final DialogFeedbackBinding binding;

    public SubmitEnableWatcher(DialogFeedbackBinding dialogFeedbackBinding) {
        this.binding = dialogFeedbackBinding;
    }

    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            TextView submit = this.binding.submitButton;
            Intrinsics.checkNotNullExpressionValue(submit, "submit");
            // Because of trimming, "  " gives length 0 and disables the button, while " a " trims
            // to "a" and enables it. A null Editable changes nothing.
            submit.setEnabled(StringsKt.trim(editable).toString().length() > 0);
        }
    }
}
