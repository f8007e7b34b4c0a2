package app.saved.files;

import app.databinding.SavedFilesBaseBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

import i.p.q_2;

public final class EmptyGroupVisibilityObserver<T> implements q_2<Boolean> {
    public final SavedFilesFragment fragment;

    public EmptyGroupVisibilityObserver(SavedFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isEmptyGroupVisible) {
        if (isEmptyGroupVisible != null) {
            SavedFilesBaseBinding binding = SavedFilesFragment.bindingOf(fragment);
            SaveScreenStatus status = SavedFilesFragment.viewModelOf(fragment).screenStatus.getValue();
            // With no status yet, a default of 0 and false keeps the page state from ever holding
            // a null status.
            if (status == null) {
                status = new SaveScreenStatus(0, false);
            }

            SaveScreenStatus saveScreenStatus = status;
            binding.setViewModel(new SavedPageViewState(isEmptyGroupVisible, saveScreenStatus));
            fragment.getBinding().f();
        }
    }
}
