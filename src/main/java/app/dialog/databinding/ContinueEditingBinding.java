/*
 * Binds a layout made of a root LinearLayout, two inner containers and a RecyclerView of actions,
 * and has no bound variables. The three inner views are found by id through sViewsWithIds and
 * passed to RecyclerBaseBinding, and only the root is stored here. The dirty flag only tracks
 * whether the pass requested at construction has run, since executeBindings does nothing but clear
 * it.
 */
package app.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;

/**
 * DataBinding Implementation
 */
public class ContinueEditingBinding extends RecyclerBaseBinding {
    /**
     * Maps view ids to slots of the mapBindings array: 1 is the action list and 2 and 3 the two
     * containers, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutContinueEditingRoot;

    public ContinueEditingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContinueEditingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[1]
        );
        this.layoutContinueEditingRoot = (LinearLayout) bindings[0];
        this.layoutContinueEditingRoot.setTag(null);
        // Registers the binding on the root so it can be recovered from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flag, after which hasPendingBindings
        // returns false.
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

    static {
        // The static block runs when the class is initialized, before any constructor, so the map
        // is filled before mapBindings reads it even though it appears below the constructor.
        sViewsWithIds.put(R.id.recyclerViewActions, 1);
        sViewsWithIds.put(R.id.layoutContinueEditing, 2);
        sViewsWithIds.put(R.id.layoutSaveToGallery, 3);
    }

}
