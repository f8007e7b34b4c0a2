/*
 * Binds one saved-video row from a PrivateSavedVideoItemViewState: the row background, an image
 * loaded from the item's icon URL, a formatted name and a formatted size. setItem stores the item,
 * sets a dirty bit and requests a rebind. executeBindings clears the bits under the lock, then
 * updates all four outputs together whenever the item bit or the full-rebind bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.R;
import app.res.drawable.ViewUtils;
import app.privatevideo.adapter.PrivateSavedVideoItemViewState;

public class VideoItemBinding extends DownloadItemBinding {

    /**
     * The icon view has no binding tag, so it is found by id into slot 4 of the 5-entry array and
     * is not tag-cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_icon, 4);
    }

    // views
    public final ConstraintLayout rootLayout;

    /**
     * Dirty bits are 0x1 for the item and 0x2 for a full rebind. The value -1 holds until the
     * constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public VideoItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private VideoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order: slot 4, the id-mapped icon, is passed first,
        // then slots 1 to 3.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreButton.setTag(null);
        this.titleText.setTag(null);
        this.sizeText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        String itemIconUrl = null;
        String itemFormattedSize = null;
        PrivateSavedVideoItemViewState itemViewState = mItem;
        Drawable itemBackgroundDrawableRootContext = null;

        // Values are read only from a non-null item. Otherwise the block below still runs, with a
        // null background, a null URL and null texts.
        if ((dirtyFlags & 0x3L) != 0 && itemViewState != null) {
            itemBackgroundDrawableRootContext = itemViewState.getBackgroundDrawable(getRoot().getContext());
            // read item.iconUrl ?: "https://wallpaper.dog/large/961984.jpg"
            itemIconUrl = itemViewState.item.getIconUrl();
            // A missing icon URL is replaced with a fixed fallback image URL before loading.
            if (itemIconUrl == null) {
                itemIconUrl = "https://wallpaper.dog/large/961984.jpg";
            }
            itemFormattedSize = itemViewState.getFormattedSize();
            String name = itemViewState.item.getName();
            // Only a non-null name goes through ViewUtils.formatName; a null name is passed on as
            // null.
            itemName = (name) != (null) ? ViewUtils.formatName(name) : null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setBackground(itemBackgroundDrawableRootContext);
            // The image is loaded into moreButton, the view in slot 1.
            ViewUtils.loadImage(this.moreButton, itemIconUrl);
            TextViewBindingAdapter.setText(this.titleText, itemName);
            TextViewBindingAdapter.setText(this.sizeText, itemFormattedSize);
        }
    }

    @Override
    public void setItem(PrivateSavedVideoItemViewState item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
