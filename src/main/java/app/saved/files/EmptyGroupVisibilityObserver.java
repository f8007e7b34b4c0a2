/*
 * Rebuilds the saved page's view state each time the empty-group flag changes. It pairs the new
 * flag with the view model's current screen status and pushes the result into the binding at once.
 */
package app.saved.files;

import app.databinding.SavedFilesBaseBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

import androidx.lifecycle.Observer;

public final class EmptyGroupVisibilityObserver implements Observer<Boolean> {
    public final SavedFilesFragment fragment;

    public EmptyGroupVisibilityObserver(SavedFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isEmptyGroupVisible) {
        if (isEmptyGroupVisible != null) {
            SavedFilesBaseBinding binding = fragment.getBinding();
            SaveScreenStatus status = fragment.viewModel.screenStatus.getValue();
            // Until any screen status is set, a default status built from 0 and false is used, so
            // the page state never holds a null status.
            if (status == null) {
                status = new SaveScreenStatus(0, false);
            }

            SaveScreenStatus saveScreenStatus = status;
            binding.setViewModel(new SavedPageViewState(isEmptyGroupVisible, saveScreenStatus));
            fragment.getBinding().executePendingBindings();
        }
    }
}
