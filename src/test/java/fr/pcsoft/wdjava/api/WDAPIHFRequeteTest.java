/*
 * Tests hExecuteRequeteSQL against a SQLite database file set up as in the record tests. Before
 * each test a query inserts two rows: A with a date and B with 3.5 units and an empty date.
 * Queries are named either by a text or by a data source variable, with or without a connection
 * name. Their rows are walked with hLitPremier, hLitSuivant and hEnDehors and read by column
 * through indirection or the source's get, while errors are checked through the return value and
 * hErreurInfo.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** hExecuteRequeteSQL: given SQL as written, rows walked and read by column. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHFRequeteTest
{
	@Before
	public void setUp()
	{
		File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "req.db");
		WDAPIHF.hDecritConnexion(new WDChaineU("ConnexioInventario"), "", "", db.getPath(), "", "WinDevSQLite", 3);
		WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("ConnexioInventario"));
		WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
		// A multi-row INSERT with no connection name runs on the connection the files use.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDSourceDonnees("Ins"),
				"INSERT INTO Inventario (CodigoBarras, Unidades, Importe, Fecha) VALUES ('A', 2, 10, '2024-01-05'), ('B', 3.5, 5.5, '')").getBoolean());
	}

	@After
	public void tearDown()
	{
		WDProjet.getInstance().terminer();
	}

	@Test
	public void query_rowsWalkedAndReadByColumn_datesAsAAAAMMJJ()
	{
		WDObjet xsql = new WDChaineU("XSQL");
		assertTrue(WDAPIHF.hExecuteRequeteSQL(xsql, "ConnexioInventario", 4, "SELECT CodigoBarras, Unidades, Fecha FROM Inventario ORDER BY CodigoBarras").getBoolean());
		// The column list gives the selected names in order, separated by CR LF.
		assertEquals("CodigoBarras\r\nUnidades\r\nFecha", WDAPIHF.hListeRubrique(xsql).getString());
		StringBuilder filas = new StringBuilder();
		WDAPIHF.hLitPremier(xsql);
		// The loop stops once hLitSuivant has read past the last row and set the outside state.
		while (!WDAPIHF.hEnDehors(xsql).getBoolean())
		{
			filas.append(WDIndirection.get("XSQL.CodigoBarras", 6).getString()).append(' ')
					.append(WDIndirection.get("XSQL.Unidades", 6).getString()).append(' ')
					.append(WDIndirection.get("XSQL.Fecha", 6).getString()).append(';');
			WDAPIHF.hLitSuivant(xsql);
		}
		// The stored "2024-01-05" comes back as 20240105, B's empty date stays empty, 3.5 keeps
		// its decimals and 2 shows none.
		assertEquals("A 2 20240105;B 3.5 ;", filas.toString());
	}

	@Test
	public void query_aggregatesReadThroughTheSourceVariable()
	{
		WDSourceDonnees inv = new WDSourceDonnees();
		// The source has no name when constructed; setNomSource names it before the query runs.
		inv.setNomSource("Inv");
		assertTrue(WDAPIHF.hExecuteRequeteSQL(inv, "ConnexioInventario", 16,
				"SELECT COUNT(*) AS N, SUM(Importe) AS Total FROM Inventario WHERE IFNULL(Fecha,'')<>''").getBoolean());
		assertTrue(WDAPIHF.hLitPremier(inv).getBoolean());
		assertEquals("1", inv.get("N").getString());
		// Column look-up ignores case, so "total" finds the alias Total.
		assertEquals("10", inv.get("total").getString());
	}

	@Test
	public void query_error_bothForms_returnFalseAndSetErrorInfo()
	{
		// Selecting an unknown column fails, and the error text names that column.
		assertFalse(WDAPIHF.hExecuteRequeteSQL(new WDChaineU("XSQL"), "ConnexioInventario", 4, "SELECT Nada FROM Inventario").getBoolean());
		assertTrue(WDAPIHF.hErreurInfo().getString().contains("Nada"));
		assertFalse(WDAPIHF.hExecuteRequeteSQL(new WDSourceDonnees("R"), "DELETE FROM Nada").getBoolean());
		// The form without a connection fails in the same way, and hErreurInfo with an argument
		// also names the unknown table.
		assertTrue(WDAPIHF.hErreurInfo(1).getString().contains("Nada"));
		// A connection name that was never described also makes the query fail.
		assertFalse(WDAPIHF.hExecuteRequeteSQL(new WDChaineU("XSQL"), "Otra", 4, "SELECT 1").getBoolean());
	}

	@Test
	public void query_updateWithoutConnection_runsOnTheFilesConnection()
	{
		// An UPDATE with no connection name still reaches the Inventario table; the sum read next
		// shows every row was set to zero.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDSourceDonnees("ReqPosoACero"),
				"UPDATE Inventario SET Unidades=0 , Precio=0 , Importe=0, Fecha='', Hora=''").getBoolean());
		WDSourceDonnees r = new WDSourceDonnees("R");
		WDAPIHF.hExecuteRequeteSQL(r, "SELECT SUM(Unidades) AS U FROM Inventario");
		assertEquals(0, r.get("U").getInt());
	}

	/**
	 * The test passes only if the last indirection throws WDException, because after
	 * hAnnuleDeclaration the query name no longer resolves.
	 */
	@Test(expected = WDException.class)
	public void hAnnuleDeclaration_forgetsTheQuery()
	{
		WDObjet rq = new WDChaineU("RQ");
		WDAPIHF.hExecuteRequeteSQL(rq, "ConnexioInventario", 4, "SELECT CodigoBarras FROM Inventario");
		assertTrue(WDAPIHF.hAnnuleDeclaration(rq).getBoolean());
		// Once cancelled, the query reads as outside.
		assertTrue(WDAPIHF.hEnDehors(rq).getBoolean());
		WDIndirection.get("RQ.CodigoBarras", 6);
	}
}
