/*
 * RecyclerView adapter for the screen that picks videos to move into the private folder.
 * PrivateVideoAddingListObserver swaps in a copy of each new list and refreshes all rows; every
 * row binds a PrivateSavedVideoItemViewState, and a tap reports the row's adapter position to
 * itemClickListener, which is captured when each holder is created.
 */
package app.privatevideo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DownloadItemBinding;
import com.elvalia.videodownloaderlib.R;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import k.k.b.g;

public final class PrivateVideoAddingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Gets the adapter position of a tapped row; when null, taps do nothing.
     */
    public Function1<? super Integer, Unit> itemClickListener;
    /**
     * Reassigned with a fresh mutable copy by PrivateVideoAddingListObserver before it calls
     * notifyDataSetChanged.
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
        PrivateVideoAddingViewHolder vh = (PrivateVideoAddingViewHolder) viewHolder;
        g.e(vh, "holder");
        // Non-recyclable holders are not reused from the pool, so every row shown again gets a
        // newly created holder.
        vh.setIsRecyclable(false);
        SavedVideoItem item = videos.get(pos);
        g.e(item, "item");
        // A new view state per bind keeps the row's background and size text in step with the item
        // at bind time.
        vh.binding.setItem(new PrivateSavedVideoItemViewState(item));
        vh.binding.executePendingBindings();
    }

    @Override
    public PrivateVideoAddingViewHolder onCreateViewHolder(ViewGroup viewGroup, int num)
    {
        ViewGroup p = viewGroup;
        g.e(p, "parent");
        // Read once per new holder; assigning a different listener later does not reach holders
        // that already exist.
        Function1<? super Integer, Unit> listener = itemClickListener;
        g.e(p, "viewGroup");
        // inflates the item layout into its data binding
        DownloadItemBinding binding = (DownloadItemBinding) iq2.I0(p, R.layout.adapter_private_video_adding_item);

        return new PrivateVideoAddingViewHolder(binding, listener);
    }

    public static final class PrivateVideoAddingViewHolder extends RecyclerView.ViewHolder
    {
        public final DownloadItemBinding binding;

        public PrivateVideoAddingViewHolder(final DownloadItemBinding binding, final Function1<? super Integer, Unit> listener) {
            super(binding.getRoot());
            g.e(binding, "binding");
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function1<? super Integer, Unit> highlightRunnable = listener;
                    // The position can be RecyclerView.NO_POSITION (-1) if the row has left the
                    // adapter before the tap is handled.
                    if (highlightRunnable != null) {
                        highlightRunnable.invoke(getAdapterPosition());
                    }
                }
            });
        }
    }
}
