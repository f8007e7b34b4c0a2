/*
 * Abstract binding for the video download page. It holds sixteen views, among them loading, empty
 * and error states, a thumbnail with play and close icons, title, URL, size, header and footer
 * text, an ad container and a list. It also holds a VideoInfoPageViewState and a VideoInfoAdapter,
 * each with an abstract setter for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.videoinfo.VideoInfoAdapter;
import app.videoinfo.VideoInfoPageViewState;

public abstract class DownloadPageBinding extends ViewDataBinding {
    public final AppCompatImageView closeIcon;
    /**
     * These are ConstraintLayout Group helpers, so a group's visibility applies to every view it
     * references.
     */
    public final Group thumbnailGroup;
    public final Group errorGroup;
    public final TextView errorText;
    public final AppCompatImageView playIcon;
    public final View loadingView;
    public final TextView sizeText;
    public final AppCompatImageView thumbnailView;
    public final View emptyView;
    public final TextView footerText;
    public final AppCompatTextView headerText;
    public final TextView urlText;
    public final FrameLayout adContainer;
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    protected VideoInfoPageViewState pageState;
    /**
     * Holds a VideoInfoAdapter; set it through setVideoItem.
     */
    public VideoInfoAdapter videoItem;
    /**
     * Parameter order differs from field order and repeats the View, TextView and
     * AppCompatImageView types. The subclass must pass views in exactly this sequence: loading,
     * thumbnail, thumbnail group, empty, title, divider, URL, close, size, error group, error
     * text, ad container, play, list, header, footer.
     */
    public DownloadPageBinding(Object obj, View view, int i2, View view2, AppCompatImageView appCompatImageView, Group group, View view3, TextView textView, View view4, TextView textView2, AppCompatImageView appCompatImageView2, TextView textView3, Group group2, TextView textView4, FrameLayout frameLayout, AppCompatImageView appCompatImageView3, RecyclerView recyclerView, AppCompatTextView appCompatTextView, TextView textView5) {
        super(obj, view, i2);
        this.loadingView = view2;
        this.thumbnailView = appCompatImageView;
        this.thumbnailGroup = group;
        this.emptyView = view3;
        this.titleText = textView;
        this.dividerView = view4;
        this.urlText = textView2;
        this.closeIcon = appCompatImageView2;
        this.sizeText = textView3;
        this.errorGroup = group2;
        this.errorText = textView4;
        this.adContainer = frameLayout;
        this.playIcon = appCompatImageView3;
        this.recyclerView = recyclerView;
        this.headerText = appCompatTextView;
        this.footerText = textView5;
    }

    public VideoInfoPageViewState getPageState() {
        return pageState;
    }

    public abstract void setPageState(VideoInfoPageViewState videoInfoPageViewState);

    public abstract void setVideoItem(VideoInfoAdapter videoInfoAdapter);
}
