/*
 * Advances a ViewPager one page every two seconds and loops back to the first page after the last.
 * It does this by reposting a single runnable on a Handler. Nothing here posts the first run, and
 * setting runnable to null ends the loop at its next tick.
 */
package app.promote.fullscreen;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

public final class PromoAutoScroller {

    public ViewPager pager;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the scroller must
     * be created on a thread that has one.
     */
    public final Handler handler = new Handler();

    public Runnable runnable = () -> scrollToNext(this);

    // Moves to the next page (wrapping to the first) and reschedules itself while the runnable is set.
    public static final void scrollToNext(PromoAutoScroller scroller) {
        Runnable task = scroller.runnable;
        if (task != null) {
            ViewPager viewPager = scroller.pager;
            if (viewPager != null) {
                // A missing adapter, or being on the last page, resets to page 0. With 3 pages,
                // current 2 goes to 0 and current 1 goes to 2.
                if (viewPager.getAdapter() == null || viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                    viewPager.setCurrentItem(0, true);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
            // This reposts even when pager is null, so the loop keeps ticking until runnable is
            // cleared.
            scroller.handler.postDelayed(task, 2000L);
        }
    }
}
