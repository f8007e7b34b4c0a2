/*
 * Concrete main-screen binding with no bound variables. It maps the fragment container, subs
 * container and bottom navigation by id, and passes them and the root to the superclass. It keeps
 * one dirty bit, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.elvalia.videodownloaderlib.R;
import androidx.databinding.DataBindingComponent;

public class VideoDownloaderBindingImpl extends VideoDownloaderBinding {
    /**
     * fragment_container, subs_container and bottom_nav_view fill slots 1 to 3. Slot 0 is the root
     * view itself, which also becomes rootLayout.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_container, 1);
        viewIds.put(R.id.subs_container, 2);
        viewIds.put(R.id.bottom_nav_view, 3);
    }
    public VideoDownloaderBindingImpl(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 4, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor.
    private VideoDownloaderBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        super(dVar, view, 0, (ConstraintLayout) bindings[0], (BottomNavigationView) bindings[3], (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        this.dirtyFlags = -1L;
        // Clears the tag mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so the framework can find
        // it from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            return j != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
