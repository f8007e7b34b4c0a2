/*
 * Holds typed references to the onboarding screen's continue layout, page indicator and view pager
 * so callers can reach them directly. The references are fixed at construction and passed up by a
 * concrete subclass, which decides how they are found in the inflated layout.
 */
package app.billing.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class OnBoardingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutContinue;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final ViewPager viewPagerOnBoarding;

    public OnBoardingBinding(
            Object dataBindingComponent,
            @NonNull View rootView,
            int localFieldCount,
            @NonNull RelativeLayout layoutContinue,
            @NonNull PageIndicatorView pageIndicator,
            @NonNull ViewPager viewPagerOnBoarding
    ) {
        super(dataBindingComponent, rootView, localFieldCount);

        this.layoutContinue = layoutContinue;
        this.pageIndicator = pageIndicator;
        this.viewPagerOnBoarding = viewPagerOnBoarding;
    }
}
