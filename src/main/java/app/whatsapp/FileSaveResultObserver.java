/*
 * Reacts to each FileSaveResult while the WhatsApp status screen saves files, driving the
 * fragment's progress dialog and snackbars. Downloading shows the dialog. Error dismisses it and
 * shows an error message. Completed first resets the screen status and selection through the view
 * model, then dismisses the dialog and shows a success message. The fragment's viewModel and
 * adapter must already be set; a null progressDialog is simply skipped.
 */
package app.whatsapp;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.R;

import com.google.android.material.snackbar.Snackbar;
import com.elvalia.videodownloaderlib.data.file.FileSaveResult;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusSaveFragment;
import com.elvalia.videodownloaderlib.vm.WhatsAppStatusSaveViewModel;

public final class FileSaveResultObserver implements Observer<FileSaveResult> {
    public final WhatsAppStatusSaveFragment fragment;

    public FileSaveResultObserver(WhatsAppStatusSaveFragment whatsAppStatusSaveFragment) {
        this.fragment = whatsAppStatusSaveFragment;
    }

    @Override
    public final void onChanged(FileSaveResult fileSaveResult) {
        FileSaveResult fileSaveResult2 = fileSaveResult;
        if (fileSaveResult2 != null) {
            // Any result that is none of the three handled kinds, like null, is ignored.
            if (fileSaveResult2 instanceof FileSaveResult.Downloading) {
                AlertDialog alertDialog = this.fragment.progressDialog;
                if (alertDialog != null) {
                    alertDialog.show();
                }
            } else if (fileSaveResult2 instanceof FileSaveResult.Error) {
                AlertDialog alertDialog2 = this.fragment.progressDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                // -1 is Snackbar.LENGTH_SHORT. The snackbar attaches to the fragment's binding
                // root.
                Snackbar.make(this.fragment.getBinding().getRoot(), this.fragment.getString(R.string.error_occurred), -1).show();
            } else if (fileSaveResult2 instanceof FileSaveResult.Completed) {
                // Zero selected items with selection mode off, which tells observers of the screen
                // status to leave selection mode.
                this.fragment.viewModel.setScreenStatus(new SaveScreenStatus(0, false));
                // Passes index -1 and both flags false, together with the adapter's current status
                // list, so the view model updates selection across those statuses.
                WhatsAppStatusSaveViewModel.Companion.updateSelection(this.fragment.viewModel, -1, false, false, this.fragment.adapter.statuses);
                AlertDialog alertDialog3 = this.fragment.progressDialog;
                if (alertDialog3 != null) {
                    alertDialog3.dismiss();
                }
                Snackbar.make(this.fragment.getBinding().getRoot(), this.fragment.getString(R.string.files_download_message), -1).show();
            }
        }
    }
}
