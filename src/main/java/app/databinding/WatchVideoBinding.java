/*
 * Declares a video playback screen's close button and VideoView together with the owning
 * WatchVideoFragment. Subclasses implement setFragment, and getFragment returns the stored
 * fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.ui.download.detail.WatchVideoFragment;

public abstract class WatchVideoBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final VideoView videoView;
    /**
     * Protected, so only subclasses write it; outside code reads it through getFragment.
     */
    protected WatchVideoFragment fragment;

    public WatchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView closeButton
            , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.videoView = videoView;
    }

    public WatchVideoFragment getFragment() {
        return fragment;
    }

    public abstract void setFragment(WatchVideoFragment fragment);
}
