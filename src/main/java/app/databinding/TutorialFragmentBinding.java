/*
 * Declares the pager, page indicator and button row of a tutorial screen plus two bindable
 * variables, leaving both setters to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.tutorial.general.GeneralVideoDownloadTutorialViewState;
import com.elvalia.videodownloaderlib.ui.tutorial.general.GeneralVideoDownloadTutorialFragment;

import me.relex.circleindicator.CircleIndicator3;

public abstract class TutorialFragmentBinding extends ViewDataBinding {
    public final LinearLayout buttonLayout;
    public GeneralVideoDownloadTutorialFragment fragment;
    /**
     * Holds a GeneralVideoDownloadTutorialViewState and is set through setPagerAdapter; both
     * variable fields are mutable, while the views are final.
     */
    public GeneralVideoDownloadTutorialViewState pagerAdapter;
    public final CircleIndicator3 pageIndicator;
    public final ViewPager2 viewPager;

    public abstract void setFragment(GeneralVideoDownloadTutorialFragment generalVideoDownloadTutorialFragment);

    public abstract void setPagerAdapter(GeneralVideoDownloadTutorialViewState generalVideoDownloadTutorialViewState);

    /**
     * Stores the three views in the order given and forwards localFieldCount to ViewDataBinding.
     */
    public TutorialFragmentBinding(Object bindingComponent, View view, int localFieldCount, CircleIndicator3 pageIndicator, LinearLayout buttonLayout, ViewPager2 viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.pageIndicator = pageIndicator;
        this.buttonLayout = buttonLayout;
        this.viewPager = viewPager;
    }
}
