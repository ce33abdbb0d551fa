package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaineU;

/** A callback held by the runtime: it runs its target with values of the language. */
public final class WDCallback
{
	private CallbackTarget cible;

	private WDCallback(CallbackTarget cible)
	{
		this.cible = cible;
	}

	/** A callback on the target (the count of parameters and the option as the caller gives them). */
	public static WDCallback create(CallbackTarget cible, int nbParametres, boolean option)
	{
		return new WDCallback(cible);
	}

	/** A text as a value to pass to a callback. */
	public static WDObjet wrap(String valeur)
	{
		return new WDChaineU(valeur);
	}

	public int getParameterCount()
	{
		return cible.getParameterCount();
	}

	public WDObjet execute(WDObjet[] arguments)
	{
		return cible.execute(arguments);
	}

	public void release()
	{
		cible = null;
	}
}
