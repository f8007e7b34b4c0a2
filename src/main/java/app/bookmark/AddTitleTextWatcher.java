/*
 * Keeps the bookmark dialog's submit button enabled only while both the title and the URL fields
 * are non-empty. The check runs again on each title edit.
 */
package app.bookmark;

import android.widget.EditText;
import android.widget.TextView;

import app.res.drawable.ViewUtils;
import app.databinding.DialogEditBookmarkBinding;

import com.elvalia.videodownloaderlib.data.contract.AbstractTextWatcher;

import k.k.b.g;

public final class AddTitleTextWatcher extends AbstractTextWatcher {
    public final DialogEditBookmarkBinding binding;

    public AddTitleTextWatcher(DialogEditBookmarkBinding binding) {
        this.binding = binding;
    }

    @Override // com.elvalia.videodownloaderlib.data.contract.AbstractTextWatcher, android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The superclass callback runs first, so whatever AbstractTextWatcher does on a change
        // still happens before the button state is recomputed.
        super.onTextChanged(charSequence, i, i2, i3);
        // A null sequence leaves the button exactly as it was.
        if (charSequence != null) {
            TextView textView = this.binding.submitButton;
            g.d(textView, "submit");
            // Example: title "a" with an empty URL turns z false; title "a" with URL "x" keeps it
            // true. An empty title disables the button without reading the URL field.
            boolean z = true;
            if (charSequence.length() > 0) {
                EditText editText = this.binding.urlEditText;
                g.d(editText, "urlEditText");
                if (ViewUtils.textValue(editText).length() == 0) {
                    z = false;
                }
            } else {
                z = false;
            }
            textView.setEnabled(z);
        }
    }
}
