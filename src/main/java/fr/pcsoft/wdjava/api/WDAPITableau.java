package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableau;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.util.List;

/** Arrays (indices from 1). */
public final class WDAPITableau
{
	private WDAPITableau()
	{
	}

	private static <T> T tableau(WDObjet t, Class<T> type)
	{
		T r = t.checkType(type);
		if (r == null)
			throw WDErreurManager.erreurFatale(t.getNomType() + " is not an array");
		return r;
	}

	/** Adds an element at the end; returns its index. */
	public static WDObjet tableauAjoute(WDObjet t, WDObjet valeur)
	{
		return new WDEntier(tableau(t, WDTableauSimple.class).ajouter(valeur));
	}

	public static WDObjet tableauOccurrence(WDObjet t)
	{
		return new WDEntier(tableau(t, WDTableau.class).getOccurrence());
	}

	/** Index of the first element equal to the value searched (the search mode is a linear search); -1 if none. */
	public static WDObjet tableauCherche(WDObjet t, int mode, WDObjet[] valeurs)
	{
		List<WDObjet> elements = tableau(t, WDTableau.class).getElements();
		for (int i = 0; i < elements.size(); i++)
			if (elements.get(i).opEgal(valeurs[0]))
				return new WDEntier(i + 1);
		return new WDEntier(-1);
	}

	/** Removes the element at an index. */
	public static WDObjet tableauSupprime(WDObjet t, WDObjet indice)
	{
		List<WDObjet> elements = tableau(t, WDTableauSimple.class).getElements();
		int i = indice.getInt();
		if (i < 1 || i > elements.size())
			throw WDErreurManager.erreurFatale("Index " + i + " out of the array (" + elements.size() + " elements)");
		elements.remove(i - 1);
		return new WDBooleen(true);
	}

	/** Removes every element. */
	public static WDObjet tableauSupprimeTout(WDObjet t)
	{
		WDTableau tab = tableau(t, WDTableau.class);
		if (tab instanceof WDTableauAssociatif)
			tab.razVariable();
		else
			tab.getElements().clear();
		return new WDBooleen(true);
	}

	/** Sorts the elements in ascending order. */
	public static WDObjet tableauTrie(WDObjet t)
	{
		tableau(t, WDTableauSimple.class).getElements().sort(WDObjet::compare);
		return new WDBooleen(true);
	}
}
