/*
 * Checks the application's server SQL helper against a live database server while a local SQLite
 * database remains attached to the data files. The local connection is described and assigned to
 * every data file first, then the server address and credentials are set in the project's globals,
 * and only after that does the helper run its query and a record get added locally.
 */
package com.calvivik.inventario_2.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application's SQL helper on the server (a MariaDB server at the property hf.test.serveur). */
@RunWith(RobolectricTestRunner.class)
public class ServerSqlTest
{
	@After
	public void tearDown()
	{
		WDProjet.getInstance().terminer();
	}

	@Test
	public void serverSqlAnswers_theDataFilesStayOnTheirOwnConnection()
	{
		File base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "locale.db");
		assertTrue(WDAPIHF.hDecritConnexion(new WDChaineU("ConnexioInventario"), "", "", base.getPath(), "", "WinDevSQLite", 3).getBoolean());
		// "*" assigns the connection to all data files, and the creation call then creates any of
		// them missing from the local database.
		WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("ConnexioInventario"));
		assertTrue(WDAPIHF.hCreationSiInexistant(new WDChaineU("*")).getBoolean());
		// The server address comes from the hf.test.serveur system property, defaulting to a local
		// address on port 33061 when it is not set.
		GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor.setValeur(System.getProperty("hf.test.serveur", "127.0.0.1:33061"));
		GWDPInventario_2.vWD_SHP_HFSQLCS_Usuari.setValeur("inventario");
		GWDPInventario_2.vWD_SHP_HFSQLCS_Password.setValeur("inventario");

		// For this one-row, one-column query the helper's result is that single value as text,
		// "7".
		assertEquals("7", GWDCPX_ProcedimentsSobrecarregats.fWD_xSQLHFCS(new WDChaineU("SELECT 7 AS Siete")).getString());
		WDObjet inventario = WDAPIHF.getFichierSansCasseNiAccent("inventario");
		inventario.getRubriqueSansCasseNiAccent("codigobarras").setValeur("A");
		// Adding a record to inventario still succeeds after the server query, showing the data
		// file stayed on its local connection.
		assertTrue(WDAPIHF.hAjoute(inventario).getBoolean());
	}
}
