/*
 * One type for scroll views of either axis; HScrollView and VScrollView each implement only their
 * own axis, giving 0, false or no action for the other.
 */
package fr.pcsoft.wdjava.ui.scroll;

import fr.pcsoft.wdjava.ui.gesture.GestureHandler;

public interface Scrollable {
   boolean canScrollHorizontally(int direction);

   boolean canScrollVertically(int direction);

   int getScrollOffsetX();

   int getScrollOffsetY();

   ScrollListener getScrollListener();

   void release();

   void scrollToX(int x);

   void scrollToY(int y);

   void setGestureHandler(GestureHandler gestureHandler);

   void setScrollListener(ScrollListener scrollListener);
}
