package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableau;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

import java.util.ArrayList;
import java.util.List;

/** FOR EACH over an array, an associative array or a list. */
public final class WDParcoursFactory
{
	private WDParcoursFactory()
	{
	}

	/** The loop variable for the elements of a collection. */
	public static WDObjet creerVariableParcours(WDObjet collection)
	{
		WDObjet c = collection.getValeur();
		if (c instanceof WDTableau)
		{
			WDObjet e = ((WDTableau) c).creerElement();
			return e instanceof WDInstance ? new WDInstance(null) : e;
		}
		return new WDInstance(null);
	}

	/**
	 * Walks the elements in order: each turn the element goes into the loop variable (a reference for class
	 * instances) and, for an associative array, its key into the key variable.
	 */
	public static IWDParcours pourTout(WDObjet collection, WDObjet variable, WDObjet variableCle, WDObjet variableIndice, WDObjet condition, int options, int sens)
	{
		WDObjet c = collection.getValeur();
		final List<WDObjet> elements;
		final List<String> cles;
		if (c instanceof WDTableauAssociatif)
		{
			elements = ((WDTableauAssociatif) c).getElements();
			cles = ((WDTableauAssociatif) c).getCles();
		}
		else if (c instanceof WDTableau)
		{
			elements = new ArrayList<>(((WDTableau) c).getElements());
			cles = null;
		}
		else if (c instanceof WDSerie)
		{
			elements = ((WDSerie) c).getElements();
			cles = null;
		}
		else
			throw WDErreurManager.erreurFatale("FOR EACH: " + c.getNomType() + " is not a collection");
		return new IWDParcours()
		{
			private int position = -1;

			@Override
			public boolean testParcours()
			{
				if (++position >= elements.size())
					return false;
				WDObjet e = elements.get(position);
				if (variable instanceof WDInstance)
					((WDInstance) variable).setReference(e);
				else if (variable != null)
					variable.setValeur(e);
				if (variableCle != null && cles != null)
					variableCle.setValeur(cles.get(position));
				if (variableIndice != null)
					variableIndice.setValeur(position + 1);
				return true;
			}

			@Override
			public WDObjet getVariableParcours()
			{
				return elements.get(position);
			}

			@Override
			public void finParcours()
			{
				position = elements.size();
			}
		};
	}
}
