package app.saved.files;

import android.view.View;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final i.b.k.b dialog;

    /**
     * The fragment and position are accepted but not kept, since only the dialog is needed.
     */
    public DismissDialogClickListener(SavedFilesFragment fragment, int position, i.b.k.b dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
