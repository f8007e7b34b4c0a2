/*
 * Click handler for a confirm button that runs the stored callback and then dismisses the dialog.
 * Of its six constructor arguments, only the callback and the dialog are kept.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.databinding.DialogYesNoBinding;

import kotlin.jvm.functions.Function0;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final AlertDialog dialog;

    public DialogConfirmClickListener(String binding, DialogYesNoBinding fileSaveResult, String spannableStringBuilder, String title, Function0 context, AlertDialog ft) {
        this.callback = context;
        this.dialog = ft;
    }

    @Override
    public final void onClick(View it) {
        callback.invoke();
        dialog.dismiss();
    }
}
