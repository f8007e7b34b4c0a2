/*
 * Binding for a folder item: mapBindings collects 3 views, with the root ConstraintLayout in slot
 * 0 and the folder image and name in slots 1 and 2, which go to the IconLabelBinding superclass.
 * No variables are bound, so the dirty flag only records whether a pass is pending. invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.R;

public class FolderItemBinding extends IconLabelBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.folder_image, 1);
        VIEW_ID_MAP.put(R.id.folder_name, 2);
    }

    public final ConstraintLayout root;

    public long mDirtyFlags = -1L;

    public FolderItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, VIEW_ID_MAP));
    }

    private FolderItemBinding(DataBindingComponent bindingComponent, View view,
                              Object[] objects) {
        // Slot 1 is passed as the image view and slot 2 as the text view, matching the indexes put
        // into VIEW_ID_MAP.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatImageView) objects[1], (android.widget.TextView) objects[2]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.root.setTag(null);
        // Tagging the root with this binding lets code that holds only the view find the binding
        // again.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with the synchronized set in invalidateAll, so
            // hasPendingBindings never sees a half-done update.
            this.mDirtyFlags = 0;
        }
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
            // Any nonzero value marks a pass as pending; executeBindings tests no bits, so the
            // value 2 itself has no further effect.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
