/*
 * Holds the views of a saved-video row (thumbnail, icon, play icon, title and subtitle) with a
 * PrivateSavedVideoItemViewState variable. That variable is assigned through an abstract setter,
 * which each concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.privatevideo.adapter.PrivateSavedVideoItemViewState;

public abstract class VideoInfoBinding3 extends ViewDataBinding {

    public final AppCompatImageView thumbnailView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView playIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Public and mutable, so it can be set directly. It has no getter here and starts null.
     */
    public PrivateSavedVideoItemViewState mVideoItem;

    public VideoInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView thumbnailView
            , AppCompatImageView iconView
            , AppCompatImageView playIcon
            , TextView titleView
            , TextView subtitleView
    ) {
        // The binding component, root and local field count go to ViewDataBinding before the five
        // views are stored in constructor order.
        super(_bindingComponent, _root, _localFieldCount);

        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.playIcon = playIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setVideoItem(PrivateSavedVideoItemViewState videoItem);
}
