/*
 * Pushes each non-null SaveScreenStatus into the WhatsApp save fragment's binding, wrapped as a
 * StatusSaveScreenViewState. Null values are ignored.
 */
package app.whatsapp;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusSaveFragment;

public final class SaveScreenStatusObserver implements Observer<SaveScreenStatus> {
    public final WhatsAppStatusSaveFragment fragment;

    public SaveScreenStatusObserver(WhatsAppStatusSaveFragment whatsAppStatusSaveFragment) {
        this.fragment = whatsAppStatusSaveFragment;
    }

    @Override
    public final void onChanged(SaveScreenStatus saveScreenStatus) {
        SaveScreenStatus saveScreenStatus2 = saveScreenStatus;
        if (saveScreenStatus2 != null) {
            this.fragment.getBinding().setStatus(new StatusSaveScreenViewState(saveScreenStatus2));
            // Applies the binding at once, so the screen shows the new count and mode before the
            // next layout pass.
            this.fragment.getBinding().executePendingBindings();
        }
    }
}
