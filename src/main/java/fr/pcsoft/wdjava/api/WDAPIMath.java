package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Arithmetic functions. */
public final class WDAPIMath
{
	private WDAPIMath()
	{
	}

	private static BigDecimal nombre(WDObjet v)
	{
		return v.getValeur().getMonetaire();
	}

	private static WDObjet entier(BigDecimal n)
	{
		long l = n.longValue();
		return l == (int) l ? new WDEntier((int) l) : new WDEntier8(l);
	}

	/** The value without its sign: an integer stays an integer. */
	public static WDObjet abs(WDObjet v)
	{
		BigDecimal n = nombre(v).abs();
		return v.getValeur().isEntier() ? entier(n) : new WDReel(n.doubleValue());
	}

	/** The integer part (towards zero): 12.7 gives 12, -12.7 gives -12. */
	public static WDObjet partieEntiere(WDObjet v)
	{
		return entier(nombre(v).setScale(0, RoundingMode.DOWN));
	}

	/** The decimal part, with the sign of the number: 12.75 gives 0.75. */
	public static WDObjet partieDecimale(WDObjet v)
	{
		BigDecimal n = nombre(v);
		return new WDReel(n.subtract(n.setScale(0, RoundingMode.DOWN)).doubleValue());
	}
}
