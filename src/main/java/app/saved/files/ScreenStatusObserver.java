/*
 * Counterpart of the empty-group observer for the other input: each new screen status is paired
 * with the view model's current empty-state flag, and a fresh page state is pushed into the
 * binding immediately.
 */
package app.saved.files;

import app.databinding.SavedFilesBaseBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

import androidx.lifecycle.Observer;

public final class ScreenStatusObserver implements Observer<SaveScreenStatus> {
    public final SavedFilesFragment fragment;

    public ScreenStatusObserver(SavedFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SaveScreenStatus saveScreenStatus) {
        if (saveScreenStatus != null) {
            SavedFilesBaseBinding binding = fragment.getBinding();
            Boolean visibility = fragment.viewModel.emptyState.getValue();
            // A missing empty-state value counts as not visible, so the unboxing below cannot
            // throw.
            if (visibility == null) {
                visibility = false;
            }

            boolean isEmptyGroupVisible = visibility;
            binding.setViewModel(new SavedPageViewState(isEmptyGroupVisible, saveScreenStatus));
            fragment.getBinding().executePendingBindings();
        }
    }
}
