/*
 * Tests barcode capture, sound playback, the mail application launch and HTML-to-text conversion
 * under Robolectric with native graphics, so that Bitmap really encodes and decodes pixels.
 * Capture is given the picture whose path the tests put in the wd.camera.image system property,
 * and the property is cleared after every test. Sounds rely on media registered with
 * ShadowMediaPlayer, and the mail launch is checked through the intent recorded by the shadow
 * application.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.email.WDVariableEmail;
import fr.pcsoft.wdjava.media.WDCodeBarres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** Barcode capture (camera stand-in), sounds, the mail application, HTML to text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WDAPIMediaTest
{
	@Before
	public void contexte()
	{
		// With no current activity, the mail app is started through the application, where
		// getNextStartedActivity finds it.
		WDAppManager.setActiviteEnCours(null);
	}

	@After
	public void sansCamera()
	{
		// Clearing the property keeps one test's picture out of the next, where no property means
		// no picture.
		System.clearProperty("wd.camera.image");
	}

	@Test
	public void barcodeCaptureReadsTheCodeInTheCameraPicture() throws Exception
	{
		// ZXing draws the code as a 160 by 160 matrix, and each set module becomes a black pixel
		// below.
		BitMatrix code = new QRCodeWriter().encode("8410000012345", BarcodeFormat.QR_CODE, 160, 160);
		Bitmap image = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 160; y++)
			for (int x = 0; x < 160; x++)
				image.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
		File fichier = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame.png");
		try (FileOutputStream out = new FileOutputStream(fichier))
		{
			// PNG is lossless, so the black and white modules are kept exactly.
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.setProperty("wd.camera.image", fichier.getPath());

		WDObjet cb = new WDInstance(new WDCodeBarres());
		// The capture result is assigned into a barcode variable, whose content property then
		// holds the decoded text.
		cb.setValeur(WDAPICodeBarres.cbCapture());

		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("8410000012345", cb.getProp(EWDPropriete.PROP_CONTENU).getString());
	}

	@Test
	public void barcodeCaptureWithoutPictureOrCodeIsAnError() throws Exception
	{
		// With no property there is no picture: the content is empty and the error flag is set.
		assertEquals("", WDAPICodeBarres.cbCapture().getProp(EWDPropriete.PROP_CONTENU).getString());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());

		File blanc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blanc.png");
		try (FileOutputStream out = new FileOutputStream(blanc))
		{
			// A new ARGB bitmap is fully transparent, so the picture holds no code to find.
			Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.setProperty("wd.camera.image", blanc.getPath());
		assertEquals("", WDAPICodeBarres.cbCapture().getProp(EWDPropriete.PROP_CONTENU).getString());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}

	@Test
	public void scanSoundPlaysAFileAndReportsAMissingOne() throws Exception
	{
		File son = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LecturaScanner.wav");
		son.createNewFile();
		// The shadow player plays only sources registered with a duration, here 300 ms; the empty
		// file exists so that the path is real.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(son.getPath()), new ShadowMediaPlayer.MediaInfo(300, 0));
		assertTrue(WDAPIMedia.son(son.getPath()).getBoolean());
		// A file that was neither created nor registered fails and sets the error flag.
		assertFalse(WDAPIMedia.son("absent.wav").getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}

	@Test
	public void emailAppOpensOnTheReportWithItsAttachment()
	{
		// One empty recipient must give the intent an empty address list, not a list holding one
		// empty address.
		WDVariableEmail.getDestinataire().get(1).setValeur("");
		WDVariableEmail.getNbDestinataire().setValeur(1);
		WDVariableEmail.getSujet().setValeur("Inventari 2024");
		WDVariableEmail.getMessage().setValeur("");
		// The attachment path is turned into a content URI from the application's file provider,
		// keeping the path after the authority.
		WDVariableEmail.getAttache().get(1).setValeur("/data/informe.pdf");
		WDVariableEmail.getNbAttache().setValeur(1);

		assertTrue(WDAPIEmail.emailLanceAppli().getBoolean());

		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Inventari 2024", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(0, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
		assertEquals(Uri.parse("content://com.calvivik.inventario_2.fichiers/data/informe.pdf"), mail.getParcelableExtra(Intent.EXTRA_STREAM));
		// The read permission flag lets the receiving mail app open the attachment.
		assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void htmlTitleBecomesPlainText()
	{
		// Tags are dropped and the &amp; entity becomes &, while the spaces around the bold text
		// are kept.
		assertEquals("Resum & estoc", WDAPIRtf.htmlVersTexte("<h1>Resum <b>&amp;</b> estoc</h1>").getString());
	}
}
