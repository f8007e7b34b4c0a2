package app.saved.files;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import app.databinding.VideoItemBaseBinding;

import com.elvalia.videodownloaderlib.data.actiontype.UserActionType;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;

import java.util.ArrayList;
import java.util.List;

import k.k.a.l_2;
import k.k.a.p_2;

/**
 * Backs the saved-videos list. VideosObserver replaces savedVideos wholesale and then signals a
 * full data change, instead of editing the list in place.
 */
public final class SavedFilesAdapter extends RecyclerView.e<SavedFilesAdapter.SavedVideoViewHolder> {
    public l_2<? super Integer, k.d> onItemLongClick;
    public p_2<? super Integer, ? super UserActionType, k.d> onUserAction;
    public List<SavedVideoItem> savedVideos = new ArrayList<>();

    @Override
    public int b() {
        // The row count is always the current list's size, so it must match whatever list was last
        // assigned.
        return savedVideos.size();
    }

    @Override
    public void f(SavedVideoViewHolder holder, int position) {
        SavedVideoItem item = savedVideos.get(position);
        holder.bind(item);
    }

    @Override
    public SavedVideoViewHolder h(ViewGroup parent, int viewType) {
        VideoItemBaseBinding binding = (VideoItemBaseBinding) ads.internal.glue.iq2.I0(parent, R.layout.adapter_saved_video_item);
        // The callbacks are captured now, so assigning onUserAction or onItemLongClick after a
        // holder exists does not reach that holder.
        return new SavedVideoViewHolder(binding, onUserAction, onItemLongClick);
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the current list.
     */
    public final SavedVideoItem getItem(int position) {
        return savedVideos.get(position);
    }

    public static final class SavedVideoViewHolder extends RecyclerView.z {
        public final VideoItemBaseBinding binding;

        public SavedVideoViewHolder(
                VideoItemBaseBinding binding,
                p_2<? super Integer, ? super UserActionType, k.d> onUserAction,
                l_2<? super Integer, k.d> onItemLongClick
        ) {
            super(binding.rootLayout);
            this.binding = binding;

            // Returning true consumes the long press, so the root click listener below does not
            // also fire for it.
            binding.rootLayout.setOnLongClickListener(v -> {
                if (onItemLongClick != null) onItemLongClick.f(e());

                return true;
            });

            binding.rootLayout.setOnClickListener(v -> {
                if (onUserAction != null) onUserAction.e(e(), UserActionType.WATCH_VIDEO);
            });

            // The thumbnail reports MORE instead of WATCH_VIDEO. Its own listener takes the tap,
            // so the root listener does not run.
            binding.thumbnailIcon.setOnClickListener(v -> {
                if (onUserAction != null) onUserAction.e(e(), UserActionType.MORE);
            });
        }

        private void bind(SavedVideoItem item) {
            binding.setViewModel(new SavedVideoItemViewState(item));
            binding.f();
        }
    }
}
