/*
 * Click handler that copies the file path of the list item at the stored position to the system
 * clipboard as plain text, then closes the dialog.
 */
package app.saved.files;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

public final class CopyPathClickListener implements View.OnClickListener {
    public final SavedFilesFragment fragment;
    public final int position;
    public final AlertDialog dialog;

    public CopyPathClickListener(SavedFilesFragment fragment, int position, AlertDialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // click must arrive while the fragment is shown.
        Context context = fragment.requireContext();
        ClipboardManager cm = (ClipboardManager) context.getSystemService("clipboard");

        ClipData clipDataLabel = ClipData.newPlainText("downloadFilePath", fragment.adapter.getItem(position).getPath());

        // When no clipboard service is returned, nothing is copied, but the dialog below is still
        // dismissed.
        if (cm != null) {
            cm.setPrimaryClip(clipDataLabel);
        }

        dialog.dismiss();
    }
}
