/*
 * Tests the printing functions writing to a PDF file, then reads the file back with PDFBox to
 * check pages, text, text positions, fonts, images, page sizes and drawing operators. pdf sets the
 * destination, parameters and font that every test starts from. Each test then prints and must
 * call iFinImprime before loading the file. Coordinates passed to the functions are millimetres,
 * which MM converts to PDF points.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** A14's printing part: the print functions as GWDCPProceduresGenerarPDF calls them, to a PDF file. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIPrintTest
{
	/**
	 * Points per millimetre: 72 points per inch divided by 25.4 mm per inch, about 2.8346.
	 */
	private static final double MM = 72 / 25.4;
	/** Helvetica at 10 points: from one line to the next (bounding box 931 to -225), in millimetres. */
	private static final double LIGNE = 11.56 / MM;

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * Writes a 4 by 2 PNG into the temporary folder and returns its path as the image argument.
	 */
	private WDObjet image() throws IOException
	{
		File f = dossier.newFile("logo.png");
		ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", f);
		return new WDChaineU(f.getPath());
	}

	private File pdf(String nom)
	{
		File f = new File(dossier.getRoot(), nom);
		// The destination and file path start a job writing to that file, and the parameter and
		// font calls that follow apply to it.
		WDAPIPrint.iDestination(10006, f.getPath());
		WDAPIPrint.iParametre(8, new WDEntier(9));
		WDAPIPrint.iParametre(4, new WDEntier(1));
		// Font 1 is 10 point Arial, which the PDF renders as Helvetica; LIGNE and the positions in
		// the zone test assume it.
		WDAPIPrint.iCreePolice(1, 10, 1, "Arial", 0);
		WDAPIPrint.iPolice(1);
		return f;
	}

	@Test
	public void pdfDUnRapportCommeGenerarPDF() throws Exception
	{
		WDObjet logo = image();
		File f = pdf("Inventario_simple.pdf");
		// Font 1 is created again at 12 points, replacing the one set up by pdf, then selected
		// again.
		WDAPIPrint.iCreePolice(1, 12, 8, "Arial", 0);
		WDAPIPrint.iPolice(1);
		WDAPIPrint.iImprimeZone("Inventario simple", 10, 10, 100, 20, 0);
		WDAPIPrint.iTrait(10, 22, 100, 22, 0.5, -1);
		WDAPIPrint.iCadre(10, 30, 100, 40, 1.0, 100, 0xF0F0F0);
		WDAPIPrint.iImprimeImage(logo, 10, 50, 30, 60, 999);
		// Starts the second page, and each page must hold an image, as checked below.
		WDAPIPrint.iSautePage();
		// 210 by 297 mm fills the page, which matches the media box of 595.28 by 841.89 points
		// (210 × 72 / 25.4 ≈ 595.28).
		WDAPIPrint.iImprimeImage(logo, 0, 0, 210, 297);
		WDAPIPrint.iFinImprime();

		try (PDDocument d = Loader.loadPDF(f))
		{
			assertEquals(2, d.getNumberOfPages());
			PDFTextStripper texte = new PDFTextStripper();
			// Text from page 1 only, since page 2 holds just the image.
			texte.setEndPage(1);
			assertEquals("Inventario simple", texte.getText(d).trim());
			PDPage p1 = d.getPage(0);
			assertEquals(595.28, p1.getMediaBox().getWidth(), 0.01);
			assertEquals(841.89, p1.getMediaBox().getHeight(), 0.01);
			// Only the first font resource on the page is checked.
			assertEquals("Helvetica-Bold", p1.getResources().getFont(p1.getResources().getFontNames().iterator().next()).getName());
			for (PDPage p : d.getPages())
				assertTrue(p.getResources().isImageXObject(p.getResources().getXObjectNames().iterator().next()));
		}
	}

	@Test
	public void hauteurRetourALaLigneEtCadrageDesZones() throws Exception
	{
		File f = pdf("zones.pdf");
		// "aaa bbb" fits in 100 mm, so it takes one line, LIGNE mm high.
		assertEquals(LIGNE, WDAPIPrint.iHauteurZone("aaa bbb", 100).getDouble(), 1e-3);
		// a word that no longer fits goes to the next line; so does the text after a line break
		assertEquals(2 * LIGNE, WDAPIPrint.iHauteurZone("aaa bbb", 8).getDouble(), 1e-3);
		assertEquals(2 * LIGNE, WDAPIPrint.iHauteurZone("a\r\nb", 100).getDouble(), 1e-3);
		// a word wider than the zone is cut: 4 'a' (556 thousandths each) in 8 mm
		assertEquals(3 * LIGNE, WDAPIPrint.iHauteurZone("aaaaaaaaaa", 8).getDouble(), 1e-3);

		// The three zones use different alignment flags, and the positions checked below show
		// where each one puts its text.
		WDAPIPrint.iImprimeZone("Fin", 10, 10, 100, 30, 2);
		WDAPIPrint.iImprimeZone("Centro", 10, 40, 100, 60, 1 + 8);
		WDAPIPrint.iImprimeZone("Ini", 10, 70, 100, 90, 16);
		WDAPIPrint.iFinImprime();

		// Letters are collected in print order: "Fin" at 0 to 2, "Centro" at 3 to 8 and "Ini" at 9
		// to 11.
		List<TextPosition> lettres = new ArrayList<>();
		try (PDDocument d = Loader.loadPDF(f))
		{
			new PDFTextStripper()
			{
				@Override
				protected void writeString(String s, List<TextPosition> positions)
				{
					lettres.addAll(positions);
				}
			}.getText(d);
		}
		// The ascent in points at 10 points size: the 931 from the bounding box noted at LIGNE,
		// times 10/1000.
		double ascendante = 9.31;
		// right: the text ends at x2; top: the first baseline is the font's ascent below y1
		TextPosition n = lettres.get(2);
		// 100 mm is the zone's right edge.
		assertEquals(100 * MM, n.getXDirAdj() + n.getWidthDirAdj(), 0.05);
		assertEquals(10 * MM + ascendante, n.getYDirAdj(), 0.05);
		// centred both ways
		TextPosition c = lettres.get(3), o = lettres.get(8);
		// The middle of 10 and 100 mm is 55 mm; vertically the line is centred on 50 mm, halfway
		// between 40 and 60, so its top is half a line above.
		assertEquals(55 * MM, (c.getXDirAdj() + o.getXDirAdj() + o.getWidthDirAdj()) / 2, 0.05);
		assertEquals(50 * MM - 11.56 / 2 + ascendante, c.getYDirAdj(), 0.05);
		// left, bottom
		TextPosition i = lettres.get(9);
		assertEquals(10 * MM, i.getXDirAdj(), 0.05);
		// Bottom-aligned, the line's top is one line height above the 90 mm edge.
		assertEquals(90 * MM - 11.56 + ascendante, i.getYDirAdj(), 0.05);
	}

	@Test
	public void formatEtOrientationDuPapier() throws Exception
	{
		File f = pdf("a3.pdf");
		// These calls replace values set by pdf, and the page comes out 1190.55 by 841.89 points,
		// wider than it is high.
		WDAPIPrint.iParametre(8, new WDEntier(8));
		WDAPIPrint.iParametre(4, new WDEntier(2));
		// Something is drawn so that the page is written.
		WDAPIPrint.iTrait(0, 0, 10, 10, 1, 0);
		WDAPIPrint.iFinImprime();
		try (PDDocument d = Loader.loadPDF(f))
		{
			assertEquals(1190.55, d.getPage(0).getMediaBox().getWidth(), 0.01);
			assertEquals(841.89, d.getPage(0).getMediaBox().getHeight(), 0.01);
		}
	}

	@Test
	public void couleursEtEpaisseursDesTraitsEtDesCadres() throws Exception
	{
		File f = pdf("couleurs.pdf");
		// the language's colours: red + green * 256 + blue * 65536
		WDAPIPrint.iTrait(10, 10, 100, 10, 1, 0x0000FF);
		// half filled: half way to white
		WDAPIPrint.iCadre(10, 20, 100, 30, 0.5, 50, 0xFF0000);
		WDAPIPrint.iFinImprime();
		try (PDDocument d = Loader.loadPDF(f))
		{
			String contenu = new String(d.getPage(0).getContents().readAllBytes(), StandardCharsets.ISO_8859_1);
			// A 1 mm line is 2.83465 points wide, and 0x0000FF is 255 in the red position, giving
			// stroke 1 0 0.
			assertTrue(contenu.contains("2.83465 w\n1 0 0 RG\n"));
			// 0xFF0000 is 255 × 65536, which is blue; half filled moves red and green halfway to
			// white, giving fill 0.5 0.5 1.
			assertTrue(contenu.contains("0.5 0.5 1 rg\n"));
			// The 0.5 mm frame is 1.41732 points wide, drawn in blue.
			assertTrue(contenu.contains("1.41732 w\n0 0 1 RG\n"));
		}
	}

	@Test
	public void erreursDImpression() throws Exception
	{
		// the Cancel button ends a job that never started: nothing happens
		assertTrue(WDAPIPrint.iFinImprime().getBoolean());

		File f = pdf("erreurs.pdf");
		// The flag is reset before each failing call, so each assertion sees only that call's
		// error.
		WDObjet.ErreurDetectee.setValeur(false);
		// An empty file named .png is not a picture, so printing it fails.
		assertFalse(WDAPIPrint.iImprimeImage(new WDChaineU(dossier.newFile("pas_une_image.png").getPath()), 0, 0, 10, 10).getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		WDObjet.ErreurDetectee.setValeur(false);
		// Font 7 was never created, so selecting it fails.
		assertFalse(WDAPIPrint.iPolice(7).getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		// the job goes on and its file is written
		WDAPIPrint.iImprimeZone("Sigue", 10, 10, 100, 20, 0);
		WDAPIPrint.iFinImprime();
		try (PDDocument d = Loader.loadPDF(f))
		{
			// Only the zone printed after the errors appears, so the failed image left nothing on
			// the page.
			assertEquals("Sigue", new PDFTextStripper().getText(d).trim());
		}
	}
}
