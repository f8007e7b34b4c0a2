/*
 * Reacts to each new bookmark list by updating the fragment's empty-state flag and putting the
 * list into the fragment's BookmarkAdapter, then flushing the data bindings. A null list is
 * treated as empty: the empty group shows and the adapter keeps its old rows.
 */
package app.bookmark;

import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;
import com.elvalia.videodownloaderlib.ui.boookmark.BookmarkFragment;

import androidx.lifecycle.Observer;

import java.util.List;

import k.k.b.g;

public final class BookmarkListObserver<T> implements Observer<T> {
    public final BookmarkFragment fragment;

    public BookmarkListObserver(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List<BookmarkItem> list = (List) obj;
        if (list != null) {
            // The flag comes from list.isEmpty: [] shows the empty group and [a, b] hides it.
            this.fragment.getBinding().setItemState(new BookmarkScreenViewState(list.isEmpty()));
            BookmarkAdapter adapter = this.fragment.getAdapter();
            if (adapter != null) {
                g.e(list, "newItems");
                // The observed list itself becomes the adapter's backing list, with no copy, so
                // notifyDataSetChanged must follow to redraw every row.
                adapter.items = list;
                adapter.notifyDataSetChanged();
                this.fragment.getBinding().executePendingBindings();
                return;
            }
            // A missing adapter throws a NullPointerException, so the fragment must create its
            // adapter before this observer gets a non-null list.
            throw null;
        }
        this.fragment.getBinding().setItemState(new BookmarkScreenViewState(true));
        this.fragment.getBinding().executePendingBindings();
    }
}
