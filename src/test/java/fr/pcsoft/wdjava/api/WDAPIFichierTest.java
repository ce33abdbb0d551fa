/*
 * Runs the file functions inside the application's files folder: extracting packaged resources,
 * saving and loading text and raw bytes, reporting missing files, creating, listing, copying and
 * deleting folders, and splitting paths. A bare file name and the same name appended to dir()
 * reach the same file, as the save and load pairs show.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Files and folders in the application's files folder. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIFichierTest
{
	private static String dir()
	{
		// completeRep adds the trailing slash, so names can be appended directly.
		return WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).getString();
	}

	@Test
	public void fExtraitRessourceCopiesAPackagedFileToTheCurrentFolder()
	{
		// The resource is copied into the current folder, which the first assertion shows is the
		// application's files folder.
		WDAPIFichier.fExtraitRessource("literals_prova.lng");

		assertEquals(WDAppManager.getContext().getFilesDir().getAbsolutePath(), WDAPIFichier.fRepEnCours().getString());
		assertTrue(WDAPIFichier.fFichierExiste("literals_prova.lng").getBoolean());
		// The copied text keeps its CR LF line ending.
		assertEquals("HOLA=Bon dia\r\n", WDAPIFichier.fChargeTexte(dir() + "literals_prova.lng").getString());
	}

	@Test
	public void fExtraitRessourceOfAnUnpackagedNameRecordsAnErrorAndCopiesNothing()
	{
		WDErreurManager.effacer();

		// A name that is not packaged returns false, sets the error flag and creates no file.
		assertFalse(WDAPIFichier.fExtraitRessource("literals_xx.lng").getBoolean());

		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPIFichier.fFichierExiste("literals_xx.lng").getBoolean());
	}

	@Test
	public void textsAndBuffersGoBackAsTheyWereSaved()
	{
		// Latin text is saved one byte per character, as the ISO-8859-1 comparison shows, and
		// loads back as the same string.
		assertTrue(WDAPIFichier.fSauveTexte("t1.txt", new WDChaineU("Català\r\n")).getBoolean());
		assertEquals("Català\r\n", WDAPIFichier.fChargeTexte("t1.txt").getString());
		assertArrayEquals("Català\r\n".getBytes(StandardCharsets.ISO_8859_1), WDAPIFichier.fChargeBuffer("t1.txt").getDonneeBinaire());

		WDAPIFichier.fSauveTexte("t2.txt", new WDChaineU("Ελληνικά"));
		// Greek text is saved as UTF-8: fChargeTexte reads it back unchanged, and UTF8VersChaine
		// decodes the same text from the raw buffer.
		assertEquals("Ελληνικά", WDAPIFichier.fChargeTexte("t2.txt").getString());
		assertEquals("Ελληνικά", WDAPIChaine.UTF8VersChaine(WDAPIFichier.fChargeBuffer("t2.txt")).getString());

		// Bytes including 0 and values above 127 come back exactly from a buffer, with no text
		// conversion.
		byte[] octets = {0, (byte) 0xff, 10, (byte) 0x80};
		WDAPIFichier.fSauveBuffer(dir() + "b.bin", new WDBuffer(octets));
		assertArrayEquals(octets, WDAPIFichier.fChargeBuffer("b.bin").getDonneeBinaire());
	}

	@Test
	public void aMissingFileLoadsEmptyWithAnError()
	{
		WDErreurManager.effacer();

		// A missing file loads as "" and sets the error flag rather than throwing; deleting it
		// returns false.
		assertEquals("", WDAPIFichier.fChargeTexte("absent.txt").getString());

		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPIFichier.fSupprime("absent.txt").getBoolean());
	}

	@Test
	public void foldersAreCreatedListedCopiedAndDeleted() throws Exception
	{
		String base = dir() + "docs/";
		assertTrue(WDAPIFichier.fRepCree(base + "fotos_thumb").getBoolean());
		assertTrue(WDAPIFichier.fRepertoireExiste(base + "fotos_thumb").getBoolean());
		WDAPIFichier.fSauveTexte(base + "a.db", new WDChaineU("a"));
		WDAPIFichier.fRepCree(base + "stock");
		WDAPIFichier.fSauveTexte(base + "stock/inventario.fic", new WDChaineU("f"));
		WDAPIFichier.fSauveTexte(base + "fotos_thumb/x.jpg", new WDChaineU("j"));

		// With option 6 and "*.db", only a.db is listed, as a full path.
		assertEquals(base + "a.db", WDAPIFichier.fListeFichier(base + "*.db", new WDEntier(6)).getString());
		// With option 5 the search also goes into subfolders, finding inventario.fic under stock.
		assertEquals(base + "stock/inventario.fic", WDAPIFichier.fListeFichier(base + "inventario.fic", new WDEntier(5)).getString());
		// Option 1 lists only the top-level file a.db, while option 5 also takes the files in
		// stock and fotos_thumb, giving three paths separated by CR LF.
		assertEquals(base + "a.db", WDAPIFichier.fListeFichier(base + "*.*", new WDEntier(1)).getString());
		assertEquals(3, WDAPIFichier.fListeFichier(base + "*.*", new WDEntier(5)).getString().split("\r\n").length);

		// Copying into a folder keeps the file's name and content there.
		assertTrue(WDAPIFichier.fCopieFichier(base + "a.db", base + "stock").getBoolean());
		assertEquals("a", new String(Files.readAllBytes(new File(base + "stock/a.db").toPath()), StandardCharsets.UTF_8));

		// With option 0 a folder that still holds a file is not deleted; with option 1 it is
		// deleted along with its contents.
		assertFalse(WDAPIFichier.fRepSupprime(base + "stock", 0).getBoolean());
		assertTrue(WDAPIFichier.fRepSupprime(base + "stock", 1).getBoolean());
		assertFalse(WDAPIFichier.fRepertoireExiste(base + "stock").getBoolean());
	}

	@Test
	public void fExtraitCheminGivesTheAskedParts()
	{
		String p = "/data/docs/fotos/img.png";
		// From the same path, option 2 gives the folder with its trailing slash, 4 the bare name,
		// 6 the folder and name, and 12 the name with its extension.
		assertEquals("/data/docs/fotos/", WDAPIFichier.fExtraitChemin(p, 2).getString());
		assertEquals("img", WDAPIFichier.fExtraitChemin(p, 4).getString());
		assertEquals("/data/docs/fotos/img", WDAPIFichier.fExtraitChemin(p, 6).getString());
		assertEquals("img.png", WDAPIFichier.fExtraitChemin(p, 12).getString());
		// The path separator is "/".
		assertEquals("/", WDAPIFichier.fSep().getString());
	}
}
