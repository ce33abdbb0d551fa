package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;

/** Paddings of list rows, in pixels of this screen (8 dp). */
public final class Metrics
{
	public static int paddingLeft = Math.round(8 * Resources.getSystem().getDisplayMetrics().density);
	public static int paddingRight = paddingLeft;

	private Metrics()
	{
	}
}
