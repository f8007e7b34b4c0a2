/*
 * Concrete tab menu binding with no variables, so a pass only clears the dirty flag. The
 * constructor maps eight slots, root layout at 0 and the seven views listed in sViewsWithIds at 1
 * through 7. It forwards those views to TabMenuBaseBinding and marks a first pass pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public class TabMenuBinding extends TabMenuBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot, and the slot numbers must agree with the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.title_divider, 2);
        sViewsWithIds.put(R.id.open_new_tab, 3);
        sViewsWithIds.put(R.id.open_background_tab, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.copy_link, 6);
        sViewsWithIds.put(R.id.remove_history, 7);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TabMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // The view array is mapped once and shared by the super call and the field setup.
    private TabMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are reordered to match the base constructor: copy link is slot 6, background tab
        // 4, new tab 3, remove history 7, share 5, title 1 and divider 2.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (TextView) bindings[1], (View) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
