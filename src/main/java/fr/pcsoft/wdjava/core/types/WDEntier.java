/*
 * A 32-bit integer variable. Reads widen the int to the requested type. Every assignment from
 * another value goes through toLong and is then cut to 32 bits.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** A 4-byte integer variable. */
public class WDEntier extends WDValue implements IntegerType, NumericValue
{
	private int valeur;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(String valeur)
	{
		setValeur(valeur);
	}

	public WDEntier(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override public boolean isEntier() { return true; }
	@Override public boolean isNull() { return valeur == 0; }
	@Override public String getNomType() { return "Entier"; }
	@Override public int getTypeVar() { return 8; }
	@Override public String getTypeXMLPourSerialisation() { return "int"; }
	@Override public String getString() { return Integer.toString(valeur); }
	@Override public long getLong() { return valeur; }
	@Override public int getInt() { return valeur; }
	@Override public double getDouble() { return valeur; }
	@Override public BigDecimal getMonetaire() { return BigDecimal.valueOf(valeur); }
	@Override public boolean getBoolean() { return valeur != 0; }
	@Override public Object getJSONValue() { return valeur; }

	@Override
	public void setValeur(WDObjet v)
	{
		// The cast keeps the low 32 bits, so 2147483648 wraps to -2147483648.
		valeur = (int) toLong(v.getValeur());
	}

	@Override
	public void setValeur(int v)
	{
		valeur = v;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}

	/** A value as an integer: reals lose their decimal part, texts are read as numbers. */
	static long toLong(WDObjet v)
	{
		// Reals, currencies and texts go through getDouble, so a decimal part is truncated toward
		// zero: 3.9 gives 3 and -3.9 gives -3. A text is read by WDChaine.parseNumber, so
		// "12.7abc" gives 12. Other values give their own getLong.
		if (v.isReel() || v.isMonetaire() || v.isChaine())
			return (long) v.getDouble();
		return v.getLong();
	}
}
