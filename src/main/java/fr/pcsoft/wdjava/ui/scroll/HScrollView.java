/*
 * Wraps the platform horizontal scroll view so it can serve as a Scrollable that moves along X
 * only. Touches go to the optional gesture handler first, and only fall through to normal
 * scrolling when it does not consume them. Every scroll change is turned into an X delta against
 * the last seen position and passed to the listener. The flag tells the listener whether the move
 * came from scrollToX or from the user.
 */
package fr.pcsoft.wdjava.ui.scroll;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

public class HScrollView extends HorizontalScrollView implements Scrollable {
   private ScrollListener scrollListener;
   /**
    * True only while scrollToX runs, so the listener can tell code-driven moves from user drags.
    */
   private boolean suppressScroll;
   private GestureHandler gestureHandler;
   /**
    * Last X seen by onScrollChanged; deltas are measured from it, not from the old value the
    * framework passes in.
    */
   int lastScrollX;

   public HScrollView(Context context) {
      super(context);
      this.scrollListener = null;
      this.suppressScroll = false;
      this.gestureHandler = null;
      this.lastScrollX = 0;
   }

   @Override
   public int getScrollOffsetY() {
      return 0;
   }

   @Override
   public void scrollToX(int x) {
      // The old flag is saved and restored in finally, so a nested call or a throwing scrollTo
      // cannot leave it stuck at true.
      boolean previous = this.suppressScroll;
      this.suppressScroll = true;
      try {
         scrollTo(x, 0);
      } finally {
         this.suppressScroll = previous;
      }
   }

   @Override
   public void scrollToY(int y) {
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
      // A negative scroll position is reported as 0.
      return Math.max(0, getScrollX());
   }

   @Override
   public boolean canScrollVertically(int direction) {
      return false;
   }

   @Override
   public boolean canScrollHorizontally(int direction) {
      if (getChildCount() == 0) {
         return false;
      } else {
         int scrollX = getScrollX();
         // With a child 1000 wide in a view 400 wide, the right end is 600, so scrollX 600 gives
         // false for direction 1; direction 0 is always false.
         return direction > 0 ? scrollX < getChildAt(0).getWidth() - getWidth() :
            direction < 0 ? 0 < scrollX : false;
      }
   }

   @Override
   public ScrollListener getScrollListener() {
      return this.scrollListener;
   }

   @Override
   public void release() {
      // The handler is released and nulled, so a second release does nothing.
      this.scrollListener = null;
      if (this.gestureHandler != null) {
         this.gestureHandler.release();
         this.gestureHandler = null;
      }
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent motionEvent) {
      // The field is read once, so the null check and the call use the same handler even if
      // release runs meanwhile.
      GestureHandler gestureHandler = this.gestureHandler;
      if (gestureHandler != null && gestureHandler.handleTouchEvent(this, motionEvent)) {
         return true;
      }
      return super.dispatchTouchEvent(motionEvent);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
      // When at X 0 and unable to scroll right, the content fits, so the gesture is left to the
      // children.
      return getScrollX() == 0 && !canScrollHorizontally(1)
         ? false
         : super.onInterceptTouchEvent(motionEvent);
   }

   @Override
   protected void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      int scrollX = getScrollX();
      // Deltas of zero are not reported, but lastScrollX is still updated.
      int delta = scrollX - this.lastScrollX;
      if (delta != 0 && this.scrollListener != null) {
         this.scrollListener.onScrollChanged(this, delta, 0, this.suppressScroll);
      }
      this.lastScrollX = scrollX;
   }
}
