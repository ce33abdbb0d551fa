/*
 * Holds every window object and the global variables that all windows share, and runs start-up.
 * The constructor publishes the project in ms_Project, then registers the procedure collections
 * and the windows by name; each window's Activity later fetches its window through ms_Project.
 * WDLanceur shows a splash screen, then creates the project and calls lancer. lancer sets the
 * paths and globals, opens the login window and, from the value that window returns, opens the
 * main window or ends the program.
 */
package com.calvivik.inventario_2.wdgen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.ui.champs.fenetre.EcouteurFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreHote;

import java.io.File;

/**
 * The project: its windows (one object each, shown by the window's Activity), its global variables, and the
 * start-up: the collections' globals, the folders, the settings and globals of GWDCPAndroid, then the login
 * window; "OK" or "OKDemo" from it opens the main window, anything else ends the program.
 */
public class GWDPInventario_2 extends WDProjet
{
	/**
	 * Set in the constructor body. Every window Activity reads its window through it, so the
	 * project must exist before any window is shown.
	 */
	public static GWDPInventario_2 ms_Project;

	/**
	 * These field initialisers build the window objects before the constructor body sets
	 * ms_Project, so the windows' own constructors cannot reach this project through it.
	 */
	public GWDFFEN_Login mWD_FEN_Login = new GWDFFEN_Login();
	public GWDFInventario2 mWD_Inventario2 = new GWDFInventario2();
	public GWDFBenvinguda mWD_Benvinguda = new GWDFBenvinguda();
	public GWDFEntradaCodiBarres_Camera mWD_EntradaCodiBarres_Camera = new GWDFEntradaCodiBarres_Camera();
	public GWDFEfectuarInventari mWD_EfectuarInventari = new GWDFEfectuarInventari();
	/**
	 * The same object as EfectuarInventari; it is registered under both names, so opening either
	 * one shows the same window with the same state.
	 */
	public GWDFEntradaCodiBarres_PC mWD_EntradaCodiBarres_PC = mWD_EfectuarInventari;
	public GWDFVisorHTML mWD_VisorHTML = new GWDFVisorHTML();
	public GWDFGenerarInforme mWD_GenerarInforme = new GWDFGenerarInforme();
	public GWDFGenerar_zReport mWD_Generar_zReport = new GWDFGenerar_zReport();
	public GWDFBrowseFitxer mWD_BrowseFitxer = new GWDFBrowseFitxer();
	public GWDFBrowseSimple mWD_BrowseSimple = new GWDFBrowseSimple();
	public GWDFXCombo mWD_XCombo = new GWDFXCombo();
	public GWDFQuantA mWD_QuantA = new GWDFQuantA();

