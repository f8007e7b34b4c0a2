package app.download.progress;

import app.databinding.ProgressTrackBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;

import i.p.q_2;

import k.k.b.g;

/**
 * Rebuilds the page state when the save-screen status changes, keeping the current empty-group
 * flag.
 */
public final class SaveScreenStatusObserver<T> implements q_2 {
    public final ProgressTrackFragment fragment;

    public SaveScreenStatusObserver(ProgressTrackFragment progressTrackFragment) {
        this.fragment = progressTrackFragment;
    }

    @Override // i.p.q_2
    public final void onChanged(Object obj) {
        SaveScreenStatus saveScreenStatus = (SaveScreenStatus) obj;
        // A null status is ignored and the page state stays as it was.
        if (saveScreenStatus != null) {
            ProgressTrackBinding bindingOf = ProgressTrackFragment.getBindingOf(this.fragment);
            Boolean value = ProgressTrackFragment.getDownloadViewModelOf(this.fragment).emptyGroupVisibility.getValue();
            // Until emptyGroupVisibility has a value, the empty group is treated as hidden.
            if (value == null) {
                value = Boolean.FALSE;
            }
            g.d(value, "downloadViewModel.emptyG…Visibility.value ?: false");
            bindingOf.setProgressModel(new ProgressPageViewState(value.booleanValue(), saveScreenStatus));
            this.fragment.getBinding().f();
        }
    }
}
