/*
 * Submits the feedback dialog. On click, it reads the text of the dialog's feedback field and
 * passes it, with the settings fragment, to SettingsFragment.Companion.sendFeedbackEmail. It then
 * dismisses the dialog. The text is read and sent before dismissal.
 */
package app.settings.state;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import app.res.drawable.ViewUtils;
import app.databinding.DialogFeedbackBinding;
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final DialogFeedbackBinding binding;
    public final SettingsFragment fragment;
    public final AlertDialog dialog;

    public FeedbackSubmitListener(DialogFeedbackBinding dialogFeedbackBinding, SettingsFragment settingsFragment, AlertDialog alertDialog) {
        this.binding = dialogFeedbackBinding;
        this.fragment = settingsFragment;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        EditText editText = this.binding.feedbackEditText;
        Intrinsics.checkNotNullExpressionValue(editText, "feedbackEditText");
        SettingsFragment.Companion.sendFeedbackEmail(settingsFragment, ViewUtils.textValue(editText));
        this.dialog.dismiss();
    }
}
