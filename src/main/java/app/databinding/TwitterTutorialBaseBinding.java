/*
 * Abstract binding for the Twitter tutorial screen, holding the page pager, its dot indicator and
 * the next-button container. It also exposes two binding variables, the hosting fragment and the
 * current page state, which subclasses store through setFragment and setPage.
 * TwitterTutorialBinding reads the fragment when handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.tutorial.twitter.TwitterVideoDownloadTutorialViewState;

import com.elvalia.videodownloaderlib.ui.tutorial.twitter.TwitterVideoDownloadTutorialFragment;

import me.relex.circleindicator.CircleIndicator3;

public abstract class TwitterTutorialBaseBinding extends ViewDataBinding {
    public final CircleIndicator3 dotIndicator;
    public TwitterVideoDownloadTutorialFragment fragment;
    public final LinearLayout nextButtonLayout;
    /**
     * Assigning this field directly skips the dirty flag; setPage updates both.
     */
    public TwitterVideoDownloadTutorialViewState page;
    public final ViewPager2 viewPager;

    public abstract void setFragment(TwitterVideoDownloadTutorialFragment twitterVideoDownloadTutorialFragment);

    public abstract void setPage(TwitterVideoDownloadTutorialViewState twitterVideoDownloadTutorialViewState);

    public TwitterTutorialBaseBinding(Object obj, View view, int i, CircleIndicator3 circleIndicator3, LinearLayout linearLayout, ViewPager2 viewPager22) {
        super(obj, view, i);
        this.dotIndicator = circleIndicator3;
        this.nextButtonLayout = linearLayout;
        this.viewPager = viewPager22;
    }
}
