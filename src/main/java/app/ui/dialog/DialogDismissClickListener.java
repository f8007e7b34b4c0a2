package app.ui.dialog;

import android.view.View;

import app.databinding.DialogYesNoBinding;

import k.k.a.Function0;

/**
 * Only dismisses the dialog. The constructor takes the same arguments as the confirm listener but
 * keeps just the last one.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final i.b.k.b dialog;

    public DialogDismissClickListener(String binding, DialogYesNoBinding fileSaveResult, String spannableStringBuilder, String title, Function0 context, i.b.k.b ft) {
        this.dialog = ft;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