	/**
	 * Associative array of interface literals keyed by text; every caption and message in these
	 * windows is read from it with get(...).getString().
	 */
	public static WDObjet vWD_lit = new WDTableauAssociatif(0, null, 16, 0, 16);
	/**
	 * Shared licence object; GWDFQuantA fills and saves it after a paid purchase.
	 */
	public static WDObjet vWD_LlicenciaUsuari = new WDInstance(new GWDCLlicencia());
	public static WDObjet vWD_UnaPlantilla = new WDInstance(new GWDCPlantilla());
	/**
	 * The path globals are set in lancer and end with a separator, so a file name can be appended
	 * directly, as the main window's Dropbox job does with the name plus .db.
	 */
	public static WDObjet vWD_gbRutaBasesDeDades = new WDChaineU();
	public static WDObjet vWD_gbRutaDocumentos = new WDChaineU();
	public static WDObjet vWD_gbRutaDocumentos_thumb = new WDChaineU();
	public static WDObjet vWD_gbRutaEmisiones = new WDChaineU();
	public static WDObjet vWD_gbRutaAplicacioSD = new WDChaineU();
	public static WDObjet vWD_CarpetaHome = new WDChaineU();
	public static WDObjet vWD_CarpetaImagenes = new WDChaineU();
	public static WDObjet vWD_DropboxToken = new WDChaineU();
	public static WDObjet vWD_GLIConExistencias = new WDChaineU();
	public static WDObjet vWD_GLIContingutInforme = new WDChaineU();
	public static WDObjet vWD_GLIDesdeData = new WDChaineU();
	public static WDObjet vWD_GLIFinsClient = new WDEntier();
	public static WDObjet vWD_GLIFinsData = new WDChaineU();
	public static WDObjet vWD_GLIFinsNumero = new WDEntier();
	public static WDObjet vWD_GLIFinsProducte = new WDChaineU();
	public static WDObjet vWD_GLILlistaLimitsInforme = new WDChaineU();
	public static WDObjet vWD_GLIProcessarInforme = new WDBooleen();
	public static WDObjet vWD_GLIRazonSocial = new WDChaineU();
	public static WDObjet vWD_GLIRutaPlantillaInforme = new WDChaineU();
	public static WDObjet vWD_GLISubtitulo1 = new WDChaineU();
	public static WDObjet vWD_GLISubtitulo2 = new WDChaineU();
	public static WDObjet vWD_GLITipoInforme = new WDChaineU();
	public static WDObjet vWD_GLITipoVenda = new WDChaineU();
	public static WDObjet vWD_GLITitolInforme = new WDChaineU();
	public static WDObjet vWD_GLIVeureInforme = new WDBooleen();
	public static WDObjet vWD_ILlenguaActiva = new WDEntier();
	public static WDObjet vWD_Login_Usuari = new WDChaineU();
	public static WDObjet vWD_Pass_Usuari = new WDChaineU();
	public static WDObjet vWD_SHP_AccionExistenciaUnidades_1 = new WDChaineU();
	public static WDObjet vWD_SHP_AccionExistenciaUnidades_2 = new WDChaineU();
	public static WDObjet vWD_SHP_AccionExistenciaUnidades_3 = new WDChaineU();
	public static WDObjet vWD_SHP_ActivarCampoPropiedad1 = new WDBooleen();
	public static WDObjet vWD_SHP_ActivarCampoPropiedad2 = new WDBooleen();
	public static WDObjet vWD_SHP_ActivarCampoProveedor = new WDBooleen();
	public static WDObjet vWD_SHP_ActivarCampoUbicacion = new WDBooleen();
	public static WDObjet vWD_SHP_BRW_RegistresPerPagina = new WDEntier();
	public static WDObjet vWD_SHP_BloquearLecturasParaCodigosDeBarrasInexistentes = new WDBooleen();
	public static WDObjet vWD_SHP_BotoEnrereDesarSensePreguntar = new WDBooleen();
	public static WDObjet vWD_SHP_CaracterSeparadorDecimals = new WDChaineU();
	public static WDObjet vWD_SHP_CaracterSimbolMoneda = new WDChaineU();
	public static WDObjet vWD_SHP_DispositiuLectorCodiBarres = new WDEntier();
	public static WDObjet vWD_SHP_FormatDates = new WDChaineU();
	public static WDObjet vWD_SHP_GuardarUbicacionParaSiguientesLecturas = new WDBooleen();
	public static WDObjet vWD_SHP_HFSQLCS_Password = new WDChaineU();
	public static WDObjet vWD_SHP_HFSQLCS_Servidor = new WDChaineU();
	public static WDObjet vWD_SHP_HFSQLCS_TipusDeServidor = new WDChaineU();
	public static WDObjet vWD_SHP_HFSQLCS_Usuari = new WDChaineU();
	public static WDObjet vWD_SHP_ImpresoraBluetooth = new WDChaineU();
	public static WDObjet vWD_SHP_LlenguaActiva = new WDEntier();
	public static WDObjet vWD_SHP_MascaraLectorCodiBarres = new WDChaineU();
	public static WDObjet vWD_SHP_ModeloImpresora = new WDEntier();
	public static WDObjet vWD_SHP_NumeroColumnasImpresora = new WDEntier();
	public static WDObjet vWD_SHP_PosicioCaracterSimbolMoneda = new WDChaineU();
	public static WDObjet vWD_SHP_PreciosNumDecimales = new WDEntier();
	public static WDObjet vWD_SHP_RetardoEntreLineas = new WDEntier();
	public static WDObjet vWD_SHP_TipoImportacioExportacio = new WDEntier();
	public static WDObjet vWD_SHP_TipoImpresora = new WDEntier();
	public static WDObjet vWD_SHP_UnidadesNumDecimales = new WDEntier();
	public static WDObjet vWD_SHP_ValorInicialUnidadesTecladoNumerico = new WDChaineU();
	public static WDObjet vWD_SHP_VinculatAmbDropbox = new WDBooleen();
	/**
	 * Read and cleared by GWDFInventario2.fWD_actualitzarResum; while it is false, regaining focus
	 * reloads nothing.
	 */
	public static WDObjet vWD_gbActualitzarResum = new WDBooleen();
	/**
	 * The active-database flag, name and type: fWD_dropbox refuses to run while the flag is false,
	 * and it builds both file names from the name.
	 */
	public static WDObjet vWD_gbAndroBDActiva = new WDBooleen();
	public static WDObjet vWD_gbAndroNombreBaseDeDatos = new WDChaineU();
	public static WDObjet vWD_gbAndroTipoBaseDeDatos = new WDChaineU();
	public static WDObjet vWD_gbArxiuDestiEmissioHTML = new WDChaineU();
	public static WDObjet vWD_gbMascaraImports_Affichage = new WDChaineU();
	public static WDObjet vWD_gbMascaraImports_Saisie = new WDChaineU();
	public static WDObjet vWD_gbMascaraPercentatges_Affichage = new WDChaineU();
	public static WDObjet vWD_gbMascaraPercentatges_Saisie = new WDChaineU();
	public static WDObjet vWD_gbMascaraPreus_Affichage = new WDChaineU();
	public static WDObjet vWD_gbMascaraPreus_Saisie = new WDChaineU();
	public static WDObjet vWD_gbMascaraUnitats_Affichage = new WDChaineU();
	public static WDObjet vWD_gbMascaraUnitats_Saisie = new WDChaineU();
	/**
	 * Set in lancer and used as the title of the main window and the purchase window.
	 */
	public static WDObjet vWD_gbNomAplicacio = new WDChaineU();
	public static WDObjet vWD_gbTipusLlicencia = new WDEntier();
	public static WDObjet vWD_glFormatoFechas = new WDChaineU();
	public static WDObjet vWD_glIdioma = new WDChaineU();
	public static WDObjet vWD_glSeparadorDecimales = new WDChaineU();
	public static WDObjet vWD_glSimboloMoneda = new WDChaineU();

