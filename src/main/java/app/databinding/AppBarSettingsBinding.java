/*
 * Shows an app bar over a list and puts the AppFamilyAdapter passed to setItem into the
 * RecyclerView. The constructor collects five views with mapBindings and hands four of them to
 * DownloadListBinding. setItem and invalidateAll only set bits in dirtyFlags under the object's
 * monitor and request a rebind; executeBindings later reads and clears those bits and applies the
 * adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elvalia.videodownloaderlib.R;
import androidx.recyclerview.widget.RecyclerView;

import app.family.adapter.AppFamilyAdapter;

public class AppBarSettingsBinding extends DownloadListBinding {

    /**
     * Maps layout view ids to slots in the mapBindings array; slots 0 and 1 are not listed, so
     * those views are found by their binding tags.
     */
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.app_bar, 2);
        viewIdIndex.put(R.id.back, 3);
        viewIdIndex.put(R.id.settings, 4);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public AppBarSettingsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdIndex));
    }

    private AppBarSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is the app bar, 1 the list, 3 the back image and 4 the settings text, passed in
        // the order the superclass constructor expects.
        super(component, view, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[1],
                (AppCompatImageView) bindings[3], (TextView) bindings[4]);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(AppFamilyAdapter myAdapter) {
        this.mItem = myAdapter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets new bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        AppFamilyAdapter myAdapter = this.mItem;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll; after construction the
        // flags are 2, 2 & 3 = 2, so the adapter is set even while mItem is still null.
        if ((dirtyFlags & 3) != 0)
            this.recyclerView.setAdapter(myAdapter);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
