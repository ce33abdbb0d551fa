package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

/** An email address of a contact: its value and its type and label. */
public class WDContactAdresseEmail extends ContactValeurItem
{
	public WDContactAdresseEmail()
	{
		super();
	}

	public WDContactAdresseEmail(Cursor cursor)
	{
		super(cursor);
	}
}
