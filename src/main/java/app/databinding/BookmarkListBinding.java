/*
 * Binds a bookmark screen layout: the bookmark RecyclerView receives the adapter, and the list and
 * the empty-state views switch visibility from the view state. Each setter stores its variable,
 * sets one dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the lock and touches only the views whose bits are set. The constructor resolves every view once
 * and calls invalidateAll, so the first pass applies both variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import app.bookmark.BookmarkAdapter;
import app.bookmark.BookmarkScreenViewState;

public class BookmarkListBinding extends VideoInfoBinding4 {
    /**
     * Maps layout ids to slots 4 to 7 of the eight-entry bindings array; slots 0 to 3 are filled
     * by mapBindings without this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final RecyclerView bookmarkList;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.bookmark, 6);
        sViewsWithIds.put(R.id.clear_all, 7);
    }

    public BookmarkListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private BookmarkListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (AppCompatImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4]);
        this.dirtyFlags = -1;
        // mapBindings located these views by their tags, which are cleared now that the views are
        // held in fields.
        this.actionIconView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookmarkList = (RecyclerView) bindings[1];
        this.bookmarkList.setTag(null);
        // Tagging the root with this binding lets later lookups for this view return this instance
        // instead of binding it again.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 2 falls inside both the 5 and 6 masks, so a full invalidation makes the next
            // pass set the visibilities and the adapter.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookmarkScreenViewState viewState = this.itemState;
        BookmarkAdapter adapter = this.item;
        // bit 0: view state changed, bit 1: adapter changed, bit 2: full rebind
        long stateDirty = 5 & dirtyFlags;
        int emptyVisibility;
        int listVisibility;
        // Without a dirty state bit the values are never applied; with one but a null view state,
        // both stay 0, so the empty views and the list are all shown.
        if (stateDirty == 0 || viewState == null) {
            listVisibility = 0;
            emptyVisibility = 0;
        } else {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the empty views and the list
            // always get opposite values; for example, isEmptyGroupVisible true gives 0 to the
            // empty views and 8 to the list.
            emptyVisibility = viewState.isEmptyGroupVisible ? 0 : 8;
            listVisibility = !viewState.isEmptyGroupVisible ? 0 : 8;
        }
        long adapterDirty = 6 & dirtyFlags;
        if (stateDirty != 0) {
            this.actionIconView.setVisibility(emptyVisibility);
            this.valueView.setVisibility(emptyVisibility);
            this.bookmarkList.setVisibility(listVisibility);
        }
        // Mask 6 covers bits 1 and 2, so a setItemState call alone (bit 0) leaves the adapter
        // untouched.
        if (adapterDirty != 0) {
            this.bookmarkList.setAdapter(adapter);
        }
    }

    @Override
    public void setItemState(BookmarkScreenViewState bookmarkScreenViewState) {
        this.itemState = bookmarkScreenViewState;
        // The bit is ORed under the same lock that executeBindings uses to read and clear the
        // flags, so the two never interleave.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setItem(BookmarkAdapter bookmarkAdapter) {
        this.item = bookmarkAdapter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
