/*
 * Builds the main window and wires its menu to the application's jobs. creerChamps makes two
 * internal-window containers, a hidden image and the menu, and initialiserObjet then initialises
 * and adds each of them in that order before finishing. On init the title is set, the database
 * whose name and type are kept encrypted in the persistent parameters is connected again, and the
 * summaries are refreshed. Later refreshes are forced after a Dropbox download and after most
 * answers from the XCombo child window. On regaining focus they run only when the shared flag
 * vWD_gbActualitzarResum is set.
 */
package com.calvivik.inventario_2.wdgen;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * The main window: the shortcuts and the summaries (internal windows), and a menu reaching the database,
 * inventory, Dropbox, authorisation, thumbnail and welcome jobs. The last database used is connected again
 * when it opens.
 */
public class GWDFInventario2 extends WDFenetre
{
	/**
	 * Android Activity for this window. It hands back the window object that the project holds, so
	 * the screen and the menu jobs act on that one instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_Inventario2;
		}
	}

	/**
	 * The internal windows are built together with the window. creerChamps then groups them into
	 * the two GWDCFI containers: the shortcuts on their own, and the three summaries together,
	 * which fWD_actualitzarResum refreshes.
	 */
	public GWDFIFI_AccesosDirectos_ZR mWD_FI_AccesosDirectos_ZR = new GWDFIFI_AccesosDirectos_ZR();
	public GWDFIFI_ResumNumeric mWD_FI_ResumNumeric = new GWDFIFI_ResumNumeric();
	public GWDFIFI_Grafic mWD_FI_Grafic = new GWDFIFI_Grafic();
	public GWDFIFI_Resumen mWD_FI_Resumen = new GWDFIFI_Resumen();

	/** A control holding internal windows, one under the other (scrolled when taller than it). */
	class GWDCFI extends WDChamp
	{
		/**
		 * The order given to the constructor is the top-to-bottom order of the views built in
		 * creerVue.
		 */
		private final WDFenetreInterne[] tabFI;

		/**
		 * x is always 0 and the width always 320, the window's width, so only y and the height
		 * place a container.
		 */
		GWDCFI(String nom, int y, int hauteur, WDFenetreInterne... tabFI)
		{
			this.tabFI = tabFI;
			setNom(nom);
			setPositionInitiale(0, y);
			setTailleInitiale(320, hauteur);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// GWDFInventario2.this reaches the enclosing window because the class is inner; the
			// control is bound to it before its initialisation is finished.
			setFenetre(GWDFInventario2.this.getWDFenetreThis());
			terminerInitialisation();
		}

		@Override
		protected View creerVue(Context contexte)
		{
			// A ScrollView takes a single child, so the internal windows' views are stacked in a
			// vertical LinearLayout and only that layout goes into the ScrollView.
			LinearLayout liste = new LinearLayout(contexte);
			liste.setOrientation(LinearLayout.VERTICAL);
			for (WDFenetreInterne fi : tabFI)
			{
				View v = fi.ouvrirDans(contexte);
				// ouvrirDans builds each internal window's view in this context, and the view is
				// sized to that internal window's own width and height, not to the container's.
				liste.addView(v, new LinearLayout.LayoutParams(fi.getLargeur().getInt(), fi.getHauteur().getInt()));
			}
			ScrollView defilement = new ScrollView(contexte);
			defilement.addView(liste);
			return defilement;
		}
	}

	public GWDCFI mWD_CFI_AccesosDirectos;
	public GWDCFI mWD_CFI_Resum;

