/*
 * Binds the location dialog layout. The static id table tells the library which view ids go into
 * which slot of the bindings array, and the constructor unpacks that array into the typed parent
 * fields. No layout variables are declared, so the dirty flags carry just the invalidate bit and
 * executeBindings merely clears it. The views are therefore never written to after inflation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public class LocationDialogBindingImpl extends LocationDialogBinding {

    /**
     * Maps each layout view id to its index in the bindings array. Index 0 is the root card, so
     * the six ids fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.file_path, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.action_diver, 4);
        sViewsWithIds.put(R.id.copy, 5);
        sViewsWithIds.put(R.id.ok, 6);
    }

    public LocationDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LocationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the action divider is
        // slot 4, copy is 5, the divider is 3, the path is 2, OK is 6 and the title is 1.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        // Starts with every bit set; invalidateAll, called at the end of the constructor, replaces
        // this with the single pending-rebind bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);

        // Tags the root with this binding so that library lookups on the root view can find it
        // again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
