/*
 * Tests the record buffer functions on the inventario data file, over a SQLite database kept in
 * the application's files directory. setUp describes a connection to that file, assigns every data
 * file to it, creates any missing file and fetches the inventario file object. Each test fills the
 * buffer through item, writes with hAjoute or hModifie, and reads back with the read and search
 * functions. brut opens the same database read-only outside the data layer to check what was
 * actually stored, and tearDown ends the project after every test.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record functions on a data file's buffer (round trip of an inventory reading). */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHFEnregistrementTest
{
	/**
	 * The database file, which brut opens directly to see the stored values.
	 */
	private File db;
	/**
	 * File object whose items form the buffer: reads fill it and writes send it.
	 */
	private WDObjet inventario;

	@Before
	public void setUp()
	{
		db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "inv.db");
		WDAPIHF.hDecritConnexion(new WDChaineU("ConnexioInventario"), "", "", db.getPath(), "", "WinDevSQLite", 3);
		// Reassigns every file ("*") to the new connection; it comes after the description and
		// before creation, so the tables are made in inv.db.
		WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("ConnexioInventario"));
		WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
		inventario = WDAPIHF.getFichierSansCasseNiAccent("inventario");
	}

	@After
	public void tearDown()
	{
		// Ends the project after each test, so each setUp describes its connection anew.
		WDProjet.getInstance().terminer();
	}

	/**
	 * Items are found without regard to case or accents, which is why the test can mix
	 * "CodigoBarras" and "codigobarras".
	 */
	private WDObjet item(String nom)
	{
		return inventario.getRubriqueSansCasseNiAccent(nom);
	}

	private void ajouter(String code, double unidades)
	{
		// Clearing the buffer first keeps values from an earlier read or add out of the new
		// record.
		WDAPIHF.hRaz(inventario);
		item("codigobarras").setValeur(code);
		item("unidades").setValeur(unidades);
		// Each add must succeed, so a failure stops the test here and not in a later assertion.
		assertTrue(WDAPIHF.hAjoute(inventario).getBoolean());
	}

	private String brut(String sql)
	{
		// Android's own SQLite, opened read-only, shows the stored text rather than the value the
		// framework converts back; both resources close when the block ends.
		try (SQLiteDatabase base = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		     Cursor c = base.rawQuery(sql, null))
		{
			c.moveToFirst();
			// Only the first column of the first row is returned, so each caller's query selects a
			// single value.
			return c.getString(0);
		}
	}

	@Test
	public void roundTrip_addSearchModify_keepsItemsAndStoresDatesAsText()
	{
		WDAPIHF.hRaz(inventario);
		item("CodigoBarras").setValeur("8410000000001");
		item("unidades").setValeur(3);
		// Date and time go in as compact digit strings; the check below shows how they are stored.
		item("fecha").setValeur(new WDDate("20240105"));
		item("hora").setValeur(new WDHeure("09350000"));
		assertTrue(WDAPIHF.hAjoute(inventario).getBoolean());
		// After the add, the automatic identifier in the buffer holds the new row's key, which is
		// 1 for the first row.
		assertEquals(1, item("idinventario").getLong());
		// char(9) joins the two columns with a tab, so one query checks both: the date is stored
		// as "2024-01-05" and the time as "09:35:00".
		assertEquals("2024-01-05\t09:35:00", brut("SELECT Fecha || char(9) || Hora FROM inventario"));

		WDAPIHF.hRaz(inventario);
		// After hRaz the text item is empty, so the search below has to refill the buffer itself.
		assertEquals("", item("codigobarras").getString());
		// The search item comes from the global look-up, not from the file object; a match loads
		// the whole record into the buffer.
		assertTrue(WDAPIHF.hLitRecherche(inventario, WDAPIHF.getRubriqueSansCasseNiAccent("codigobarras"), new WDChaineU("8410000000001")).getBoolean());
		// On reading back, the date returns in its digit form while the time keeps its colons.
		assertEquals("20240105", item("fecha").getString());
		assertEquals("09:35:00", item("hora").getString());
		// The 3 read back plus 3 gives 6, which hModifie writes to the current record, id 1.
		item("unidades").setValeur(item("unidades").opPlus(new WDEntier(3)));
		assertTrue(WDAPIHF.hModifie(inventario).getBoolean());
		assertEquals("6", brut("SELECT Unidades FROM inventario WHERE IDinventario=1"));
		// Adding from a buffer that was just read makes a new row instead of updating, and the
		// identifier moves on to 2.
		assertTrue(WDAPIHF.hAjoute(inventario).getBoolean());
		assertEquals(2, item("idinventario").getLong());
		// The same item reached by name through indirection must report the type code the test
		// expects.
		assertEquals(7, WDIndirection.get("Inventario.Unidades", 6).getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TYPE).getInt());
	}

	@Test
	public void walk_firstNextOutside_inKeyOrder()
	{
		// B is added first, so a walk that yields B before A follows add order, not the codes'
		// alphabetical order.
		ajouter("B", 1);
		ajouter("A", 2);
		assertTrue(WDAPIHF.hLitPremier(inventario).getBoolean());
		assertEquals("B", item("codigobarras").getString());
		assertTrue(WDAPIHF.hLitSuivant(inventario).getBoolean());
		assertEquals("A", item("codigobarras").getString());
		// Reading the last record still leaves the file inside; only the failed read past the end
		// sets hEnDehors.
		assertFalse(WDAPIHF.hEnDehors(inventario).getBoolean());
		assertFalse(WDAPIHF.hLitSuivant(inventario).getBoolean());
		assertTrue(WDAPIHF.hEnDehors(inventario).getBoolean());
	}

	@Test
	public void search_notFound_isOutsideAndKeepsBuffer()
	{
		ajouter("A", 2);
		// Identifier 99 does not exist: the failed search sets the outside state but leaves the
		// buffer holding the record added before.
		assertFalse(WDAPIHF.hLitRecherche(inventario, WDAPIHF.getRubriqueSansCasseNiAccent("idinventario"), new WDEntier(99)).getBoolean());
		assertTrue(WDAPIHF.hEnDehors(inventario).getBoolean());
		assertEquals("A", item("codigobarras").getString());
		// The existing identifier 1 is still found after the failed search.
		assertTrue(WDAPIHF.hLitRecherche(inventario, WDAPIHF.getRubriqueSansCasseNiAccent("idinventario"), new WDEntier(1)).getBoolean());
	}

	@Test
	public void hLit_rereadsTheCurrentRecord()
	{
		ajouter("A", 2);
		// The row is changed by SQL outside the buffer, so hLit has to reread the database to see
		// 5 instead of the buffer's 2.
		WDAPIHF.hExecuteRequeteSQL(new WDSourceDonnees("R"), "UPDATE Inventario SET Unidades=5");
		assertTrue(WDAPIHF.hLit(inventario).getBoolean());
		assertEquals(5, item("unidades").getInt());
	}

	@Test
	public void hModifie_withoutCurrentRecord_failsWithErrorInfo()
	{
		// The buffer holds a value, but nothing was read or added, so there is no current record
		// to modify.
		item("codigobarras").setValeur("A");
		assertFalse(WDAPIHF.hModifie(inventario).getBoolean());
		// The failure leaves a non-empty error text and sets the global error flag.
		assertFalse(WDAPIHF.hErreurInfo().getString().isEmpty());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}

	@Test
	public void hCopieEnreg_copiesAQueryRowWhichBecomesCurrent()
	{
		ajouter("A", 2);
		ajouter("B", 4);
		WDSourceDonnees req = new WDSourceDonnees("ReqInventario");
		// The query keeps only the row whose trimmed code is A.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(req, "ConnexioInventario", 4, "SELECT * FROM Inventario WHERE Trim(CodigoBarras)='A'").getBoolean());
		WDAPIHF.hLitPremier(req);
		// The query's current row is copied into the file buffer, reached by name through
		// indirection, and becomes the file's current record, so the hModifie that follows updates
		// row A.
		assertTrue(WDAPIHF.hCopieEnreg(WDIndirection.get("Inventario", 3), req).getBoolean());
		assertEquals("A", item("codigobarras").getString());
		item("unidades").setValeur(9);
		WDAPIHF.hModifie(inventario);
		assertEquals("9", brut("SELECT Unidades FROM inventario WHERE CodigoBarras='A'"));
		// B keeps its 4, which shows the modify touched only the copied record.
		assertEquals("4", brut("SELECT Unidades FROM inventario WHERE CodigoBarras='B'"));
	}
}
