package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjectFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDValue;

/** What a procedure does with each parameter it receives. */
public final class WDParametre
{
	private WDParametre()
	{
	}

	/**
	 * A parameter of rank n: a local parameter (by value) becomes a new variable of the declared type (0: the
	 * type of the value passed); a parameter by reference stays the caller's variable unless it must be
	 * converted to the declared type.
	 */
	public static WDObjet traiterParametre(WDObjet parametre, int rang, boolean local, int typeWL)
	{
		WDObjet p = parametre == null ? WDObjet.NULL : parametre;
		if (typeWL == 0)
		{
			if (!local)
				return p;
			WDObjet v = p.getValeur();
			return v instanceof WDValue ? ((WDValue) v).copie() : v;
		}
		if (!local && p.getValeur().getTypeVar() == typeWL)
			return p;
		WDObjet v = WDObjectFactory.creerVariable(typeWL);
		v.setValeur(p);
		return v;
	}

	/** A parameter that must hold an instance of the given class (type 37). */
	public static WDObjet traiterParametreClasse(WDObjet parametre, int rang, boolean local, Class<?> classe, int typeWL)
	{
		if (parametre != null && !parametre.isNull() && parametre.checkType(classe) == null)
			throw WDErreurManager.erreurFatale("Parameter " + rang + ": " + parametre.getNomType() + " is not a " + classe.getSimpleName());
		return parametre == null ? WDObjet.NULL : parametre;
	}
}
