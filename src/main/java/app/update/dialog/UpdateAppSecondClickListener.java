/*
 * Click listener that forwards each click, with the clicked view, to the fragment's static
 * onLaterClicked handler for the fragment it was built with.
 */
package app.update.dialog;

import android.view.View;

import com.elvalia.dialogslib.updateapp.UpdateAppDialogFragment;

public final class UpdateAppSecondClickListener implements View.OnClickListener {

    public final UpdateAppDialogFragment fragment;

    public UpdateAppSecondClickListener(UpdateAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UpdateAppDialogFragment.onLaterClicked(fragment, view);
    }
}
