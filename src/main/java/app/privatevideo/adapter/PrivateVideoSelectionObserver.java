/*
 * Observer for the private-videos selection LiveData: each non-null value is combined with the
 * current screen status into a new PrivateSavedPageViewState, set as the binding's folder model
 * and applied at once.
 */
package app.privatevideo.adapter;

import app.databinding.PrivateVideoBinding;
import app.whatsapp.SaveScreenStatus;

import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment;

import androidx.lifecycle.Observer;

import k.k.b.g;

public final class PrivateVideoSelectionObserver implements Observer
{
    public final PrivateVideoFragment fragment;

    public PrivateVideoSelectionObserver(PrivateVideoFragment privateVideoFragment)
    {
        fragment = privateVideoFragment;
    }

    @Override
    public final void onChanged(Object objHasAnyItemSelected) {
        Boolean hasAnyItemSelected = (Boolean)objHasAnyItemSelected;

        if (hasAnyItemSelected != null) {
            boolean booleanValue = hasAnyItemSelected;
            PrivateVideoBinding bindingOfFragment = fragment.getBinding();
            SaveScreenStatus value = fragment.viewModel.getScreenStatus().getValue();
            if (value == null) {
                // SaveScreenStatus(0, false) is used when no status has been posted yet.
                value = new SaveScreenStatus(0, false);
            }
            g.d(value, "viewModel.screenStatus.v\u2026aveScreenStatus(0, false)");
            // The selection value is passed as the state's first argument, which is its
            // isEmptyGroupVisible field.
            bindingOfFragment.setFolderModel(new PrivateSavedPageViewState(booleanValue, value));
            fragment.getBinding().executePendingBindings();
        }
    }
}
