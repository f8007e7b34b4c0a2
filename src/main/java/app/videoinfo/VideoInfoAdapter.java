/*
 * RecyclerView adapter that lists VideoInfo entries, one row each, and reports row taps as adapter
 * positions. Callers assign items and clickListener. onCreateViewHolder inflates the row through
 * iq2.I0 and passes the current listener into the new holder, whose click handler forwards the
 * position. onBindViewHolder wraps the item at the bound index in a VideoInfoItemViewState and
 * pushes it into the row's data binding.
 */
package app.videoinfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTextBinding;
import com.elvalia.videodownloaderlib.R;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoInfoAdapter extends RecyclerView.Adapter<VideoInfoAdapter.VideoInfoViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder. After this reference is replaced,
     * the RecyclerView needs a notify call before it redraws.
     */
    public List<VideoInfo> items = new ArrayList();
    /**
     * Read only in onCreateViewHolder, so a listener assigned after rows exist does not reach
     * those rows.
     */
    public Function1<? super Integer, Unit> clickListener;

    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(VideoInfoViewHolder videoInfoViewHolder, int i) {
        VideoInfoViewHolder videoInfoViewHolder2 = videoInfoViewHolder;
        Intrinsics.checkNotNullParameter(videoInfoViewHolder2, "holder");
        // Marking the holder non-recyclable stops the RecyclerView from reusing it for other
        // positions.
        videoInfoViewHolder2.setIsRecyclable(false);
        VideoInfo videoInfo = this.items.get(i);
        Intrinsics.checkNotNullParameter(videoInfo, "item");
        videoInfoViewHolder2.binding.setItem(new VideoInfoItemViewState(videoInfo));
        // Applies the binding at once, so the row shows the new item without waiting for a
        // deferred rebind.
        videoInfoViewHolder2.binding.executePendingBindings();
    }

    @Override
    public VideoInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Function1<? super Integer, Unit> listener = this.clickListener;
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        ItemTextBinding binding = (ItemTextBinding) iq2.I0(viewGroup, R.layout.adapter_video_info_item);
        return new VideoInfoViewHolder(binding, listener);
    }

    public static final class VideoInfoViewHolder extends RecyclerView.ViewHolder {
        public final ItemTextBinding binding;

        public VideoInfoViewHolder(ItemTextBinding itemTextBinding, Function1<? super Integer, Unit> clickListener) {
            super(itemTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemTextBinding, "binding");
            this.binding = itemTextBinding;
            itemTextBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    if (clickListener != null) {
                        // The position is read at click time, so it stays correct after items
                        // shift. It can be RecyclerView.NO_POSITION (-1) if the row is being
                        // removed.
                        clickListener.invoke(Integer.valueOf(VideoInfoViewHolder.this.getAdapterPosition()));
                    }
                }
            });
        }
    }
}
