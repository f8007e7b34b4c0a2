/*
 * Shows a URL item's address in urlText. setItem stores the item, sets dirty bit 0x1 and requests
 * a rebind. executeBindings takes and clears the flags under a lock. When the item bit or the
 * initial bit 0x2 is set, it writes the item's URL into the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.R;
import app.model.UrlItem;

public class UrlItemBindingImpl extends UrlItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // icon and more carry no binding expression, so they are found by id into slots 2 and 3.
        // urlText sits in slot 1 through its binding tag.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.more, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public UrlItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private UrlItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.urlText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set, but the 0x3 mask in executeBindings includes it.
                // The first pass therefore also writes the text from whatever item is set by then.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable UrlItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataUrl = null;
        UrlItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the URL null, so the text view is given null.
                if (item != null) {
                    itemDataUrl = item.data.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.urlText, itemDataUrl);
        }
    }

    // 0x1: item, 0x2: initial full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
