/*
 * Binds a menu layout with two text items, close all tabs and close other tabs, to the views
 * declared by TabHeaderMoreMenuBinding. The public constructor maps the view tree into a
 * three-slot array. It passes slots 1 and 2 to the superclass and keeps slot 0 as the root layout.
 * There are no bound variables, so the dirty flag only records that a first pass is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public class CloseTabsMenuBinding extends TabHeaderMoreMenuBinding  {

    /**
     * Maps view ids to array slots for views found by id instead of by binding tag; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close_all_tabs, 1);
        sparseIntArray.put(R.id.close_other_tabs, 2);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public CloseTabsMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // The view array is mapped once and shared by the super call and the field setup.
    private CloseTabsMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Narrows the flags from every bit set to bit 1 and schedules a pass, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
