package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A variable that refers to an object (an instance of a class of the application, or a runtime object).
 * Assigning an object of a class of the application copies its members into the object held; any other object, or
 * assigning into a variable that holds none, makes it refer to that object; Null frees it.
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
		if (objet instanceof WDClasse && v instanceof WDClasse)
			copierMembres((WDClasse) v, (WDClasse) objet);
		else
			setReference(v);
	}

	/** Makes the variable refer to that object (the loop variable of FOR EACH); Null frees it. */
	public void setReference(WDObjet valeur)
	{
		WDObjet v = valeur instanceof WDInstance ? ((WDInstance) valeur).objet : valeur;
		objet = v == null || v == WDObjet.NULL ? null : v;
	}

	/** The language's object assignment: each member of the target takes the value of the source's member of that name. */
	private static void copierMembres(WDClasse source, WDClasse cible)
	{
		if (source == cible)
			return;
		for (WDClasse.Membre m : cible.getMembres())
		{
			WDObjet s = m.m_bStatique ? null : source.getMembreByName(m.m_strNomMembreWL.toLowerCase());
			if (s != null)
				m.m_refMembre.setValeur(s);
		}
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
