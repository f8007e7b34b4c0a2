/*
 * Observer for the adding screen's empty-state LiveData: each non-null value is paired with the
 * latest screen status into a new PrivateVideoAddingPageViewState and applied to the fragment's
 * binding at once. PrivateVideoAddingScreenStatusObserver rebuilds the same state from the other
 * side, so whichever value changes, the page mode carries both current values.
 */
package app.privatevideo.adapter;

import app.databinding.PrivateVideoAddingBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoAddingFragment;

import androidx.lifecycle.Observer;

import k.k.b.g;

public final class PrivateVideoAddingEmptyObserver implements Observer
{
    public final PrivateVideoAddingFragment fragment;

    public PrivateVideoAddingEmptyObserver(PrivateVideoAddingFragment privateVideoAddingFragment)
    {
        fragment = privateVideoAddingFragment;
    }

    @Override
    public final void onChanged(Object objValue)
    {
        Boolean value = (Boolean)objValue;
        // A null emission is ignored and the current mode stays as it is.
        if (value != null) {
            boolean booleanValue = value;
            PrivateVideoAddingBinding bindingOfFragment = fragment.getBinding();
            SaveScreenStatus screenStatus = fragment.viewModel.screenStatusLiveData.getValue();
            // Before any status has been posted, SaveScreenStatus(0, false) is used so the page
            // state can still be built.
            if (screenStatus == null) {
                screenStatus = new SaveScreenStatus(0, false);
            }
            g.d(screenStatus, "viewModel.screenStatus.v\u2026aveScreenStatus(0, false)");
            bindingOfFragment.setMode(new PrivateVideoAddingPageViewState(booleanValue, screenStatus));
            // Executing pending bindings applies the new mode immediately instead of on the next
            // frame.
            fragment.getBinding().executePendingBindings();
        }
    }
}
