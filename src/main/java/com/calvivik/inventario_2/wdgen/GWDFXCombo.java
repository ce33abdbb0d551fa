/*
 * Turns a list passed as text into selectable rows and reports the pick back to the opener.
 * declarerGlobale stores the action, the title and the list. init puts the title on the window and
 * on the label, then splits the list on CRLF and adds each non-empty line as a row; its
 * tab-separated columns fill the label, value and image attributes in that order. Selecting a row
 * closes the window with the action and that row's value joined by a tab. The action itself is
 * never shown and only travels back.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * A choice in a list. Parameters: the action, the title, the lines "label\tVALUE[\timage]" joined by CRLF.
 * Choosing a line closes the window returning "action\tVALUE"; cancel returns "".
 */
public class GWDFXCombo extends WDFenetre
{
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_XCombo;
		}
	}

	/**
	 * Set in declarerGlobale; init reads the title and the list, and selectionLigne reads the
	 * action.
	 */
	public WDObjet vWD_WrkAccio;
	public WDObjet vWD_WrkTitol;
	public WDObjet vWD_WrkLlista;

	public GWDLIB_Titol mWD_LIB_Titol;
	class GWDLIB_Titol extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFXCombo.this.getWDFenetreThis());
			setNom("LIB_Titol");
			setPositionInitiale(10, 8);
			setTailleInitiale(300, 32);
			terminerInitialisation();
		}
	}

	public GWDZR_Llista mWD_ZR_Llista;
	class GWDZR_Llista extends WDZoneRepetee
	{
		public GWDLIB_Element mWD_LIB_Element = new GWDLIB_Element();
		class GWDLIB_Element extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFXCombo.this.getWDFenetreThis());
				setNom("LIB_Element");
				setPositionInitiale(44, 0);
				setTailleInitiale(256, 40);
				setCadrageVertical(1);
				terminerInitialisation();
			}
		}

		public GWDIMG_Element mWD_IMG_Element = new GWDIMG_Element();
		class GWDIMG_Element extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFXCombo.this.getWDFenetreThis());
				setNom("IMG_Element");
				setPositionInitiale(4, 4);
				setTailleInitiale(32, 32);
				terminerInitialisation();
			}
		}

		/**
		 * The attributes are added as label, value and image, the order in which a row's
		 * tab-separated columns fill them.
		 */
		public WDAttributZR mWD_ATT_Libelle = new WDAttributZR();
		public WDAttributZR mWD_ATT_Valor = new WDAttributZR();
		public WDAttributZR mWD_ATT_Imatge = new WDAttributZR();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFXCombo.this.getWDFenetreThis());
			setNom("ZR_Llista");
			setPositionInitiale(0, 48);
			setTailleInitiale(320, 352);
			setParamAffichage(1, 1, 320, 40);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_LIB_Element.initialiserObjet();
			mWD_IMG_Element.initialiserObjet();
			mWD_ATT_Libelle.setNom("ATT_Libelle");
			// The label and image attributes are bound to controls and ATT_Valor is not, so each
			// row keeps its value without showing it.
			mWD_ATT_Libelle.setChampAssocie(mWD_LIB_Element);
			ajouterAttributZR(mWD_ATT_Libelle);
			mWD_ATT_Valor.setNom("ATT_Valor");
			ajouterAttributZR(mWD_ATT_Valor);
			mWD_ATT_Imatge.setNom("ATT_Imatge");
			mWD_ATT_Imatge.setChampAssocie(mWD_IMG_Element);
			ajouterAttributZR(mWD_ATT_Imatge);
			ajouterChamp("IMG_Element", mWD_IMG_Element);
			ajouterChamp("LIB_Element", mWD_LIB_Element);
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
			// mWD_ATT_Valor reads the selected row. For example, the action CrearBaseDeDades with
			// the row HFSQL Classic\tWinDevHF7 returns CrearBaseDeDades\tWinDevHF7.
			WDAPIFenetre.ferme(new WDChaineU(""), vWD_WrkAccio.opPlus("\t").opPlus(mWD_ATT_Valor));
		}
	}

	public GWDBTN_Cancelar mWD_BTN_Cancelar;
	class GWDBTN_Cancelar extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFXCombo.this.getWDFenetreThis());
			setNom("BTN_Cancelar");
			setLibelle(GWDPInventario_2.vWD_lit.get("Cancelar").getString());
			setPositionInitiale(90, 410);
			setTailleInitiale(140, 40);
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
			WDAPIFenetre.ferme();
		}
	}

	@Override
	protected void creerChamps()
	{
		mWD_LIB_Titol = new GWDLIB_Titol();
		mWD_ZR_Llista = new GWDZR_Llista();
		mWD_BTN_Cancelar = new GWDBTN_Cancelar();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("XCombo");
		setTailleInitiale(320, 460);
		mWD_LIB_Titol.initialiserObjet();
		super.ajouter("LIB_Titol", mWD_LIB_Titol);
		mWD_ZR_Llista.initialiserObjet();
		super.ajouter("ZR_Llista", mWD_ZR_Llista);
		mWD_BTN_Cancelar.initialiserObjet();
		super.ajouter("BTN_Cancelar", mWD_BTN_Cancelar);
		super.terminerInitialisation();
	}

	@Override
	public void declarerGlobale(WDObjet[] _tabParam)
	{
		super.declarerGlobale(_tabParam);
		// Missing parameters are passed as null, so each field is still set before the parameter
		// error that fewer than three raise. For example, two parameters given call it with 2 and
		// 3.
		int n = _tabParam == null ? 0 : _tabParam.length;
		vWD_WrkAccio = WDParametre.traiterParametre(n > 0 ? _tabParam[0] : null, 1, false, 16);
		vWD_WrkTitol = WDParametre.traiterParametre(n > 1 ? _tabParam[1] : null, 2, false, 16);
		vWD_WrkLlista = WDParametre.traiterParametre(n > 2 ? _tabParam[2] : null, 3, false, 16);
		if (n < 3)
			erreurPassageParametreFenetre(n, n + 1);
	}

	@Override
	public void init()
	{
		super.init();
		// The same title goes into the window's title and into the label at the top.
		setTitre(vWD_WrkTitol.getString());
		mWD_LIB_Titol.setLibelle(vWD_WrkTitol.getString());
		WDObjet vWD_Linia = new WDChaineU();
		// Each CRLF-separated piece of the list is placed in vWD_Linia in turn, so three lines
		// give three rows.
		IWDParcours parcours = WDParcoursSousChaine.pourTout(vWD_Linia, null, null, vWD_WrkLlista, "\r\n", 2);
		try
		{
			while (parcours.testParcours())
			{
				// Empty pieces, such as the one after a trailing CRLF, are skipped, so no blank
				// row is added.
				if (parcours.getVariableParcours().opDiff(""))
					WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZR_Llista, parcours.getVariableParcours().getString());
			}
		}
		finally
		{
			// finParcours in the finally block ends the walk even if adding a row throws.
			parcours.finParcours();
		}
	}
}
