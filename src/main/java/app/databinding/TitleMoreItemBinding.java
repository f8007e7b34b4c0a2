/*
 * Binds a layout whose root is a FrameLayout holding a title TextView and a "more"
 * AppCompatImageView, and hands both views to the superclass constructor. The public constructor
 * maps the root's views by id into a three-slot array using viewIds, and the private constructor
 * unpacks that array. The dirty-flag state is guarded by synchronizing on the instance:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * setting any view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public class TitleMoreItemBinding extends IconTextBinding {
    /**
     * Maps view ids to array slots for mapBindings: title goes to slot 1 and more to slot 2. Slot
     * 0 holds the root, as the FrameLayout cast below shows, which is why the array size passed is
     * 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.more, 2);
    }

    public final FrameLayout rootLayout;
    public long dirtyFlags;

    public TitleMoreItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TitleMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        // Starts with every bit set. The invalidateAll call below then replaces this value with 1
        // and requests a rebind.
        dirtyFlags = -1L;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending. Both the initial -1 and the 1 set by
            // invalidateAll report true until executeBindings resets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags once bindings have run.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
