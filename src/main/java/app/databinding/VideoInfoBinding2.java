/*
 * Declares the views of a bookmark row, two images and a title, plus the BookmarkItemViewState
 * bound to them. Subclasses take the views in their constructor and implement setVideoInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.bookmark.BookmarkItemViewState;

public abstract class VideoInfoBinding2 extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final TextView titleView;
    /**
     * Latest state passed to setVideoInfo. It is public, so outside code can read it directly.
     */
    public BookmarkItemViewState videoInfo;

    public VideoInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView firstImage
            , AppCompatImageView secondImage
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
    }

    /**
     * Implementations store the state and schedule the row to be rebound.
     */
    public abstract void setVideoInfo(BookmarkItemViewState videoInfo);
}
