package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

/** A date of a contact (birthday, anniversary...): its value and its type and label. */
public class WDContactEvenement extends ContactValeurItem
{
	public WDContactEvenement()
	{
		super();
	}

	public WDContactEvenement(Cursor cursor)
	{
		super(cursor);
	}
}
