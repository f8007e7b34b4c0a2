/*
 * Binds one selectable video entry: the title view shows the formatted file size, the subtitle
 * view shows the quality with a P suffix, and the root background and both text colors follow the
 * item's selected flag. setItem stores the state, marks bit 0 and requests a rebind.
 * executeBindings reads and clears the flags under the lock and rewrites all five view properties
 * whenever either bit is set.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.res.drawable.DrawableResources;
import app.videoinfo.VideoInfoItemViewState;
import app.media.FileSizeFormatter;

public class VideoItemBinding3 extends ItemTextBinding {
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public VideoItemBinding3(DataBindingComponent bindingComponent, View view) {
        // No id table is passed, so mapBindings fills all three slots from view tags; slot 0 is
        // the root layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private VideoItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 1 lies inside mask 3, so the constructor's call makes the first pass apply the
            // item.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoInfoItemViewState viewState = this.item;
        // bit 0: item changed, bit 1: full rebind
        long itemDirty = dirtyFlags & 3L;
        int sizeColor = 0;
        int qualityColor;
        Drawable background;
        String qualityText;
        String sizeText;
        // Precondition: viewState.item must be non-null whenever viewState is, since it is read
        // without a check.
        if (itemDirty != 0L && viewState != null) {
            Context context = getRoot().getContext();
            // Selected rows pair dark blue size text with white quality text on the selected
            // background; unselected rows use dark gray size text, dark blue quality text and the
            // unselected background.
            sizeColor = viewState.item.isSelected() ? ContextCompat.getColor(context, R.color.most_dark_blue)
                    : ContextCompat.getColor(context, R.color.dark_gray);
            Context context1 = getRoot().getContext();
            qualityColor = viewState.item.isSelected() ? ContextCompat.getColor(context1, android.R.color.white)
                    : ContextCompat.getColor(context1, R.color.most_dark_blue);
            Context context2 = getRoot().getContext();
            background = viewState.item.isSelected()
                    ? ContextCompat.getDrawable(context2, DrawableResources.adapter_selected_private_video_item_background)
                    : ContextCompat.getDrawable(context2, DrawableResources.adapter_unselected_video_item_background);
            // Example: a quality of 720 becomes the text 720P.
            qualityText = viewState.item.getQuality() + "P";
            sizeText = FileSizeFormatter.formatFileSize(viewState.item.getVideoSize());
        } else {
            // A dirty pass with a null view state clears both texts and the background and sets
            // both colors to 0, which is fully transparent.
            background = null;
            sizeText = null;
            qualityText = null;
            qualityColor = 0;
        }
        // All five properties are written together, so any dirty bit refreshes the whole row
        // rather than only the part that changed.
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, sizeText);
            this.titleView.setTextColor(sizeColor);
            this.rootLayout.setBackground(background);
            TextViewBindingAdapter.setText(this.subtitleView, qualityText);
            this.subtitleView.setTextColor(qualityColor);
        }
    }

    @Override
    public void setItem(VideoInfoItemViewState videoInfoItemViewState) {
        this.item = videoInfoItemViewState;
        synchronized (this) {
            // Setting bit 0 under the lock keeps it from interleaving with the read-and-clear in
            // executeBindings.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
