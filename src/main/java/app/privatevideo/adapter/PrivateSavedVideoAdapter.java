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

import k.k.a.l_2;
import k.k.a.p_2;
import k.k.b.g;

/**
 * Adapter for the private folder's saved videos. PrivateVideoListObserver replaces the whole list
 * rather than editing it in place.
 */
public final class PrivateSavedVideoAdapter extends RecyclerView.e
{
    /**
     * Either listener may stay null. Every handler checks for null first, so taps are then
     * ignored.
     */
    public p_2<? super Integer, ? super UserActionType, k.d> itemActionListener;
    public l_2<? super Integer, k.d> itemLongClickListener;

    public List<SavedVideoItem> videos = new ArrayList<>();

    @Override
    public int b()
    {
        return videos.size();
    }

    @Override
    public void f(RecyclerView.z viewHolder, int pos)
    {
        ViewHolder vh = (ViewHolder) viewHolder;
        g.e(vh, "holder");
        vh.t(false);
        // pos must lie in 0..videos.size()-1, the range b() reports, or get throws
        // IndexOutOfBoundsException.
        SavedVideoItem item = videos.get(pos);
        g.e(item, "item");
        vh.binding.setVideoItem(new PrivateSavedVideoItemViewState(item));
        vh.binding.f();
    }

    @Override
    public ViewHolder h(ViewGroup viewGroup, int viewType)
    {
        ViewGroup p = viewGroup;
        g.e(p, "parent");
        // The listeners are read once, when the holder is created. Assigning new listeners later
        // only reaches holders created after that.
        p_2<? super Integer, ? super UserActionType, k.d> listener = itemActionListener;
        l_2<? super Integer, k.d> longListener = itemLongClickListener;
        g.e(p, "viewGroup");
        // inflates the item layout into its data binding
        VideoInfoBinding3 binding = (VideoInfoBinding3) iq2.I0(p, R.layout.adapter_private_video_item);

        return new ViewHolder(binding, listener, longListener);
    }

    /**
     * Same bounds rule as binding: pos must be below videos.size().
     */
    public final SavedVideoItem getVideoAt(int pos)
    {
        return (SavedVideoItem)videos.get(pos);
    }

    public static final class ViewHolder extends RecyclerView.z
    {
        public final VideoInfoBinding3 binding;

        public ViewHolder(final VideoInfoBinding3 binding, final p_2<? super Integer, ? super UserActionType, k.d> listener, final l_2<? super Integer, k.d> listener2) {
            super(binding.s);
            VideoInfoBinding3 binding2 = binding;
            g.e(binding2, "binding");
            this.binding = binding;
            binding.s.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View it) {
                    l_2 highlightRunnable = listener2;
                    if (highlightRunnable != null) {
                        k.d invoke = (k.d) highlightRunnable.f(e());
                    }
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire for it.
                    return true;
                }
            });
            // The row sends action code 0 and the thumbnail sends 1. These codes must match the
            // switch in ItemClickListener.
            binding.s.setOnClickListener(new ItemClickListener(0, this, listener));
            this.binding.thumbnailView.setOnClickListener(new ItemClickListener(1, this, listener));
        }

        // action 0 reports WATCH_VIDEO, action 1 reports MORE
        public static final class ItemClickListener implements View.OnClickListener {
            public final int action;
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
                        p_2 highlightRunnable = (p_2) this.listener;
                        if (highlightRunnable != null) {
                            k.d invoke = (k.d) highlightRunnable.e(((ViewHolder) this.holder).e(), UserActionType.WATCH_VIDEO);
                        }
                        return;
                    case 1:
                        p_2 highlightRunnable2 = (p_2) this.listener;
                        if (highlightRunnable2 != null) {
                            k.d invoke2 = (k.d) highlightRunnable2.e(((ViewHolder) this.holder).e(), UserActionType.MORE);
                        }
                        return;
                    default:
                        // Any code other than 0 or 1 throws a NullPointerException.
                        throw null;
                }
            }
        }
    }
}
