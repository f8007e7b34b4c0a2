/*
 * Scroller that runs every startScroll for the time held in its duration field, which is 500 ms
 * unless changed. Both overrides delegate to the superclass five-argument form, so a new value
 * applies from the next scroll.
 */
package app.promote.fullscreen;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class PromoScroller extends Scroller {

    public int duration = 500;

    public PromoScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    // Ignores the requested duration and always uses the configured one.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
