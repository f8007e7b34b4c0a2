/*
 * Concrete binding for a tutorial card page. From the view state's position it chooses which
 * action icons show, which hint string appears and which drawable fills the icon. setTweet stores
 * the state, sets its dirty bit and requests a rebind. executeBindings takes the flags under the
 * lock and updates the icons and hint in one pass, looking up resources from the root view's
 * context on each bind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.tutorial.twitter.TwitterVideoDownloadTutorialViewState;
import androidx.databinding.DataBindingComponent;

public class TweetCardBindingImpl extends TweetCardBinding {
    /**
     * Only extraSpace (7) and page_container (8) are found through this table. mapBindings fills
     * slots 0 to 6 from the layout's bound views.
     */
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;

    // Bit 2: tweet, bit 4: everything.
    public long dirtyFlags;
    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.extraSpace, 7);
        viewIds.put(R.id.page_container, 8);
    }

    public TweetCardBindingImpl(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 9, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor.
    private TweetCardBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        super(dVar, view, 0, (AppCompatImageView) bindings[5], (View) bindings[7], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (CardView) bindings[8], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.tapButton.setTag(null);
        this.shareIcon.setTag(null);
        this.iconView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.likeIcon.setTag(null);
        this.retweetIcon.setTag(null);
        this.hintText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        Drawable drawable;
        int visibilityFor;
        int visibilityFor2;
        int visibilityFor3;
        int i2;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TwitterVideoDownloadTutorialViewState twitterVideoDownloadTutorialViewState = this.tweet;
        // Mask 6 is the tweet bit plus the everything bit, so either setTweet or invalidateAll
        // triggers a full update.
        long j2 = j & 6;
        // With a null state, every visibility stays 0 (VISIBLE), the hint text is set to null and
        // the icon keeps its current image.
        if (j2 != 0 && twitterVideoDownloadTutorialViewState != null) {
            // visibilityFor is called with 2, 1 and 0 for the retweet, like and share icons
            // respectively.
            visibilityFor2 = twitterVideoDownloadTutorialViewState.visibilityFor(2);
            visibilityFor = twitterVideoDownloadTutorialViewState.visibilityFor(1);
            int i5 = twitterVideoDownloadTutorialViewState.position;
            // With a state, only position 2 shows the tap button; any other position hides it with
            // 8 (GONE).
            visibilityFor3 = i5 == 2 ? 0 : 8;
            i2 = twitterVideoDownloadTutorialViewState.visibilityFor(0);
            Context context = this.getRoot().getContext();
            // The drawable is found by name at run time: a fixed prefix followed by the position.
            // Position 1, for example, looks up a name ending in _1 in this app's package.
            Drawable drawable2 = ContextCompat.getDrawable(context, context.getResources().getIdentifier("twitter_" + i5, "drawable", context.getPackageName()));
            Context context2 = this.getRoot().getContext();
            // Hint by position: 0 gives tap_share_button, 1 gives copy_link_tweet, 2 gives
            // tap_download_button, and any other value gives an empty string.
            if (i5 != 0) {
                if (i5 == 1) {
                    str = context2.getString(R.string.copy_link_tweet);
                } else if (i5 != 2) {
                    str = "";
                } else {
                    str = context2.getString(R.string.tap_download_button);
                }
            } else {
                str = context2.getString(R.string.tap_share_button);
            }
            drawable = drawable2;
        } else {
            drawable = null;
            visibilityFor = 0;
            visibilityFor2 = 0;
            visibilityFor3 = 0;
            i2 = 0;
            str = null;
        }
        if (j2 != 0) {
            this.tapButton.setVisibility(visibilityFor3);
            this.shareIcon.setVisibility(i2);
            AppCompatImageView appCompatImageView = this.iconView;
            // A null drawable leaves the previous image in place instead of clearing it.
            if (drawable != null) {
                appCompatImageView.setImageDrawable(drawable);
            }
            this.likeIcon.setVisibility(visibilityFor);
            this.retweetIcon.setVisibility(visibilityFor2);
            TextViewBindingAdapter.setText(this.hintText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            return j != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setTweet(TwitterVideoDownloadTutorialViewState twitterVideoDownloadTutorialViewState) {
        this.tweet = twitterVideoDownloadTutorialViewState;
        synchronized (this) {
            this.dirtyFlags = 2L | this.dirtyFlags;
        }
        // Fires the change for the property id given here, then schedules the rebind.
        notifyPropertyChanged(29);
        requestRebind();
    }
}
