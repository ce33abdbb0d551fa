/*
 * declarerGlobale keeps the one required parameter, whose text is the key for the window title.
 * init fills ZR_Informes with one HTML row and one row for each .irep template that deserialises.
 * A tap copies the row's name and type into project globals and opens a child window.
 * fermetureFenetreFille then reads the same globals, plus the child's name and returned value, to
 * decide what to open. The selected row hands its state to the close handler only through those
 * globals.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The list of reports (parameter "Informes"): the HTML template runs in GenerarInforme and is shown in
 * VisorHTML; a zReports template (.irep) runs in Generar_zReport and its PDF opens in the associated viewer.
 */
public class GWDFBrowseSimple extends WDFenetre
{
	/**
	 * The activity returns the window object held by the project, so both work on one instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_BrowseSimple;
		}
	}

	public WDObjet vWD_WrkTipus;

	public GWDZR_Informes mWD_ZR_Informes;
	class GWDZR_Informes extends WDZoneRepetee
	{
		public GWDLIB_Titol mWD_LIB_Titol = new GWDLIB_Titol();
		class GWDLIB_Titol extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());
				setNom("LIB_Titol");
				setPositionInitiale(8, 0);
				setTailleInitiale(304, 44);
				setCadrageVertical(1);
				terminerInitialisation();
			}
		}

		/**
		 * These are added in this order in initialiserSousObjets, so the four values of
		 * zoneRepeteeAjouteLigne land in ATT_Titol, ATT_Plantilla, ATT_Tipus and ATT_NomInforme;
		 * only ATT_Titol drives a label.
		 */
		public WDAttributZR mWD_ATT_Titol = new WDAttributZR();
		public WDAttributZR mWD_ATT_Plantilla = new WDAttributZR();
		public WDAttributZR mWD_ATT_Tipus = new WDAttributZR();
		public WDAttributZR mWD_ATT_NomInforme = new WDAttributZR();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());
			setNom("ZR_Informes");
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 460);
			setParamAffichage(1, 1, 320, 44);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_Titol.initialiserObjet();
			mWD_ATT_Titol.setNom("ATT_Titol");
			mWD_ATT_Titol.setChampAssocie(mWD_LIB_Titol);
			ajouterAttributZR(mWD_ATT_Titol);
			mWD_ATT_Plantilla.setNom("ATT_Plantilla");
			ajouterAttributZR(mWD_ATT_Plantilla);
			mWD_ATT_Tipus.setNom("ATT_Tipus");
			ajouterAttributZR(mWD_ATT_Tipus);
			mWD_ATT_NomInforme.setNom("ATT_NomInforme");
			ajouterAttributZR(mWD_ATT_NomInforme);
			ajouterChamp("LIB_Titol", mWD_LIB_Titol);
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurSelection();
		}

		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// ATT_NomInforme holds the title without the " (HTML)" or " (PDF)" suffix. Both flags
			// reset to false on every tap, so the close handler opens VisorHTML only if
			// VeureInforme is true again by then.
			GWDPInventario_2.vWD_GLITitolInforme.setValeur(mWD_ATT_NomInforme);
			GWDPInventario_2.vWD_GLITipoInforme.setValeur(mWD_ATT_Tipus);
			GWDPInventario_2.vWD_GLIProcessarInforme.setValeur(false);
			GWDPInventario_2.vWD_GLIVeureInforme.setValeur(false);
			// Any type other than HTML takes the zReport branch; among the rows init adds, that
			// means PDF.
			if (mWD_ATT_Tipus.opEgal("HTML"))
			{
				// For HTML, the template's text itself goes into the global, and the output path
				// is Informe.html under gbRutaEmisiones, the same path later passed to VisorHTML.
				GWDPInventario_2.vWD_GLIContingutInforme.setValeur(WDAPIFichier.fChargeTexte(mWD_ATT_Plantilla.getString()));
				GWDPInventario_2.vWD_gbArxiuDestiEmissioHTML.setValeur(GWDPInventario_2.vWD_gbRutaEmisiones.opPlus("Informe.html"));
				WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_GenerarInforme);
			}
			else
			{
				// For a zReport, only the template path is passed, not its content.
				GWDPInventario_2.vWD_GLIRutaPlantillaInforme.setValeur(mWD_ATT_Plantilla);
				WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_Generar_zReport);
			}
		}
	}

	@Override
	protected void creerChamps()
	{
		mWD_ZR_Informes = new GWDZR_Informes();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("BrowseSimple");
		setTailleInitiale(320, 460);
		mWD_ZR_Informes.initialiserObjet();
		super.ajouter("ZR_Informes", mWD_ZR_Informes);
		super.terminerInitialisation();
	}

	@Override
	public void declarerGlobale(WDObjet[] _tabParam)
	{
		super.declarerGlobale(_tabParam);
		if (_tabParam == null || _tabParam.length < 1)
			erreurPassageParametreFenetre(_tabParam == null ? 0 : _tabParam.length, 1);
		// The parameter's text is looked up in vWD_lit in init to give the window title.
		vWD_WrkTipus = WDParametre.traiterParametre(_tabParam[0], 1, false, 16);
	}

	/** The templates: the HTML one titled from its TITULOINFORME tag, the .irep ones from their NombrePlantilla. */
	@Override
	public void init()
	{
		super.init();
		setTitre(GWDPInventario_2.vWD_lit.get(vWD_WrkTipus.getString()).getString());
		// The current folder, passed through completeRep, is the base for every template path
		// below.
		WDObjet vWD_Repertori = WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString());
		// The HTML template is extracted from the resources first and then read from the current
		// folder.
		WDAPIFichier.fExtraitRessource("inventariosimple.html");
		WDObjet vWD_Ruta = vWD_Repertori.opPlus("inventariosimple.html");
		WDObjet vWD_Contingut = WDAPIFichier.fChargeTexte(vWD_Ruta.getString());
		// The text after the start tag is cut at the end tag, and the part at the active
		// language's index is kept. For example, "//TITULOINFORME =Inventari//Inventario//FIN
		// TITULOINFORME" with language 2 gives "Inventari//Inventario" and then "Inventario".
		WDObjet vWD_Titol = WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(vWD_Contingut, 2, new WDChaineU("//TITULOINFORME =")), 1, new WDChaineU("//FIN TITULOINFORME")), GWDPInventario_2.vWD_ILlenguaActiva.getInt(), new WDChaineU("//"));
		// The row gets the title plus " (HTML)", the path, the type and the bare title.
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Informes, vWD_Titol.opPlus(" (HTML)"), vWD_Ruta, new WDChaineU("HTML"), vWD_Titol);
		// Every listed .irep template is tried, and one whose deserialisation gives null is left
		// out of the list.
		for (String sPlantilla : new String[] {"inventariosimple.irep", "inventarioporubicacion.irep", "catalogoinventariosimple.irep", "etiquetas.irep"})
		{
			vWD_Ruta = vWD_Repertori.opPlus(sPlantilla);
			WDObjet vWD_Plantilla = GWDCPProceduresGenerarPDF_WindevMobile.fWD_deseriealisePlantilla(vWD_Ruta);
			if (vWD_Plantilla.isNull())
				continue;
			// The title comes from the template's NombrePlantilla through the multi-language
			// translation procedure.
			vWD_Titol = GWDCPProceduresGenerarPDF.fWD_traduccioMultipleIdioma(vWD_Plantilla.checkType(GWDCPlantilla.class).mWD_NombrePlantilla);
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Informes, vWD_Titol.opPlus(" (PDF)"), vWD_Ruta, new WDChaineU("PDF"), vWD_Titol);
		}
	}

	/** A generated report: the HTML one is shown in VisorHTML, the PDF one ("ObrirPDF") in its viewer. */
	@Override
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		WDObjet vWD_Filla = WDContexte.getMaFenetreFille();
		// Only a GenerarInforme child with VeureInforme set opens the HTML viewer, which is passed
		// "Emissio\tI", the report name and the HTML path.
		if (vWD_Filla.getNom().opEgal("GenerarInforme") && GWDPInventario_2.vWD_GLIVeureInforme.getBoolean())
		{
			WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_VisorHTML, new WDObjet[] {new WDChaineU("Emissio\tI"), GWDPInventario_2.vWD_GLITitolInforme, GWDPInventario_2.vWD_gbArxiuDestiEmissioHTML});
		}
		else if (vWD_Filla.getNom().opEgal("Generar_zReport") && vWD_Filla.getValeurRenvoyee().opEgal("ObrirPDF"))
		{
			// The PDF name is the report name without accents, with spaces and slashes turned into
			// underscores. For example, "Inventario por ubicación" becomes
			// "Inventario_por_ubicacion", and that name plus ".pdf" under gbRutaEmisiones is
			// opened.
			WDObjet vWD_RutaPDF = WDAPIChaine.remplace(WDAPIChaine.remplace(WDAPIChaine.sansAccent(GWDPInventario_2.vWD_GLITitolInforme), new WDChaineU(" "), new WDChaineU("_")), new WDChaineU("/"), new WDChaineU("_"));
			WDAPIDiversSTD.lanceAppliAssociee(GWDPInventario_2.vWD_gbRutaEmisiones.opPlus(vWD_RutaPDF).opPlus(".pdf").getString());
		}
	}
}
