package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An array indexed by keys (in the order they were added). Reading a key that is not there gives the default
 * value; writing it adds it.
 */
public class WDTableauAssociatif extends WDTableau
{
	private final Map<String, WDObjet> elements = new LinkedHashMap<>();
	private final WDObjet valeurDefaut;

	public WDTableauAssociatif(int options, WDObjet valeurDefaut, int typeCle, int optionsCle, int typeElement)
	{
		super(typeElement, null);
		this.valeurDefaut = valeurDefaut;
	}

	@Override
	public List<WDObjet> getElements()
	{
		return new ArrayList<>(elements.values());
	}

	public List<String> getCles()
	{
		return new ArrayList<>(elements.keySet());
	}

	public boolean existe(String cle)
	{
		return elements.containsKey(cle);
	}

	public boolean supprimer(String cle)
	{
		return elements.remove(cle) != null;
	}

	@Override
	public void razVariable()
	{
		elements.clear();
	}

	@Override
	public WDObjet get(String cle)
	{
		WDObjet e = elements.get(cle);
		return e != null ? e : new Absent(cle);
	}

	@Override
	public WDObjet get(int cle)
	{
		return get(Integer.toString(cle));
	}

	@Override
	public WDObjet get(WDObjet cle)
	{
		return get(cle.getString());
	}

	@Override
	public String getNomType()
	{
		return "Tableau associatif";
	}

	/** The element of a key that is not there: reads as the default value, added once written. */
	private final class Absent extends WDObjet
	{
		private final String cle;

		Absent(String cle)
		{
			this.cle = cle;
		}

		private WDObjet present()
		{
			return elements.get(cle);
		}

		@Override
		public WDObjet getValeur()
		{
			WDObjet e = present();
			if (e != null)
				return e.getValeur();
			return valeurDefaut != null ? valeurDefaut.getValeur() : creerElement().getValeur();
		}

		@Override
		public void setValeur(WDObjet valeur)
		{
			WDObjet e = present();
			if (e == null)
			{
				e = creerElement();
				elements.put(cle, e);
			}
			e.setValeur(valeur);
		}
	}
}
