package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.database.util.CursorHelper;

/** A job of a contact (the company): its value and its type and label. */
public class WDContactEmploi extends ContactTypedDataItem
{
	private String valeur = "";

	public WDContactEmploi()
	{
		super();
	}

	public WDContactEmploi(Cursor cursor)
	{
		super(cursor);
		valeur = CursorHelper.getString(cursor, ContactsContract.Data.DATA1);
	}

	@Override
	protected int normalizeType(int type)
	{
		return type;
	}

	@Override
	protected String getDataValue()
	{
		return valeur;
	}
}
