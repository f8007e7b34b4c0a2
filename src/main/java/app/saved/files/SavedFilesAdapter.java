/*
 * RecyclerView adapter over a list of saved video items; callers replace the whole list through
 * the public savedVideos field and then notify. Each view holder binds an item by wrapping it in
 * an item view state. It forwards row clicks, long clicks and thumbnail clicks to the two callback
 * fields, tagged with the holder's adapter position.
 */
package app.saved.files;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import app.databinding.VideoItemBaseBinding;

import com.elvalia.videodownloaderlib.data.actiontype.UserActionType;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedFilesAdapter extends RecyclerView.Adapter<SavedFilesAdapter.SavedVideoViewHolder> {
    /**
     * Both callbacks are read when a holder is created, so they must be set before rows are
     * created; holders that already exist keep the callbacks they captured.
     */
    public Function1<? super Integer, Unit> onItemLongClick;
    public Function2<? super Integer, ? super UserActionType, Unit> onUserAction;
    public List<SavedVideoItem> savedVideos = new ArrayList<>();

    @Override
    public int getItemCount() {
        return savedVideos.size();
    }

    @Override
    public void onBindViewHolder(SavedVideoViewHolder holder, int position) {
        SavedVideoItem item = savedVideos.get(position);
        holder.bind(item);
    }

    @Override
    public SavedVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoItemBaseBinding binding = (VideoItemBaseBinding) ads.internal.glue.iq2.I0(parent, R.layout.adapter_saved_video_item);
        return new SavedVideoViewHolder(binding, onUserAction, onItemLongClick);
    }

    public final SavedVideoItem getItem(int position) {
        return savedVideos.get(position);
    }

    public static final class SavedVideoViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemBaseBinding binding;

        public SavedVideoViewHolder(
                VideoItemBaseBinding binding,
                Function2<? super Integer, ? super UserActionType, Unit> onUserAction,
                Function1<? super Integer, Unit> onItemLongClick
        ) {
            super(binding.getRoot());
            this.binding = binding;

            // Returning true consumes the long click, so the plain click listener below does not
            // also fire for the same press.
            binding.getRoot().setOnLongClickListener(v -> {
                if (onItemLongClick != null) onItemLongClick.invoke(getAdapterPosition());

                return true;
            });

            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the holder
            // has no bound position, and that value is passed on unchanged.
            binding.getRoot().setOnClickListener(v -> {
                if (onUserAction != null) onUserAction.invoke(getAdapterPosition(), UserActionType.WATCH_VIDEO);
            });

            binding.thumbnailIcon.setOnClickListener(v -> {
                if (onUserAction != null) onUserAction.invoke(getAdapterPosition(), UserActionType.MORE);
            });
        }

        private void bind(SavedVideoItem item) {
            binding.setViewModel(new SavedVideoItemViewState(item));
            // Applying the bindings at once keeps a recycled row from briefly showing the previous
            // item.
            binding.executePendingBindings();
        }
    }
}
