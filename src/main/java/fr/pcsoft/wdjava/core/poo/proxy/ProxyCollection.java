package fr.pcsoft.wdjava.core.poo.proxy;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements (E) that a parent object (P) owns in a content provider, read the first time they are needed,
 * indexed from 1.
 */
public abstract class ProxyCollection<P, E extends WDObjet> extends WDObjet
{
	protected final P parent;
	private List<WDObjet> elements;

	public ProxyCollection(P parent)
	{
		this.parent = parent;
	}

	/** The parent's rows (null when there are none to read). */
	protected abstract Cursor queryCursor(P parent);

	public abstract WDObjet createEmptyElement();

	public abstract int getElementTypeCode();

	protected abstract E createElementFromCursor(Cursor cursor);

	public abstract Class<E> getElementClass();

	private List<WDObjet> getElements()
	{
		if (elements == null)
		{
			elements = new ArrayList<>();
			Cursor cursor = queryCursor(parent);
			if (cursor != null)
			{
				try
				{
					while (cursor.moveToNext())
						elements.add(createElementFromCursor(cursor));
				}
				finally
				{
					cursor.close();
				}
			}
		}
		return elements;
	}

	/** Inserts an element at a 1-based position (at the end without one). */
	public void insertElement(WDObjet value, WDObjet pos)
	{
		E element = value.checkType(getElementClass());
		if (element == null)
			throw unsupported("insert " + value.getNomType());
		List<WDObjet> l = getElements();
		int i = pos == null ? l.size() : Math.max(0, Math.min(pos.getInt() - 1, l.size()));
		l.add(i, element);
	}

	@Override
	public WDObjet get(int i)
	{
		List<WDObjet> l = getElements();
		if (i < 1 || i > l.size())
			throw unsupported("[" + i + "] (" + l.size() + " elements)");
		return l.get(i - 1);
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
}
