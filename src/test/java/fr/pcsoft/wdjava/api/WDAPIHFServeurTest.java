/*
 * Tests the client/server connection type against a database server whose address, user and
 * password come from system properties, with loopback defaults. Before each test a plain JDBC
 * connection drops the Inventario_2 database, so creation always starts from nothing; after each
 * test the project is ended. The first test opens a connection object, then describes a named
 * connection, creates files and uses JDBC to check which tables exist. The second kills the server
 * session under the open connection and checks that the procedure registered with hSurErreur
 * reconnects and the interrupted add is retried.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The client/server type on a MariaDB server standing in for the HF server; its address comes from the
 * property hf.test.serveur (.ci/mariadb starts one on loopback).
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHFServeurTest
{
	/**
	 * Each setting can be overridden with a -D option on the test run.
	 */
	static final String SERVEUR = System.getProperty("hf.test.serveur", "127.0.0.1:33061");
	static final String UTILISATEUR = System.getProperty("hf.test.utilisateur", "inventario");
	static final String MOT_DE_PASSE = System.getProperty("hf.test.motdepasse", "inventario");

	/** The application's procedure for a lost connection: reconnects and asks to retry. */
	public static class Procedures
	{
		/**
		 * Counts calls, so the test can check the procedure ran exactly once; it is static because
		 * the procedure is called as a static method found by name.
		 */
		static int appels;

		/**
		 * The name given to hSurErreur, prefixed with fWD_, is the method name the test expects to
		 * be found; the procedure reconnects before returning.
		 */
		public static WDObjet fWD_connexioServidorHFSQLPerduda()
		{
			appels++;
			WDAPIHF.hReconnecte();
			// The returned value asks for the failed operation to run again, which the second
			// test's assertions confirm.
			return new WDEntier8(-2147483648L);
		}
	}

	static Connection jdbc() throws SQLException
	{
		Properties p = new Properties();
		p.setProperty("user", UTILISATEUR);
		p.setProperty("password", MOT_DE_PASSE);
		// The driver is created directly instead of being looked up through DriverManager; the URL
		// names no database, so this connection can drop and list any database.
		return new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://" + SERVEUR + "/", p);
	}

	@Before
	public void setUp() throws SQLException
	{
		try (Connection c = jdbc(); Statement st = c.createStatement())
		{
			// Dropping first means each test starts with no database, which the framework must
			// then create.
			st.execute("DROP DATABASE IF EXISTS Inventario_2");
		}
	}

	@After
	public void tearDown()
	{
		WDProjet.getInstance().terminer();
	}

	private static WDObjet fichier(String nom)
	{
		return WDAPIHF.getFichierSansCasseNiAccent(nom);
	}

	@Test
	public void A9_connectClientServer_createsAndOpensItsDatabase() throws SQLException
	{
		// fWD_testConexioHFSQL
		WDObjet test = new WDHF_Connexion("TEST");
		test.setProvider("WinDevClientServeurHF");
		test.setUtilisateur(UTILISATEUR);
		test.setMotDePasse(new WDChaineU(MOT_DE_PASSE));
		test.setServeur(SERVEUR);
		test.setBaseDeDonnees("Inventario_2");
		// The connection object is opened and closed only to check the server and credentials; the
		// rest of the test uses the described connection.
		assertTrue(WDAPIHF.hOuvreConnexion(test).getBoolean());
		WDAPIHF.hFermeConnexion(test);
		// fWD_connectaBaseDades("prova", "WinDevClientServeurHF", true)
		assertTrue(WDAPIHF.hDecritConnexion(new WDChaineU("ConnexioInventario"), UTILISATEUR, MOT_DE_PASSE, SERVEUR, "Inventario_2", "WinDevClientServeurHF").getBoolean());
		assertTrue(WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("ConnexioInventario")).getBoolean());
		// Only inventarios_index is created at this point.
		WDAPIHF.hCreationSiInexistant(fichier("inventarios_index"));
		WDObjet nombre = WDAPIHF.getRubriqueSansCasseNiAccent("nombre");
		// The new table is empty, so the search fails.
		assertFalse(WDAPIHF.hLitRecherche(fichier("inventarios_index"), nombre, new WDChaineU("prova")).getBoolean());
		fichier("inventarios_index").getRubriqueSansCasseNiAccent("nombre").setValeur(new WDChaineU("prova"));
		assertTrue(WDAPIHF.hAjoute(fichier("inventarios_index")).getBoolean());
		// The inventario file's table is renamed to a name containing a slash; the creation of all
		// files that follows makes that table, as SHOW TABLES confirms.
		WDAPIHF.hChangeNom(fichier("inventario"), "prova/Inventario");
		assertTrue(WDAPIHF.hCreationSiInexistant(new WDChaineU("*")).getBoolean());
		// The row added before creating all files is still found, so that creation left the
		// existing table intact.
		assertTrue(WDAPIHF.hLitRecherche(fichier("inventarios_index"), nombre, new WDChaineU("prova")).getBoolean());

		// The TreeSet sorts the names, so the string compared does not depend on the server's
		// listing order.
		Set<String> tables = new TreeSet<>();
		try (Connection c = jdbc(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery("SHOW TABLES FROM Inventario_2"))
		{
			while (rs.next())
				tables.add(rs.getString(1));
		}
		assertEquals("[inventarios_index, prova/Inventario]", tables.toString());
	}

	@Test
	public void hSurErreur_lostServerConnection_callsTheProcedureByNameAndRetries() throws SQLException
	{
		WDAPIHF.hDecritConnexion(new WDChaineU("ConnexioInventario"), UTILISATEUR, MOT_DE_PASSE, SERVEUR, "Inventario_2", "WinDevClientServeurHF");
		WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("ConnexioInventario"));
		assertTrue(WDAPIHF.hCreationSiInexistant(new WDChaineU("*")).getBoolean());
		WDProjet.getInstance().ajouterCollectionProcedures("Android", Procedures.class);
		WDAPIHF.hSurErreur(new WDChaineU("*"), 1024, new WDChaineU("ConnexioServidorHFSQLPerduda"));
		WDSourceDonnees q = new WDSourceDonnees("Q");
		// CONNECTION_ID gives the server's session id for the framework's connection.
		WDAPIHF.hExecuteRequeteSQL(q, "ConnexioInventario", 16, "SELECT CONNECTION_ID() AS Id");
		try (Connection c = jdbc(); Statement st = c.createStatement())
		{
			// Killing that session from a second connection breaks the framework's connection
			// without it being told.
			st.execute("KILL " + q.get("Id").getLong());
		}
		// Reset after the kill, so the count covers only the add below.
		Procedures.appels = 0;
		fichier("inventario").getRubriqueSansCasseNiAccent("codigobarras").setValeur("A");
		// The add hits the dead session; the procedure reconnects and the add is retried and
		// succeeds, and a single call shows it did not loop.
		assertTrue(WDAPIHF.hAjoute(fichier("inventario")).getBoolean());
		assertEquals(1, Procedures.appels);
		// The row is read back through the reconnected connection, proving the retried add
		// actually wrote it.
		assertTrue(WDAPIHF.hExecuteRequeteSQL(q, "SELECT CodigoBarras FROM inventario").getBoolean());
		assertEquals("A", q.get("CodigoBarras").getString());
	}
}
