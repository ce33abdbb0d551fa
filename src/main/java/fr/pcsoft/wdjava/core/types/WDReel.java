/*
 * A double-precision real variable. Numeric reads convert from the double. The text form goes
 * through BigDecimal to drop trailing zeros and avoid exponent notation.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** A real (double) variable; as text it has no trailing zeros ("4.5", "3", "12345678"). */
public class WDReel extends WDValue implements NumericValue
{
	private double valeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		this.valeur = valeur;
	}

	@Override public boolean isReel() { return true; }
	@Override public boolean isNull() { return valeur == 0; }
	@Override public String getNomType() { return "Réel"; }
	@Override public int getTypeVar() { return 12; }
	@Override public String getTypeXMLPourSerialisation() { return "double"; }
	/**
	 * The cast truncates toward zero; NaN gives 0, and values beyond the long range give
	 * Long.MIN_VALUE or Long.MAX_VALUE.
	 */
	@Override public long getLong() { return (long) valeur; }
	@Override public double getDouble() { return valeur; }
	@Override public BigDecimal getMonetaire() { return BigDecimal.valueOf(valeur); }
	@Override public boolean getBoolean() { return valeur != 0; }
	@Override public Object getJSONValue() { return valeur; }

	@Override
	public String getString()
	{
		// BigDecimal cannot hold NaN or infinity, so these use Double.toString instead.
		if (Double.isNaN(valeur) || Double.isInfinite(valeur))
			return Double.toString(valeur);
		// valueOf starts from the double's shortest decimal text: 1.0E7 becomes "10000000" and
		// 4.50 becomes "4.5".
		String s = BigDecimal.valueOf(valeur).stripTrailingZeros().toPlainString();
		return s.equals("-0") ? "0" : s;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getValeur().getDouble();
	}

	@Override
	public void setValeur(double v)
	{
		valeur = v;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
