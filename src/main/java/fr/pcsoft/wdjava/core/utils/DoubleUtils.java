package fr.pcsoft.wdjava.core.utils;

/** Comparison of reals that ignores the last digits' rounding noise. */
public final class DoubleUtils
{
	private DoubleUtils()
	{
	}

	public static boolean isEqual(double a, double b)
	{
		if (a == b)
			return true;
		return Math.abs(a - b) <= 1e-9 * Math.max(1.0, Math.max(Math.abs(a), Math.abs(b)));
	}
}
