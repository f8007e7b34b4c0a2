/*
 * Recolours a button's rounded background while a ViewPager scrolls. Each page's colour blends
 * into the next one's in proportion to the scroll offset. The colour list is indexed by page
 * position, so it needs an entry for every page the pager can report.
 */
package app.promote.fullscreen;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elvalia.videodownloaderlib.R;

import com.google.android.material.animation.ArgbEvaluatorCompat;

import java.util.List;

public final class PromoBackgroundPageListener implements ViewPager.OnPageChangeListener {

    public final View buttonView;
    public final List<Integer> backgroundColors;
    public final ArgbEvaluatorCompat argbEvaluator;

    public PromoBackgroundPageListener(View buttonView, List<Integer> backgroundColors) {
        this.buttonView = buttonView;
        this.backgroundColors = backgroundColors;
        this.argbEvaluator = new ArgbEvaluatorCompat();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        int newColor;
        // The last page has no following colour, so it takes its own colour without blending.
        if (position == backgroundColors.size() - 1) {
            newColor = backgroundColors.get(position).intValue();
        } else {
            int colorStart = backgroundColors.get(position).intValue();
            int colorEnd = backgroundColors.get(position + 1).intValue();
            // positionOffset runs from 0 toward 1, so an offset of 0 yields colorStart and values
            // near 1 approach colorEnd.
            Number evaluated = argbEvaluator.evaluate(positionOffset, Integer.valueOf(colorStart),
                    Integer.valueOf(colorEnd));
            newColor = evaluated.intValue();
        }

        // A new drawable is built on every scroll callback, and the corner radius is read from the
        // dimension resource each time.
        GradientDrawable newDrawable = new GradientDrawable();
        newDrawable.setShape(GradientDrawable.RECTANGLE);
        newDrawable.setColor(newColor);
        newDrawable.setCornerRadius(
                buttonView.getContext().getResources().getDimension(R.dimen.radiusPromotionButton));

        buttonView.setBackground(newDrawable);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {}
}
