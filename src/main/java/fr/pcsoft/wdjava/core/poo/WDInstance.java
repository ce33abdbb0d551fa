package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A variable that refers to an object (an instance of a class of the application, or a runtime object).
 * Assigning another object, or another reference, makes it refer to that object; Null frees it.
 */
public class WDInstance extends WDObjet
{
	private WDObjet objet;

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	@Override
	public WDObjet getValeur()
	{
		return objet == null ? WDObjet.NULL : objet;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur instanceof WDInstance ? ((WDInstance) valeur).objet : valeur;
		objet = v == null || v == WDObjet.NULL ? null : v;
	}

	@Override
	public boolean isNull()
	{
		return objet == null;
	}

	@Override
	public <T> T checkType(Class<T> type)
	{
		if (type.isInstance(this))
			return type.cast(this);
		return objet != null && type.isInstance(objet) ? type.cast(objet) : null;
	}
}
