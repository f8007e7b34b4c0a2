/*
 * Handles a click on the PIN modify screen by asking the hosting VideoDownloaderActivity to handle
 * a back press. If the fragment is detached, or is hosted by any other activity, the click does
 * nothing.
 */
package app.pin.state;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.pin.PinModifyFragment;

public final class PinModifyClickListener implements View.OnClickListener {

    public final PinModifyFragment fragment;

    public PinModifyClickListener(PinModifyFragment pinModifyFragment) {
        this.fragment = pinModifyFragment;
    }

    public final void onClick(View view) {
        FragmentActivity activity = this.fragment.getActivity();
        if (!(activity instanceof VideoDownloaderActivity)) {
            activity = null;
        }
        VideoDownloaderActivity videoDownloaderActivity = (VideoDownloaderActivity) activity;
        if (videoDownloaderActivity != null) {
            videoDownloaderActivity.handleBackPress();
        }
    }
}
