package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.database.util.CursorHelper;

/** A date of a contact (birthday, anniversary...): its value and its type and label. */
public class WDContactEvenement extends ContactTypedDataItem
{
	private String valeur = "";

	public WDContactEvenement()
	{
		super();
	}

	public WDContactEvenement(Cursor cursor)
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
