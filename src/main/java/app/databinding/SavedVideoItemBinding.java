/*
 * Binds one saved-video row to a SavedVideoItemViewState. setViewModel stores the state and marks
 * it dirty. executeBindings takes and clears the dirty bits under the lock. If the view-state or
 * invalidate bit is set, it derives the name, size, colours, background, thumbnail address and one
 * icon's visibility from the state and the item it wraps, then applies them all together.
 * Selection decides the colours, the background and the play icon tint.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.res.drawable.DrawableResources;
import app.res.drawable.ViewUtils;
import app.media.FileSizeFormatter;
import app.saved.files.SavedVideoItemViewState;

public class SavedVideoItemBinding extends VideoItemBaseBinding {

    // Bits: 1 view state, 2 invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public SavedVideoItemBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots and no id-only views. Slot 0 is the root ConstraintLayout, and slots 1 to 5
        // are the image and text views passed to the base.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private SavedVideoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.thumbnailIcon.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.playIcon.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SavedVideoItemViewState viewState = this.viewState;
        // Mask 3 combines the view-state bit and the invalidate bit.
        long updateFlags = dirtyFlags & 3L;
        String name = null;
        Drawable background = null;
        int moreVisibility = 0;
        int nameColor;
        String iconUrl;
        String size;
        int sizeColor;
        boolean selected;
        if (updateFlags != 0L && viewState != null) {
            selected = viewState.isSelected();
            String videoName = viewState.item.getName();
            // A null item name leaves the name text null instead of formatting it.
            if (videoName != null) {
                name = ViewUtils.formatName(videoName);
            }
            // 4 is INVISIBLE: in selection state the view stored as thumbnailIcon is hidden but
            // keeps its layout space. Otherwise it stays VISIBLE (0).
            if (viewState.item.isInSelectionState()) {
                moreVisibility = 4;
            }
            Context context = getRoot().getContext();
            sizeColor = viewState.isSelected()
                    ? ContextCompat.getColor(context, R.color.most_dark_blue)
                    : ContextCompat.getColor(context, R.color.dark_gray);
            Context context1 = getRoot().getContext();
            background = viewState.isSelected()
                    ? ContextCompat.getDrawable(context1, DrawableResources.adapter_selected_video_item_background)
                    : ContextCompat.getDrawable(context1, DrawableResources.adapter_unselected_video_item_background);
            Context context2 = getRoot().getContext();
            // When selected, the name colour is -1, which as an ARGB int is opaque white.
            // Otherwise it is most_dark_blue.
            nameColor = viewState.isSelected() ? -1 : ContextCompat.getColor(context2, R.color.most_dark_blue);
            iconUrl = viewState.item.getIconUrl();
            // A missing icon address falls back to a fixed remote image, so loadImage gets a
            // non-null address whenever a state is present.
            if (iconUrl == null) {
                iconUrl = "https://wallpaper.dog/large/961984.jpg";
            }
            Float videoSize = viewState.item.getSize();
            // A null size is formatted as 0, so the row still shows a size string.
            size = FileSizeFormatter.formatFileSize(videoSize != null ? videoSize.floatValue() : 0.0F);
        } else {
            // With no state, everything is null or 0. Because these values are applied whenever
            // the mask is set, a null state clears the background and the texts and sets colour 0,
            // which is fully transparent.
            size = null;
            iconUrl = null;
            moreVisibility = 0;
            selected = false;
            sizeColor = 0;
            nameColor = 0;
            name = null;
        }

        // The play icon tint is chosen here from selected, so a null state gives the dark gray
        // tint.
        if (updateFlags != 0L) {
            this.thumbnailIcon.setVisibility(moreVisibility);
            this.rootLayout.setBackground(background);
            ImageView icon = this.playIcon;
            if (selected) {
                icon.setColorFilter(ContextCompat.getColor(icon.getContext(), R.color.most_dark_blue));
            } else {
                icon.setColorFilter(ContextCompat.getColor(icon.getContext(), R.color.dark_gray));
            }
            ViewUtils.loadImage(this.iconView, iconUrl);
            // The formatted name goes to subtitleText and the formatted size to titleText, each
            // with its own colour.
            TextViewBindingAdapter.setText(this.subtitleText, name);
            this.subtitleText.setTextColor(nameColor);
            TextViewBindingAdapter.setText(this.titleText, size);
            this.titleText.setTextColor(sizeColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 3 in executeBindings includes it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SavedVideoItemViewState viewState) {
        // The state is stored before its bit is set, so the rebind that follows reads it.
        this.viewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

}
