/*
 * Drives the app through Start's step runner and checks the transcript it records: parameters,
 * taps, typing and row picks go in, and the screen text after each step comes out. ecrans cuts
 * that transcript into one screen per step. Each test either plays a whole step list with jouer,
 * or first launches and then opens a window itself and goes on with continuer on the same runner.
 * continuer adds to the same transcript, so later indices keep counting from the earlier steps.
 */
package com.calvivik.inventario_2;

import com.calvivik.inventario_2.wdgen.GWDPInventario_2;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The jobs that reach outside services (the licence web service, Dropbox, the store, the Bluetooth printer), from the
 * launcher through the start runner, against the stand-ins on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideJobsTest
{
	private static final String PRINTER = "param ImpresoraBluetooth Printer (00:11:22:33:44:55)";

	/** What the screen showed after each step (0: the start). */
	private static String[] ecrans(String sortie)
	{
		// Start prefixes every step's screen with "> " on a new line, so splitting at "\n> " gives
		// the launch screen at index 0 and the screen after step n at index n; with 20 steps there
		// are 21 entries.
		return sortie.split("\n> ");
	}

	private static void assertShows(String ecran, String texte)
	{
		// The whole screen goes into the failure message so a miss shows what was there instead.
		assertTrue(texte + " expected in:\n" + ecran, ecran.contains(texte));
	}

	@Test
	public void loginSignInForgottenPasswordAndNewAccountAreRefusedAndTheLoginStays() throws Exception
	{
		// Indices match step numbers: step 5 is the sign-in tap with user "nobody", step 8 the tap
		// with a well-formed address, step 10 the forgotten-password tap.
		String[] e = ecrans(new Start().jouer(List.of(
			"tap BTN_IniciarSesionEnADZ", "tap OK",
			"type SAI_UsuarioEmail_Login nobody", "type SAI_Contrasenya_Login secret", "tap BTN_IniciarSesionEnADZ", "tap OK",
			"type SAI_UsuarioEmail_Login someone@example.com", "tap BTN_IniciarSesionEnADZ", "tap OK",
			"tap BTN_HeOlvidadoLaContraseña", "tap OK",
			"tap BTN_CrearCuenta", "type SAI_UsuarioEmail_Registro someone@example.com", "type SAI_Contrasenya_Registro1 one",
			"type SAI_Contrasenya_Registro2 two", "tap BTN_CrearCuenta_Registrarse", "tap OK",
			"type SAI_Contrasenya_Registro2 one", "tap BTN_CrearCuenta_Registrarse", "tap OK")));
		// Step 1 taps sign-in with both fields still empty.
		assertShows(e[1], "dialog \"The user (email) and password fields cannot be empty.\"");
		assertShows(e[5], "dialog \"The email address is not valid.\"");
		// the licence stand-in refuses: wrong user or password, and the login stays
		assertShows(e[8], "dialog \"The user or the password is wrong.\"");
		assertShows(e[9], "window FEN_Login");
		// forgotten password: the unknown user's message
		assertShows(e[10], "dialog \"The user or the password is wrong.\"");
		// Step 16 registers with passwords "one" and "two".
		assertShows(e[16], "dialog \"The password and its confirmation do not match.\"");
		// Step 18 retypes the confirmation as "one", so step 19 passes the match check and reaches
		// the account creation.
		assertShows(e[19], "dialog \"Could not create the user.\nsomeone@example.com\"");
		assertShows(e[20], "window FEN_Login");
		// The OK of step 20 closed the dialog and left no other one.
		assertFalse(e[20].contains("dialog"));
	}

	@Test
	public void dropboxLinksUploadsDownloadsTheSameBytesAndUnlinks() throws Exception
	{
		Start start = new Start();
		// Thirteen steps: one barcode row is entered in the new database "prova", then Back, link,
		// upload and OK; e[12] is the screen after the upload tap.
		String sortie = start.jouer(List.of("tap BTN_Demo", "tap MENU_CrearBaseDeDades", "row ZR_Llista 1", "type name prova",
			"tap OK", "row ZR_SansNom1 1", "type SAI_CodiBarres 8410000000001", "type SAI_Unitats 2", "tap BTN_Acceptar", "back",
			"tap MENU_Dropbox_Vincular", "tap MENU_Dropbox_Pujar", "tap OK"));
		// Start's activity handling logs every address the app sends to the browser and follows
		// http addresses on a separate thread.
		assertShows(sortie, "(browser) https://www.dropbox.com/oauth2/authorize?response_type=code");
		String[] e = ecrans(sortie);
		// Linking must have saved a non-empty token.
		assertFalse(WDAPIPersist.chargeParametre("DropboxToken", "").getString().isEmpty());
		assertShows(e[12], "dialog \"Done\"");

		// the download writes the local database (the app names both files after it): removed first, it comes back whole
		Path base = Paths.get(GWDPInventario_2.vWD_gbRutaBasesDeDades.getString(), "prova.db");
		// The uploaded bytes are kept so the downloaded file can be compared with them.
		byte[] envoye = Files.readAllBytes(base);
		Files.delete(base);
		// The last two entries are the download tap and its OK.
		e = ecrans(start.continuer("download", List.of("tap MENU_Dropbox_Descarregar", "tap OK")));
		assertShows(e[e.length - 2], "dialog \"Done\"");
		assertArrayEquals(envoye, Files.readAllBytes(base));
		// One record, the row entered before the upload.
		assertShows(e[e.length - 1], "Number of records 1");

		// Seven more steps, so the download tap of the never-uploaded "altre" is third from the
		// end, before its OK and the unlink.
		e = ecrans(start.continuer("never uploaded", List.of("tap MENU_CrearBaseDeDades", "row ZR_Llista 1", "type name altre",
			"tap OK", "tap MENU_Dropbox_Descarregar", "tap OK", "tap MENU_Dropbox_Desvincular")));
		assertShows(e[e.length - 3], "dialog \"The file altre.db cannot be found in Dropbox.\"");
		// With "x" as the default, a missing parameter would fail this check: unlinking must leave
		// the token saved as empty.
		assertEquals("", WDAPIPersist.chargeParametre("DropboxToken", "x").getString());
		assertEquals("", GWDPInventario_2.ms_Project.vWD_DropboxToken.getString());
	}

	/** VisorHTML as the report list opens it for a generated report ("Emissio"); no report of the list is TXT. */
	private static String imprimerTXT(Start start) throws Exception
	{
		File informe = new File(RuntimeEnvironment.getApplication().getFilesDir(), "informe.txt");
		// CRLF line ends matter: Start turns each "\r\n" in the printer bytes into a new
		// "(printer)" line, as the expected text below shows.
		Files.write(informe.toPath(), "Inventory\r\n8410000000001  5\r\n8410000000002  1".getBytes(StandardCharsets.UTF_8));
		GWDPInventario_2.vWD_GLITipoInforme.setValeur("TXT");
		WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_VisorHTML,
			new WDObjet[] {new WDChaineU("Emissio\tI"), new WDChaineU("Inventory"), new WDChaineU(informe.getPath())});
		// continuer first picks up the window opened above, then taps Print; the last entry is the
		// screen after that tap.
		return start.continuer("VisorHTML", List.of("tap MENU_Imprimir"));
	}

	@Test
	public void txtReportIsPrintedOnTheBluetoothPrinter() throws Exception
	{
		Start start = new Start();
		// Parameters are saved before launch, and Start's printer setup reads ImpresoraBluetooth
		// only then, bonding the device with that address.
		start.jouer(List.of("param TipoImpresora 2", PRINTER, "tap BTN_Demo"));
		String[] e = ecrans(imprimerTXT(start));
		assertShows(e[e.length - 1], "(printer) Inventory\n  (printer) 8410000000001  5\n  (printer) 8410000000002  1\n");
	}

	@Test
	public void txtReportWithoutPrinterSetGivesTheAppsMessage() throws Exception
	{
		Start start = new Start();
		// Without ImpresoraBluetooth the address is empty, so no device is bonded, though the
		// adapter is on.
		start.jouer(List.of("param TipoImpresora 2", "tap BTN_Demo"));
		String[] e = ecrans(imprimerTXT(start));
		assertShows(e[e.length - 1], "dialog \"The document cannot be issued.\nThe Bluetooth device must be set in the settings.\"");
		assertFalse(e[e.length - 1].contains("(printer)"));
	}

	@Test
	public void txtReportWithoutBluetoothGivesTheAppsMessage() throws Exception
	{
		// Set before jouer, so the printer setup finds no default adapter and returns early.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		Start start = new Start();
		start.jouer(List.of("param TipoImpresora 2", PRINTER, "tap BTN_Demo"));
		String[] e = ecrans(imprimerTXT(start));
		assertShows(e[e.length - 1], "dialog \"This device has no Bluetooth or it is off.\"");
		assertFalse(e[e.length - 1].contains("(printer)"));
	}

	@Test
	public void renewalPurchaseInQuantAIsUnpaid() throws Exception
	{
		Start start = new Start();
		// An empty list still launches the app and gives an activity stack for the window opened
		// next.
		start.jouer(List.of());
		// as the login opens it when a subscription has ended; the licence stand-in never lets the login get there
		WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_QuantA, new WDObjet[] {new WDBooleen(true)});
		String[] e = ecrans(start.continuer("QuantA", List.of("tap BTN_Comprar", "tap OK")));
		// The screen after BTN_Comprar still shows QuantA with the refusal; the final entry is
		// after its OK.
		assertShows(e[e.length - 2], "window QuantA");
		assertShows(e[e.length - 2], "dialog \"The purchase was not completed.\"");
	}
}
