package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.allocation.WDObjectFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;

import java.util.List;

/** What the arrays share: their elements are made by type, or by an allocator for class instances. */
public abstract class WDTableau extends WDObjet
{
	protected int typeElement;
	protected IWDAllocateur allocateur;

	protected WDTableau(int typeElement, IWDAllocateur allocateur)
	{
		this.typeElement = typeElement;
		this.allocateur = allocateur;
	}

	/** A new element: a reference to a new instance for an array of class instances, else a new variable. */
	public WDObjet creerElement()
	{
		if (allocateur != null)
			return new WDInstance(allocateur.creerInstance());
		return WDObjectFactory.creerVariable(typeElement);
	}

	/** A new element holding the given value. */
	protected WDObjet creerElement(WDObjet valeur)
	{
		WDObjet e = allocateur != null ? new WDInstance(null) : creerElement();
		e.setValeur(valeur);
		return e;
	}

	/** The elements, in order (the live list). */
	public abstract List<WDObjet> getElements();

	/** True when the array belongs to the instance that declares it (overridden by the generated code). */
	public boolean isInstanceLocale()
	{
		return false;
	}

	@Override
	public int getOccurrence()
	{
		return getElements().size();
	}

	@Override
	public boolean isNull()
	{
		return getElements().isEmpty();
	}

	@Override
	public String getString()
	{
		throw unsupported("getString");
	}
}
