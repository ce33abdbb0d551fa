/*
 * Offers one store purchase and records it. The Buy button passes a fixed product identifier to
 * fWD_comprar, which gets the purchase identifier from fWD_compraBotiga. An empty identifier shows
 * a message and leaves the window open. Otherwise the licence held in vWD_LlicenciaUsuari gets the
 * product, the identifier and the purchase medium; it is saved, the subscription is registered,
 * and the window closes returning true. Cancel closes it with no value returned.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * The renewal purchase of the Plus subscription (parameter: a renewal). A paid purchase is kept in the
 * licence and registered on the licence server, and the window returns true; an unpaid one says so.
 */
public class GWDFQuantA extends WDFenetre
{
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_QuantA;
		}
	}

	/**
	 * Set by declarerGlobale from the first parameter, or false when none is passed.
	 */
	public WDObjet vWD_WrkRenovacio;

	public GWDLIB_Text mWD_LIB_Text;
	class GWDLIB_Text extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setNom("LIB_Text");
			setLibelle(GWDPInventario_2.vWD_lit.get("QuieresRenovarLaSuscripcion").getString());
			setPositionInitiale(10, 20);
			setTailleInitiale(300, 80);
			terminerInitialisation();
		}
	}

	public GWDBTN_Comprar mWD_BTN_Comprar;
	class GWDBTN_Comprar extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setNom("BTN_Comprar");
			setLibelle(GWDPInventario_2.vWD_lit.get("Comprar").getString());
			setPositionInitiale(10, 120);
			setTailleInitiale(300, 44);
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
			// The same product string is written to the licence as the purchase type.
			fWD_comprar(new WDChaineU("com.calvivik.inventario2.plus_m12"));
		}
	}

	public GWDBTN_Cancelar mWD_BTN_Cancelar;
	class GWDBTN_Cancelar extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setNom("BTN_Cancelar");
			setLibelle(GWDPInventario_2.vWD_lit.get("Cancelar").getString());
			// Cancel sits 12 below Buy: 120 + 44 + 12 = 176.
			setPositionInitiale(10, 176);
			setTailleInitiale(300, 44);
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

	/** Buys the product in the store; a paid purchase goes in the licence and to the licence server. */
	public void fWD_comprar(WDObjet vWD_WrkProducte)
	{
		initExecProcLocale("Comprar");
		try
		{
			WDObjet vWD_IdentificadorCompra = fWD_compraBotiga(vWD_WrkProducte);
			// An empty identifier leaves the licence untouched and the window open.
			if (vWD_IdentificadorCompra.opEgal(""))
			{
				WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("LaCompraNoSeHaCompletado").getString());
				return;
			}
			GWDCLlicencia vWD_Llicencia = GWDPInventario_2.vWD_LlicenciaUsuari.checkType(GWDCLlicencia.class);
			// All three fields are set before fWD_desarLlicencia, so the saved licence holds the
			// whole purchase.
			vWD_Llicencia.mWD_m_sTipusCompra.setValeur(vWD_WrkProducte);
			vWD_Llicencia.mWD_m_sIdentificadorCompra.setValeur(vWD_IdentificadorCompra);
			vWD_Llicencia.mWD_m_sMediCompra.setValeur(GWDCPProcediments_Java.fWD_mediCompra1());
			vWD_Llicencia.fWD_desarLlicencia();
			// Registration runs only once the licence has been saved.
			GWDCPProceduresGlobalesSubscripcio.fWD_registrarSubscripcio();
			// Only a paid purchase reaches this close, so the opener gets true in that case alone;
			// Cancel returns nothing.
			WDAPIFenetre.ferme(new WDChaineU(""), new WDBooleen(true));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/** The store's answer to the purchase (its stand-in, standins.Store): its identifier, or "" when unpaid. */
	public WDObjet fWD_compraBotiga(WDObjet vWD_WrkProducte)
	{
		return new WDChaineU(standins.Store.compra(vWD_WrkProducte.getString()));
	}

	@Override
	protected void creerChamps()
	{
		mWD_LIB_Text = new GWDLIB_Text();
		mWD_BTN_Comprar = new GWDBTN_Comprar();
		mWD_BTN_Cancelar = new GWDBTN_Cancelar();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("QuantA");
		setTailleInitiale(320, 460);
		mWD_LIB_Text.initialiserObjet();
		super.ajouter("LIB_Text", mWD_LIB_Text);
		mWD_BTN_Comprar.initialiserObjet();
		super.ajouter("BTN_Comprar", mWD_BTN_Comprar);
		mWD_BTN_Cancelar.initialiserObjet();
		super.ajouter("BTN_Cancelar", mWD_BTN_Cancelar);
		super.terminerInitialisation();
	}

	@Override
	public void declarerGlobale(WDObjet[] _tabParam)
	{
		super.declarerGlobale(_tabParam);
		// A missing or empty parameter array falls back to false.
		vWD_WrkRenovacio = WDParametre.traiterParametre(_tabParam != null && _tabParam.length > 0 ? _tabParam[0] : new WDBooleen(false), 1, false, 1);
	}

	@Override
	public void init()
	{
		super.init();
		setTitre(GWDPInventario_2.vWD_gbNomAplicacio.getString());
	}
}
