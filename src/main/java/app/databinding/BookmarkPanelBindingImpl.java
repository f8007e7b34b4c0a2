/*
 * Concrete bookmark panel binding that switches between an empty-state group and the bookmark
 * list, and hands the adapter to the RecyclerView. Each setter stores its value, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then updates only the views whose bits are set. invalidateAll sets the everything bit, which
 * both masks include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.ui.history.HistoryAdapter;
import app.bookmark.BookmarkScreenViewState;
import androidx.databinding.DataBindingComponent;

public class BookmarkPanelBindingImpl extends BookmarkPanelBinding {
    /**
     * The id table fills slots 4 to 7 with title_container, back, bookmark and clear_all. The
     * constructor casts slots 0 to 3 as the root, the list, the empty icon and the empty text.
     */
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    public final RecyclerView bookmarkList;

    // Bit 1: view state, bit 2: adapter, bit 4: everything.
    public long dirtyFlags;
    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.title_container, 4);
        viewIds.put(R.id.back, 5);
        viewIds.put(R.id.bookmark, 6);
        viewIds.put(R.id.clear_all, 7);
    }
    public BookmarkPanelBindingImpl(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 8, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor.
    private BookmarkPanelBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        super(dVar, view, 0, (AppCompatImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (AppCompatImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4]);
        this.dirtyFlags = -1L;
        this.emptyIcon.setTag(null);
        this.emptyText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        this.bookmarkList = recyclerView;
        recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookmarkScreenViewState bookmarkPanelViewState = this.viewState;
        HistoryAdapter bookmarkAdapter = this.adapter;
        // Mask 5 is the view-state bit plus the everything bit. Visibility therefore updates on
        // setViewState or invalidateAll, but not on setAdapter alone.
        long j2 = j & 5;
        // Both values default to 0 (View.VISIBLE), so with a null view state the empty views and
        // the list are all shown.
        int i3 = 0;
        int i4 = 0;
        if (j2 != 0 && bookmarkPanelViewState != null) {
            // Example: isEmptyGroupVisible true gives the list 8 (GONE) and the empty icon and
            // text 0 (VISIBLE); false gives the reverse.
            i3 = bookmarkPanelViewState.isEmptyGroupVisible ? 8 : 0;
            i4 = bookmarkPanelViewState.isEmptyGroupVisible ? 0 : 8;
        }
        // Mask 6 is the adapter bit plus the everything bit. A null adapter is passed to the list
        // unchanged.
        long j3 = j & 6;
        if (j2 != 0) {
            this.emptyIcon.setVisibility(i4);
            this.emptyText.setVisibility(i4);
            this.bookmarkList.setVisibility(i3);
        }
        if (j3 != 0) {
            this.bookmarkList.setAdapter(bookmarkAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            return j != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(HistoryAdapter bookmarkAdapter) {
        this.adapter = bookmarkAdapter;
        synchronized (this) {
            this.dirtyFlags = 2L | this.dirtyFlags;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setViewState(BookmarkScreenViewState bookmarkPanelViewState) {
        this.viewState = bookmarkPanelViewState;
        synchronized (this) {
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
