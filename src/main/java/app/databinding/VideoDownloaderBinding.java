/*
 * Abstract binding for the main downloader screen. It holds the root ConstraintLayout, the bottom
 * navigation bar, the fragment container and the subs container, and has a static inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.elvalia.videodownloaderlib.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class VideoDownloaderBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavView;
    public final FrameLayout fragmentContainer;
    public final ConstraintLayout rootLayout;
    public final FrameLayout subsContainer;
    public VideoDownloaderBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView, FrameLayout frameLayout, FrameLayout frameLayout2) {
        super(obj, view, i2);
        this.rootLayout = constraintLayout;
        this.bottomNavView = bottomNavigationView;
        this.fragmentContainer = frameLayout;
        this.subsContainer = frameLayout2;
    }

    /**
     * Inflates activity_video_downloader with no parent and without attaching it, using the
     * default DataBindingComponent, so the returned binding's root is detached.
     */
    public static VideoDownloaderBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dVar = DataBindingUtil.getDefaultComponent();
        return (VideoDownloaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_video_downloader, null, false, dVar);
    }
}
