/*
 * RecyclerView adapter that shows WhatsApp statuses in rows and forwards taps and long presses as
 * adapter positions. Callers assign clickListener and longClickListener.
 * WhatsAppStatusListObserver replaces statuses and calls notifyDataSetChanged. onCreateViewHolder
 * inflates the row through iq2.I0 and hands the current listeners to the new holder.
 * onBindViewHolder binds a StatusItemViewState for the position together with the adapter's one
 * VideoThumbnailHandler, which every row shares. Positions reported by the listeners index into
 * statuses, which FileSaveResultObserver also passes to the view model when clearing selection.
 */
package app.whatsapp;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WhatsAppStatusItemBinding;
import app.media.VideoThumbnailHandler;
import com.elvalia.videodownloaderlib.R;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppStatusAdapter extends RecyclerView.Adapter<WhatsAppStatusAdapter.WhatsAppStatusViewHolder> {
    /**
     * Both listeners are read only in onCreateViewHolder, so reassigning them later affects only
     * holders created afterwards.
     */
    public Function1<? super Integer, Unit> longClickListener;
    public Function1<? super Integer, Unit> clickListener;
    /**
     * Starts as Kotlin's empty list, so getItemCount returns 0 before the first update.
     */
    public List<WhatsAppStatus> statuses = (List) EmptyList.INSTANCE;
    /**
     * One handler per adapter, passed to every row binding, so thumbnail work for all rows goes
     * through the same object.
     */
    public final VideoThumbnailHandler thumbnailRequestHandler = new VideoThumbnailHandler();

    public int getItemCount() {
        return this.statuses.size();
    }

    @Override
    public void onBindViewHolder(WhatsAppStatusViewHolder whatsAppStatusViewHolder, int i) {
        WhatsAppStatusViewHolder whatsAppStatusViewHolder2 = whatsAppStatusViewHolder;
        Intrinsics.checkNotNullParameter(whatsAppStatusViewHolder2, "holder");
        // Rows are not recycled, so each holder stays tied to the position it was first bound for.
        whatsAppStatusViewHolder2.setIsRecyclable(false);
        WhatsAppStatus whatsAppStatus = this.statuses.get(i);
        VideoThumbnailHandler videoThumbnailHandler = this.thumbnailRequestHandler;
        Intrinsics.checkNotNullParameter(whatsAppStatus, "whatsAppStatus");
        Intrinsics.checkNotNullParameter(videoThumbnailHandler, "videoThumbnailRequestHandler");
        whatsAppStatusViewHolder2.binding.setStatusItem(new StatusItemViewState(whatsAppStatus));
        whatsAppStatusViewHolder2.binding.setThumbnailHandler(videoThumbnailHandler);
        // Forces pending bindings to run now, so the row shows its status and thumbnail handler at
        // once.
        whatsAppStatusViewHolder2.binding.executePendingBindings();
    }

    @Override
    public WhatsAppStatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Function1<? super Integer, Unit> clickHandler = this.clickListener;
        Function1<? super Integer, Unit> longClickHandler = this.longClickListener;
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        WhatsAppStatusItemBinding binding = (WhatsAppStatusItemBinding) iq2.I0(viewGroup, R.layout.adapter_whatsapp_status_item);
        return new WhatsAppStatusViewHolder(binding, clickHandler, longClickHandler);
    }

    public static final class WhatsAppStatusViewHolder extends RecyclerView.ViewHolder {
        public final WhatsAppStatusItemBinding binding;

        public WhatsAppStatusViewHolder(WhatsAppStatusItemBinding whatsAppStatusItemBinding, Function1<? super Integer, Unit> clickHandler, Function1<? super Integer, Unit> longClickHandler) {
            super(whatsAppStatusItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(whatsAppStatusItemBinding, "binding");
            this.binding = whatsAppStatusItemBinding;
            whatsAppStatusItemBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                public final boolean onLongClick(View view) {
                    if (longClickHandler != null) {
                        // Reads the position when the press happens rather than at creation, so it
                        // follows moved items. It may be NO_POSITION (-1) during removal.
                        longClickHandler.invoke(Integer.valueOf(WhatsAppStatusViewHolder.this.getAdapterPosition()));
                    }
                    // Returns true even with no handler, which consumes the long press so no click
                    // is fired after it.
                    return true;
                }
            });
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    if (clickHandler != null) {
                        // A plain tap reports the same live adapter position as the long press,
                        // through the separate click handler.
                        clickHandler.invoke(Integer.valueOf(WhatsAppStatusViewHolder.this.getAdapterPosition()));
                    }
                }
            });
        }
    }
}
