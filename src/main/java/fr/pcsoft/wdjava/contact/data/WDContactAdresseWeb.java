package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

/** A web site of a contact: its value and its type and label. */
public class WDContactAdresseWeb extends ContactValeurItem
{
	public WDContactAdresseWeb()
	{
		super();
	}

	public WDContactAdresseWeb(Cursor cursor)
	{
		super(cursor);
	}
}
