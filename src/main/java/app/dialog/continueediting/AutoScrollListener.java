package app.dialog.continueediting;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * records scroll offset with scroll callback of recycler view
 */
public final class AutoScrollListener extends RecyclerView.OnScrollListener {
    public final AutoScroller autoScroller;

    public AutoScrollListener(AutoScroller autoScroller) {
        this.autoScroller = autoScroller;
    }

    /**
     * Accumulates dx only; vertical movement is ignored, and the total is never reset in this
     * class.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        //calculate scroll offset
        autoScroller.scrollOffset += dx;
    }
}
