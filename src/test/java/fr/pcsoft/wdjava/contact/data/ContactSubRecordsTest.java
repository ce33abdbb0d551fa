/*
 * Tests contact sub-records: inserting a postal address built from a GeoAddress into a contact's
 * adapter, and setting the type and label on an email record. The adapters are built on a contact
 * and expose their records through 1-based get and getOccurrence. The records expose their fields
 * through getProp with EWDPropriete keys.
 */
package fr.pcsoft.wdjava.contact.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.geo.GeoAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sub-records of a contact (addresses, emails...) as far as their blank column names let them work. */
@RunWith(RobolectricTestRunner.class)
public class ContactSubRecordsTest
{

	@Test
	public void postalAddressInsertedFromAGeoAddressKeepsItsParts()
	{
		WDContact contact = new WDContact(7);
		ContactPostalAdapter adresses = new ContactPostalAdapter(contact);
		GeoAddress geo = new GeoAddress();
		geo.setProp(EWDPropriete.PROP_TYPE, 2);
		geo.setProp(EWDPropriete.PROP_ETIQUETTE, "Magatzem");
		geo.setProp(EWDPropriete.PROP_RUE, "Carrer Major 3");
		geo.setProp(EWDPropriete.PROP_VILLE, "Vic");
		geo.setProp(EWDPropriete.PROP_CODEPOSTAL, "08500");

		// insertElement copies the GeoAddress's type, label, street, city and postal code into a
		// new postal record, and the adapter then holds one record at index 1.
		adresses.insertElement(geo, null);

		assertEquals(1, adresses.getOccurrence());
		WDObjet adresse = adresses.get(1);
		assertEquals("Vic", adresse.getProp(EWDPropriete.PROP_VILLE).getString());
		assertEquals("08500", adresse.getProp(EWDPropriete.PROP_CODEPOSTAL).getString());
		assertEquals(2, adresse.getProp(EWDPropriete.PROP_TYPE).getInt());
		assertEquals("Magatzem", adresse.getProp(EWDPropriete.PROP_ETIQUETTE).getString());
		// getDataValue joins the street, city and postal code with ", " and leaves out the label
		// and type.
		assertEquals("Carrer Major 3, Vic, 08500", ((WDContactAdressePostale) adresse).getDataValue());
	}

	@Test
	public void typedRecordKeepsTypeAndLabelAndUnsavedOneHasNothingToDelete()
	{
		WDContactAdresseEmail email = new WDContactAdresseEmail();
		email.setProp(EWDPropriete.PROP_TYPE, 3);
		email.setProp(EWDPropriete.PROP_ETIQUETTE, "feina");
		// A type set as the integer 3 reads back as the text "3".
		assertEquals("3", email.getProp(EWDPropriete.PROP_TYPE).getString());
		assertEquals("feina", email.getProp(EWDPropriete.PROP_ETIQUETTE).getString());
		// prepareDelete returns null for a record that was never saved, so there is no delete
		// operation to run.
		assertNull(email.prepareDelete());
		// the provider is asked with the blank MIME type and columns: nothing comes back
		assertEquals(0, new ContactEmailAdapter(new WDContact(7)).getOccurrence());
	}
}
