/*
 * RecyclerView adapter for the private saved-videos list. It shows each SavedVideoItem from a list
 * that PrivateVideoListObserver replaces wholesale, wrapping the item in a
 * PrivateSavedVideoItemViewState for data binding. Taps and long presses go to listener callbacks
 * as the holder's adapter position, and taps also carry a UserActionType. The listeners are read
 * when a holder is created, so they need to be set before rows are first laid out.
 */
package app.privatevideo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VideoInfoBinding3;
import com.elvalia.videodownloaderlib.R;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.actiontype.UserActionType;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import k.k.b.g;

public final class PrivateSavedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Receives the adapter position and the chosen action; when null, taps are ignored.
     */
    public Function2<? super Integer, ? super UserActionType, Unit> itemActionListener;
    /**
     * Receives the adapter position of a long-pressed row; when null, long presses are still
     * consumed but not reported.
     */
    public Function1<? super Integer, Unit> itemLongClickListener;

    /**
     * Reassigned, not mutated, by PrivateVideoListObserver, which then refreshes every row;
     * positions passed to the listeners index into this list.
     */
    public List<SavedVideoItem> videos = new ArrayList<>();

    @Override
    public int getItemCount()
    {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos)
    {
        ViewHolder vh = (ViewHolder) viewHolder;
        g.e(vh, "holder");
        // A non-recyclable holder is not handed back to the pool for reuse, so rows scrolled back
        // into view get newly created holders.
        vh.setIsRecyclable(false);
        SavedVideoItem item = videos.get(pos);
        g.e(item, "item");
        // A new view state is built on every bind, so a changed selection flag or size only shows
        // after the row is bound again.
        vh.binding.setVideoItem(new PrivateSavedVideoItemViewState(item));
        vh.binding.executePendingBindings();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        ViewGroup p = viewGroup;
        g.e(p, "parent");
        // The listeners are captured at creation time, so a listener assigned after holders exist
        // never reaches those holders.
        Function2<? super Integer, ? super UserActionType, Unit> listener = itemActionListener;
        Function1<? super Integer, Unit> longListener = itemLongClickListener;
        g.e(p, "viewGroup");
        // inflates the item layout into its data binding
        VideoInfoBinding3 binding = (VideoInfoBinding3) iq2.I0(p, R.layout.adapter_private_video_item);

        return new ViewHolder(binding, listener, longListener);
    }

    /**
     * Maps a position reported by a listener back to its item; a position outside the list makes
     * the list's get throw.
     */
    public final SavedVideoItem getVideoAt(int pos)
    {
        return (SavedVideoItem)videos.get(pos);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder
    {
        public final VideoInfoBinding3 binding;

        public ViewHolder(final VideoInfoBinding3 binding, final Function2<? super Integer, ? super UserActionType, Unit> listener, final Function1<? super Integer, Unit> listener2) {
            super(binding.getRoot());
            VideoInfoBinding3 binding2 = binding;
            g.e(binding2, "binding");
            this.binding = binding;
            // Returning true consumes the long press, so the row's click listener does not also
            // fire for the same gesture.
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View it) {
                    Function1<? super Integer, Unit> highlightRunnable = listener2;
                    if (highlightRunnable != null) {
                        highlightRunnable.invoke(getAdapterPosition());
                    }
                    return true;
                }
            });
            // The row root and the thumbnail share one listener class, told apart only by the
            // action code passed here.
            binding.getRoot().setOnClickListener(new ItemClickListener(0, this, listener));
            this.binding.thumbnailView.setOnClickListener(new ItemClickListener(1, this, listener));
        }

        // action 0 reports WATCH_VIDEO, action 1 reports MORE
        public static final class ItemClickListener implements View.OnClickListener {
            public final int action;
            /**
             * Held as Object and cast in onClick, so holder has to be a ViewHolder and listener a
             * Function2 or null.
             */
            public final Object holder;
            public final Object listener;

            public ItemClickListener(int action,  Object holder, Object listener) {
                this.action = action;
                this.holder = holder;
                this.listener = listener;
            }

            @Override
            public final void onClick(View view) {
                switch(this.action) {
                    case 0:
                        Function2 highlightRunnable = (Function2) this.listener;
                        if (highlightRunnable != null) {
                            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row
                            // is no longer in the adapter, and that value reaches the listener
                            // unchanged.
                            highlightRunnable.invoke(((ViewHolder) this.holder).getAdapterPosition(), UserActionType.WATCH_VIDEO);
                        }
                        return;
                    case 1:
                        Function2 highlightRunnable2 = (Function2) this.listener;
                        if (highlightRunnable2 != null) {
                            highlightRunnable2.invoke(((ViewHolder) this.holder).getAdapterPosition(), UserActionType.MORE);
                        }
                        return;
                    default:
                        throw null;
                }
            }
        }
    }
}