	public GWDPInventario_2()
	{
		// Runs first in the body, but only after every field initialiser above has run.
		ms_Project = this;
		ajouterCollectionProcedures("Android", GWDCPAndroid.class);
		ajouterCollectionProcedures("AutoritzacioOperacionsUsuari", GWDCPAutoritzacioOperacionsUsuari.class);
		ajouterCollectionProcedures("CodiDeBarres", GWDCPCodiDeBarres.class);
		ajouterCollectionProcedures("Finestres", GWDCPFinestres.class);
		ajouterCollectionProcedures("ImpressioDocumentsTXT", GWDCPImpressioDocumentsTXT.class);
		ajouterCollectionProcedures("Multillengua", GWDCPMultillengua.class);
		ajouterCollectionProcedures("Procediments_Comuns", GWDCPProcediments_Comuns.class);
		ajouterCollectionProcedures("Procediments_Dropbox", GWDCPProcediments_Dropbox.class);
		ajouterCollectionProcedures("Procediments_Inventario", GWDCPProcediments_Inventario.class);
		ajouterCollectionProcedures("Procediments_JSON", GWDCPProcediments_JSON.class);
		ajouterCollectionProcedures("ProceduresGenerarPDF", GWDCPProceduresGenerarPDF.class);
		ajouterCollectionProcedures("ProceduresGenerarPDF_WindevMobile", GWDCPProceduresGenerarPDF_WindevMobile.class);
		ajouterCollectionProcedures("ProceduresGlobalesSubscripcio", GWDCPProceduresGlobalesSubscripcio.class);
		ajouterCollectionProcedures("ProceduresGlobales_Android", GWDCPProceduresGlobales_Android.class);
		ajouterCollectionProcedures("SAT", GWDCPSAT.class);
		ajouterCollectionProcedures("XFinestres_NOIMPLEMENTAT", GWDCPXFinestres_NOIMPLEMENTAT.class);
		ajouterCollectionProcedures("X_ProcedimentsSobrecarregats", GWDCPX_ProcedimentsSobrecarregats.class);
		ajouterCollectionProcedures("zReports", GWDCPzReports.class);
		ajouterFenetre("FEN_Login", mWD_FEN_Login);
		ajouterFenetre("Inventario2", mWD_Inventario2);
		ajouterFenetre("Benvinguda", mWD_Benvinguda);
		ajouterFenetre("EntradaCodiBarres_Camera", mWD_EntradaCodiBarres_Camera);
		ajouterFenetre("EntradaCodiBarres_PC", mWD_EntradaCodiBarres_PC);
		ajouterFenetre("EfectuarInventari", mWD_EfectuarInventari);
		ajouterFenetre("VisorHTML", mWD_VisorHTML);
		ajouterFenetre("GenerarInforme", mWD_GenerarInforme);
		ajouterFenetre("Generar_zReport", mWD_Generar_zReport);
		ajouterFenetre("BrowseFitxer", mWD_BrowseFitxer);
		ajouterFenetre("BrowseSimple", mWD_BrowseSimple);
		ajouterFenetre("XCombo", mWD_XCombo);
		ajouterFenetre("QuantA", mWD_QuantA);
	}

