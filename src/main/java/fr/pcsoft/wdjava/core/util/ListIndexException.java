package fr.pcsoft.wdjava.core.util;

/** An index outside a list. */
public class ListIndexException extends Exception
{
	public ListIndexException(int indice)
	{
		super("Index out of the list: " + indice);
	}
}
