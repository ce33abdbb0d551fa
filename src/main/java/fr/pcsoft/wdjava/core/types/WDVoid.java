package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** What a procedure that returns nothing hands back: empty, and it cannot be assigned. */
public class WDVoid extends WDValue
{
	private final String procedure;

	public WDVoid(String procedure)
	{
		this.procedure = procedure;
	}

	@Override public boolean isNull() { return true; }
	@Override public String getNomType() { return "Void (" + procedure + ")"; }
	@Override public String getString() { return ""; }

	@Override
	public void setValeur(WDObjet v)
	{
		throw unsupported("setValeur");
	}
}
