/*
 * Binds a root LinearLayout holding select-photo and take-photo containers, which are found by id,
 * handed to PhotoSelectBaseBinding and not updated afterwards. Its flag handling only reports
 * whether the single invalidation from construction has been executed.
 */
package app.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

/**
 * DataBinding Implementation
 */
public class PhotoSelectBinding extends PhotoSelectBaseBinding {
    /**
     * Slots 1 and 2 hold the two containers; slot 0 is the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutSelectPhoto, 1);
        sViewsWithIds.put(R.id.layoutTakePhoto, 2);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutRoot;

    public PhotoSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two containers listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PhotoSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2]
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the only pass this binding needs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no variables, so clearing the flag is the whole pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

}
