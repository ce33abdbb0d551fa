package fr.pcsoft.wdjava.ui.gesture;

import android.view.MotionEvent;
import android.view.View;

/** Gets a view's touches before the view does; true consumes the touch. */
public interface GestureHandler
{
	boolean handleTouchEvent(View view, MotionEvent event);

	void release();
}
