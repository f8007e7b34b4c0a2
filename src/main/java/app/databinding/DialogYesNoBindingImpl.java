/*
 * Concrete binding for the yes/no dialog, which has no bound variables, so a binding pass only
 * clears the dirty flag. The public constructor asks mapBindings for 6 views: slot 0 is the root
 * CardView and slots 1 to 5 are found through VIEW_ID_MAP. The private constructor hands those
 * slots to the superclass, tags the root view with this binding, then calls invalidateAll to
 * schedule the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.R;

public class DialogYesNoBindingImpl extends DialogYesNoBinding {

    /**
     * Maps each layout view id to its index in the array that mapBindings returns; index 0 is kept
     * for the root.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.title, 1);
        VIEW_ID_MAP.put(R.id.divider, 2);
        VIEW_ID_MAP.put(R.id.action_diver, 3);
        VIEW_ID_MAP.put(R.id.no, 4);
        VIEW_ID_MAP.put(R.id.yes, 5);
    }

    public final CardView root;

    /**
     * The -1 start value is replaced by invalidateAll in the constructor, so after construction
     * the flag is 1 until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public DialogYesNoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    private DialogYesNoBindingImpl(DataBindingComponent bindingComponent, View view,
                                   Object[] objects) {
        // Slots are reordered to fit the superclass parameters: 3 is actionDivider, 2 is divider,
        // 4 is noButton, 1 is titleView and 5 is yesButton.
        super(bindingComponent, view, 0, (android.view.View) objects[3], (android.view.View) objects[2], (android.widget.TextView) objects[4], (android.widget.TextView) objects[1], (android.widget.TextView) objects[5]);
        this.root = (androidx.cardview.widget.CardView) objects[0];
        this.root.setTag(null);
        // Storing this binding under the dataBinding tag key lets code that holds only the root
        // view get the binding back from it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flag is read and written only inside synchronized blocks, so a reset here cannot
        // interleave with a set in invalidateAll.
        synchronized (this) {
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
