/*
 * Concrete binding for the downloading dialog, with no variables. It maps a two-slot view array,
 * root layout in slot 0 and progress bar in slot 1. Its only binding work is tinting the progress
 * bar's indeterminate drawable white. That runs when the full-rebind bit 2 is set, which
 * invalidateAll does from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DownloadingDialogBinding extends DownloadingDialogBaseBinding  {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public DownloadingDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // The view array is mapped once and shared by the super call and the field setup.
    private DownloadingDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ProgressBar) bindings[1]);
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing the flags under the lock means a bit set while this pass runs
            // is kept for the next pass.
            this.mDirtyFlags = 0;
        }
        if ((j & 2) != 0) {
            ProgressBar progressBar2 = this.progressBar;
            int color = progressBar2.getContext().getColor(android.R.color.white);
            // A bar with no indeterminate drawable is left untinted instead of failing on a null
            // drawable.
            if (progressBar2.getIndeterminateDrawable() != null) {
                progressBar2.getIndeterminateDrawable().setTint(color);
            }
        }
    }
}
