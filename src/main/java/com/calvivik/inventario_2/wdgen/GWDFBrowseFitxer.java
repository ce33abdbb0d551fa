/*
 * creerChamps builds the looper, and initialiserObjet initialises it and adds it to the window.
 * declarerGlobale keeps the file name and the editable flag, and init hands both to a new
 * GWDCCtrlBrowse bound to ZR_Fitxer by name, sets its columns and order, and loads the data. The
 * row handler reaches back to that same vWD_Browse for paging and for the list of marked records,
 * so it relies on init having run first. Each row shows its values through four labels tied to
 * attributes by their position in mWD_Attributs.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The records of a data file (parameters: the file, editable) in pages, through GWDCCtrlBrowse and its looper
 * ZR_Fitxer. A tap on a record marks or unmarks it; the last row of a page loads the next one.
 */
public class GWDFBrowseFitxer extends WDFenetre
{
	/**
	 * The activity returns the window object held by the project, so both work on one instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_BrowseFitxer;
		}
	}

	public WDObjet vWD_WrkNomFitxer;
	public WDObjet vWD_WrkEditable;
	/**
	 * Set in init and used on every row tap; it is null until init runs.
	 */
	public GWDCCtrlBrowse vWD_Browse;

	public GWDZR_Fitxer mWD_ZR_Fitxer;
	class GWDZR_Fitxer extends WDZoneRepetee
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				terminerInitialisation();
			}
		}

		/**
		 * Camp1 and Camp3 sit side by side at y 2, Camp2 spans the row at y 24, and LIB_Accio
		 * spans it at y 12.
		 */
		public GWDLIB_Fila mWD_LIB_Camp1 = new GWDLIB_Fila("LIB_Camp1", 4, 2, 200);
		public GWDLIB_Fila mWD_LIB_Camp3 = new GWDLIB_Fila("LIB_Camp3", 208, 2, 108);
		public GWDLIB_Fila mWD_LIB_Camp2 = new GWDLIB_Fila("LIB_Camp2", 4, 24, 312);
		public GWDLIB_Fila mWD_LIB_Accio = new GWDLIB_Fila("LIB_Accio", 4, 12, 312);

		/** In the order of the values that GWDCCtrlBrowse gives a row of ZR_Fitxer. */
		public WDAttributZR[] mWD_Attributs = new WDAttributZR[16];

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setNom("ZR_Fitxer");
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 460);
			setParamAffichage(1, 1, 320, 48);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// An attribute's index in this array is the index selectionLigne reads, so ATT_Camp0
			// sits at index 2.
			String[] noms = {"ATT_ImatgeEstat", "ATT_ImatgeEsquerra", "ATT_Camp0", "ATT_Camp1", "ATT_Camp2", "ATT_Camp3", "ATT_ImatgeAccio_Visible", "ATT_ImatgeAccio", "ATT_LibelleAccio_Visible", "ATT_LibelleAccio", "ATT_ImatgeEstat1", "ATT_ImatgeEstat2", "ATT_Camp4", "ATT_Camp5", "ATT_ButoAccio_Visible", "ATT_ButoAccio"};
			for (int i = 0; i < noms.length; i++)
			{
				mWD_Attributs[i] = new WDAttributZR();
				mWD_Attributs[i].setNom(noms[i]);
				// Only indices 3, 4, 5 and 9 drive a label; for example, i = 4 (ATT_Camp2) shows
				// in LIB_Camp2. The other attributes hold a value with no control.
				mWD_Attributs[i].setChampAssocie(i == 3 ? mWD_LIB_Camp1 : i == 4 ? mWD_LIB_Camp2 : i == 5 ? mWD_LIB_Camp3 : i == 9 ? mWD_LIB_Accio : null);
				ajouterAttributZR(mWD_Attributs[i]);
			}
			// Each label is initialised before ajouterChamp registers it with the looper.
			for (GWDLIB_Fila l : new GWDLIB_Fila[] {mWD_LIB_Camp1, mWD_LIB_Camp3, mWD_LIB_Camp2, mWD_LIB_Accio})
			{
				l.initialiserObjet();
				ajouterChamp(l.getName(), l);
			}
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
			// ATT_Camp0 of the tapped row is the value that gets marked. It can also hold the
			// marker values AVPAGINA or NOHIHANREGISTRES, and a row carrying either is never
			// marked.
			WDObjet vWD_Registre = mWD_Attributs[2];
			if (vWD_Registre.opEgal("AVPAGINA"))
			{
				vWD_Browse.fWD_controlarSeguentPlana();
			}
			else if (!vWD_Registre.opEgal("NOHIHANREGISTRES"))
			{
				// The marked list is tab-separated, and wrapping both it and the value in tabs
				// matches whole entries only. With marked values 12 and 123, "\t12\t123\t"
				// contains "\t12\t" but not "\t23\t", while a bare "23" would match inside 123. A
				// position above 0 means the value is already marked.
				if (WDAPIChaine.position(new WDChaineU("\t").opPlus(vWD_Browse.fWD_registresMarcats()).opPlus("\t"), new WDChaineU("\t").opPlus(vWD_Registre).opPlus("\t")).opSup(0))
				{
					// Unmarking sets the row background to -1.
					vWD_Browse.fWD_desmarcarRegistre(vWD_Registre);
					get(this).setProp(EWDPropriete.PROP_COULEURFOND, new WDEntier(-1));
				}
				else
				{
					// Marking paints the row RGB(235, 239, 255).
					vWD_Browse.fWD_marcarRegistre(vWD_Registre);
					get(this).setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(235, 239, 255));
				}
			}
		}
	}

	@Override
	protected void creerChamps()
	{
		mWD_ZR_Fitxer = new GWDZR_Fitxer();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("BrowseFitxer");
		setTailleInitiale(320, 460);
		mWD_ZR_Fitxer.initialiserObjet();
		super.ajouter("ZR_Fitxer", mWD_ZR_Fitxer);
		super.terminerInitialisation();
	}

	@Override
	public void declarerGlobale(WDObjet[] _tabParam)
	{
		super.declarerGlobale(_tabParam);
		// A missing second parameter becomes WDBooleen(false), so editable is false unless the
		// caller passes true.
		int n = _tabParam == null ? 0 : _tabParam.length;
		if (n < 1)
			erreurPassageParametreFenetre(n, 1);
		vWD_WrkNomFitxer = WDParametre.traiterParametre(_tabParam[0], 1, false, 16);
		vWD_WrkEditable = WDParametre.traiterParametre(n > 1 ? _tabParam[1] : new WDBooleen(false), 2, false, 1);
	}

	@Override
	public void init()
	{
		super.init();
		setTitre(GWDPInventario_2.vWD_lit.get("VisualizarElInventario").getString());
		// The controller is given the looper by its name, the one set in
		// GWDZR_Fitxer.initialiserObjet.
		vWD_Browse = new GWDCCtrlBrowse(new WDChaineU("ZR_Fitxer"));
		vWD_Browse.mWD_NomDelFitxer.setValeur(vWD_WrkNomFitxer);
		vWD_Browse.mWD_FitxerEditable.setValeur(vWD_WrkEditable);
		// IDinventario fills Camp0 and is flagged numeric; CodigoProducto and Titulo fill Camp1
		// and Camp2, Unidades and Importe fill the two Comodin slots, and rows are ordered by
		// CodigoProducto.
		vWD_Browse.mWD_SQL_CAMPS_Camp0.setValeur("IDinventario");
		vWD_Browse.mWD_SQL_Camp0_EsNumeric.setValeur(true);
		vWD_Browse.mWD_SQL_CAMPS_Camp1.setValeur("CodigoProducto");
		vWD_Browse.mWD_SQL_CAMPS_Camp2.setValeur("Titulo");
		vWD_Browse.mWD_SQL_CAMPS_Comodin1.setValeur("Unidades");
		vWD_Browse.mWD_SQL_CAMPS_Comodin2.setValeur("Importe");
		vWD_Browse.mWD_SQL_ORDER_BY.setValeur("CodigoProducto");
		// Loading is called last, after the file, the editable flag, the columns and the order are
		// all set on the controller.
		vWD_Browse.fWD_carregaDades(new WDEntier(-1));
	}
}
