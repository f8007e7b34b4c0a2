/*
 * Counterpart to EmptyGroupObserver: on each new SaveScreenStatus it rebuilds
 * ProgressPageViewState with the current empty flag from downloadViewModel, then flushes the
 * bindings so the page shows both values together.
 */
package app.download.progress;

import app.databinding.ProgressTrackBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;

import androidx.lifecycle.Observer;

import k.k.b.g;

public final class SaveScreenStatusObserver<T> implements Observer<T> {
    public final ProgressTrackFragment fragment;

    public SaveScreenStatusObserver(ProgressTrackFragment progressTrackFragment) {
        this.fragment = progressTrackFragment;
    }

    @Override // i.p.q_2
    public final void onChanged(Object obj) {
        SaveScreenStatus saveScreenStatus = (SaveScreenStatus) obj;
        // A null status is ignored and the previous page state stays.
        if (saveScreenStatus != null) {
            ProgressTrackBinding bindingOf = this.fragment.getBinding();
            Boolean value = this.fragment.downloadViewModel.isEmptyLiveData().getValue();
            // With no empty flag published yet, false is used, so the empty group stays hidden
            // until the flag first arrives.
            if (value == null) {
                value = Boolean.FALSE;
            }
            g.d(value, "downloadViewModel.emptyG…Visibility.value ?: false");
            bindingOf.setProgressModel(new ProgressPageViewState(value.booleanValue(), saveScreenStatus));
            // An immediate flush keeps the status and the empty group in step on screen.
            this.fragment.getBinding().executePendingBindings();
        }
    }
}
