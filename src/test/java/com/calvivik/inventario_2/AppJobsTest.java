/*
 * Runs the app under Robolectric with native graphics and drives it through scripted steps (tap,
 * row, type, back, wait, param) given to the Start runner, which prints one screen per step. Each
 * test cuts that print into screens and checks the texts they must contain, then checks the
 * outcome outside the UI: the SQLite database file, saved HTML and PDF reports read with PDFBox, a
 * server database over JDBC, and files in the app's folders. Tests that begin with PROVA count its
 * five steps in their screen indices.
 */
package com.calvivik.inventario_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvivik.inventario_2.wdgen.GWDPInventario_2;

import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of the app, each from its launcher through the start runner, checked on what the screen showed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppJobsTest
{
	/**
	 * Opens the demo, creates a SQLite database named prova from row 1 of the type list and
	 * confirms; screens 1 to 5 of any run that starts with these steps belong to them.
	 */
	private static final String[] PROVA = {"tap BTN_Demo", "tap MENU_CrearBaseDeDades", "row ZR_Llista 1", "type name prova", "tap OK"};

	/** The screens after each step (0: the start), as the runner printed them. */
	private static List<String> jouer(List<String> etapes) throws Exception
	{
		return jouer(new Start(), etapes);
	}

	private static List<String> jouer(Start start, List<String> etapes) throws Exception
	{
		// The added newline lets the first "> " marker split like the others, and subList drops
		// whatever came before it, so index 0 is the first screen and index i the screen after
		// step i; as the tests' indices show, param steps add no screen.
		List<String> e = Arrays.asList(("\n" + start.jouer(etapes)).split("\n> "));
		return e.subList(1, e.size());
	}

	private static List<String> jouer(String... etapes) throws Exception
	{
		return jouer(Arrays.asList(etapes));
	}

	private static List<String> avecProva(String... etapes)
	{
		// Copied into an ArrayList because the Arrays.asList view cannot grow, so callers can add
		// or insert steps without touching PROVA.
		List<String> l = new ArrayList<>(Arrays.asList(PROVA));
		l.addAll(Arrays.asList(etapes));
		return l;
	}

	private static void conte(String ecran, String... textes)
	{
		// Every text must occur somewhere in the screen; a miss reports the whole screen.
		for (String t : textes)
			assertTrue("'" + t + "' not in:\n" + ecran, ecran.contains(t));
	}

	private static String sql(String requete) throws Exception
	{
		// Opens prova.db read-only in the app's database folder, so it only works after a step has
		// created that database.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(GWDPInventario_2.vWD_gbRutaBasesDeDades.getString() + "prova.db", null, SQLiteDatabase.OPEN_READONLY);
			Cursor c = db.rawQuery(requete, null))
		{
			// Columns are joined by a space and each row ends with a semicolon, so two rows of
			// code and units read "8410000000001 5;8410000000002 1;".
			StringBuilder sb = new StringBuilder();
			while (c.moveToNext())
				for (int i = 0; i < c.getColumnCount(); i++)
					sb.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? " " : ";");
			return sb.toString();
		}
	}

	@Test
	public void A1_start_splashThenLoginInTheActiveLanguage_emptyFieldsRefused() throws Exception
	{
		// The package's launch component must be the generated project's WDLanceur class.
		assertEquals(GWDPInventario_2.WDLanceur.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calvivik.inventario_2").getComponent().getClassName());
		// Signing in with both fields empty must bring up the refusal dialog, and its OK returns
		// to the login window.
		List<String> e = jouer("tap BTN_IniciarSesionEnADZ", "tap OK");
		conte(e.get(0), "window FEN_Login", "LIB_Identificacion: Sign in", "SAI_UsuarioEmail_Login: (Email)", "SAI_Contrasenya_Login: (Password)", "BTN_IniciarSesionEnADZ: Sign in to ADZ", "INT_MantenerConectado: Keep me signed in", "BTN_Demo: Demo / Free", "BTN_CrearCuenta: Create account");
		conte(e.get(1), "dialog \"The user (email) and password fields cannot be empty.\" [OK]");
		conte(e.get(2), "window FEN_Login");
	}

	@Test
	public void A5_A7_A8_A9_A10_demoMainWindow_sqliteCreatedRead_chosenAgainThroughXCombo() throws Exception
	{
		// The runner is kept so the same session can go on after the database is changed behind
		// it.
		Start start = new Start();
		List<String> e = jouer(start, avecProva("row ZR_SansNom1 1",
			"type SAI_CodiBarres 8410000000001", "type SAI_Unitats 2", "tap BTN_Acceptar",
			"type SAI_CodiBarres 8410000000002", "type SAI_Unitats 1", "tap BTN_Acceptar",
			"type SAI_CodiBarres 8410000000001", "type SAI_Unitats 3", "tap BTN_Acceptar", "back",
			"tap MENU_CrearBaseDeDades", "row ZR_Llista 2", "type name altra", "tap OK",
			"tap MENU_SeleccionarBaseDeDades", "tap BTN_Cancelar", "tap MENU_SeleccionarBaseDeDades", "row ZR_Llista 1"));
		// A5, A8: the main window, its shortcuts and summaries; A7: an empty database, then its counts
		conte(e.get(1), "window Inventario2", "1: Take the inventory", "2: View the inventory", "3: Reports", "4: Exit", "menu MENU_CrearBaseDeDades: Create a database");
		conte(e.get(2), "window XCombo", "1: SQLite", "3: HFSQL Client/Server");
		conte(e.get(5), "LIB_Actualizando: No records");
		// A10: two codes, the first again: its units are added
		conte(e.get(15), "window EntradaCodiBarres_PC", "ZR_LogLecturesX: 3 rows", "Units: 2 New", "Units: 1 New", "Stock: 5 A\u00f1adido");
		conte(e.get(16), "window Inventario2", "Number of records 2", "Products with barcode 2");
		// A7: the numeric summary shows its figures again after the update hid its group
		conte(e.get(16), "LIB_NumeroDeRegistros_Valor: 2", "LIB_ValorDelInventario_Valor: 0\u20ac", "LIB_Lecturas_Valor: 2", "LIB_RegistrosSinLectura_Valor: 0",
			"LIB_PrimeraLectura_Titol: First reading", "LIB_UltimaLectura_Titol: Last reading");
		// One row per code, the repeated code's units summed: 2 + 3 = 5.
		assertEquals("8410000000001 5;8410000000002 1;", sql("SELECT CodigoBarras, Unidades FROM Inventario ORDER BY CodigoBarras"));
		// A9: an HF Classic database, a cancelled choice keeps it, then prova chosen again from a list of just the two
		conte(e.get(20), "LIB_Actualizando: No records");
		// Row 2 of the type list made altra an HF database, so the list offers both databases with
		// their types.
		conte(e.get(21), "window XCombo", "ZR_Llista: 2 rows", "1: prova (SQLite)", "2: altra (HF)");
		conte(e.get(22), "window Inventario2", "LIB_Actualizando: No records");
		conte(e.get(24), "window Inventario2", "Number of records 2");
		// the first and last readings, on two days, each with its own time
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(GWDPInventario_2.vWD_gbRutaBasesDeDades.getString() + "prova.db", null, SQLiteDatabase.OPEN_READWRITE))
		{
			// The readings' day and time are written straight into the file, so the next steps
			// show values the app did not write itself.
			db.execSQL("UPDATE Inventario SET Fecha=?, Hora=? WHERE CodigoBarras=?", new Object[] {"2024-01-01", "15:00:00", "8410000000001"});
			db.execSQL("UPDATE Inventario SET Fecha=?, Hora=? WHERE CodigoBarras=?", new Object[] {"2024-01-02", "08:00:00", "8410000000002"});
		}
		// continuer goes on in the same session under the label dates; choosing prova again
		// reloads the summary, and its last screen must show each reading with its own time.
		String[] suite = start.continuer("dates", List.of("tap MENU_SeleccionarBaseDeDades", "row ZR_Llista 1")).split("\n> ");
		conte(suite[suite.length - 1], "First reading 01-01-2024\r 15:00", "Last reading 01-02-2024\r 08:00");
	}

	@Test
	public void A10_A12_freeLicenceRefusesThe26thNewCode_browseInPages() throws Exception
	{
		// Every code gets 1 unit; the L suffix keeps the sum in long, because codes such as
		// 8410000000101 lie far beyond the int range.
		List<String> etapes = avecProva("row ZR_SansNom1 1", "type SAI_Unitats 1");
		for (int i = 1; i <= 26; i++)
			etapes.addAll(Arrays.asList("type SAI_CodiBarres " + (8410000000100L + i), "tap BTN_Acceptar"));
		etapes.addAll(Arrays.asList("tap OK", "back", "row ZR_SansNom1 2", "row ZR_Fitxer 11"));
		// The page size parameter goes first, so it is set before the demo starts.
		etapes.add(0, "param BRW_RegistresPerPagina 10");
		List<String> e = jouer(etapes);
		// Screens are counted from the end: n-5 follows the 26th accept, n-2 is the browse window
		// and n-1 follows the tap on its 11th row.
		int n = e.size();
		conte(e.get(n - 5), "ZR_LogLecturesX: 25 rows", "dialog \"The FREE licence allows at most 25 records. No more can be added.\" [OK]");
		// Only 25 rows are stored, since the 26th code was refused.
		assertEquals("25;", sql("SELECT COUNT(*) FROM Inventario"));
		// A12: the stored rows in pages of ten, the last row loads the next page
		conte(e.get(n - 2), "window BrowseFitxer", "ZR_Fitxer: 11 rows", "1: 8410000000101 1", "10: 8410000000110 1", "11: Load more records");
		conte(e.get(n - 1), "ZR_Fitxer: 21 rows", "20: 8410000000120 1");
	}

	/** Where each text run of the PDF's first page starts: its text, then x and y (y grows downwards). */
	private static List<String> textes(String fichier) throws Exception
	{
		// writeString is overridden so that each run the stripper writes is recorded with its
		// first glyph's rounded position instead of being added to the text.
		List<String> t = new ArrayList<>();
		try (PDDocument d = Loader.loadPDF(Paths.get(GWDPInventario_2.vWD_gbRutaEmisiones.getString(), fichier).toFile()))
		{
			new PDFTextStripper()
			{
				@Override
				protected void writeString(String s, List<TextPosition> p)
				{
					t.add(s + " " + Math.round(p.get(0).getXDirAdj()) + " " + Math.round(p.get(0).getYDirAdj()));
				}
			}.getText(d);
		}
		return t;
	}

	/** x and y of the first text run holding that text. */
	private static int[] position(List<String> textes, String texte)
	{
		// The last two space-separated fields are read as the numbers, so texts with inner spaces
		// still parse; a text that is not found fails the test and lists every run.
		for (String t : textes)
			if (t.contains(texte))
			{
				String[] m = t.split(" ");
				return new int[] {Integer.parseInt(m[m.length - 2]), Integer.parseInt(m[m.length - 1])};
			}
		throw new AssertionError(texte + " not in " + textes);
	}

	@Test
	public void A13_A14_A15_htmlAndPdfReports_htmlSavedFromTheViewer() throws Exception
	{
		// Three codes with 1, 4 and 10 units, then the reports list: the HTML report opened and
		// saved through row 1 of the list, then rows 2 and 5 of the reports, after which
		// Simple_inventory.pdf and Labels.pdf are read.
		List<String> e = jouer(avecProva("row ZR_SansNom1 1", "type SAI_CodiBarres 5449000000996", "type SAI_Unitats 1", "tap BTN_Acceptar",
			"type SAI_CodiBarres 8411111111113", "type SAI_Unitats 4", "tap BTN_Acceptar", "type SAI_CodiBarres 8412222222224", "type SAI_Unitats 10", "tap BTN_Acceptar", "back",
			"row ZR_SansNom1 3", "row ZR_Informes 1", "tap MENU_Guardar", "row ZR_Llista 1", "tap No", "back", "row ZR_Informes 2", "row ZR_Informes 5"));
		conte(e.get(17), "window BrowseSimple", "1: Simple inventory (HTML)", "2: Simple inventory (PDF)");
		conte(e.get(18), "window VisorHTML", "<td>8411111111113</td>");
		// Screen 20 follows the choice in the list and names the saved file.
		conte(e.get(20), "dialog \"The document has been saved in the file: ", "Simple_inventory.html", "[Yes] [No]");
		String html = new String(Files.readAllBytes(Paths.get(GWDPInventario_2.vWD_gbRutaEmisiones.getString(), "Simple_inventory.html")), StandardCharsets.UTF_8);
		assertTrue(html, html.contains("<td>8412222222224</td>"));
		// A14: the rows one under the other, the total after the last one
		List<String> simple = textes("Simple_inventory.pdf");
		int[] r1 = position(simple, "5449000000996"), r2 = position(simple, "8411111111113"), r3 = position(simple, "8412222222224");
		// Rows must go down by an even step, and the total 15,00 (1 + 4 + 10, with a decimal
		// comma) must lie below the last row.
		assertTrue(simple.toString(), r1[1] < r2[1] && r2[1] - r1[1] == r3[1] - r2[1] && r3[1] < position(simple, "15,00")[1]);
		// three labels to a row, each one section width right of the one before
		List<String> etiquetes = textes("Labels.pdf");
		int[] l1 = position(etiquetes, "5449000000996"), l2 = position(etiquetes, "8411111111113"), l3 = position(etiquetes, "8412222222224");
		// The three labels share one y and step right by the same amount.
		assertTrue(etiquetes.toString(), l1[1] == l2[1] && l2[1] == l3[1] && l2[0] > l1[0] && l3[0] - l2[0] == l2[0] - l1[0]);
		// the template's own objects stay where the template puts them
		WDObjet objecte = GWDPInventario_2.vWD_UnaPlantilla.get("Secciones").get(1).get("Objetos").get(2);
		assertEquals("10 22", objecte.get("PosX").getInt() + " " + objecte.get("PosY").getInt());
	}

	@Test
	public void A16_zeroThenDelete_eachAfterItsConfirmation_aMissingDatabaseIsReported() throws Exception
	{
		String cle = "CRYPT_KEY_PLACEHOLDER";
		// The saved database name and type are set, encrypted with cle through WDAPICrypt, to a
		// SQLite database named perduda whose file does not exist.
		List<String> etapes = new ArrayList<>(Arrays.asList("param AndroNombreBaseDeDatos " + WDAPICrypt.crypte(new WDChaineU("perduda"), cle).getString(),
			"param AndroTipoBaseDeDatos " + WDAPICrypt.crypte(new WDChaineU("WinDevSQLite"), cle).getString()));
		etapes.addAll(avecProva("row ZR_SansNom1 1", "type SAI_CodiBarres 8410000000001", "type SAI_Unitats 2", "tap BTN_Acceptar", "back",
			"tap MENU_PonerACero", "tap Yes", "tap OK", "tap MENU_BorrarInventario", "tap No", "tap MENU_BorrarInventario", "tap Yes", "tap OK"));
		// An OK is inserted right after the demo tap to close the connection error that opening
		// the main window raises.
		etapes.add(3, "tap OK");
		List<String> e = jouer(etapes);
		// a saved database whose file is gone is reported, the main window opens with none
		conte(e.get(1), "dialog \"Could not connect to the database.\nperduda\" [OK]");
		conte(e.get(2), "window Inventario2");
		conte(e.get(11), "Records with units 1");
		// Zeroing keeps the record but removes its units (screen 14); the first delete is answered
		// No, so screen 16 still counts one record.
		conte(e.get(12), "dialog \"Do you really want to set all inventory units to zero?");
		conte(e.get(14), "Number of records 1", "Records without units 1");
		conte(e.get(15), "dialog \"Do you really want to delete all the inventory records?");
		conte(e.get(16), "Number of records 1");
		conte(e.get(19), "LIB_Actualizando: No records");
		// After the confirmed delete the table is empty.
		assertEquals("0;", sql("SELECT COUNT(*) FROM Inventario"));
	}

	/** Types the right code in the authorisation dialog from the operation id it shows, once the clock moves on. */
	private static void codiCorrecte()
	{
		// Polls the main looper every 500 ms until the latest showing dialog's message holds ": "
		// followed by six digits and a space; until then it keeps posting itself again.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Dialog d = ShadowDialog.getLatestDialog();
				TextView t = d != null && d.isShowing() ? d.findViewById(android.R.id.message) : null;
				Matcher m = Pattern.compile(": (\\d{6})\\s").matcher(t != null ? t.getText() : "");
				// The code is the fifth and the second digit of the id set among zeros: id 123456
				// gives 050020, typed into the dialog's first edit field.
				if (m.find())
					edit(d.getWindow().getDecorView()).setText("0" + m.group(1).charAt(4) + "00" + m.group(1).charAt(1) + "0");
				else
					new Handler(Looper.getMainLooper()).postDelayed(this, 500);
			}
		}, 500);
	}

	private static EditText edit(View v)
	{
		// Depth-first search for the first EditText under v, or null when there is none.
		if (v instanceof EditText)
			return (EditText) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (edit(((ViewGroup) v).getChildAt(i)) != null)
				return edit(((ViewGroup) v).getChildAt(i));
		return null;
	}

	@Test
	public void A6_A20_welcomePage_authorisationCodeAcceptedThenAWrongOneRefused() throws Exception
	{
		// Armed before the run, so it types the right code while the wait step lets the main
		// looper advance.
		codiCorrecte();
		List<String> e = jouer("tap BTN_Demo", "tap MENU_Benvinguda", "back", "tap MENU_Autoritzacio", "wait", "tap OK", "tap OK",
			"tap MENU_Autoritzacio", "type x 12345", "tap OK");
		conte(e.get(2), "window Benvinguda", "<h2>Welcome</h2>");
		conte(e.get(4), "dialog \"Authorisation", "C\u00f3digo de Operaci\u00f3n: ");
		conte(e.get(6), "dialog \"Operation authorised\" [OK]");
		// The second request is answered with 12345, which must be refused.
		conte(e.get(10), "dialog \"Wrong authorisation code\" [OK]");
	}

	private static Connection jdbc() throws Exception
	{
		// Connects without choosing a database, so the test can drop Inventario_2 and later query
		// it by its full name.
		Properties p = new Properties();
		p.setProperty("user", "inventario");
		p.setProperty("password", "inventario");
		return new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://" + SERVEUR + "/", p);
	}

	/**
	 * The server comes from the hf.test.serveur system property, with a local default; static
	 * initialisation sets it before any test calls jdbc.
	 */
	private static final String SERVEUR = System.getProperty("hf.test.serveur", "127.0.0.1:33061");

	@Test
	public void A9_serverDatabaseCreatedOnTheMariaDbStandIn_readListedAndChosen() throws Exception
	{
		try (Connection c = jdbc(); Statement st = c.createStatement())
		{
			// Dropping the database first makes the app create it anew, so the one record found
			// belongs to this run.
			st.execute("DROP DATABASE IF EXISTS Inventario_2");
		}
		// The server settings are passed as params, and row 3 of the type list picks the
		// client/server kind, as the list in the SQLite test shows.
		List<String> e = jouer("param HFSQLCS_Servidor " + SERVEUR, "param HFSQLCS_TipusDeServidor Linux", "param HFSQLCS_Usuari inventario", "param HFSQLCS_Password inventario",
			"tap BTN_Demo", "tap MENU_CrearBaseDeDades", "row ZR_Llista 3", "type name prova", "tap OK",
			"row ZR_SansNom1 1", "type SAI_CodiBarres 8410000000001", "type SAI_Unitats 2", "tap BTN_Acceptar", "back", "tap MENU_SeleccionarBaseDeDades", "row ZR_Llista 1");
		conte(e.get(5), "LIB_Actualizando: No records");
		conte(e.get(10), "Number of records 1");
		conte(e.get(11), "window XCombo", "1: prova (HFSQL C/S)");
		conte(e.get(12), "window Inventario2", "Number of records 1");
		// The app's table lives in the Inventario_2 database under the name prova/Inventario,
		// quoted with backticks because of the slash.
		try (Connection c = jdbc(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery("SELECT CodigoBarras, Unidades FROM Inventario_2.`prova/Inventario`"))
		{
			assertTrue(rs.next());
			assertEquals("8410000000001 2", rs.getString(1) + " " + rs.getLong(2));
		}
	}

	@Test
	public void A11_A17_A21_cameraReading_thumbnails_wrongSupportCodeRefused() throws Exception
	{
		// the camera stand-in's frame: a CODE 128 barcode; a picture in the documents folder for its thumbnail
		com.google.zxing.common.BitMatrix m = new com.google.zxing.MultiFormatWriter().encode("8410000000003", com.google.zxing.BarcodeFormat.CODE_128, 300, 150);
		android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(m.getWidth(), m.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
		for (int x = 0; x < m.getWidth(); x++)
			for (int y = 0; y < m.getHeight(); y++)
				b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
		java.io.File trame = java.io.File.createTempFile("trame", ".png");
		java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "Documentos/foto.png");
		photo.getParentFile().mkdirs();
		for (java.io.File f : new java.io.File[] {trame, photo})
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(f))
			{
				b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			}
		// The wd.camera.image property points the camera at the frame, and is cleared once the run
		// returns.
		System.setProperty("wd.camera.image", trame.getPath());
		List<String> e = jouer(avecProva("row ZR_SansNom1 1", "tap BTN_Camera", "wait", "back", "tap MENU_Miniatures", "tap OK", "tap MENU_SAT", "type x 12345678", "tap OK", "tap OK"));
		System.clearProperty("wd.camera.image");
		// Screen 8 follows the wait after the camera tap and must show the code that was read.
		conte(e.get(8), "window EntradaCodiBarres_PC", "8410000000003");
		conte(e.get(10), "dialog \"The thumbnails have been updated.");
		// The thumbnail of foto.png must exist, with some content, in the thumbnails folder.
		assertTrue(new java.io.File(GWDPInventario_2.vWD_gbRutaDocumentos_thumb.getString(), "foto.png").length() > 0);
		// 12345678 was typed as the support code and must be refused.
		conte(e.get(14), "Wrong authorisation code");
	}
}
