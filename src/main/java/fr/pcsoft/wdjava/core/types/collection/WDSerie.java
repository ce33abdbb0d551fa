/*
 * A fixed list of values set at construction. Reads go by 1-based index, and the count is the
 * array length. Its text joins each element's text with no separator.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Arrays;
import java.util.List;

/** A literal list of values [a, b, c]; as text, its values one after the other. */
public class WDSerie extends WDObjet
{
	private final WDObjet[] elements;

	public WDSerie(WDObjet[] elements)
	{
		this.elements = elements == null ? new WDObjet[0] : elements;
	}

	public List<WDObjet> getElements()
	{
		// The list is a fixed-size view of the same array: it cannot grow, and setting an item
		// writes through to the array.
		return Arrays.asList(elements);
	}

	@Override
	public WDObjet get(int indice)
	{
		// Index 1 is the first element; 0, a negative index or one past the length throws.
		if (indice < 1 || indice > elements.length)
			throw unsupported("[" + indice + "]");
		return elements[indice - 1];
	}

	@Override
	public int getOccurrence()
	{
		return elements.length;
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		for (WDObjet e : elements)
			sb.append(e.getString());
		return sb.toString();
	}

	@Override
	public boolean isNull()
	{
		return elements.length == 0;
	}

	@Override
	public String getNomType()
	{
		return "Liste";
	}
}
