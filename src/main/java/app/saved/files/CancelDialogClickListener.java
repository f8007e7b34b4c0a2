package app.saved.files;

import android.view.View;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final i.b.k.b dialog;

    /**
     * The fragment and position are accepted but not kept, since only the dialog is needed.
     */
    public CancelDialogClickListener(SavedFilesFragment fragment, i.b.k.b dialog, int position) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
