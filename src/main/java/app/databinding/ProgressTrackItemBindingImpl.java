/*
 * Fills one row of a download list from a VideoInfoItemViewState: title, a size line, a tinted
 * progress bar, a selected or unselected background, text colour, three visibilities and an icon
 * loaded from a URL. setDownloadItem and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, derives every value
 * from the item, then writes all of them to the views in one pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.res.drawable.DrawableResources;
import app.res.drawable.ViewUtils;
import app.download.progress.VideoInfoItemViewState;
import app.media.FileSizeFormatter;

import com.elvalia.videodownloaderlib.data.download.DownloadState;

public class ProgressTrackItemBindingImpl extends DownloadItemBinding2 {

    /**
     * Pending-change bits, read and written only inside synchronized blocks: 1 means a new
     * download item and 2 means invalidateAll.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ProgressTrackItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree into an eight-slot array. Slot 0 is the root and
        // slots 1 to 7 are the child views, which are handed to the superclass in its own
        // parameter order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private ProgressTrackItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (AppCompatImageView) views[2], (AppCompatImageView) views[4], (ProgressBar) views[6], (TextView) views[5], (TextView) views[7], (AppCompatImageView) views[3], (AppCompatImageView) views[1]);
        this.dirtyFlags = -1L;
        // Clearing each view's tag removes the placeholder tags the layout used for mapping.
        this.thumbnailView.setTag(null);
        this.actionView.setTag(null);
        this.progressBar.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.sizeView.setTag(null);
        this.playIconView.setTag(null);
        this.menuView.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets DataBindingUtil.getBinding
        // find it from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        VideoInfoItemViewState videoInfoItemViewState;
        String sizeText;
        String title;
        String iconUrl;
        int thumbnailVisibility;
        int actionVisibility;
        int playIconVisibility;
        int progress;
        int textColor;
        Drawable drawable;
        boolean isSelected;
        // The bits are read and reset together, so a setter called during this pass marks a fresh
        // change for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        videoInfoItemViewState = this.downloadItem;
        // Bits 0 and 1: the download item changed or everything was invalidated.
        long itemFlags = flags & 3;
        // With no relevant bit set or with a null item, every value falls back to a default:
        // visible (0) views, progress 0, null texts and background, and colour 0, which is fully
        // transparent.
        if (itemFlags == 0 || videoInfoItemViewState == null) {
            thumbnailVisibility = 0;
            actionVisibility = 0;
            playIconVisibility = 0;
            progress = 0;
            textColor = 0;
            sizeText = null;
            title = null;
            iconUrl = null;
            drawable = null;
            isSelected = false;
        } else {
            Context context = this.getRoot().getContext();
            if (videoInfoItemViewState.item.getDownloadState() == DownloadState.CANCELLED) {
                float videoSize = videoInfoItemViewState.item.getVideoSize();
                StringBuilder sb = new StringBuilder();
                // getProgress is treated as a percentage of getVideoSize. For progress 25 and size
                // 4000, the line is formatFileSize(1000) followed by formatFileSize(4000).
                sb.append(FileSizeFormatter.formatFileSize(videoInfoItemViewState.item.getProgress() * videoSize / 100.0f));
                sb.append(" / ");
                sb.append(FileSizeFormatter.formatFileSize(videoInfoItemViewState.item.getVideoSize()));
                sb.append(" (");
                sb.append(context.getString(R.string.download_cancelled));
                sb.append(")");
                sizeText = sb.toString();
            } else {
                float videoSize = videoInfoItemViewState.item.getVideoSize();
                StringBuilder sb = new StringBuilder();
                sb.append(FileSizeFormatter.formatFileSize(videoInfoItemViewState.item.getProgress() * videoSize / 100.0f));
                sb.append(" / ");
                sb.append(FileSizeFormatter.formatFileSize(videoInfoItemViewState.item.getVideoSize()));
                sizeText = sb.toString();
            }
            // A finished or failed download says so after its sizes, as a cancelled one does.
            DownloadState state = videoInfoItemViewState.item.getDownloadState();
            // These states differ from CANCELLED, so at most one status suffix is appended.
            if (state == DownloadState.COMPLETED || state == DownloadState.FAILED) {
                sizeText += " (" + context.getString(state == DownloadState.COMPLETED ? R.string.download_completed : R.string.download_failed) + ")";
            }
            // The visibility codes follow View, where 0 is VISIBLE and 4 is INVISIBLE, which still
            // keeps the view's space. thumbnailView is hidden for cancelled items and for any item
            // while selection mode is on.
            if (videoInfoItemViewState.item.getDownloadState() == DownloadState.CANCELLED || videoInfoItemViewState.item.isInSelectionState()) {
                thumbnailVisibility = 4;
            } else {
                thumbnailVisibility = 0;
            }
            isSelected = videoInfoItemViewState.isSelected();
            title = videoInfoItemViewState.item.getName();
            // playIconView is the opposite case: it is visible only when the download is cancelled
            // and selection mode is off.
            playIconVisibility = (videoInfoItemViewState.item.getDownloadState() != DownloadState.CANCELLED || videoInfoItemViewState.item.isInSelectionState()) ? 4 : 0;
            Context backgroundContext = this.getRoot().getContext();
            if (videoInfoItemViewState.isSelected()) {
                drawable = ContextCompat.getDrawable(backgroundContext, DrawableResources.adapter_selected_video_item_background);
            } else {
                drawable = ContextCompat.getDrawable(backgroundContext, DrawableResources.adapter_unselected_video_item_background);
            }
            // actionView is hidden during selection mode, whatever the download state.
            actionVisibility = videoInfoItemViewState.item.isInSelectionState() ? 4 : 0;
            // The cast truncates, so 42.9 percent shows as 42.
            progress = (int) videoInfoItemViewState.item.getProgress();
            Context colorContext = this.getRoot().getContext();
            if (videoInfoItemViewState.isSelected()) {
                // -1 is the ARGB value 0xFFFFFFFF, opaque white.
                textColor = -1;
            } else {
                textColor = ContextCompat.getColor(colorContext, R.color.dark_gray);
            }
            iconUrl = videoInfoItemViewState.item.getIconUrl();
        }
        // A pass with neither bit 1 nor bit 2 set leaves every view as it was.
        if (itemFlags != 0) {
            this.thumbnailView.setVisibility(thumbnailVisibility);
            this.actionView.setVisibility(actionVisibility);
            ProgressBar progressBar = this.progressBar;
            if (isSelected) {
                Drawable progressDrawable = progressBar.getProgressDrawable();
                if (progressDrawable != null) {
                    // The drawable is tinted white when selected and normal_blue otherwise. SRC_IN
                    // keeps the drawable's shape and alpha and replaces only its colour. A bar
                    // with no progress drawable is left untinted.
                    progressDrawable.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
                }
            } else {
                Drawable progressDrawable = progressBar.getProgressDrawable();
                if (progressDrawable != null) {
                    progressDrawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(progressBar.getContext(), R.color.normal_blue), PorterDuff.Mode.SRC_IN));
                }
            }
            this.progressBar.setProgress(progress);
            this.rootLayout.setBackground(drawable);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.sizeView, sizeText);
            this.sizeView.setTextColor(textColor);
            this.playIconView.setVisibility(playIconVisibility);
            // menuView receives the icon URL; with a null item, a null URL is passed to loadImage.
            ViewUtils.loadImage(this.menuView, iconUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from a setter or invalidateAll call until the next executeBindings clears
        // the bits.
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
            // Assigns rather than ORs, replacing the constructor's -1 with just the
            // full-invalidation bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setDownloadItem(VideoInfoItemViewState videoInfoItemViewState) {
        this.downloadItem = videoInfoItemViewState;
        synchronized (this) {
            // The field is assigned before the bit is set, so a pass that sees bit 1 reads the new
            // item. Observers are notified and then a rebind is scheduled.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