	public GWDIMG_PerMuntarMiniatures mWD_IMG_PerMuntarMiniatures;
	class GWDIMG_PerMuntarMiniatures extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFInventario2.this.getWDFenetreThis());
			setNom("IMG_PerMuntarMiniatures");
			// One pixel and invisible, it takes no visible room; the window's initialiserObjet
			// registers it under the name IMG_PerMuntarMiniatures.
			setTailleInitiale(1, 1);
			setVisibleInitial(false);
			terminerInitialisation();
		}
	}

	/** An option of the main menu: its caption is a literal, choosing it runs its job. */
	class GWDMOpcio extends WDOptionMenu
	{
		/**
		 * A key into vWD_lit, not the caption itself.
		 */
		private final String sLiteral;
		private final Runnable traitement;

		GWDMOpcio(String nom, String sLiteral, Runnable traitement)
		{
			super(true, true);
			setNom(nom);
			this.sLiteral = sLiteral;
			this.traitement = traitement;
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFInventario2.this.getWDFenetreThis());
			// The caption is looked up here rather than in the constructor, so vWD_lit must hold
			// the key by the time the menu is initialised.
			setLibelle(GWDPInventario_2.vWD_lit.get(sLiteral).getString());
			activerEcoute();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurSelectionMenu();
		}

		@Override
		public void selectionOptionMenu()
		{
			// The framework's own selection handling runs before the option's job.
			super.selectionOptionMenu();
			traitement.run();
		}
	}

	public GWDM_Menu mWD__Menu;
	class GWDM_Menu extends WDMenuPrincipal
	{
		/**
		 * Options appear in this array's order, because initialiserSousObjets adds them one by
		 * one. Creating a database opens XCombo with the action CrearBaseDeDades, the caption as
		 * title and three label\tVALUE lines; the choice comes back through fermetureFenetreFille.
		 * Upload and download share fWD_dropbox, passing true and false. Both authorisation
		 * options pass the result of their check to fWD_operacioAutoritzada.
		 */
		public GWDMOpcio[] mWD_Opcions = {
			new GWDMOpcio("MENU_SeleccionarBaseDeDades", "SeleccionarBaseDeDatos", () -> GWDCPAndroid.fWD_seleccionarFitxerBaseDeDades(new WDChaineU("SeleccionarBaseDeDades"))),
			new GWDMOpcio("MENU_CrearBaseDeDades", "CrearBaseDeDatos", () -> WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_XCombo, new WDObjet[] {new WDChaineU("CrearBaseDeDades"), GWDPInventario_2.vWD_lit.get("CrearBaseDeDatos"), new WDChaineU("SQLite\tWinDevSQLite\r\nHFSQL Classic\tWinDevHF7\r\nHFSQL Client/Server\tWinDevClientServeurHF")})),
			new GWDMOpcio("MENU_PonerACero", "PonerACeroElInventario", GWDCPProcediments_Inventario::fWD_ponerACero),
			new GWDMOpcio("MENU_BorrarInventario", "BorrarLosRegistrosDelInventario", GWDCPProcediments_Inventario::fWD_borrarInventario),
			new GWDMOpcio("MENU_Dropbox_Vincular", "VincularDropbox", GWDCPProcediments_Dropbox::fWD_dropbox_Vincular),
			new GWDMOpcio("MENU_Dropbox_Pujar", "SubirBaseDeDatosADropbox", () -> fWD_dropbox(true)),
			new GWDMOpcio("MENU_Dropbox_Descarregar", "DescargarBaseDeDatosDeDropbox", () -> fWD_dropbox(false)),
			new GWDMOpcio("MENU_Dropbox_Desvincular", "DesvincularDropbox", GWDCPProcediments_Dropbox::fWD_dropbox_Desvincular),
			new GWDMOpcio("MENU_Autoritzacio", "Autorizacion", () -> fWD_operacioAutoritzada(GWDCPAutoritzacioOperacionsUsuari.fWD_uSUAutoritzarOperacio(GWDPInventario_2.vWD_lit.get("Autorizacion")))),
			new GWDMOpcio("MENU_SAT", "ServicioDeAsistenciaTecnica", () -> fWD_operacioAutoritzada(GWDCPSAT.fWD_sATAutoritzarOperacio())),
			new GWDMOpcio("MENU_Miniatures", "Miniaturas", () -> GWDCPAndroid.fWD_actualitzarMiniatures(new WDChaineU(""))),
			new GWDMOpcio("MENU_Benvinguda", "Bienvenida", () -> WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_Benvinguda, new WDObjet[] {new WDBooleen(false)})),
			new GWDMOpcio("MENU_Sortir", "SalirDeLaAplicacion", WDAPIVM::finProgramme)};

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFInventario2.this.getWDFenetreThis());
			setNom("_Menu");
			// Options are initialised and attached only after the menu has its window and its
			// name.
			initialiserSousObjets();
		}

		@Override
		public void initialiserSousObjets()
		{
			for (GWDMOpcio o : mWD_Opcions)
			{
				o.initialiserObjet();
				ajouterMenu(o);
			}
		}
	}

	/** Refreshes the summaries: always when asked to, otherwise when a job changed the data. */
	public void fWD_actualitzarResum(WDObjet vWD_WrkForcar)
	{
		initExecProcLocale("ActualitzarResum");
		try
		{
			// A refresh needs an open window and either a forced call or the shared flag. For
			// example, priseDeFocus passes false, so while vWD_gbActualitzarResum is false nothing
			// is reloaded; once it is true, one refresh runs.
			if (!isOuverte() || !(vWD_WrkForcar.getBoolean() || GWDPInventario_2.vWD_gbActualitzarResum.getBoolean()))
				return;
			// The flag is cleared before the three reloads, so if one of them throws, the flag
			// stays false and the next focus does not retry.
			GWDPInventario_2.vWD_gbActualitzarResum.setValeur(false);
			// The summaries are reloaded in the order they are stacked in CFI_Resum.
			mWD_FI_ResumNumeric.fWD_actualitzarDades();
			mWD_FI_Grafic.fWD_actualitzarDades();
			mWD_FI_Resumen.fWD_actualitzarDades();
		}
		finally
		{
			// This runs on the early return too, so every initExecProcLocale stays matched.
			finExecProcLocale();
		}
	}

	/** Uploads the connected database's file to Dropbox, or replaces it with the copy held there. */
	public void fWD_dropbox(boolean bPujar)
	{
		initExecProcLocale("Dropbox");
		try
		{
			// With no active database there is no file to name, so only a message is shown.
			if (!GWDPInventario_2.vWD_gbAndroBDActiva.getBoolean())
			{
				WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("NoHayNingunaBaseDeDatosActiva").getString());
				return;
			}
			// Both paths are the database name plus .db: the remote one at the root, the local one
			// in vWD_gbRutaBasesDeDades. For example, the name Botiga with the folder R/ gives
			// /Botiga.db and R/Botiga.db.
			WDObjet vWD_FitxerDropbox = new WDChaineU("/").opPlus(GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos).opPlus(".db");
			WDObjet vWD_FitxerLocal = GWDPInventario_2.vWD_gbRutaBasesDeDades.opPlus(GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos).opPlus(".db");
			// Only the chosen direction runs; when it returns false, no message is shown here.
			if (bPujar ? GWDCPProcediments_Dropbox.fWD_dropbox_PujarFitxer(vWD_FitxerDropbox, vWD_FitxerLocal).getBoolean() : GWDCPProcediments_Dropbox.fWD_dropbox_DescarregarFitxer(vWD_FitxerDropbox, vWD_FitxerLocal).getBoolean())
			{
				// A download replaces the local file, so the database is connected again with its
				// current name and type, and the summaries are forced to show the new data.
				if (!bPujar)
				{
					GWDCPAndroid.fWD_connectaBaseDades(new WDChaineU(GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos.getString()), new WDChaineU(GWDPInventario_2.vWD_gbAndroTipoBaseDeDatos.getString()));
					fWD_actualitzarResum(new WDBooleen(true));
				}
				WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("ProcesoFinalizado").getString());
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_operacioAutoritzada(WDObjet vWD_WrkAutoritzada)
	{
		// A refused check shows nothing here.
		if (vWD_WrkAutoritzada.getBoolean())
			WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("OperacionAutorizada").getString());
	}

	@Override
	protected void creerChamps()
	{
		// The shortcuts occupy y 0 to 135 and the summaries y 135 to 460 (135 + 325), together
		// filling the 460-high window set in initialiserObjet.
		mWD_CFI_AccesosDirectos = new GWDCFI("CFI_AccesosDirectos", 0, 135, mWD_FI_AccesosDirectos_ZR);
		mWD_CFI_Resum = new GWDCFI("CFI_Resum", 135, 325, mWD_FI_ResumNumeric, mWD_FI_Grafic, mWD_FI_Resumen);
		mWD_IMG_PerMuntarMiniatures = new GWDIMG_PerMuntarMiniatures();
		mWD__Menu = new GWDM_Menu();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("Inventario2");
		setTailleInitiale(320, 460);
		// Turns on the focus listener that priseDeFocus answers.
		activerEcoute();
		// Each control is initialised before it is added, the menu comes after the controls, and
		// terminerInitialisation comes last, once everything is attached.
		mWD_CFI_AccesosDirectos.initialiserObjet();
		super.ajouter("CFI_AccesosDirectos", mWD_CFI_AccesosDirectos);
		mWD_CFI_Resum.initialiserObjet();
		super.ajouter("CFI_Resum", mWD_CFI_Resum);
		mWD_IMG_PerMuntarMiniatures.initialiserObjet();
		super.ajouter("IMG_PerMuntarMiniatures", mWD_IMG_PerMuntarMiniatures);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
		activerEcouteurFocus();
	}

	@Override
	public void init()
	{
		super.init();
		setTitre(GWDPInventario_2.vWD_gbNomAplicacio.getString());
		// An empty stored name means no database was saved, so nothing is connected and the type
		// is not read. Otherwise the name and the type are both decrypted with the same key before
		// connecting.
		WDObjet vWD_NomBD = WDAPIPersist.chargeParametre("AndroNombreBaseDeDatos", "");
		if (vWD_NomBD.opDiff(""))
			GWDCPAndroid.fWD_connectaBaseDades(WDAPICrypt.decrypte(vWD_NomBD, "CRYPT_KEY_PLACEHOLDER"), WDAPICrypt.decrypte(WDAPIPersist.chargeParametre("AndroTipoBaseDeDatos", ""), "CRYPT_KEY_PLACEHOLDER"));
		// Forced, so the summaries load whether or not a database was connected.
		fWD_actualitzarResum(new WDBooleen(true));
	}

	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		// Not forced: coming back to this window reloads the summaries only when the shared flag
		// was set.
		fWD_actualitzarResum(new WDBooleen(false));
	}

	/** XCombo's answer: a database chosen in the list is connected, a new one of the chosen type created. */
	@Override
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		// Closing any other child window, such as Benvinguda, changes nothing and triggers no
		// refresh.
		if (!WDContexte.getMaFenetreFille().getNom().opEgal("XCombo"))
			return;
		// XCombo returns action\tVALUE, and extraitChaine without a separator splits on the tab.
		// For example, CrearBaseDeDades\tWinDevHF7 gives the action CrearBaseDeDades and the
		// element WinDevHF7. A cancelled choice returns empty text, matches neither action and
		// only reaches the forced refresh.
		WDObjet vWD_Valor = WDContexte.getMaFenetreFille().getValeurRenvoyee();
		WDObjet vWD_Accio = WDAPIChaine.extraitChaine(vWD_Valor, 1);
		WDObjet vWD_Element = WDAPIChaine.extraitChaine(vWD_Valor, 2);
		if (vWD_Accio.opEgal("SeleccionarBaseDeDades"))
		{
			// For a selection the element is read as name;type. For example, Botiga;WinDevSQLite
			// gives the name Botiga and the type WinDevSQLite.
			GWDCPAndroid.fWD_connectaBaseDades(WDAPIChaine.extraitChaine(vWD_Element, 1, new WDChaineU(";")), WDAPIChaine.extraitChaine(vWD_Element, 2, new WDChaineU(";")));
		}
		else if (vWD_Accio.opEgal("CrearBaseDeDades"))
		{
			WDObjet vWD_NomBD = new WDChaineU();
			// titreSuivant titles the next dialog only, so it must come right before saisie.
			WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get("CrearBaseDeDatos").getString());
			// The dialog must return 1 and the trimmed name must not be empty; otherwise the
			// method returns before the refresh. The element here is the database type chosen in
			// XCombo.
			if (!WDAPIDialogue.saisie(GWDPInventario_2.vWD_lit.get("NombreDeLaBaseDeDatos").getString(), vWD_NomBD).opEgal(1) || WDAPIChaine.sansEspace(vWD_NomBD).opEgal(""))
				return;
			// The trimmed name is used, so a name typed as " Botiga " connects as Botiga. true is
			// passed only on this creation path.
			GWDCPAndroid.fWD_connectaBaseDades(WDAPIChaine.sansEspace(vWD_NomBD), vWD_Element, new WDBooleen(true));
		}
		fWD_actualitzarResum(new WDBooleen(true));
	}
}
