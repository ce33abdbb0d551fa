/*
 * Sends licence-file-like text through crypte and decrypte with the same key string, then checks
 * what decrypte returns for a different key and for text that was never crypted. The error flag is
 * cleared before the calls whose error state is checked.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licence file is crypted as text and decrypted back with the same key. */
@RunWith(RobolectricTestRunner.class)
public class WDAPICryptTest
{
	private static final String CONTINGUT = "usuari@correu.cat\r\nclau\r\n2\r\n20251231\r\n\r\nSN-1\r\nGP\r\nid\r\nAndròid";

	@Test
	public void decrypteIsTheInverseOfCrypteWithTheSameKey()
	{
		WDObjet crypte = WDAPICrypt.crypte(new WDChaineU(CONTINGUT), "ENCRYPTION_KEY");

		// The crypted result is made only of Base64-alphabet characters and no longer shows the
		// plain content.
		assertTrue(crypte.getString().matches("[A-Za-z0-9+/=]+"));
		assertTrue(!crypte.getString().contains("usuari"));
		assertEquals(CONTINGUT, WDAPICrypt.decrypte(crypte, "ENCRYPTION_KEY").getString());
		// Decrypting also works from a new string object holding that text, not only from the
		// object crypte returned.
		assertEquals(CONTINGUT, WDAPICrypt.decrypte(new WDChaineU(crypte.getString()), "ENCRYPTION_KEY").getString());
	}

	@Test
	public void anotherKeyOrAPlainTextDoNotDecrypt()
	{
		WDObjet crypte = WDAPICrypt.crypte(new WDChaineU(CONTINGUT), "ENCRYPTION_KEY");
		WDErreurManager.effacer();

		// A different key does not give back the original content.
		assertNotEquals(CONTINGUT, WDAPICrypt.decrypte(crypte, "OTHER_KEY").getString());

		WDErreurManager.effacer();
		assertEquals("", WDAPICrypt.decrypte(new WDChaineU("not crypted"), "ENCRYPTION_KEY").getString());
		// Text that was never crypted decrypts to "" and sets the error flag rather than throwing.
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}
}
