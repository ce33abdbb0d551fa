package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

/** A job of a contact (the company): its value and its type and label. */
public class WDContactEmploi extends ContactValeurItem
{
	public WDContactEmploi()
	{
		super();
	}

	public WDContactEmploi(Cursor cursor)
	{
		super(cursor);
	}
}
