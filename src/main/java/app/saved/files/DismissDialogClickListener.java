/*
 * Click handler whose only effect is dismissing the held dialog; it reads nothing from the
 * fragment, the list or the clicked view.
 */
package app.saved.files;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(SavedFilesFragment fragment, int position, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
