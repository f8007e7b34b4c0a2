/*
 * Click handler that only dismisses its dialog. It takes the same six constructor arguments as the
 * confirm listener but keeps only the dialog.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.databinding.DialogYesNoBinding;

import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(String binding, DialogYesNoBinding fileSaveResult, String spannableStringBuilder, String title, Function0 context, AlertDialog ft) {
        this.dialog = ft;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
