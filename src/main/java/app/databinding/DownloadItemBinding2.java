/*
 * Declares the view references and the one bindable variable for a download row layout. A subclass
 * supplies the views through the constructor and implements setDownloadItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.download.progress.VideoInfoItemViewState;

public abstract class DownloadItemBinding2 extends ViewDataBinding {
    public final AppCompatImageView actionView;
    /**
     * Holds the current row state; unlike the view fields it is mutable and is not set by the
     * constructor.
     */
    public VideoInfoItemViewState downloadItem;
    public final AppCompatImageView menuView;
    public final AppCompatImageView playIconView;
    public final ProgressBar progressBar;
    public final TextView sizeView;
    public final TextView titleView;
    public final AppCompatImageView thumbnailView;

    public abstract void setDownloadItem(VideoInfoItemViewState downloadItemViewState);

    /**
     * Arguments are assigned in the order given, so a caller must pass the seven views in this
     * exact parameter order; localFieldCount goes straight to ViewDataBinding.
     */
    public DownloadItemBinding2(Object bindingComponent, View view, int localFieldCount, AppCompatImageView thumbnailView, AppCompatImageView actionView, ProgressBar progressBar, TextView titleView, TextView sizeView, AppCompatImageView playIconView, AppCompatImageView menuView) {
        super(bindingComponent, view, localFieldCount);
        this.thumbnailView = thumbnailView;
        this.actionView = actionView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.playIconView = playIconView;
        this.menuView = menuView;
    }
}
