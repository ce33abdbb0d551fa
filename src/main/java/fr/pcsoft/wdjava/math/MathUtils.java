package fr.pcsoft.wdjava.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounding shared by the runtime. */
public final class MathUtils
{
	private MathUtils()
	{
	}

	/** The value rounded half up to the given number of decimals. */
	public static double round(double valeur, int decimales)
	{
		return BigDecimal.valueOf(valeur).setScale(decimales, RoundingMode.HALF_UP).doubleValue();
	}
}
