/*
 * Gives a runtime object its properties by declaring, for each property, a variable that holds it.
 * getProp and setProp use that variable, and any property not declared goes on to WDObjet's
 * defaults.
 */
package fr.pcsoft.wdjava.core;

import java.util.EnumMap;
import java.util.Map;

/** A runtime object whose properties (..Name) are variables that it holds. */
public abstract class WDObjetProprietes extends WDObjet
{
	private final Map<EWDPropriete, WDObjet> proprietes = new EnumMap<>(EWDPropriete.class);

	/** The variable behind a property. */
	protected final void declarer(EWDPropriete propriete, WDObjet variable)
	{
		// Declaring the same property again replaces the earlier variable.
		proprietes.put(propriete, variable);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		WDObjet v = proprietes.get(propriete);
		return v != null ? v : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		WDObjet v = proprietes.get(propriete);
		// The value is assigned into the declared variable rather than replacing it, so anything
		// that holds that variable sees the change.
		if (v != null)
			v.setValeur(valeur);
		else
			super.setProp(propriete, valeur);
	}

	@Override
	public boolean isNull()
	{
		// An object with properties is never Null, whatever its text.
		return false;
	}
}
