/*
 * Rebuilds the progress page view state each time the empty-list flag changes. It pairs the new
 * flag with the latest save-screen status from the fragment's downloadViewModel.
 * SaveScreenStatusObserver does the opposite pairing, so an update to either LiveData yields a
 * complete ProgressPageViewState.
 */
package app.download.progress;

import app.databinding.ProgressTrackBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;

import androidx.lifecycle.Observer;

import k.k.b.g;

public final class EmptyGroupObserver<T> implements Observer<T> {
    public final ProgressTrackFragment fragment;

    public EmptyGroupObserver(ProgressTrackFragment progressTrackFragment) {
        this.fragment = progressTrackFragment;
    }

    @Override // i.p.q_2
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag is ignored and the page keeps its previous state.
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            ProgressTrackBinding bindingOf = this.fragment.getBinding();
            SaveScreenStatus value = this.fragment.downloadViewModel.getScreenStatusLiveData().getValue();
            // If the status LiveData has no value yet, SaveScreenStatus(0, false) stands in, so
            // the view state always receives a status object.
            if (value == null) {
                value = new SaveScreenStatus(0, false);
            }
            g.d(value, "downloadViewModel.screen…aveScreenStatus(0, false)");
            bindingOf.setProgressModel(new ProgressPageViewState(booleanValue, value));
            // Flushes right away so the empty group and the status update in the same frame.
            this.fragment.getBinding().executePendingBindings();
        }
    }
}
