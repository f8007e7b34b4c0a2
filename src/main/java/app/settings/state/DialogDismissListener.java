/*
 * Dismisses the given AlertDialog when the view it listens on is clicked. The settings fragment
 * argument is not stored.
 */
package app.settings.state;

import android.app.AlertDialog;
import android.view.View;
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment;

public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(SettingsFragment settingsFragment, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
