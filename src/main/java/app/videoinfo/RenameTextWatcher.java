/*
 * Watches the rename dialog's text field and enables the rename button only while the entered text
 * is not blank.
 */
package app.videoinfo;

import android.text.Editable;
import android.widget.TextView;

import app.databinding.RenameDialogBinding;

import com.elvalia.videodownloaderlib.data.contract.AbstractTextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RenameTextWatcher extends AbstractTextWatcher {
    public RenameTextWatcher(RenameDialogBinding dialogRenameBinding) {
        this.binding = dialogRenameBinding;
    }

    @Override // com.elvalia.videodownloaderlib.data.contract.AbstractTextWatcher
    public void afterTextChanged(Editable editable) {
        // A null edit is ignored and leaves the button as it was.
        if (editable != null) {
            TextView textView = this.binding.renameButton;
            Intrinsics.checkNotNullExpressionValue(textView, "rename");
            // Whitespace at both ends is trimmed before the length check, so three spaces disable
            // the button while " a " enables it.
            textView.setEnabled(StringsKt.trim(editable).toString().length() > 0);
        }
    }

    public final RenameDialogBinding binding;
}
