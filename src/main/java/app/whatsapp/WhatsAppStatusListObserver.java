/*
 * Feeds each non-null status list from LiveData into the save fragment's adapter and redraws all
 * rows. Null emissions are ignored.
 */
package app.whatsapp;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStatus;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusSaveFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppStatusListObserver implements Observer<List<WhatsAppStatus>> {
    public final WhatsAppStatusSaveFragment fragment;

    public WhatsAppStatusListObserver(WhatsAppStatusSaveFragment whatsAppStatusSaveFragment) {
        this.fragment = whatsAppStatusSaveFragment;
    }

    @Override
    public final void onChanged(List<WhatsAppStatus> list) {
        List<WhatsAppStatus> list2 = list;
        if (list2 != null) {
            WhatsAppStatusAdapter adapter = this.fragment.adapter;
            Intrinsics.checkNotNullParameter(list2, "newItems");
            // The list reference is stored rather than copied, so the adapter and the emitter
            // share the same list object.
            adapter.statuses = list2;
            // No per-item diff is computed, so every visible row is rebound.
            adapter.notifyDataSetChanged();
        }
    }
}
