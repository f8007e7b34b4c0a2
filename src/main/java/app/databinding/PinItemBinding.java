/*
 * Binds a small pin menu layout that has no data variables. It only resolves its views, hands
 * three of them to the parent and keeps a single pending-binding flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public class PinItemBinding extends PrivateVideoPopupMenuBinding {
    /**
     * Slots 1 to 3 of the four-entry bindings array come from these ids; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.select, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.modify_pin, 3);
    }

    public PinItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private PinItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives the divider, modify_pin and select views in that order, which
        // differs from their slot order 2, 3, 1.
        super(bindingComponent, view, 0, (View) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; hasPendingBindings stays true from here until
            // executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to apply, so a pass only clears the flags under the
        // lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
