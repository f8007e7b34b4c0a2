/*
 * Shows in-progress VideoInfo downloads and reports row actions to one callback.
 * onCreateViewHolder inflates adapter_video_progress_track_item and passes the current
 * itemActionListener to ProgressViewHolder. That holder wires click handlers on the thumbnail,
 * play icon, action view and row root, plus a long-click handler on the root. A plain bind sets a
 * VideoInfoItemViewState; a bind with payloads also writes the progress bar, size text and icon
 * visibility straight into the views. VideoListObserver refills videos and notifies the adapter.
 */
package app.download.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import app.databinding.DownloadItemBinding2;
import app.media.FileSizeFormatter;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.progress.ProgressActionType;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import k.k.b.g;

public final class ProgressTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only read when a holder is created, so changing it later does not affect rows already built;
     * holders created while it was null ignore taps.
     */
    public Function2<? super Integer, ? super ProgressActionType, Unit> itemActionListener;
    /**
     * Never reassigned: VideoListObserver clears and refills this same list, and any change must
     * be followed by a notify call.
     */
    public final List<VideoInfo> videos = new ArrayList();

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final DownloadItemBinding2 binding;

        public ProgressViewHolder(DownloadItemBinding2 binding, final Function2<? super Integer, ? super ProgressActionType, Unit> actionListener) {
            super(binding.getRoot());
            g.e(binding, "binding");
            this.binding = binding;
            // Index mapping: thumbnail 0 reports CANCEL, play icon 1 reports RESTART, action view
            // 2 reports DELETE, and the root 3 reports SINGLE_CLICK.
            binding.thumbnailView.setOnClickListener(new ProgressClickListener(0, this, actionListener));
            this.binding.playIconView.setOnClickListener(new ProgressClickListener(1, this, actionListener));
            this.binding.actionView.setOnClickListener(new ProgressClickListener(2, this, actionListener));
            // Returns true even with no listener, so the long press is consumed and no root click
            // follows it.
            this.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override // android.view.View.OnLongClickListener
                public final boolean onLongClick(View view) {
                    Function2 callback = actionListener;
                    if (callback == null) {
                        return true;
                    }
                    // The position is taken at press time, so it reflects moves since the last
                    // bind.
                    callback.invoke(ProgressTrackAdapter.ProgressViewHolder.this.getAdapterPosition(), ProgressActionType.LONG_CLICK);
                    return true;
                }
            });
            this.binding.getRoot().setOnClickListener(new ProgressClickListener(3, this, actionListener));
        }

        // Shared click listener; index selects which action is reported.
        public static final class ProgressClickListener implements View.OnClickListener {
            public final int index;
            public final Object holder;
            public final Object listener;

            public ProgressClickListener(int i, Object holder, Object listener) {
                this.index = i;
                this.holder = holder;
                this.listener = listener;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Example trace: index 2 fails the 0 and 1 checks and reports DELETE; index 3
                // falls through to SINGLE_CLICK.
                int i = this.index;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                Function2 callback = (Function2) this.listener;
                                // With no listener the click is swallowed silently.
                                if (callback != null) {
                                    Unit result = (Unit) callback.invoke(((ProgressViewHolder) this.holder).getAdapterPosition(), ProgressActionType.SINGLE_CLICK);
                                    return;
                                }
                                return;
                            }
                            // Any index other than 0 to 3 throws a NullPointerException; the
                            // holder constructor only passes 0 to 3.
                            throw null;
                        }
                        Function2 callback2 = (Function2) this.listener;
                        if (callback2 != null) {
                            Unit result2 = (Unit) callback2.invoke(((ProgressViewHolder) this.holder).getAdapterPosition(), ProgressActionType.DELETE);
                            return;
                        }
                        return;
                    }
                    Function2 callback3 = (Function2) this.listener;
                    if (callback3 != null) {
                        Unit result3 = (Unit) callback3.invoke(((ProgressViewHolder) this.holder).getAdapterPosition(), ProgressActionType.RESTART);
                        return;
                    }
                    return;
                }
                Function2 callback4 = (Function2) this.listener;
                if (callback4 != null) {
                    Unit result4 = (Unit) callback4.invoke(((ProgressViewHolder) this.holder).getAdapterPosition(), ProgressActionType.CANCEL);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows videos, which stays valid only if each refill is followed by a notify
        // call.
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
        g.e(progressViewHolder, "holder");
        // Throws IndexOutOfBoundsException if videos shrank without a notify call.
        VideoInfo videoInfo = this.videos.get(i);
        g.e(videoInfo, "item");
        // A new view state per bind, applied immediately so a recycled row never shows the
        // previous download.
        progressViewHolder.binding.setDownloadItem(new VideoInfoItemViewState(videoInfo));
        progressViewHolder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
        g.e(progressViewHolder, "holder");
        g.e(list, "payloads");
        onBindViewHolder(progressViewHolder, i);
        if (list.isEmpty()) {
            VideoInfo videoInfo = this.videos.get(i);
            g.e(videoInfo, "item");
            progressViewHolder.binding.setDownloadItem(new VideoInfoItemViewState(videoInfo));
            progressViewHolder.binding.executePendingBindings();
            return;
        }
        VideoInfo videoInfo2 = this.videos.get(i);
        g.e(videoInfo2, "item");
        ProgressBar progressBar = progressViewHolder.binding.progressBar;
        g.d(progressBar, "binding.downloadProgress");
        // The cast drops the fraction: progress 42.9 sets the bar to 42.
        progressBar.setProgress((int) videoInfo2.getProgress());
        // Downloaded size is the percentage of the total. Example: progress 25 with size 8000000
        // formats 2000000, then " / ", then the formatted 8000000.
        String str = FileSizeFormatter.formatFileSize((videoInfo2.getProgress() * videoInfo2.getVideoSize()) / 100.0f) + " / " + FileSizeFormatter.formatFileSize(videoInfo2.getVideoSize());
        TextView textView = progressViewHolder.binding.sizeView;
        g.d(textView, "binding.progressInfo");
        textView.setText(str);
        ImageView imageView = progressViewHolder.binding.thumbnailView;
        g.d(imageView, "binding.cancel");
        // 0 is View.VISIBLE for the thumbnail. 4 is View.INVISIBLE for the play icon, which hides
        // it but keeps its layout space so the row does not shift.
        imageView.setVisibility(0);
        ImageView imageView2 = progressViewHolder.binding.playIconView;
        g.d(imageView2, "binding.restart");
        imageView2.setVisibility(4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        g.e(viewGroup, "parent");
        // The viewType argument is ignored; every row uses the same layout.
        Function2<? super Integer, ? super ProgressActionType, Unit> listener = this.itemActionListener;
        g.e(viewGroup, "viewGroup");
        return new ProgressViewHolder((DownloadItemBinding2) iq2.I0(viewGroup, R.layout.adapter_video_progress_track_item), listener);
    }
}
