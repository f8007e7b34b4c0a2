/*
 * Shows BookmarkItem rows in a RecyclerView and forwards row taps to one callback.
 * onCreateViewHolder inflates adapter_bookmark_item and passes the current itemActionListener into
 * a new BookmarkViewHolder, which attaches one BookmarkClickListener to each of its tappable
 * views. onBindViewHolder wraps the item at the position in a BookmarkItemViewState and pushes it
 * through data binding. The items field is swapped from outside (BookmarkListObserver), which then
 * notifies the adapter.
 */
package app.bookmark;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import app.databinding.VideoInfoBinding2;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.actiontype.BookMarkItemActionType;
import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import k.k.b.g;

/**
 * Adapter over bookmarks. Each row reports taps through itemActionListener as the holder's
 * adapter position plus a BookMarkItemActionType.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only in onCreateViewHolder, so holders built before this is set keep the old value,
     * possibly null.
     */
    public Function2<? super Integer, ? super BookMarkItemActionType, Unit> itemActionListener;
    /**
     * Held by reference: getItemCount and onBindViewHolder read this list directly, so replacing
     * it must be followed by a notify call or rows and count fall out of step.
     */
    public List<BookmarkItem> items = new ArrayList();

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind writes into the views this holder inflated.
         */
        public final VideoInfoBinding2 binding;

        // Shared click listener; index selects which action is reported.
        public static final class BookmarkClickListener implements View.OnClickListener {
            /**
             * 0 reports OPEN_ACTION_DIALOG; 1 and 2 both report SHOW; any other value throws.
             */
            public final int index;
            public final Object holder;
            public final Object listener;

            public BookmarkClickListener(int i, Object holder, Object listener) {
                this.index = i;
                this.holder = holder;
                this.listener = listener;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Position is read at tap time through getAdapterPosition, not captured at bind. A
                // row bound at 3 reports 2 after an item above it is removed, and it reports
                // RecyclerView.NO_POSITION (-1) while a removal is pending.
                int i = this.index;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            Function2 callback = (Function2) this.listener;
                            // A null listener, meaning none was set when the holder was created,
                            // makes the tap do nothing.
                            if (callback != null) {
                                Unit result = (Unit) callback.invoke(((BookmarkViewHolder) this.holder).getAdapterPosition(), BookMarkItemActionType.SHOW);
                                return;
                            }
                            return;
                        }
                        // Indices outside 0 to 2 throw a NullPointerException; the holder
                        // constructor only passes 0, 1 and 2.
                        throw null;
                    }
                    Function2 callback2 = (Function2) this.listener;
                    if (callback2 != null) {
                        Unit result2 = (Unit) callback2.invoke(((BookmarkViewHolder) this.holder).getAdapterPosition(), BookMarkItemActionType.SHOW);
                        return;
                    }
                    return;
                }
                Function2 callback3 = (Function2) this.listener;
                if (callback3 != null) {
                    Unit result3 = (Unit) callback3.invoke(((BookmarkViewHolder) this.holder).getAdapterPosition(), BookMarkItemActionType.OPEN_ACTION_DIALOG);
                }
            }
        }

        /**
         * Wires secondImage (more) to index 0, firstImage and titleView to 1 and 2. The listener is
         * captured here, once per holder.
         */
        public BookmarkViewHolder(VideoInfoBinding2 binding, Function2<? super Integer, ? super BookMarkItemActionType, Unit> actionListener) {
            super(binding.getRoot());
            g.e(binding, "binding");
            this.binding = binding;
            binding.firstImage.setOnClickListener(new BookmarkClickListener(1, this, actionListener));
            this.binding.secondImage.setOnClickListener(new BookmarkClickListener(0, this, actionListener));
            this.binding.titleView.setOnClickListener(new BookmarkClickListener(2, this, actionListener));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current items list, so it is only accurate after the list swap
        // has been notified.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        g.e(bookmarkViewHolder, "holder");
        // Throws IndexOutOfBoundsException if items shrank without a notify call, because the
        // position then points past the end.
        BookmarkItem bookmarkItem = this.items.get(i);
        g.e(bookmarkItem, "item");
        // A fresh view state is built on every bind. executePendingBindings applies it
        // immediately, so a recycled row never shows the previous item's data.
        bookmarkViewHolder.binding.setVideoInfo(new BookmarkItemViewState(bookmarkItem));
        bookmarkViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        g.e(viewGroup, "parent");
        // The viewType argument is ignored: every row uses the same layout.
        Function2<? super Integer, ? super BookMarkItemActionType, Unit> listener = this.itemActionListener;
        g.e(viewGroup, "viewGroup");
        return new BookmarkViewHolder((VideoInfoBinding2) iq2.I0(viewGroup, R.layout.adapter_bookmark_item), listener);
    }
}
