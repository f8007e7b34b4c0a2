/*
 * Observer for results of file-update requests on the adding screen. An error shows a long
 * Snackbar; a success whose request action is the first constant of its action-type enum shows a
 * short confirmation and posts a default SaveScreenStatus back to the view model. Other successes
 * produce no feedback.
 */
package app.privatevideo.adapter;

import com.elvalia.videodownloaderlib.R;
import app.viewmodel.SavedVideosViewModel;
import app.whatsapp.SaveScreenStatus;

import com.google.android.material.snackbar.Snackbar;
import com.elvalia.videodownloaderlib.data.file.FileUpdateResult;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoAddingFragment;

import androidx.lifecycle.Observer;

import k.k.b.g;

public final class PrivateVideoAddingResultObserver implements Observer
{
    public final PrivateVideoAddingFragment fragment;

    public PrivateVideoAddingResultObserver(PrivateVideoAddingFragment privateVideoAddingFragment) {
        fragment = privateVideoAddingFragment;
    }

    @Override
    public final void onChanged(Object resultObj) {
        FileUpdateResult it = (FileUpdateResult)resultObj;

        if (it != null) {
            if (it instanceof FileUpdateResult.Error) {
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(fragment.getBinding().getRoot(), fragment.getString(R.string.error_occurred), 0).show();
                return;
            }
            // Only the action type whose ordinal is 0 triggers the confirmation and status reset.
            if (it instanceof FileUpdateResult.Success && ((FileUpdateResult.Success)it).getFileUpdateRequest().getActionType().ordinal() == 0) {
                // Duration -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(fragment.getBinding().getRoot(), fragment.getString(R.string.moved_to_private_folder), -1).show();
                SavedVideosViewModel viewModel = fragment.viewModel;
                SaveScreenStatus screenStatus = new SaveScreenStatus(0, false);
                if (viewModel == null) {
                    throw null;
                }
                g.e(screenStatus, "screenStatus");
                // postValue hands the value to the main thread, so this works even when the result
                // arrives off it, and PrivateVideoAddingScreenStatusObserver then rebuilds the
                // page mode.
                viewModel.screenStatusLiveData.postValue(screenStatus);
            }
        }
    }
}
