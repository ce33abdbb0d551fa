/*
 * creerChamps constructs the two entry fields, the two buttons and the log looper, and
 * initialiserObjet initialises each one and adds it under its name before finishing. init sets the
 * title and prefills the units field from a project setting. The OK button and the closing of the
 * camera window both end in fWD_processarLectura. That method lets GWDCPCodiDeBarres accept or
 * reject the code, writes the code and units into the current inventario record, and has that
 * procedure class handle the read for ZR_LogLecturesX. The units field is read at that moment, so
 * a camera read uses whatever the field holds when the camera window closes.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Barcode entry: a code typed (or sent by an external scanner) or read by the camera window is stored in
 * the inventory with the units given, and logged in ZR_LogLecturesX (newest first).
 */
public class GWDFEntradaCodiBarres_PC extends WDFenetre
{
	/**
	 * The activity returns the window object held by the project for this screen.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_EntradaCodiBarres_PC;
		}
	}

	public GWDSAI_CodiBarres mWD_SAI_CodiBarres;
	class GWDSAI_CodiBarres extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFEntradaCodiBarres_PC.this.getWDFenetreThis());
			setNom("SAI_CodiBarres");
			setPositionInitiale(8, 8);
			setTailleInitiale(200, 40);
			// The hint text comes from the vWD_lit translations, read when the field is
			// initialised.
			setIndication(GWDPInventario_2.vWD_lit.get("CodigoDeBarras").getString());
			terminerInitialisation();
		}
	}

	public GWDSAI_Unitats mWD_SAI_Unitats;
	class GWDSAI_Unitats extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFEntradaCodiBarres_PC.this.getWDFenetreThis());
			setNom("SAI_Unitats");
			setPositionInitiale(216, 8);
			setTailleInitiale(96, 40);
			setIndication(GWDPInventario_2.vWD_lit.get("Unidades").getString());
			terminerInitialisation();
		}
	}

	public GWDBTN_Acceptar mWD_BTN_Acceptar;
	class GWDBTN_Acceptar extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFEntradaCodiBarres_PC.this.getWDFenetreThis());
			setNom("BTN_Acceptar");
			setLibelle(GWDPInventario_2.vWD_lit.get("Ok").getString());
			setPositionInitiale(8, 56);
			setTailleInitiale(148, 40);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// A typed code goes through the same processing as a camera read.
			fWD_processarLectura(mWD_SAI_CodiBarres);
		}
	}

	public GWDBTN_Camera mWD_BTN_Camera;
	class GWDBTN_Camera extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFEntradaCodiBarres_PC.this.getWDFenetreThis());
			setNom("BTN_Camera");
			setLibelle(GWDPInventario_2.vWD_lit.get("CamaraDeFotosDelPropioDispositivo").getString());
			setPositionInitiale(164, 56);
			setTailleInitiale(148, 40);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The camera window is passed the translated CodigoDeBarras label and the integer 1;
			// the code it returns comes back through fermetureFenetreFille.
			WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_EntradaCodiBarres_Camera, new WDObjet[] {GWDPInventario_2.vWD_lit.get("CodigoDeBarras"), new WDEntier(1)});
		}
	}

	public GWDZR_LogLecturesX mWD_ZR_LogLecturesX;
	class GWDZR_LogLecturesX extends WDZoneRepetee
	{
		class GWDLIB_Fila extends WDLibelle
		{
			GWDLIB_Fila(String nom, int x, int y, int largeur)
			{
				setNom(nom);
				setPositionInitiale(x, y);
				setTailleInitiale(largeur, 22);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFEntradaCodiBarres_PC.this.getWDFenetreThis());
				terminerInitialisation();
			}
		}

		/**
		 * Each log row has two lines: product title and read time at y 2, then unit detail and
		 * operation at y 26, with the left column 232 wide and the right one 76.
		 */
		public GWDLIB_Fila mWD_LIB_TitolProducte = new GWDLIB_Fila("LIB_TitolProducte", 4, 2, 232);
		public GWDLIB_Fila mWD_LIB_HoraLectura = new GWDLIB_Fila("LIB_HoraLectura", 240, 2, 76);
		public GWDLIB_Fila mWD_LIB_DetallUnitat = new GWDLIB_Fila("LIB_DetallUnitat", 4, 26, 232);
		public GWDLIB_Fila mWD_LIB_Operacio = new GWDLIB_Fila("LIB_Operacio", 240, 26, 76);

