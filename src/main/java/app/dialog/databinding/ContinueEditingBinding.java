package app.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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
     * Maps view ids to slots 1 to 3 of the four-slot array; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutContinueEditingRoot;

    public ContinueEditingBinding(@Nullable i.l.d bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContinueEditingBinding(i.l.d bindingComponent, View root, Object[] bindings) {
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
        root.setTag(i.l.h.a.dataBinding, this);
        this.i();
    }

    @Override
    public void d() {
        synchronized (this) {
            // There are no bound variables, so a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }


    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }


    @Override
    public void i() {
        synchronized (this) {
            // This layout uses a single refresh bit.
            dirtyFlags = 1L;
        }
        this.n();
    }

    static {
        // Static initializers run in text order after the field above, so the map exists and is
        // filled before any instance is built.
        sViewsWithIds.put(R.id.recyclerViewActions, 1);
        sViewsWithIds.put(R.id.layoutContinueEditing, 2);
        sViewsWithIds.put(R.id.layoutSaveToGallery, 3);
    }

}
