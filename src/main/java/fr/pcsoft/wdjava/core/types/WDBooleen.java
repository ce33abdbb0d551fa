/*
 * Holds one boolean and gives it in each form the runtime asks for: 1 or 0 as a number or decimal,
 * "1" or "0" as text, a JSON boolean; false counts as Null.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** A boolean variable; as a number 1 or 0, as text "1" or "0". */
public class WDBooleen extends WDValue
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override public boolean isBooleen() { return true; }
	/**
	 * False reads as Null, so a boolean that was never set counts as empty.
	 */
	@Override public boolean isNull() { return !valeur; }
	@Override public String getNomType() { return "Booléen"; }
	@Override public int getTypeVar() { return 1; }
	@Override public String getTypeXMLPourSerialisation() { return "boolean"; }
	@Override public String getString() { return valeur ? "1" : "0"; }
	@Override public long getLong() { return valeur ? 1 : 0; }
	@Override public double getDouble() { return valeur ? 1 : 0; }
	@Override public BigDecimal getMonetaire() { return valeur ? BigDecimal.ONE : BigDecimal.ZERO; }
	@Override public boolean getBoolean() { return valeur; }
	@Override public Object getJSONValue() { return valeur; }

	@Override
	public void setValeur(WDObjet v)
	{
		// Reads the boolean of the value behind v, so assigning from another variable takes what
		// that variable holds.
		valeur = v.getValeur().getBoolean();
	}

	@Override
	public void setValeur(boolean v)
	{
		valeur = v;
	}

	@Override
	public void razVariable()
	{
		// The reset value, false, is also the one a new boolean starts with.
		valeur = false;
	}
}