		public WDAttributZR mWD_ATT_CodiBarres_Libele = new WDAttributZR();
		public WDAttributZR mWD_ATT_TitolProducte_Libele = new WDAttributZR();
		public WDAttributZR mWD_ATT_Operacio_Libele = new WDAttributZR();
		public WDAttributZR mWD_ATT_Operacio_CouleurFond = new WDAttributZR();
		public WDAttributZR mWD_ATT_CodiProducte_Libele = new WDAttributZR();
		public WDAttributZR mWD_ATT_DetallUnitat_Libele = new WDAttributZR();
		public WDAttributZR mWD_ATT_HoraLectura_Libele = new WDAttributZR();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFEntradaCodiBarres_PC.this.getWDFenetreThis());
			setNom("ZR_LogLecturesX");
			setPositionInitiale(0, 104);
			setTailleInitiale(320, 356);
			setParamAffichage(1, 1, 320, 50);
			initialiserSousObjets();
			terminerInitialisation();
		}

		/**
		 * Names the attribute and binds it to a label and to the property it drives on that label,
		 * then adds it; the call order in initialiserSousObjets sets the attribute order.
		 */
		private void attribut(WDAttributZR attribut, String nom, WDLibelle champ, EWDPropriete propriete)
		{
			attribut.setNom(nom);
			attribut.setChampAssocie(champ);
			attribut.setProprieteAssocie(propriete);
			ajouterAttributZR(attribut);
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// In the order of the values that GWDCPCodiDeBarres.fWD_processarLecturaInventari adds.
			attribut(mWD_ATT_CodiBarres_Libele, "ATT_CodiBarres_Libele", null, EWDPropriete.PROP_VALEUR);
			attribut(mWD_ATT_TitolProducte_Libele, "ATT_TitolProducte_Libele", mWD_LIB_TitolProducte, EWDPropriete.PROP_LIBELLE);
			// LIB_Operacio takes its text and its background colour from two separate attributes.
			attribut(mWD_ATT_Operacio_Libele, "ATT_Operacio_Libele", mWD_LIB_Operacio, EWDPropriete.PROP_LIBELLE);
			attribut(mWD_ATT_Operacio_CouleurFond, "ATT_Operacio_CouleurFond", mWD_LIB_Operacio, EWDPropriete.PROP_COULEURFOND);
			// Like ATT_CodiBarres_Libele, this attribute has no label and only holds a value for
			// the row.
			attribut(mWD_ATT_CodiProducte_Libele, "ATT_CodiProducte_Libele", null, EWDPropriete.PROP_VALEUR);
			attribut(mWD_ATT_DetallUnitat_Libele, "ATT_DetallUnitat_Libele", mWD_LIB_DetallUnitat, EWDPropriete.PROP_LIBELLE);
			attribut(mWD_ATT_HoraLectura_Libele, "ATT_HoraLectura_Libele", mWD_LIB_HoraLectura, EWDPropriete.PROP_LIBELLE);
			// Each label is initialised before ajouterChamp registers it with the looper.
			for (GWDLIB_Fila l : new GWDLIB_Fila[] {mWD_LIB_TitolProducte, mWD_LIB_HoraLectura, mWD_LIB_DetallUnitat, mWD_LIB_Operacio})
			{
				l.initialiserObjet();
				ajouterChamp(l.getName(), l);
			}
		}
	}

	/** Stores the code read with the units typed, through the inventory procedures, and logs it. */
	public void fWD_processarLectura(WDObjet vWD_WrkCodiDeBarres)
	{
		// initExecProcLocale is paired with finExecProcLocale in the finally block, so the early
		// return on an empty code and any exception still end the local procedure.
		initExecProcLocale("ProcessarLectura");
		try
		{
			WDObjet vWD_Codi = WDAPIChaine.sansEspace(vWD_WrkCodiDeBarres);
			// A code that is empty after sansEspace stops here, and the entry field is not
			// cleared.
			if (vWD_Codi.opEgal(""))
				return;
			// Only a code accepted by fWD_processarCodiBarresLlegit is stored; a rejected code is
			// dropped, but the field is still cleared.
			if (GWDCPCodiDeBarres.fWD_processarCodiBarresLlegit(vWD_Codi).getBoolean())
			{
				// The code and the units, converted to a number by val, are written into the
				// current inventario record before the inventory procedure runs with 1 and the log
				// looper's name.
				WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras").setValeur(vWD_Codi);
				WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades").setValeur(WDAPIChaine.val(mWD_SAI_Unitats));
				GWDCPCodiDeBarres.fWD_processarLecturaInventari(new WDEntier(1), new WDChaineU("ZR_LogLecturesX"));
			}
			// Clearing follows every non-empty read, so the next code starts from an empty field.
			mWD_SAI_CodiBarres.setValeur("");
		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	protected void creerChamps()
	{
		mWD_SAI_CodiBarres = new GWDSAI_CodiBarres();
		mWD_SAI_Unitats = new GWDSAI_Unitats();
		mWD_BTN_Acceptar = new GWDBTN_Acceptar();
		mWD_BTN_Camera = new GWDBTN_Camera();
		mWD_ZR_LogLecturesX = new GWDZR_LogLecturesX();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("EntradaCodiBarres_PC");
		setTailleInitiale(320, 460);
		mWD_SAI_CodiBarres.initialiserObjet();
		super.ajouter("SAI_CodiBarres", mWD_SAI_CodiBarres);
		mWD_SAI_Unitats.initialiserObjet();
		super.ajouter("SAI_Unitats", mWD_SAI_Unitats);
		mWD_BTN_Acceptar.initialiserObjet();
		super.ajouter("BTN_Acceptar", mWD_BTN_Acceptar);
		mWD_BTN_Camera.initialiserObjet();
		super.ajouter("BTN_Camera", mWD_BTN_Camera);
		mWD_ZR_LogLecturesX.initialiserObjet();
		super.ajouter("ZR_LogLecturesX", mWD_ZR_LogLecturesX);
		super.terminerInitialisation();
	}

	@Override
	public void init()
	{
		super.init();
		setTitre(GWDPInventario_2.vWD_lit.get("EfectuarElInventario").getString());
		// A setting of "E" leaves the units field empty; any other value, such as "1", is shown as
		// the starting units.
		mWD_SAI_Unitats.setValeur(GWDPInventario_2.vWD_SHP_ValorInicialUnidadesTecladoNumerico.opEgal("E") ? new WDChaineU("") : GWDPInventario_2.vWD_SHP_ValorInicialUnidadesTecladoNumerico);
	}

	/** The camera window returns the code it read. */
	@Override
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		// Only the camera window's closing is handled; its returned value is processed like a
		// typed code, using the units field as it stands at that moment.
		if (WDContexte.getMaFenetreFille().getNom().opEgal("EntradaCodiBarres_Camera"))
			fWD_processarLectura(WDContexte.getMaFenetreFille().getValeurRenvoyee());
	}
}
