/*
 * Abstract binding for one page of a video-download tutorial card. It holds the share, like,
 * retweet and icon images, a tap button, a hint text, a spacer view and the page CardView, plus
 * the tutorial view state that drives them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tutorial.twitter.TwitterVideoDownloadTutorialViewState;

public abstract class TweetCardBinding extends ViewDataBinding {
    /**
     * Written by setTweet in the subclass, which also marks it dirty; getTweet only reads it.
     */
    protected TwitterVideoDownloadTutorialViewState tweet;

    public final AppCompatImageView iconView;

    public final AppCompatImageView likeIcon;

    public final TextView hintText;

    public final AppCompatImageView retweetIcon;
    public final AppCompatImageView shareIcon;
    public final View extraSpace;
    public final AppCompatImageView tapButton;
    public final CardView pageContainer;
    /**
     * Order is tap, spacer, share, icon, card, like, retweet, hint. Five of the eight are
     * AppCompatImageView, so a swap compiles unnoticed.
     */
    public TweetCardBinding(Object obj, View view, int i2, AppCompatImageView appCompatImageView, View view2, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, CardView cardView, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, TextView textView) {
        super(obj, view, i2);
        this.tapButton = appCompatImageView;
        this.extraSpace = view2;
        this.shareIcon = appCompatImageView2;
        this.iconView = appCompatImageView3;
        this.pageContainer = cardView;
        this.likeIcon = appCompatImageView4;
        this.retweetIcon = appCompatImageView5;
        this.hintText = textView;
    }

    public TwitterVideoDownloadTutorialViewState getTweet() {
        return tweet;
    }

    public abstract void setTweet(TwitterVideoDownloadTutorialViewState twitterVideoDownloadTutorialViewState);
}
