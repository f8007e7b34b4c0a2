/*
 * Abstract data-binding base for a row with two image views, three text views and a LinearLayout
 * container. It has two bound variables: a BookmarkAdapter in a protected field read through
 * getItem, and a public BookmarkScreenViewState. Both setters are abstract, and the constructor
 * only stores the view references in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.bookmark.BookmarkAdapter;
import app.bookmark.BookmarkScreenViewState;

public abstract class VideoInfoBinding4 extends ViewDataBinding {

    /**
     * Null until a concrete setItem assigns it.
     */
    protected BookmarkAdapter item;
    public BookmarkScreenViewState itemState;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView actionIconView;
    public final TextView valueView;
    public final LinearLayout container;

    public VideoInfoBinding4(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, TextView textView1, TextView textView2, AppCompatImageView appCompatImageView1, TextView textView3, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.iconView = appCompatImageView;
        this.titleView = textView1;
        this.subtitleView = textView2;
        this.actionIconView = appCompatImageView1;
        this.valueView = textView3;
        this.container = linearLayout;
    }

    public BookmarkAdapter getItem() {
        return item;
    }

    public abstract void setItem(BookmarkAdapter bookmarkAdapter);

    public abstract void setItemState(BookmarkScreenViewState bookmarkScreenViewState);
}
