/*
 * Observer for the adding screen's status LiveData: each non-null SaveScreenStatus is combined
 * with the current empty-state flag into a new PrivateVideoAddingPageViewState and applied to the
 * fragment's binding immediately. It mirrors PrivateVideoAddingEmptyObserver, which rebuilds the
 * same state when the flag changes.
 */
package app.privatevideo.adapter;

import app.databinding.PrivateVideoAddingBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoAddingFragment;

import androidx.lifecycle.Observer;

import k.k.b.g;

public final class PrivateVideoAddingScreenStatusObserver implements Observer
{
    public final PrivateVideoAddingFragment fragment;

    public PrivateVideoAddingScreenStatusObserver(PrivateVideoAddingFragment privateVideoAddingFragment)
    {
        fragment = privateVideoAddingFragment;
    }

    @Override
    public final void onChanged(Object objRes)
    {
        SaveScreenStatus value = (SaveScreenStatus)objRes;
        if (value != null) {
            PrivateVideoAddingBinding bindingOfFragment = fragment.getBinding();
            Boolean isEmptyGroupVisible = fragment.viewModel.isEmptyLiveData.getValue();
            // An empty-state value that has not been posted yet is treated as false, so the empty
            // group stays hidden.
            if (isEmptyGroupVisible == null) {
                isEmptyGroupVisible = Boolean.FALSE;
            }
            g.d(isEmptyGroupVisible, "viewModel.emptyGroupVisibility.value ?: false");
            bindingOfFragment.setMode(new PrivateVideoAddingPageViewState(isEmptyGroupVisible, value));
            // Pending bindings run now, so the new mode is visible before the next frame.
            fragment.getBinding().executePendingBindings();
        }
    }
}
