package app.saved.files;

import app.databinding.SavedFilesBaseBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

import i.p.q_2;

public final class ScreenStatusObserver<T> implements q_2<SaveScreenStatus> {
    public final SavedFilesFragment fragment;

    public ScreenStatusObserver(SavedFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SaveScreenStatus saveScreenStatus) {
        // Mirrors EmptyGroupVisibilityObserver: each rebuilds the full page state, reading the
        // other value from the view model.
        if (saveScreenStatus != null) {
            SavedFilesBaseBinding binding = SavedFilesFragment.bindingOf(fragment);
            Boolean visibility = SavedFilesFragment.viewModelOf(fragment).emptyGroupVisibility.getValue();
            // Before the emptiness flag has any value, the empty group is treated as hidden.
            if (visibility == null) {
                visibility = false;
            }

            boolean isEmptyGroupVisible = visibility;
            binding.setViewModel(new SavedPageViewState(isEmptyGroupVisible, saveScreenStatus));
            fragment.getBinding().f();
        }
    }
}
