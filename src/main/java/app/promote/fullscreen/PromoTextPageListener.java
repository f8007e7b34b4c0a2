/*
 * Shows the text for the selected ViewPager page in a TextView, and ignores scroll progress and
 * state changes.
 */
package app.promote.fullscreen;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class PromoTextPageListener implements ViewPager.OnPageChangeListener {

    public final TextView textView;
    public final List<String> textList;

    public PromoTextPageListener(TextView textView, List<String> textList) {
        this.textView = textView;
        this.textList = textList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        // The list is indexed by page position, so textList needs an entry for every page or get
        // throws IndexOutOfBoundsException.
        textView.setText(textList.get(position));
    }
}
