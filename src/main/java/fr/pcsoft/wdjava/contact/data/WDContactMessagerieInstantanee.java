package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

/** An instant messaging address of a contact: its value and its type and label. */
public class WDContactMessagerieInstantanee extends ContactValeurItem
{
	public WDContactMessagerieInstantanee()
	{
		super();
	}

	public WDContactMessagerieInstantanee(Cursor cursor)
	{
		super(cursor);
	}
}
