package app.feature.list;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import k.k.b.g;

/**
 * Drives a steady horizontal scroll: 2 px per step, with a new step posted every 5 ms, or about
 * 400 px per second while untouched.
 */
public final class AutoScroller {

   public boolean userTouching;
   public RecyclerView recyclerView;
   public final Handler handler = new Handler();
   public Runnable scrollRunnable = new Runnable() {
      @Override public void run() {
         scrollStep(AutoScroller.this);
      }
   };

   public int scrollOffset;

   // Scrolls the list by two pixels unless the user is touching it, then schedules the next step.
   public static final void scrollStep(AutoScroller scroller) {
      g.e(scroller, "this$0");
      if(!scroller.userTouching) {
         RecyclerView list = scroller.recyclerView;
         if (list != null) {
            list.scrollBy(2, 0);
         }
      }

      // The next step is posted whether or not this one scrolled, so the loop keeps running while
      // the list is touched or unset.
      Handler handler = scroller.handler;
      Runnable runnable = scroller.scrollRunnable;
      if (runnable != null) {
         handler.postDelayed(runnable, 5L);
      } else {
         g.m("runnable");
         throw null;
      }
   }

   // Pauses auto scrolling while a finger is down (ACTION_DOWN) and resumes it on ACTION_UP or ACTION_CANCEL.
   public static final boolean onTouch(AutoScroller scroller, View view, MotionEvent event) {
      g.e(scroller, "this$0");
      int action = event.getAction();
      // Actions other than down, up and cancel leave userTouching as it was.
      if(action != 0) {
         if(action == 1 || action == 3) {
            scroller.userTouching = false;
         }

      } else {
         scroller.userTouching = true;
      }

      // Returning false leaves the event unconsumed, so the list still reacts to the finger.
      return false;
   }
}
