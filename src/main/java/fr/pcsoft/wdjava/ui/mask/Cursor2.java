/*
 * Holds an integer value with a limit and an offset, all set by the constructor; only the value
 * can change later, through setValue.
 */
package fr.pcsoft.wdjava.ui.mask;

class Cursor2
{
	final DateTimeEditor editor;
	private int value=0;
	private int limit=15;
	private int offset=0;

	public Cursor2( DateTimeEditor dateTimeEditor, String assezLongNom, int valeur, int limite, int decalage )
	{
		this.editor = dateTimeEditor;
		this.value=valeur;
		this.limit=limite;
		this.offset=decalage;
	}

	public int getLimit()
	{
		return this.limit;
	}

	public void setValue( int value )
	{
		this.value = value;
	}

	public int getOffset()
	{
		return this.offset;
	}

	public int getValue()
	{
		return this.value;
	}
}
