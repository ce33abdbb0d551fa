/*
 * Wraps the platform vertical scroll view so it can serve as a Scrollable that moves along Y only.
 * An optional gesture handler sees each touch first, and normal scrolling only runs if it
 * declines. Each scroll change becomes a Y delta from the last seen position and goes to the
 * listener. The flag tells the listener whether scrollToY caused the move.
 */
package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

public class VScrollView extends ScrollView implements Scrollable {
   private ScrollListener scrollListener;
   /**
    * Set only while scrollToY runs, so listeners can ignore the moves that code made.
    */
   private boolean suppressScroll;
   private GestureHandler gestureHandler;
   /**
    * Y last seen by onScrollChanged; it is the base for the next delta.
    */
   int lastScrollY;

   public VScrollView(Context context) {
      super(context);
      this.scrollListener = null;
      this.suppressScroll = false;
      this.gestureHandler = null;
      this.lastScrollY = 0;
   }

   @Override
   public int getScrollOffsetY() {
      // A negative scroll position is reported as 0.
      return Math.max(0, getScrollY());
   }

   @Override
   public void scrollToX(int x) {
   }

   @Override
   public void scrollToY(int y) {
      // Restoring the saved value in finally keeps nested calls and exceptions from leaving the
      // flag set.
      boolean previous = this.suppressScroll;
      this.suppressScroll = true;
      try {
         scrollTo(0, y);
      } finally {
         this.suppressScroll = previous;
      }
   }

   @Override
   public void setScrollListener(ScrollListener scrollListener) {
      this.scrollListener = scrollListener;
   }

   @Override
   public void setGestureHandler(GestureHandler gestureHandler) {
      this.gestureHandler = gestureHandler;
   }

   @Override
   public int getScrollOffsetX() {
      return 0;
   }

   @Override
   public boolean canScrollVertically(int direction) {
      if (getChildCount() == 0) {
         return false;
      } else {
         int scrollY = getScrollY();
         // A child 900 high in a view 300 high gives a bottom of 600, so scrollY 600 answers false
         // downward; direction 0 is always false.
         return direction > 0 ? scrollY < getChildAt(0).getHeight() - getHeight() :
            direction < 0 ? 0 < scrollY : false;
      }
   }

   @Override
   public boolean canScrollHorizontally(int direction) {
      return false;
   }

   @Override
   public ScrollListener getScrollListener() {
      return this.scrollListener;
   }

   @Override
   public void release() {
      // Nulling the handler after its release makes repeat calls harmless.
      this.scrollListener = null;
      if (this.gestureHandler != null) {
         this.gestureHandler.release();
         this.gestureHandler = null;
      }
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent motionEvent) {
      // The handler is read into a local, so the check and the call see one reference.
      GestureHandler gestureHandler = this.gestureHandler;
      if (gestureHandler != null && gestureHandler.handleTouchEvent(this, motionEvent)) {
         return true;
      }
      return super.dispatchTouchEvent(motionEvent);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
      // At Y 0 with no room to scroll down, the content fits, and touches stay with the children.
      return getScrollY() == 0 && !canScrollVertically(1)
         ? false
         : super.onInterceptTouchEvent(motionEvent);
   }

   @Override
   protected void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      int scrollY = getScrollY();
      // A zero delta is not reported, but lastScrollY is still refreshed.
      int delta = scrollY - this.lastScrollY;
      if (delta != 0 && this.scrollListener != null) {
         this.scrollListener.onScrollChanged(this, 0, delta, this.suppressScroll);
      }
      this.lastScrollY = scrollY;
   }
}
