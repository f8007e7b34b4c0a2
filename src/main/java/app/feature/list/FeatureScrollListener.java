/*
 * Adds each horizontal scroll delta to the owning AutoScroller's scrollOffset, keeping a running
 * total; vertical movement is ignored.
 */
package app.feature.list;

import androidx.recyclerview.widget.RecyclerView;

import k.k.b.g;

public final class FeatureScrollListener extends RecyclerView.OnScrollListener {

   public final AutoScroller owner;

   public FeatureScrollListener(AutoScroller owner) {
      this.owner = owner;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      g.e(recyclerView, "recyclerView");
      owner.scrollOffset = owner.scrollOffset + dx;
   }
}
