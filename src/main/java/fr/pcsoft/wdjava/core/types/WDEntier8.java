/*
 * A 64-bit integer variable that works like WDEntier but holds a long, so assignment is not cut to
 * 32 bits.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** An 8-byte integer variable. */
public class WDEntier8 extends WDValue implements IntegerType, NumericValue
{
	private long valeur;

	public WDEntier8()
	{
	}

	public WDEntier8(long valeur)
	{
		this.valeur = valeur;
	}

	@Override public boolean isEntier() { return true; }
	@Override public boolean isNull() { return valeur == 0; }
	@Override public String getNomType() { return "Entier sur 8 octets"; }
	@Override public int getTypeVar() { return 9; }
	@Override public String getTypeXMLPourSerialisation() { return "long"; }
	@Override public String getString() { return Long.toString(valeur); }
	@Override public long getLong() { return valeur; }
	@Override public double getDouble() { return valeur; }
	@Override public BigDecimal getMonetaire() { return BigDecimal.valueOf(valeur); }
	@Override public boolean getBoolean() { return valeur != 0; }
	@Override public Object getJSONValue() { return valeur; }

	@Override
	public void setValeur(WDObjet v)
	{
		// Uses the same conversion as WDEntier, so reals, currencies and texts lose their decimal
		// part toward zero: 7.8 gives 7.
		valeur = WDEntier.toLong(v.getValeur());
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
