/*
 * Abstract binding for a status item cell with a type icon, a selection overlay and a thumbnail
 * image. It also holds two public variables, the status item state and the video thumbnail
 * handler, whose abstract setters a concrete binding implements and whose values it writes into
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.media.VideoThumbnailHandler;
import app.whatsapp.StatusItemViewState;

public abstract class WhatsAppStatusItemBinding extends ViewDataBinding {

    public final AppCompatImageView typeIcon;

    public final FrameLayout selectionOverlay;

    public final AppCompatImageView thumbnail;

    public StatusItemViewState statusItem;

    public VideoThumbnailHandler thumbnailHandler;

    public WhatsAppStatusItemBinding(Object obj, View view, int i, AppCompatImageView typeIcon, FrameLayout selectionOverlay, AppCompatImageView thumbnail) {
        super(obj, view, i);
        this.typeIcon = typeIcon;
        this.selectionOverlay = selectionOverlay;
        this.thumbnail = thumbnail;
    }

    public abstract void setStatusItem(StatusItemViewState statusItemViewState);

    public abstract void setThumbnailHandler(VideoThumbnailHandler videoThumbnailHandler);
}
