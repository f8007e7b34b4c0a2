/*
 * Collects the bookmark menu views by id with mapBindings and passes them to
 * BookmarkMenuBaseBinding. The layout has no bound variables, so the dirty-flag cycle only records
 * whether an initial pass is still pending: invalidateAll sets the flag and requests a rebind, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elvalia.videodownloaderlib.R;


public class BookmarkMenuBinding extends BookmarkMenuBaseBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        // Each menu view is found by its id, and slots 1 to 8 line up with the casts in the
        // constructor; slot 0 is the root.
        viewIdIndex.put(R.id.title, 1);
        viewIdIndex.put(R.id.title_divider, 2);
        viewIdIndex.put(R.id.open_new_tab, 3);
        viewIdIndex.put(R.id.open_background_tab, 4);
        viewIdIndex.put(R.id.share, 5);
        viewIdIndex.put(R.id.copy_link, 6);
        viewIdIndex.put(R.id.remove_bookmark, 7);
        viewIdIndex.put(R.id.edit_bookmark, 8);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public BookmarkMenuBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdIndex));
    }

    private BookmarkMenuBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot numbers are reordered to match the superclass parameter order, for example 6
        // (copy_link) comes first.
        super(component, view, 0,
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[5],
                (TextView) bindings[1],
                (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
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
        synchronized (this) {
            // No view is bound from data, so clearing the flag is all a pass does.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
