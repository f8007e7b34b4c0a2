/*
 * Renders one status item: a checkbox, a type icon and an overlay that follow the item's selection
 * state, plus a thumbnail 200 pixels wide loaded with Picasso. setStatusItem sets bit 1,
 * setThumbnailHandler sets bit 2 and invalidateAll sets bit 4. executeBindings takes the bits,
 * refreshes the selection views when bit 1 or 4 is set, and reloads the thumbnail when any bit is
 * set. Items of type ordinal 0 load their file through the shared PicassoHolder instance. Ordinal
 * 1 items load a "video:" path through a separate Picasso kept in static fields and built with the
 * thumbnail handler.
 */
package app.databinding;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.image.PicassoHolder;
import app.media.VideoThumbnailHandler;
import app.whatsapp.StatusItemViewState;

import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStatus;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public class WhatsAppStatusItemBindingImpl extends WhatsAppStatusItemBinding {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final CheckBox selectCheckBox;
    /**
     * Shared by every instance of this class and tied to the application context it was built
     * with. The pair is replaced when a different application context is seen.
     */
    private static Picasso videoPicasso;
    private static Context videoPicassoContext;

    public WhatsAppStatusItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root, 2 is the checkbox, and 1, 3 and 4 are the thumbnail, overlay
        // and type icon given to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private WhatsAppStatusItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (AppCompatImageView) views[4], (FrameLayout) views[3], (AppCompatImageView) views[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        CheckBox checkBox = (CheckBox) views[2];
        this.selectCheckBox = checkBox;
        checkBox.setTag(null);
        this.typeIcon.setTag(null);
        this.selectionOverlay.setTag(null);
        this.thumbnail.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        StatusItemViewState statusItemViewState;
        VideoThumbnailHandler videoThumbnailHandler;
        WhatsAppStatus whatsAppStatus;
        int checkBoxVisibility;
        boolean selected;
        int typeIconVisibility;
        int overlayVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        statusItemViewState = this.statusItem;
        videoThumbnailHandler = this.thumbnailHandler;
        // Mask 7 covers all three bits, so a new handler alone still reloads the thumbnail.
        long changedFlags = flags & 7;
        if (changedFlags != 0) {
            if (statusItemViewState != null) {
                whatsAppStatus = statusItemViewState.whatsAppStatus;
            } else {
                whatsAppStatus = null;
            }
            // Mask 5 means a new item or a full invalidation. A null item keeps the defaults
            // below: all views 0 (VISIBLE) and the checkbox unchecked.
            if ((flags & 5) != 0 && statusItemViewState != null) {
                int ordinal = statusItemViewState.whatsAppStatus.getType().ordinal();
                // Ordinal 0 hides the type icon with GONE (8) and ordinal 1 shows it; any other
                // ordinal throws NoWhenBranchMatchedException.
                if (ordinal == 0) {
                    typeIconVisibility = 8;
                } else if (ordinal == 1) {
                    typeIconVisibility = 0;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The overlay shows only for selected items and the checkbox only in selection
                // state. Both are GONE otherwise, so neither takes layout space when hidden.
                if (statusItemViewState.whatsAppStatus.isSelected()) {
                    overlayVisibility = 0;
                } else {
                    overlayVisibility = 8;
                }
                if (statusItemViewState.whatsAppStatus.isInSelectionState()) {
                    checkBoxVisibility = 0;
                } else {
                    checkBoxVisibility = 8;
                }
                selected = statusItemViewState.whatsAppStatus.isSelected();
            } else {
                typeIconVisibility = 0;
                overlayVisibility = 0;
                checkBoxVisibility = 0;
                selected = false;
            }
        } else {
            typeIconVisibility = 0;
            overlayVisibility = 0;
            checkBoxVisibility = 0;
            whatsAppStatus = null;
            selected = false;
        }
        if ((5 & flags) != 0) {
            // The checkbox is set from the same isSelected value that drives the overlay, so the
            // two agree after each pass that writes them.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, selected);
            this.selectCheckBox.setVisibility(checkBoxVisibility);
            this.typeIcon.setVisibility(typeIconVisibility);
            this.selectionOverlay.setVisibility(overlayVisibility);
        }
        if (changedFlags != 0) {
            ImageView imageView = this.thumbnail;
            // The type decides the load: ordinal 0 goes to the else branch below, ordinal 1 to the
            // video branch, and any other ordinal loads nothing.
            int typeOrdinal = whatsAppStatus.getType().ordinal();
            if (typeOrdinal != 0) {
                if (typeOrdinal == 1) {
                    // Videos get their thumbnail from a Picasso instance with the thumbnail handler registered.
                    try {
                        Context context = imageView.getContext();
                        // The video Picasso is built from the application context, so the static
                        // field holds that context rather than the view's own.
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            ArrayList requestHandlers = new ArrayList<>();
                            if (requestHandlers.contains(videoThumbnailHandler)) {
                                throw new IllegalStateException("RequestHandler already registered.");
                            }
                            requestHandlers.add(videoThumbnailHandler);
                            // The downloader, cache, executor and stats are created once per
                            // application and are not shared with PicassoHolder.picasso. The
                            // thumbnail handler keeps no state, so the first one serves every list.
                            if (videoPicasso == null || videoPicassoContext != applicationContext) {
                                videoPicasso = new Picasso.Builder(applicationContext).addRequestHandler(videoThumbnailHandler).build();
                                videoPicassoContext = applicationContext;
                            }
                            Picasso picasso = videoPicasso;
                            // The path is loaded as a "video:" string rather than the file URI the
                            // ordinal 0 branch uses.
                            RequestCreator requestCreator = picasso.load("video:" + whatsAppStatus.getPath());
                            // A height of 0 lets Picasso keep the aspect ratio, so a 1080 by 1920
                            // frame is scaled to 200 by about 356.
                            requestCreator.resize(200, 0);
                            requestCreator.into(imageView, null);
                            // Returning here skips the catch. Any exception thrown above,
                            // including the null-context one, lands in the fallback.
                            return;
                        }
                        throw new IllegalArgumentException("Context must not be null.");
                    } catch (Exception e) {
                        // The fallback loads a fixed remote image through the shared instance at
                        // the same size. If that instance was never set, an
                        // IllegalArgumentException is thrown instead.
                        Picasso fallbackPicasso = PicassoHolder.picasso;
                        if (fallbackPicasso != null) {
                            RequestCreator fallbackRequest = fallbackPicasso.load("https://wallpaper.dog/large/961984.jpg");
                            fallbackRequest.resize(200, 0);
                            fallbackRequest.into(imageView, null);
                            return;
                        }
                        throw new IllegalArgumentException("Did you forget to call PicassoProvider.initialize() in your application?".toString());
                    }
                }
            } else {
                Picasso filePicasso = PicassoHolder.picasso;
                if (filePicasso != null) {
                    // Ordinal 0 items are read from disk through a file URI built from the status
                    // path.
                    RequestCreator fileRequest = filePicasso.load(Uri.fromFile(new File(whatsAppStatus.getPath())));
                    fileRequest.resize(200, 0);
                    fileRequest.into(imageView, null);
                    return;
                }
                throw new IllegalArgumentException("Did you forget to call PicassoProvider.initialize() in your application?".toString());
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, which selects both the selection views and the thumbnail on the
            // next pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setStatusItem(StatusItemViewState statusItemViewState) {
        this.statusItem = statusItemViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setThumbnailHandler(VideoThumbnailHandler videoThumbnailHandler) {
        this.thumbnailHandler = videoThumbnailHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }
}
