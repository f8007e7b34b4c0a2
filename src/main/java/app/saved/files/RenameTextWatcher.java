package app.saved.files;

import android.text.Editable;
import android.widget.TextView;

import app.databinding.RenameDialogBinding;

import com.elvalia.videodownloaderlib.data.contract.AbstractTextWatcher;

public final class RenameTextWatcher extends AbstractTextWatcher {
    public final RenameDialogBinding binding;

    public RenameTextWatcher(RenameDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            TextView renameButton = binding.renameButton;
            // The button is enabled only when the trimmed text is non-empty. A null
            // Editable leaves the button as it was.
            String trimmed = kotlin.text.StringsKt.trim(s).toString();
            boolean enabled;
            if (trimmed.length() > 0) {
                enabled = true;
            } else {
                enabled = false;
            }

            renameButton.setEnabled(enabled);
        }
    }
}
