/*
 * Click listener that forwards each click, with the clicked view, to the fragment's static
 * onUpdateClicked handler for the fragment it was built with.
 */
package app.update.dialog;

import android.view.View;

import com.elvalia.dialogslib.updateapp.UpdateAppDialogFragment;

public final class UpdateAppFirstClickListener implements View.OnClickListener {

    public final UpdateAppDialogFragment fragment;

    public UpdateAppFirstClickListener(UpdateAppDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UpdateAppDialogFragment.onUpdateClicked(fragment, view);
    }
}
