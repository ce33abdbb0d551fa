package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

/** A SIP (voice over IP) address of a contact: its value and its type and label. */
public class WDContactAdresseSIP extends ContactValeurItem
{
	public WDContactAdresseSIP()
	{
		super();
	}

	public WDContactAdresseSIP(Cursor cursor)
	{
		super(cursor);
	}
}
