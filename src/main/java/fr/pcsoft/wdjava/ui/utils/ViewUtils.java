package fr.pcsoft.wdjava.ui.utils;

import android.view.View;

/** Settings applied to views by flags. */
public final class ViewUtils
{
	/** The view takes no focus, so a touch goes to the list that holds it. */
	public static final int NOT_FOCUSABLE = 0x01;

	private ViewUtils()
	{
	}

	public static void applyFlags(View view, int flags)
	{
		if ((flags & NOT_FOCUSABLE) != 0)
		{
			view.setFocusable(false);
			view.setFocusableInTouchMode(false);
		}
	}
}
