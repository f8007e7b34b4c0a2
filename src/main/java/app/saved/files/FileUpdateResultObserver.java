/*
 * Shows a snackbar for each file update result delivered to the fragment. Any Error result gets a
 * generic error message, and a Success whose request action type has ordinal 0 gets the
 * moved-to-private-folder message. Any other Success, and a null value, show nothing.
 */
package app.saved.files;

import com.elvalia.videodownloaderlib.R;
import app.res.drawable.ViewUtils;
import app.databinding.SavedFilesBaseBinding;

import com.elvalia.videodownloaderlib.data.file.FileUpdateResult;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

import androidx.lifecycle.Observer;

public final class FileUpdateResultObserver implements Observer<FileUpdateResult> {
    public final SavedFilesFragment fragment;

    public FileUpdateResultObserver(SavedFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(FileUpdateResult fileUpdateResult) {
        if (fileUpdateResult != null) {
            String newString;
            // Error is checked first, and the Success test sits in an else-if, so an Error result
            // never reaches the code below that reads the request's action type.
            if (fileUpdateResult instanceof FileUpdateResult.Error) {
                SavedFilesBaseBinding binding = fragment.getBinding();
                newString = fragment.getString(R.string.error_occurred);
                ViewUtils.showSnackbar(binding, newString, -1);
            } else if (fileUpdateResult instanceof FileUpdateResult.Success
                    // the action type with ordinal 0 reports the move to the private folder
                    && ((FileUpdateResult.Success) fileUpdateResult).getFileUpdateRequest().getActionType().ordinal() == 0) {
                SavedFilesBaseBinding binding = fragment.getBinding();
                newString = fragment.getString(R.string.moved_to_private_folder);
                ViewUtils.showSnackbar(binding, newString, -1);
            }
        }
    }
}
