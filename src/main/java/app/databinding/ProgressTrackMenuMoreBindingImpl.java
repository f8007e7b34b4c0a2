package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

/**
 * Has no bound variables, so each pass only clears the pending bits.
 */
public class ProgressTrackMenuMoreBindingImpl extends ProgressTrackMenuMoreBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot numbers must match the constructor casts: 1 is cancel, 2 is divider, 3 is restart,
        // 4 is restart divider and 5 is batch delete.
        sparseIntArray.put(R.id.cancel_all, 1);
        sparseIntArray.put(R.id.divider, 2);
        sparseIntArray.put(R.id.restart_all, 3);
        sparseIntArray.put(R.id.restart_all_divider, 4);
        sparseIntArray.put(R.id.batch_delete, 5);
    }

    public ProgressTrackMenuMoreBindingImpl(i.l.d bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 6, null, viewsWithIds));
    }

    private ProgressTrackMenuMoreBindingImpl(i.l.d bindingComponent, View view, Object[] views) {
        // Batch delete is slot 5 but is the first view argument, following the parent's parameter
        // order.
        super(bindingComponent, view, 0, (AppCompatTextView) views[5], (AppCompatTextView) views[1], (View) views[2], (AppCompatTextView) views[3], (View) views[4]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        view.setTag(i.l.h.a.dataBinding, this);
        i();
    }

    @Override
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        n();
    }
}
