/*
 * Describes, opens and creates databases through the runtime's connection functions in the same
 * steps as the application's connection procedure, inside a BD folder under the files folder, then
 * opens the created SQLite file directly to check its table. The shared project is ended after
 * each test.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9 connect / create a database, as GWDCPAndroid.fWD_connectaBaseDades does it, for the device's providers. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHFConnexionTest
{
	private File dossier;

	@Before
	public void setUp()
	{
		// The folder is created before each test; mkdirs does nothing when it already exists.
		dossier = new File(RuntimeEnvironment.getApplication().getFilesDir(), "BD");
		dossier.mkdirs();
	}

	@After
	public void tearDown()
	{
		WDProjet.getInstance().terminer();
	}

	/** The steps of fWD_connectaBaseDades once the connection is described. */
	private static boolean connecter(String source, String provider)
	{
		// The connection is assigned to every data file only when its description succeeded, since
		// && skips the second call otherwise.
		boolean ok = WDAPIHF.hDecritConnexion(new WDChaineU("ConnexioInventario"), "", "", source, "", provider, 3).getBoolean()
				&& WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("ConnexioInventario")).getBoolean();
		WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("inventario"), "");
		// The single & evaluates the creation call even when ok is false; the result is true only
		// when both parts succeeded.
		return ok & WDAPIHF.hCreationSiInexistant(new WDChaineU("*")).getBoolean();
	}

	@Test
	public void A9_connectCreateSQLite_createsDbFileWithTableInventario()
	{
		File db = new File(dossier, "prova.db");
		assertTrue(connecter(db.getPath(), "WinDevSQLite"));
		assertTrue(db.exists());
		try (SQLiteDatabase base = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		     Cursor colonnes = base.rawQuery("PRAGMA table_info(inventario)", null);
		     Cursor index = base.rawQuery("SELECT name FROM sqlite_master WHERE type='index' AND tbl_name='inventario'", null))
		{
			// The created inventario table has 14 columns and two indexes.
			assertEquals(14, colonnes.getCount());
			assertEquals(2, index.getCount());
		}
		// connecting again to the existing database keeps it
		WDProjet.getInstance().terminer();
		// Ending the project first means the second call describes and opens the connection from
		// scratch, against the file created above.
		assertTrue(connecter(db.getPath(), "WinDevSQLite"));
	}

	@Test
	public void A9_missingDatabaseWithoutCreate_fails()
	{
		File db = new File(dossier, "nope.db");
		// Called without the last argument, the description does not create a missing database:
		// opening fails, hErreurInfo(1070) gives a message, and no file appears.
		assertTrue(WDAPIHF.hDecritConnexion(new WDChaineU("ConnexioInventario"), "", "", db.getPath(), "", "WinDevSQLite").getBoolean());
		assertFalse(WDAPIHF.hOuvreConnexion(new WDChaineU("ConnexioInventario")).getBoolean());
		assertFalse(WDAPIHF.hErreurInfo(1070).getString().isEmpty());
		assertFalse(db.exists());
	}

	@Test
	public void A9_unknownProvider_fails()
	{
		// An unknown provider name fails already at the description stage, leaving an error
		// message.
		assertFalse(WDAPIHF.hDecritConnexion(new WDChaineU("C"), "", "", "x", "", "Oracle").getBoolean());
		assertFalse(WDAPIHF.hErreurInfo().getString().isEmpty());
	}

	@Test
	public void A9_connectCreateHF7_folderCountsAsExistingByItsMarkerFile()
	{
		File rep = new File(dossier, "magatzem");
		// For this provider the source is a folder; it does not exist yet, so opening fails until
		// mkdirs creates it.
		assertTrue(WDAPIHF.hDecritConnexion(new WDChaineU("C"), "", "", rep.getPath(), "", "WinDevHF7").getBoolean());
		assertFalse(WDAPIHF.hOuvreConnexion(new WDChaineU("C")).getBoolean());
		assertTrue(rep.mkdirs());
		// Once the folder exists, creation writes the data file and its index file inside it.
		assertTrue(connecter(rep.getPath(), "WinDevHF7"));
		assertTrue(new File(rep, "inventario.fic").exists());
		assertTrue(new File(rep, "inventarios_index.fic").exists());
	}
}
