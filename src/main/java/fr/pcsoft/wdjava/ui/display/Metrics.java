package fr.pcsoft.wdjava.ui.display;

import android.os.Build;

import fr.pcsoft.wdjava.core.types.WDChaine;

/** The device's display and system figures. */
public final class Metrics
{
	private Metrics()
	{
	}

	/** Android's version as a number ("7.1.1" gives 7.1). */
	public static double getVersion()
	{
		return WDChaine.parseNumber(Build.VERSION.RELEASE).doubleValue();
	}
}
