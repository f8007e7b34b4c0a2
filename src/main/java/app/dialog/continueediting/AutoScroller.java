package app.dialog.continueediting;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * takes recycler view and keeps it scrolling slowly
 */
public final class AutoScroller {
    /**
     * handler to send runnable code into message queue
     */
    @NonNull
    public final Handler handler = new Handler();

    /**
     * current scroll offset of recycler view
     */
    public int scrollOffset = 0;

    /**
     * if recycler view is touched
     */
    public boolean isTouched = false;

    /**
     * reference to recyclerview which scroll wll be adjusted
     */
    @Nullable
    public RecyclerView recyclerView = null;

    /**
     * our runnable code which will be executed
     * at given period of time
     */
    @NonNull
    public Runnable runnable = () -> scrollStep(this);

    /**
     * steps scroller to right direction
     *
     * @param autoScroller reference to instance itself
     */
    public static void scrollStep(@NonNull AutoScroller autoScroller) {
        // While touched, the step is skipped but the loop keeps running, so scrolling resumes
        // after ACTION_UP.
        if (!autoScroller.isTouched) {
            if (autoScroller.recyclerView != null) {
                // One pixel per 10 ms tick, so at most about 100 pixels per second.
                autoScroller.recyclerView.scrollBy(1, 0);
            }
        }

        // Reposts unconditionally, so the loop runs until the runnable is removed from the
        // handler.
        autoScroller.handler.postDelayed(autoScroller.runnable, 10L);
    }

    /**
     * tracks whether the view is being touched
     */
    public static boolean onTouch(@NonNull final AutoScroller autoScroller, View v, MotionEvent event) {
        // Only DOWN, UP and CANCEL change the flag; every other action leaves it as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScroller.isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                autoScroller.isTouched = false;
                break;
        }
        // Always returns false, so the event is never consumed here.
        return false;
    }
}
