package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.database.util.CursorHelper;

/** A sub-record of a contact made of one value (the provider's first data column) with its type and label. */
abstract class ContactValeurItem extends ContactTypedDataItem
{
	private String valeur = "";

	ContactValeurItem()
	{
		super();
	}

	ContactValeurItem(Cursor cursor)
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
