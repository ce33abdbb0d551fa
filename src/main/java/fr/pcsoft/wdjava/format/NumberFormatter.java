package fr.pcsoft.wdjava.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Numbers written for files: a point as the separator, no trailing zeros. */
public final class NumberFormatter
{
	private NumberFormatter()
	{
	}

	/** The number rounded to the given number of decimals. */
	public static String format(double valeur, int decimales)
	{
		return BigDecimal.valueOf(valeur).setScale(decimales, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}
}
