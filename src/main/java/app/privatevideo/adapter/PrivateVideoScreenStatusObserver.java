/*
 * Observer for the private-videos screen status: each emission is combined with the current
 * empty-state flag into a new PrivateSavedPageViewState, set as the binding's folder model and
 * applied immediately.
 */
package app.privatevideo.adapter;

import app.databinding.PrivateVideoBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment;

import androidx.lifecycle.Observer;

import k.k.b.g;

public final class PrivateVideoScreenStatusObserver implements Observer
{
    public final PrivateVideoFragment fragment;

    public PrivateVideoScreenStatusObserver(PrivateVideoFragment privateVideoFragment) {
        fragment = privateVideoFragment;
    }

    @Override
    public final void onChanged(Object objRes)
    {
        // Unlike the other observers here, this one has no null check on the emitted value before
        // using it.
        SaveScreenStatus res = (SaveScreenStatus)objRes;
        PrivateVideoBinding bindingOf = fragment.getBinding();
        Boolean value = fragment.viewModel.getEmptyState().getValue();
        if (value == null) {
            // An empty state that has not been posted yet is treated as false.
            value = Boolean.FALSE;
        }
        g.d(value, "viewModel.emptyGroupVisibility.value ?: false");
        boolean booleanValue = value;
        g.d(res, "it");
        bindingOf.setFolderModel(new PrivateSavedPageViewState(booleanValue, res));
        fragment.getBinding().executePendingBindings();
    }
}
