package app.ui.dialog;

import android.view.View;

import app.databinding.DialogYesNoBinding;

import k.k.a.Function0;

/**
 * Only the last two constructor arguments are kept and the others are ignored. The callback runs
 * before the dialog is dismissed.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final i.b.k.b dialog;

    public DialogConfirmClickListener(String binding, DialogYesNoBinding fileSaveResult, String spannableStringBuilder, String title, Function0 context, i.b.k.b ft) {
        this.callback = context;
        this.dialog = ft;
    }

    @Override
    public final void onClick(View it) {
        callback.invoke();
        dialog.dismiss();
    }
}
