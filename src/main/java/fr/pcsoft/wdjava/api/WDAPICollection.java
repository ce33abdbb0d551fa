package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/** Functions common to arrays and associative arrays. */
public final class WDAPICollection
{
	private WDAPICollection()
	{
	}

	/** Removes an element: by key from an associative array, by index from an array. */
	public static WDObjet supprime(WDObjet collection, WDObjet cle)
	{
		WDTableauAssociatif assoc = collection.checkType(WDTableauAssociatif.class);
		if (assoc != null)
			return new WDBooleen(assoc.supprimer(cle.getValeur().getString()));
		return WDAPITableau.tableauSupprime(collection, cle);
	}
}
