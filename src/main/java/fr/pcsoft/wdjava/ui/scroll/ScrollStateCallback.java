/*
 * Callback for scroll deltas and lock changes in a given direction.
 */
package fr.pcsoft.wdjava.ui.scroll;

public interface ScrollStateCallback {
   void onScrollMoved(int dx, int dy);

   void onScrollLocked(int direction, boolean locked);
}
