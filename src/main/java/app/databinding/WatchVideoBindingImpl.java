/*
 * Binds the video playback layout and wires its close button to the hosting activity's back
 * handling. The constructor builds one PositionClickListener that reports to this binding with id
 * 1. executeBindings attaches that listener to the close button only when the full-rebind bit 0x2,
 * which invalidateAll raises, is set. A click reads the fragment field at the moment it happens,
 * so a fragment set after the listener is attached is still used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvalia.videodownloaderlib.R;
import app.ui.click.PositionClickListener;

import com.elvalia.videodownloaderlib.ui.download.detail.WatchVideoFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;

public class WatchVideoBindingImpl extends WatchVideoBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;

    /**
     * Created once and reused, so every full rebind attaches the same listener object.
     */
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.video_view, 2);
    }

    public WatchVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WatchVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (VideoView) bindings[2]
        );
        this.closeButton.setTag(null);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Assigned before invalidateAll so the listener is ready when the binding pass attaches
        // it.
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(WatchVideoFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Sets only bit 0x1, which executeBindings does not test, so changing the fragment
            // reattaches nothing; the click handler reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding property with id 8.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(this.mCallback1);
        }
    }

    // Close button: hands the back press to the hosting activity
    @Override
    public final void onItemClick(int position, View ClickListenerView) {
        // A null fragment makes the click do nothing.
        Fragment fragment = this.fragment;
        if (fragment != null) {
            FragmentActivity FragmentGetActivity = fragment.getActivity();
            // The activity is used only if it is a VideoDownloaderActivity; a null activity or any
            // other type makes the click a no-op.
            VideoDownloaderActivity ExtensionsRequireVideoDownloadRootActivityFragmentGetActivity = (VideoDownloaderActivity) (!(FragmentGetActivity instanceof VideoDownloaderActivity) ? null : FragmentGetActivity);
            if (ExtensionsRequireVideoDownloadRootActivityFragmentGetActivity != null) {
                ExtensionsRequireVideoDownloadRootActivityFragmentGetActivity.handleBackPress();
            }
        }
    }
}
