/*
 * Concrete binding for the same menu layout. It maps the views once and, having no variables, has
 * nothing to write when bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public class ProgressTrackMenuMoreBindingImpl extends ProgressTrackMenuMoreBinding {

    /**
     * Maps view ids to slots in the mapBindings array. Slot 0 is the root, so the five ids take
     * slots 1 to 5 and the array has six entries.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cancel_all, 1);
        sparseIntArray.put(R.id.divider, 2);
        sparseIntArray.put(R.id.restart_all, 3);
        sparseIntArray.put(R.id.restart_all_divider, 4);
        sparseIntArray.put(R.id.batch_delete, 5);
    }

    public ProgressTrackMenuMoreBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private ProgressTrackMenuMoreBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slots are passed in the superclass's parameter order, so slot 5, the batch_delete view,
        // comes first.
        super(bindingComponent, view, 0, (AppCompatTextView) views[5], (AppCompatTextView) views[1], (View) views[2], (AppCompatTextView) views[3], (View) views[4]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            // Bit 1 is the only bit this binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
