package app.bookmark;

import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;
import com.elvalia.videodownloaderlib.ui.boookmark.BookmarkFragment;

import i.p.q_2;

import java.util.List;

import k.k.b.g;

/**
 * Pushes bookmark list updates into the fragment's screen state and its adapter.
 */
public final class BookmarkListObserver<T> implements q_2 {
    public final BookmarkFragment fragment;

    public BookmarkListObserver(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    @Override // i.p.q_2
    public final void onChanged(Object obj) {
        List<BookmarkItem> list = (List) obj;
        // A null list shows the empty group and leaves the adapter's items as they were.
        if (list != null) {
            BookmarkFragment.bindingOf(this.fragment).setViewState(new BookmarkScreenViewState(list.isEmpty()));
            BookmarkAdapter adapter = this.fragment.adapter;
            if (adapter != null) {
                g.e(list, "newItems");
                adapter.items = list;
                adapter.a_4.b();
                this.fragment.getBinding().f();
                return;
            }
            // Reached when the fragment has no adapter yet, and throws a NullPointerException.
            throw null;
        }
        BookmarkFragment.bindingOf(this.fragment).setViewState(new BookmarkScreenViewState(true));
        this.fragment.getBinding().f();
    }
}
