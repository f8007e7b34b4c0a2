/*
 * Binds one row of the private video list from a PrivateSavedVideoItemViewState: background,
 * thumbnail visibility, icon image, file name and size. setVideoItem and invalidateAll set dirty
 * bits and request a rebind; executeBindings reads and clears them, computes every value from the
 * state, then writes them all to the views. A null state still clears the row, because the views
 * are written whenever the mask matches.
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
import androidx.databinding.ViewDataBinding;
import com.elvalia.videodownloaderlib.R;

import app.res.drawable.ViewUtils;
import app.privatevideo.adapter.PrivateSavedVideoItemViewState;

public class VideoItemBinding2 extends VideoInfoBinding3 {

    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        // Only the video icon is found by id, in slot 5; slots 0 to 4 come from binding tags, six
        // slots in all.
        viewIdIndex.put(R.id.video_icon, 5);
    }


    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public VideoItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdIndex));
    }

    private VideoItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Clears the binding tags on the tagged views; slot 5 was found by id, so it has no such
        // tag to clear.
        this.thumbnailView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playIcon.setTag(null);
        this.titleView.setTag(null);

        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }


    @Override
    public void setVideoItem(PrivateSavedVideoItemViewState videoItemViewState) {
        this.mVideoItem = videoItemViewState;
        synchronized (this) {
            // Bit 1 marks a new row state.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults are the values written when the state is null: 0 is View.VISIBLE, and the null
        // drawable, URL and texts clear the row.
        int itemIcon = 0;
        String formattedFileName = null;
        String dirtyFlagIcon = null;
        String videoItem = null;
        PrivateSavedVideoItemViewState videoItemViewState = this.mVideoItem;
        Drawable downloadIcon = null;
        // Mask 3 covers bit 1 from setVideoItem and bit 2 from invalidateAll.
        long downloadState = dirtyFlags & 3;
        if (downloadState != 0 && videoItemViewState != null) {
            downloadIcon = videoItemViewState.getBackgroundDrawable(getRoot().getContext());
            dirtyFlagIcon = videoItemViewState.item.getIconUrl();
            // A missing icon URL is replaced by a fixed fallback image address.
            if (dirtyFlagIcon == null) dirtyFlagIcon = "https://wallpaper.dog/large/961984.jpg";
            videoItem = videoItemViewState.getFormattedSize();
            String fileName = videoItemViewState.item.getName();
            // A null name leaves the title text null.
            if (fileName != null) {
                formattedFileName = ViewUtils.formatName(fileName);
            }
            Boolean itemselectionState = videoItemViewState.item.isInSelectionState();
            // hides the thumbnail while the item is in selection state
            if (itemselectionState) itemIcon = 4;
        }
        // With a matching mask and a null state, this writes visibility 0, no background, a null
        // image URL and null texts, which clears a recycled row.
        if (downloadState != 0) {
            this.thumbnailView.setVisibility(itemIcon);
            this.rootLayout.setBackground(downloadIcon);
            ViewUtils.loadImage(playIcon, dirtyFlagIcon);
            TextViewBindingAdapter.setText(this.titleView, formattedFileName);
            TextViewBindingAdapter.setText(this.subtitleView, videoItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 only, which mask 3 accepts, so the first pass binds the row.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