	public GWDFInventario2 getInventario2()
	{
		return mWD_Inventario2;
	}

	public GWDFEntradaCodiBarres_PC getEntradaCodiBarres_PC()
	{
		return mWD_EntradaCodiBarres_PC;
	}

	public GWDFGenerar_zReport getGenerar_zReport()
	{
		return mWD_Generar_zReport;
	}

	/** The start-up that nothing else runs, then the login window. */
	public void lancer()
	{
		// These three collections get their init call before any path or setting is assigned.
		GWDCPImpressioDocumentsTXT.init();
		GWDCPProceduresGenerarPDF.init();
		GWDCPXFinestres_NOIMPLEMENTAT.init();
		vWD_gbNomAplicacio.setValeur("Inventario 2");
		// Every path derives from the app's private files directory with a trailing separator. The
		// database folder, the home folder and the app folder are that root R/ itself, while for
		// example Emisiones becomes R/Emisiones/.
		String racine = WDAppManager.getContext().getFilesDir().getPath() + File.separator;
		vWD_gbRutaAplicacioSD.setValeur(racine);
		vWD_CarpetaHome.setValeur(racine);
		vWD_gbRutaBasesDeDades.setValeur(racine);
		vWD_gbRutaEmisiones.setValeur(dossier(racine, "Emisiones"));
		vWD_gbRutaDocumentos.setValeur(dossier(racine, "Documentos"));
		vWD_gbRutaDocumentos_thumb.setValeur(dossier(racine, "Documentos_thumb"));
		// Images point at the same folder as documents.
		vWD_CarpetaImagenes.setValeur(vWD_gbRutaDocumentos);
		// Stored settings are read first, then the globals are initialised, then the
		// Android-specific set-up runs; all of this happens before the login window opens.
		GWDCPAndroid.fWD_lLegirVariables_SHP();
		GWDCPAndroid.fWD_inicialitzarVariablesGlobals();
		GWDCPAndroid.fWD_inicialitzacio_Android();
		// The listener is attached before the login window opens, so its closing is seen.
		mWD_FEN_Login.ajouterEcouteurFenetre(new EcouteurFenetre()
		{
			@Override
			public void onWindowOpened(FenetreHote fenetre)
			{
			}

			@Override
			public void onWindowClosed(FenetreHote fenetre)
			{
				// It removes itself at once, so it reacts to this one closing only.
				mWD_FEN_Login.supprimerEcouteurFenetre(this);
				WDObjet r = mWD_FEN_Login.getValeurRenvoyee();
				// Only OK or OKDemo continue to the main window; any other returned value ends the
				// program.
				if (r.opEgal("OK") || r.opEgal("OKDemo"))
					WDAPIFenetre.ouvreFille(mWD_Inventario2);
				else
					WDAPIVM.finProgramme();
			}

			@Override
			public void onWindowChanged(FenetreHote fenetre)
			{
			}
		});
		WDAPIFenetre.ouvreFille(mWD_FEN_Login);
	}

	private static String dossier(String racine, String nom)
	{
		// Creates the folder and any missing parents, and returns its path with a trailing
		// separator. For example, R/ and Documentos give R/Documentos/.
		File f = new File(racine, nom);
		f.mkdirs();
		return f.getPath() + File.separator;
	}

	/** The launcher: the splash screen, then the project is made and started. */
	public static class WDLanceur extends Activity
	{
		@Override
		protected void onCreate(Bundle etat)
		{
			super.onCreate(etat);
			// Registered as the current Activity before the splash and the project are built.
			WDAppManager.setActiviteEnCours(this);
			WDSplashScreenGen s = new WDSplashScreenGen();
			LinearLayout l = new LinearLayout(this);
			l.setOrientation(LinearLayout.VERTICAL);
			// OR-ing with 0xFF000000 sets full alpha: a colour 0x336699 becomes 0xFF336699, which
			// Android draws opaque.
			l.setBackgroundColor(0xFF000000 | s.getCouleurFond());
			ImageView logo = new ImageView(this);
			logo.setImageResource(s.getIdLogo());
			l.addView(logo);
			// Both ids are string resources, so setText(int) loads their text.
			for (int id : new int[] {s.getIdNomApplication(), s.getIdInfoVersion()})
			{
				TextView t = new TextView(this);
				t.setText(id);
				t.setTextColor(0xFF000000 | s.getCouleurLibelle());
				l.addView(t);
			}
			setContentView(l);
			// post delays start-up until the splash layout has been set; then the project is built
			// and started, and finish() removes the launcher, so Back does not return to the
			// splash.
			l.post(() -> {
				new GWDPInventario_2().lancer();
				finish();
			});
		}
	}
}
