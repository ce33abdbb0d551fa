package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import java.util.ArrayList;
import java.util.List;

/** An array with one dimension, indices from 1; it grows when an element is added. */
public class WDTableauSimple extends WDTableau
{
	private final List<WDObjet> elements = new ArrayList<>();

	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, int typeElement)
	{
		super(typeElement, null);
		allouer(dimensions);
	}

	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, IWDAllocateur allocateur)
	{
		super(allocateur.getTypeWL(), allocateur);
		allouer(dimensions);
	}

	private void allouer(int[] dimensions)
	{
		elements.clear();
		int n = dimensions == null || dimensions.length == 0 ? 0 : dimensions[0];
		for (int i = 0; i < n; i++)
			elements.add(creerElement());
	}

	@Override
	public List<WDObjet> getElements()
	{
		return elements;
	}

	@Override
	public WDObjet get(int indice)
	{
		if (indice < 1 || indice > elements.size())
			throw unsupported("[" + indice + "] (" + elements.size() + " elements)");
		return elements.get(indice - 1);
	}

	/** Adds an element holding the value at the end; returns its index. */
	public int ajouter(WDObjet valeur)
	{
		elements.add(creerElement(valeur));
		return elements.size();
	}

	@Override
	public void allouerTableau(int nbDimensions, int[] dimensions, int options, int typeElement)
	{
		this.typeElement = typeElement;
		this.allocateur = null;
		allouer(dimensions);
	}

	/** Every element back to its initial value; the size stays. */
	@Override
	public void razVariable()
	{
		for (int i = 0; i < elements.size(); i++)
			elements.set(i, creerElement());
	}

	/** Takes the values of a list or of another array. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		List<WDObjet> source;
		if (v instanceof WDSerie)
			source = ((WDSerie) v).getElements();
		else if (v instanceof WDTableau)
			source = new ArrayList<>(((WDTableau) v).getElements());
		else
			throw unsupported("setValeur(" + v.getNomType() + ")");
		elements.clear();
		for (WDObjet e : source)
			elements.add(creerElement(e));
	}

	@Override
	public String getNomType()
	{
		return "Tableau";
	}
}
