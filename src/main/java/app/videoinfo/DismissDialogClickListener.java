/*
 * Click listener that dismisses the AlertDialog handed to its constructor whenever the view it is
 * attached to is clicked.
 */
package app.videoinfo;

import android.app.AlertDialog;
import android.view.View;

import com.elvalia.videodownloaderlib.ui.videoinfo.VideoInfoBottomSheetDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * Kept so that every click closes this same dialog instance.
     */
    public final AlertDialog dialog;

    public DismissDialogClickListener(VideoInfoBottomSheetDialog videoInfoBottomSheetDialog, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
