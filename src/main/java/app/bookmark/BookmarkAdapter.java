package app.bookmark;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import app.video.downloader.databinding.AdapterBookmarkItemBinding;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.actiontype.BookMarkItemActionType;
import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;

import java.util.ArrayList;
import java.util.List;

import k.d;
import k.k.a.p_2;
import k.k.b.g;

/**
 * Adapter over bookmarks. Each row reports taps through itemActionListener as the holder's e()
 * value plus a BookMarkItemActionType.
 */
public final class BookmarkAdapter extends RecyclerView.e {
    /**
     * Read only in h() when a holder is created, so holders built before this is set keep the old
     * value, possibly null.
     */
    public p_2<? super Integer, ? super BookMarkItemActionType, d> itemActionListener;
    /**
     * BookmarkListObserver replaces this field with the observed list object itself rather than a
     * copy.
     */
    public List<BookmarkItem> items = new ArrayList();

    public static final class BookmarkViewHolder extends RecyclerView.z {
        public final AdapterBookmarkItemBinding binding;

        // Shared click listener; index selects which action is reported.
        public static final class BookmarkClickListener implements View.OnClickListener {
            public final int index;
            public final Object holder;
            public final Object listener;

            public BookmarkClickListener(int i, Object holder, Object listener) {
                this.index = i;
                this.holder = holder;
                this.listener = listener;
            }

            /**
             * Index 0 reports OPEN_ACTION_DIALOG, while 1 and 2 both report SHOW. Any other index
             * reaches throw null and raises a NullPointerException. A null listener makes the tap
             * do nothing.
             */
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                int i = this.index;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            p_2 callback = (p_2) this.listener;
                            if (callback != null) {
                                d result = (d) callback.e(((BookmarkViewHolder) this.holder).e(), BookMarkItemActionType.SHOW);
                                return;
                            }
                            return;
                        }
                        throw null;
                    }
                    p_2 callback2 = (p_2) this.listener;
                    if (callback2 != null) {
                        d result2 = (d) callback2.e(((BookmarkViewHolder) this.holder).e(), BookMarkItemActionType.SHOW);
                        return;
                    }
                    return;
                }
                p_2 callback3 = (p_2) this.listener;
                if (callback3 != null) {
                    d result3 = (d) callback3.e(((BookmarkViewHolder) this.holder).e(), BookMarkItemActionType.OPEN_ACTION_DIALOG);
                }
            }
        }

        /**
         * Wires firstImage, secondImage and titleView to indexes 0, 1 and 2. The listener is
         * captured here, once per holder.
         */
        public BookmarkViewHolder(AdapterBookmarkItemBinding binding, p_2<? super Integer, ? super BookMarkItemActionType, d> actionListener) {
            super(binding.s);
            g.e(binding, "binding");
            this.binding = binding;
            binding.firstImage.setOnClickListener(new BookmarkClickListener(0, this, actionListener));
            this.binding.secondImage.setOnClickListener(new BookmarkClickListener(1, this, actionListener));
            this.binding.titleView.setOnClickListener(new BookmarkClickListener(2, this, actionListener));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e
    public int b() {
        return this.items.size();
    }

    /**
     * Rebinds the row to items[i] through a fresh BookmarkItemViewState, so i must be below
     * items.size().
     */
    @Override // androidx.recyclerview.widget.RecyclerView.e
    public void f(RecyclerView.z viewHolder, int i) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        g.e(bookmarkViewHolder, "holder");
        BookmarkItem bookmarkItem = this.items.get(i);
        g.e(bookmarkItem, "item");
        bookmarkViewHolder.binding.setVideoInfo(new BookmarkItemViewState(bookmarkItem));
        bookmarkViewHolder.binding.f();
    }

    /**
     * The view type is ignored and every row inflates adapter_bookmark_item.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.e
    public RecyclerView.z h(ViewGroup viewGroup, int i) {
        g.e(viewGroup, "parent");
        p_2<? super Integer, ? super BookMarkItemActionType, d> listener = this.itemActionListener;
        g.e(viewGroup, "viewGroup");
        return new BookmarkViewHolder((AdapterBookmarkItemBinding) iq2.I0(viewGroup, R.layout.adapter_bookmark_item), listener);
    }
}
