/*
 * Tests that a parameter loads with its default until it is saved, and that the saved value is
 * then found both by chargeParametre and by a new PreferencesStorage reading the same entry.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.persistence.PreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved parameters: the default until saved, then the saved value, also for a new storage. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIPersistTest
{
	@Test
	public void savedParameterReplacesTheDefaultAndOutlivesTheStorage()
	{
		assertEquals("50", WDAPIPersist.chargeParametre("BRW_RegistresPerPagina", "50").getString());
		// With no default, an unsaved parameter loads as empty text.
		assertEquals("", WDAPIPersist.chargeParametre("User_Login").getString());

		WDAPIPersist.sauveParametre("BRW_RegistresPerPagina", "25");

		assertEquals("25", WDAPIPersist.chargeParametre("BRW_RegistresPerPagina", "50").getString());
		// A new storage with an empty name reads the same entry, so the value is kept in the
		// underlying storage.
		assertEquals("25", new PreferencesStorage("").readEntry("BRW_RegistresPerPagina"));
	}
}
