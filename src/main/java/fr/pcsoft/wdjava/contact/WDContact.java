package fr.pcsoft.wdjava.contact;

import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;

/** A contact of the device's address book, known by its id. */
public class WDContact extends WDObjet
{
	private final long id;

	public WDContact(long id)
	{
		this.id = id;
	}

	/** The contact's data rows of a MIME type, with the given columns (null when the provider gives none). */
	public static Cursor queryData(WDContact contact, String mimeType, String... colonnes)
	{
		return WDAppManager.getContentResolver().query(ContactsContract.Data.CONTENT_URI, colonnes,
			ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
			new String[] {String.valueOf(contact.id), mimeType}, null);
	}

	@Override
	public boolean isNull()
	{
		return false;
	}
}
