/*
 * Draws many random numbers to check their bounds, then saves a small file and opens it with the
 * application associated with its type, inspecting the intent that Robolectric records instead of
 * starting another application.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Random numbers and opening a file with the application for its type. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIDiversSTDTest
{
	@Test
	public void hasardStaysWithinItsBounds()
	{
		WDAPIDiversSTD.initHasard();
		// Index 0 stays unused so values 1 to 36 index the array directly; over 2000 draws both
		// ends turn up, showing that both bounds are inclusive.
		boolean[] vist = new boolean[37];
		for (int i = 0; i < 2000; i++)
		{
			int n = WDAPIDiversSTD.hasard(1, 36).getInt();
			assertTrue(n >= 1 && n <= 36);
			vist[n] = true;
		}
		assertTrue(vist[1] && vist[36]);
	}

	@Test
	public void lanceAppliAssocieeAsksToViewTheFileWithItsType() throws Exception
	{
		WDAPIFichier.fSauveTexte("informe.pdf", new WDChaineU("%PDF-1.4"));
		File pdf = new File(WDAppManager.getContext().getFilesDir(), "informe.pdf");

		assertTrue(WDAPIDiversSTD.lanceAppliAssociee(pdf.getAbsolutePath()).getBoolean());

		// Robolectric records the started activity instead of launching it, so its intent can be
		// inspected here.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/pdf", i.getType());
		// the viewer reads the file through a content URI, with the read grant of the intent
		assertEquals("content", i.getData().getScheme());
		assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// Reading the content URI through the resolver gives back the saved bytes, so the URI
		// points at the file that was saved.
		try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(i.getData()))
		{
			assertEquals("%PDF-1.4", new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
		}
		// A file that does not exist gives false.
		assertFalse(WDAPIDiversSTD.lanceAppliAssociee("absent.pdf").getBoolean());
	}
}
