package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.database.util.CursorHelper;

/** A web site of a contact: its value and its type and label. */
public class WDContactAdresseWeb extends ContactTypedDataItem
{
	private String valeur = "";

	public WDContactAdresseWeb()
	{
		super();
	}

	public WDContactAdresseWeb(Cursor cursor)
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
