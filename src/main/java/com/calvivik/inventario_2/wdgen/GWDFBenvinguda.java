package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFBenvinguda extends WDFenetre
{
	public GWDButoModelBack mWD_ButoModelBack;
	public GWDIMG_Back mWD_IMG_Back;
	public GWDIMG_IconaFinestra mWD_IMG_IconaFinestra;
	public GWDBTN_Comodin4 mWD_BTN_Comodin4;
	public GWDBTN_Comodin3 mWD_BTN_Comodin3;
	public GWDBTN_Comodin2 mWD_BTN_Comodin2;
	public GWDBTN_Comodin1 mWD_BTN_Comodin1;
	public GWDBTN_Comodin5 mWD_BTN_Comodin5;
	public GWDBTN_Comodin6 mWD_BTN_Comodin6;
	public GWDIMG_MostrarXTrace mWD_IMG_MostrarXTrace;
	public GWDLIB_TitolFinestra mWD_LIB_TitolFinestra;
	public GWDBTN_Menu mWD_BTN_Menu;
	public GWDIMG_PanelSuperior mWD_IMG_PanelSuperior;
	public GWDHTM_Benvinguda mWD_HTM_Benvinguda;
	public GWDMenu_PullDown mWD_Menu_PullDown;
	public WDGroupe mWD_GR_Recherche;
	public WDGroupe mWD_GR_Recerca;
	public GWDM_Menu mWD__Menu;
	public GWDMMenuContextuelModele1 mWD_MenuContextuelModele1;
	public GWDMMenuContextualLupa mWD_MenuContextualLupa;
	public GWDFBenvinguda()
	{
	}
	public void fWD_barraSuperior_AjustaBotons(WDObjet vWD_AmpladaFixaTitolFinestra)
	{
		initExecProcLocale("BarraSuperior_AjustaBotons");
		try
		{
			vWD_AmpladaFixaTitolFinestra=WDParametre.traiterParametre(vWD_AmpladaFixaTitolFinestra,1,false,8);
			// AmpladaFixaTitolFinestra (par defecte: 0)
			mWD_BTN_Comodin1.setVisible(false);
			mWD_BTN_Comodin2.setVisible(false);
			mWD_BTN_Comodin3.setVisible(false);
			mWD_BTN_Comodin4.setVisible(false);
			mWD_BTN_Comodin5.setVisible(false);
			mWD_BTN_Comodin6.setVisible(false);
			// Carreguem els botons comodin
			if ((mWD_BTN_Comodin1.getNote().opDiff("")))
			{
				mWD_BTN_Comodin1.setVisible(true);
				mWD_BTN_Comodin1.setLigne(mWD_BTN_Menu.getLigne().getInt());
				WDObjet vWD_AmpleAmbComodin2 = new WDEntier();
				vWD_AmpleAmbComodin2.setValeur((((((this.mWD_IMG_IconaFinestra.getColonne()).opPlus(this.mWD_IMG_IconaFinestra.getLargeur())).opPlus(this.mWD_LIB_TitolFinestra.getLargeurInitiale())).opPlus(this.mWD_BTN_Comodin1.getLargeur())).opPlus(this.mWD_BTN_Comodin2.getLargeur())).opPlus(this.mWD_BTN_Menu.getLargeur()));
				if ((vWD_AmpladaFixaTitolFinestra.opDiff(0)))
				{
					vWD_AmpleAmbComodin2.setValeur(((((this.mWD_IMG_IconaFinestra.getLargeur()).opPlus(vWD_AmpladaFixaTitolFinestra)).opPlus(this.mWD_BTN_Comodin1.getLargeur())).opPlus(this.mWD_BTN_Comodin2.getLargeur())).opPlus(this.mWD_BTN_Menu.getLargeur()));
				}
				if ((vWD_AmpleAmbComodin2.opInf(this.mWD_IMG_PanelSuperior.getLargeur()) & (this.mWD_BTN_Comodin2.getNote().opDiff(""))))
				{
					this.mWD_BTN_Comodin2.setVisible(true);
					this.mWD_BTN_Comodin2.setLigne(this.mWD_BTN_Menu.getLigne().getInt());
					WDObjet vWD_AmpleAmbComodin3 = new WDEntier();
					vWD_AmpleAmbComodin3.setValeur(vWD_AmpleAmbComodin2.opPlus(this.mWD_BTN_Comodin3.getLargeur()));
					if ((vWD_AmpleAmbComodin3.opInf(this.mWD_IMG_PanelSuperior.getLargeur()) & (this.mWD_BTN_Comodin3.getNote().opDiff(""))))
					{
						this.mWD_BTN_Comodin3.setVisible(true);
						this.mWD_BTN_Comodin3.setLigne(this.mWD_BTN_Menu.getLigne().getInt());
						WDObjet vWD_AmpleAmbComodin4 = new WDEntier();
						vWD_AmpleAmbComodin4.setValeur(vWD_AmpleAmbComodin3.opPlus(this.mWD_BTN_Comodin4.getLargeur()));
						if ((vWD_AmpleAmbComodin4.opInf(this.mWD_IMG_PanelSuperior.getLargeur()) & (this.mWD_BTN_Comodin4.getNote().opDiff(""))))
						{
							this.mWD_BTN_Comodin4.setVisible(true);
							this.mWD_BTN_Comodin4.setLigne(this.mWD_BTN_Menu.getLigne().getInt());
							WDObjet vWD_AmpleAmbComodin5 = new WDEntier();
							vWD_AmpleAmbComodin5.setValeur(vWD_AmpleAmbComodin4.opPlus(this.mWD_BTN_Comodin5.getLargeur()));
							if ((vWD_AmpleAmbComodin5.opInf(this.mWD_IMG_PanelSuperior.getLargeur()) & (this.mWD_BTN_Comodin5.getNote().opDiff(""))))
							{
								this.mWD_BTN_Comodin5.setVisible(true);
								this.mWD_BTN_Comodin5.setLigne(this.mWD_BTN_Menu.getLigne().getInt());
								WDObjet vWD_AmpleAmbComodin6 = new WDEntier();
								vWD_AmpleAmbComodin6.setValeur(vWD_AmpleAmbComodin5.opPlus(this.mWD_BTN_Comodin6.getLargeur()));
								if ((vWD_AmpleAmbComodin6.opInf(this.mWD_IMG_PanelSuperior.getLargeur()) & (this.mWD_BTN_Comodin6.getNote().opDiff(""))))
								{
									this.mWD_BTN_Comodin6.setVisible(true);
									this.mWD_BTN_Comodin6.setLigne(this.mWD_BTN_Menu.getLigne().getInt());
								}
							}
						}
					}
				}
			}
			// Ajustem l'amplada del LIB_TitolFinestra segons els botons comodin que tenim
			this.mWD_LIB_TitolFinestra.setLargeur(this.mWD_IMG_PanelSuperior.getLargeur().opMoins(this.mWD_IMG_IconaFinestra.getColonne().opPlus(this.mWD_IMG_IconaFinestra.getLargeur()).opPlus(this.mWD_BTN_Menu.getLargeur())).opMoins((this.mWD_BTN_Comodin1.getVisible().opEgal(true)) ? this.mWD_BTN_Comodin1.getLargeur() : new WDEntier(0)).opMoins((this.mWD_BTN_Comodin2.getVisible().opEgal(true)) ? this.mWD_BTN_Comodin2.getLargeur() : new WDEntier(0)).opMoins((this.mWD_BTN_Comodin3.getVisible().opEgal(true)) ? this.mWD_BTN_Comodin3.getLargeur() : new WDEntier(0)).opMoins((this.mWD_BTN_Comodin4.getVisible().opEgal(true)) ? this.mWD_BTN_Comodin4.getLargeur() : new WDEntier(0)).opMoins((this.mWD_BTN_Comodin5.getVisible().opEgal(true)) ? this.mWD_BTN_Comodin5.getLargeur() : new WDEntier(0)).opMoins((this.mWD_BTN_Comodin6.getVisible().opEgal(true)) ? this.mWD_BTN_Comodin6.getLargeur() : new WDEntier(0)).getInt());
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_barraSuperior_AjustaBotons()
	{
		fWD_barraSuperior_AjustaBotons(new WDEntier(0));
	}
	public void fWD_tancarFinestra(WDObjet vWD_bBotoDesarApretat)
	{
		initExecProcLocale("TancarFinestra");
		try
		{
			vWD_bBotoDesarApretat=WDParametre.traiterParametre(vWD_bBotoDesarApretat,1,false,1);
			// bBotoDesarApretat (par defecte: Faux)
			// Tanca Benvinguda
			WDAPIFenetre.ferme();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_tancarFinestra()
	{
		fWD_tancarFinestra(new WDBooleen(false));
	}
	public void fWD_barraSuperior_ReplegarMenu()
	{
		initExecProcLocale("BarraSuperior_ReplegarMenu");
		try
		{
			// Replega el menu
			this.mWD_Menu_PullDown.setVisible(false);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_barraSuperior_InicialitzaBotons()
	{
		initExecProcLocale("BarraSuperior_InicialitzaBotons");
		try
		{
			WDAPIVM.multitache(-1);
			// Inicialitza els botons
			this.mWD_BTN_Comodin1.setVisible(false);
			this.mWD_BTN_Comodin1.setImage("");
			this.mWD_BTN_Comodin1.setNote("");
			this.mWD_BTN_Comodin2.setVisible(false);
			this.mWD_BTN_Comodin2.setImage("");
			this.mWD_BTN_Comodin2.setNote("");
			this.mWD_BTN_Comodin3.setVisible(false);
			this.mWD_BTN_Comodin3.setImage("");
			this.mWD_BTN_Comodin3.setNote("");
			this.mWD_BTN_Comodin4.setVisible(false);
			this.mWD_BTN_Comodin4.setImage("");
			this.mWD_BTN_Comodin4.setNote("");
			this.mWD_BTN_Comodin5.setVisible(false);
			this.mWD_BTN_Comodin5.setImage("");
			this.mWD_BTN_Comodin5.setNote("");
			this.mWD_BTN_Comodin6.setVisible(false);
			this.mWD_BTN_Comodin6.setImage("");
			this.mWD_BTN_Comodin6.setNote("");
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_barraSuperior_InicialitzaMenu()
	{
		initExecProcLocale("BarraSuperior_InicialitzaMenu");
		try
		{
			WDObjet vWD_iNumOpcionsMenu = new WDEntier();
			WDObjet vWD_NomMenu = new WDChaineU();
			WDObjet vWD_iMenu = new WDEntier();
			vWD_iNumOpcionsMenu.setValeur(0);
			// Si la fenetra actual te menu amaga el boto Menu quan aquest no te ninguna opcio visible
			vWD_iMenu.setValeur(1);
			vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenu.getInt()));
			while (vWD_NomMenu.opDiff(""))
			{
				if (((WDIndirection.get(vWD_NomMenu.getString())).getProp(EWDPropriete.PROP_VISIBLE)).opEgal(true))
				{
					this.vWD_iMenuOpcioUnica.setValeur(vWD_iMenu);
					vWD_iNumOpcionsMenu.setValeur(vWD_iNumOpcionsMenu.opPlus(1));
				}
				vWD_iMenu.opInc();
				vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenu.getInt()));
			}
			switch(vWD_iNumOpcionsMenu.getInt())
			{
				case 0:
					// Amaga BTN_Menu en totes les fenetres mobil que no tinguin cap opcio del menu visible
					this.mWD_BTN_Menu.setVisible(false);
					break;
				case 1:
					// Si nomes te una opcio en el menu agafem el bitmap que te assignada i l'asignem al botó
					WDObjet vWD_ElementMenu = new WDChaineU();
					vWD_ElementMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenuOpcioUnica.getInt()));
					this.mWD_BTN_Menu.setImage(WDAPIFichier.fExtraitChemin(((WDIndirection.get(vWD_ElementMenu.getString())).getProp(EWDPropriete.PROP_IMAGE)).getString(),12).getString());
					break;
				default:
					this.vWD_iMenuOpcioUnica.setValeur(0);
					break;
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_barraSuperior_ActualitzarIconaLupa()
	{
		initExecProcLocale("BarraSuperior_ActualitzarIconaLupa");
		try
		{
			// Forcem una actualitzacio de la imatge pasant per estat habilitat dels botons
			mWD_BTN_Comodin1.setEtat(4);
			mWD_BTN_Comodin1.setEtat(0);
			if (vWD_FiltreActiu.getBoolean())
			{
				mWD_BTN_Comodin1.setImage("creu.png");
			}
			else if (vWD_FiltreIncremental.getBoolean())
			{
				if (vWD_FiltreEmpiezaPor.getBoolean())
				{
					mWD_BTN_Comodin1.setImage("lupaincEm.png");
				}
				else
				{
					mWD_BTN_Comodin1.setImage("lupainc.png");
				}
			}
			else
			{
				if (vWD_FiltreEmpiezaPor.getBoolean())
				{
					mWD_BTN_Comodin1.setImage("lupaEm.png");
				}
				else
				{
					mWD_BTN_Comodin1.setImage("lupa.png");
				}
			}
			if (vWD_FiltreConAcentos.getBoolean())
			{
				mWD_MenuContextualLupa.mWD_Busqueda_Con_acentos.setLibelle((GWDPInventario_2.ms_Project.vWD_lit.get("DesactivarBusquedaConAcentos")).getString());
			}
			else
			{
				mWD_MenuContextualLupa.mWD_Busqueda_Con_acentos.setLibelle((GWDPInventario_2.ms_Project.vWD_lit.get("ActivarBusquedaConAcentos")).getString());
			}
			if (vWD_AbrirLupaAutomaticamente.getBoolean())
			{
				mWD_MenuContextualLupa.mWD_Abrir_Lupa_Automaticamente.setLibelle((GWDPInventario_2.ms_Project.vWD_lit.get("DesactivarAbrirAutomaticamente")).getString());
			}
			else
			{
				mWD_MenuContextualLupa.mWD_Abrir_Lupa_Automaticamente.setLibelle((GWDPInventario_2.ms_Project.vWD_lit.get("ActivarAbrirAutomaticamente")).getString());
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_barraSuperior_CarregarEstatLupa()
	{
		initExecProcLocale("BarraSuperior_CarregarEstatLupa");
		try
		{
			// Recuperem el estat de la lupa de cerca (opcions del menu associat)
			vWD_FiltreIncremental.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("FiltreIncremental_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),(new WDBooleen(true)).getString()));
			vWD_FiltreEmpiezaPor.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("FiltreEmpiezaPor_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),(new WDBooleen(false)).getString()));
			this.vWD_FiltreConAcentos.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("FiltreConAcentos_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),(new WDBooleen(false)).getString()));
			this.vWD_AbrirLupaAutomaticamente.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("AbrirLupaAutomaticamente_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),(new WDBooleen(false)).getString()));
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public WDObjet vWD_iMenuOpcioUnica = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreActiu = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreIncremental = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreEmpiezaPor = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreConAcentos = WDVarNonAllouee.ref;
	public WDObjet vWD_AbrirLupaAutomaticamente = WDVarNonAllouee.ref;
	public WDObjet vWD_WrkEsUnaActualitzacio = WDVarNonAllouee.ref;
	@Override
	// déclaration des variables globales de la fenêtre
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		int WD_ntabParamLen=0;
		if(WD_tabParam!=null)
			WD_ntabParamLen=WD_tabParam.length;
		if(WD_ntabParamLen>0)
			vWD_WrkEsUnaActualitzacio=WD_tabParam[0];
		else
			vWD_WrkEsUnaActualitzacio=new WDBooleen(false);

		super.ajouterVariableGlobale("WrkEsUnaActualitzacio",this.vWD_WrkEsUnaActualitzacio);
		vWD_WrkEsUnaActualitzacio=WDParametre.traiterParametre(vWD_WrkEsUnaActualitzacio,1,true,1);
		// Variable que ens indicara si el menu conte una unica opcio
		vWD_iMenuOpcioUnica = new WDEntier();
		vWD_iMenuOpcioUnica.setValeur(0);
		super.ajouterVariableGlobale("iMenuOpcioUnica",this.vWD_iMenuOpcioUnica);
		// Indica si tenim el filtre actiu
		vWD_FiltreActiu = new WDBooleen();
		vWD_FiltreActiu.setValeur(false);
		super.ajouterVariableGlobale("FiltreActiu",this.vWD_FiltreActiu);
		// Indica si la busqueda sera incremental o no
		vWD_FiltreIncremental = new WDBooleen();
		vWD_FiltreIncremental.setValeur(true);
		super.ajouterVariableGlobale("FiltreIncremental",this.vWD_FiltreIncremental);
		// Indica si la cerca sera "Empieza por" o "Contiene"
		vWD_FiltreEmpiezaPor = new WDBooleen();
		vWD_FiltreEmpiezaPor.setValeur(false);
		super.ajouterVariableGlobale("FiltreEmpiezaPor",this.vWD_FiltreEmpiezaPor);
		// Si es true la busqueda es realitzara considerant els acents en els seus caracters
		vWD_FiltreConAcentos = new WDBooleen();
		vWD_FiltreConAcentos.setValeur(false);
		super.ajouterVariableGlobale("FiltreConAcentos",this.vWD_FiltreConAcentos);
		// Si es true obre la lupa en entrar en la finestra
		vWD_AbrirLupaAutomaticamente = new WDBooleen();
		vWD_AbrirLupaAutomaticamente.setValeur(false);
		super.ajouterVariableGlobale("AbrirLupaAutomaticamente",this.vWD_AbrirLupaAutomaticamente);
	}
	public void init_Ancestor_1()
	{
		// traduction des textes de la fenêtre
		GWDCPMultillengua.fWD_traduirFinestra();
		// Inicialitza el contingut dels menus
		fWD_barraSuperior_InicialitzaMenu();
		// Inicialitza els botons
		fWD_barraSuperior_InicialitzaBotons();
		// Ajusta els botons comodin i l'amplada del LIB_TitolFinestra
		fWD_barraSuperior_AjustaBotons();
	}
	@Override
	public void init() // Exécuté sur l'évènement "Avant l'ouverture"
	{
		super.init();
		init_Ancestor_1();
		WDAPIVM.multitache(-50);
		if ((vWD_WrkEsUnaActualitzacio.getBoolean()))
		{
			WDObjet vWD_ArxiuUpdate = new WDChaineU();
			vWD_ArxiuUpdate.setValeur("update_");
			{
				WDObjet valeurSelon = GWDPInventario_2.ms_Project.vWD_SHP_LlenguaActiva;
				// Llegim el fitxer de notes de l'actualitzacio i el mostrem al camp HTM_Benvinguda
				if (valeurSelon.opEgal(7) || valeurSelon.opEgal(202) || valeurSelon.opEgal(203))
				{
					vWD_ArxiuUpdate.setValeur(vWD_ArxiuUpdate.opPlus("es.html"));
				}
				else if (valeurSelon.opEgal(5))
				{
					vWD_ArxiuUpdate.setValeur(vWD_ArxiuUpdate.opPlus("fr.html"));
				}
				else if (valeurSelon.opEgal(201))
				{
					vWD_ArxiuUpdate.setValeur(vWD_ArxiuUpdate.opPlus("ca.html"));
				}
				else if (valeurSelon.opEgal(3))
				{
					vWD_ArxiuUpdate.setValeur(vWD_ArxiuUpdate.opPlus("en.html"));
				}
				else
				{
					vWD_ArxiuUpdate.setValeur(vWD_ArxiuUpdate.opPlus("en.html"));
				}
			}
			// En l'emulador agafem el fitxer de la carpeta d'ajuda; si no, l'extraiem dels recursos
			if ((WDAPIVM.enModeSimulateur().getBoolean()))
			{
				vWD_ArxiuUpdate.setValeur((new WDChaineU("..\\Help android\\")).opPlus(vWD_ArxiuUpdate));
			}
			else
			{
				WDAPIFichier.fExtraitRessource(vWD_ArxiuUpdate.getString());
			}
			WDObjet vWD_ContingutArxiuUpdate = new WDChaineU();
			vWD_ContingutArxiuUpdate.setValeur(WDAPIFichier.fChargeTexte(vWD_ArxiuUpdate.getString()));
			// Retallem el contingut despres del segon </div> i tanquem la pagina html
			WDObjet vWD_LocDiv = new WDEntier();
			vWD_LocDiv.setValeur(WDAPIChaine.position(vWD_ContingutArxiuUpdate,new WDChaineU("</div>")));
			vWD_LocDiv.setValeur(WDAPIChaine.position(vWD_ContingutArxiuUpdate,new WDChaineU("</div>"),vWD_LocDiv.opPlus(6).getInt()));
			if ((vWD_LocDiv.opSup(0)))
			{
				vWD_ContingutArxiuUpdate.setValeur(vWD_ContingutArxiuUpdate.extraireDebutChaine(vWD_LocDiv.opPlus(5).getInt()).opPlus("</body></html>"));
			}
			this.mWD_HTM_Benvinguda.setValeur(vWD_ContingutArxiuUpdate);
			(WDContexte.getMaFenetre()).setLibelle((GWDPInventario_2.ms_Project.vWD_lit.get("NuevaVersionDeiGes")).getString());
			WDObjet vWD_Versio = new WDChaineU();
			vWD_Versio.setValeur(WDAPIExe.exeInfo("VERSION"));
			this.mWD_LIB_TitolFinestra.setLibelle(((GWDPInventario_2.ms_Project.vWD_lit.get("Version")).opPlus(" ")).opPlus(vWD_Versio).getString());
		}
		else
		{
			this.mWD_HTM_Benvinguda.setValeur(GWDCPAndroid.fWD_carregaFitxerHTML(new WDChaineU("bienvenida")));
		}
	}
	@Override
	public void fermetureFenetre() // Exécuté sur l'évènement "Fermeture"
	{
		super.fermetureFenetre();
	}
	public void changementOrientation_Ancestor_1()
	{
		fWD_barraSuperior_AjustaBotons();
	}
	@Override
	public void changementOrientation() // Exécuté sur l'évènement "Changement d'orientation"
	{
		super.changementOrientation();
		changementOrientation_Ancestor_1();
	}
	@Override
	public void activerEcoute() // activation des écouteurs d'évènements
	{
	}
	@Override
	protected void creerChamps() // création des champs
	{
		mWD_GR_Recherche=new WDGroupe();
		mWD_GR_Recerca=new WDGroupe();
		mWD_IMG_PanelSuperior=new GWDIMG_PanelSuperior();
		mWD_BTN_Menu=new GWDBTN_Menu();
		mWD_LIB_TitolFinestra=new GWDLIB_TitolFinestra();
		mWD_IMG_Back=new GWDIMG_Back();
		mWD_IMG_IconaFinestra=new GWDIMG_IconaFinestra();
		mWD_ButoModelBack=new GWDButoModelBack();
		mWD_BTN_Comodin4=new GWDBTN_Comodin4();
		mWD_BTN_Comodin3=new GWDBTN_Comodin3();
		mWD_BTN_Comodin2=new GWDBTN_Comodin2();
		mWD_BTN_Comodin1=new GWDBTN_Comodin1();
		mWD_BTN_Comodin5=new GWDBTN_Comodin5();
		mWD_BTN_Comodin6=new GWDBTN_Comodin6();
		mWD_IMG_MostrarXTrace=new GWDIMG_MostrarXTrace();
		mWD_Menu_PullDown=new GWDMenu_PullDown();
		mWD_HTM_Benvinguda=new GWDHTM_Benvinguda();
		mWD__Menu=new GWDM_Menu();
		mWD_MenuContextuelModele1=new GWDMMenuContextuelModele1();
		mWD_MenuContextualLupa=new GWDMMenuContextualLupa();
	}
	@Override
	public void initialiserObjet() // initialisation des propriétés
	{
		super.setQuid(2739700395156880109L);
		super.setChecksum("-1834799948");
		super.setNom("Benvinguda");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,460);
		super.setTitre("Inventario2");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",4,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		this.mWD_GR_Recherche.init("GR_Recherche");
		ajouter("GR_Recherche",this.mWD_GR_Recherche);
		this.mWD_GR_Recerca.init("GR_Recerca");
		ajouter("GR_Recerca",this.mWD_GR_Recerca);
		this.mWD_IMG_PanelSuperior.initialiserObjet();
		super.ajouter("IMG_PanelSuperior",this.mWD_IMG_PanelSuperior);
		this.mWD_BTN_Menu.initialiserObjet();
		super.ajouter("BTN_Menu",this.mWD_BTN_Menu);
		this.mWD_LIB_TitolFinestra.initialiserObjet();
		super.ajouter("LIB_TitolFinestra",this.mWD_LIB_TitolFinestra);
		this.mWD_IMG_Back.initialiserObjet();
		super.ajouter("IMG_Back",this.mWD_IMG_Back);
		this.mWD_IMG_IconaFinestra.initialiserObjet();
		super.ajouter("IMG_IconaFinestra",this.mWD_IMG_IconaFinestra);
		this.mWD_ButoModelBack.initialiserObjet();
		super.ajouter("ButoModelBack",this.mWD_ButoModelBack);
		this.mWD_BTN_Comodin4.initialiserObjet();
		super.ajouter("BTN_Comodin4",this.mWD_BTN_Comodin4);
		this.mWD_BTN_Comodin3.initialiserObjet();
		super.ajouter("BTN_Comodin3",this.mWD_BTN_Comodin3);
		this.mWD_BTN_Comodin2.initialiserObjet();
		super.ajouter("BTN_Comodin2",this.mWD_BTN_Comodin2);
		this.mWD_BTN_Comodin1.initialiserObjet();
		super.ajouter("BTN_Comodin1",this.mWD_BTN_Comodin1);
		this.mWD_BTN_Comodin5.initialiserObjet();
		super.ajouter("BTN_Comodin5",this.mWD_BTN_Comodin5);
		this.mWD_BTN_Comodin6.initialiserObjet();
		super.ajouter("BTN_Comodin6",this.mWD_BTN_Comodin6);
		this.mWD_IMG_MostrarXTrace.initialiserObjet();
		super.ajouter("IMG_MostrarXTrace",this.mWD_IMG_MostrarXTrace);
		this.mWD_Menu_PullDown.initialiserObjet();
		super.ajouter("Menu_PullDown",this.mWD_Menu_PullDown);
		this.mWD_HTM_Benvinguda.initialiserObjet();
		super.ajouter("HTM_Benvinguda",this.mWD_HTM_Benvinguda);
		this.mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(this.mWD__Menu);
		this.mWD_MenuContextuelModele1.initialiserObjet();
		ajouterMenuContextuel(this.mWD_MenuContextuelModele1);
		this.mWD_MenuContextualLupa.initialiserObjet();
		ajouterMenuContextuel(this.mWD_MenuContextualLupa);
		super.terminerInitialisation();
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public int getModeActionBar()
	{
		return 0;
	}
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public String getNomGabarit()
	{
		return "200 ACTIVANDROID 5#WM";
	}
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre() { return GWDPInventario_2.ms_Project.mWD_Benvinguda; }
	}
	class GWDButoModelBack extends WDBouton // : Bouton modèle
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395157863149L);
			super.setChecksum("-1838735093");
			super.setNom("ButoModelBack");
			super.setType(4);
			super.setLibelle("Per controlar el Back (Abandon)");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-288,-42);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(3355443,creerPolice_GEN("Roboto",-9.0,0),0,8421504);
			super.setStyleLibelleSurvol(3355443,creerPolice_GEN("Roboto",-9.0,0),0,8421504);
			super.setStyleLibelleEnfonce(3355443,creerPolice_GEN("Roboto",-9.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-1,12566463,13941760,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-1,12566463,13941760,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-1,12566463,13941760,4,4,1,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 5_Btn_Std.png?E5_3NP_8_8_10_10",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Possem en marxa el procediment de tanca la finestra
			GWDFBenvinguda.this.fWD_tancarFinestra();
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDIMG_Back extends WDChampImage // : Image
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395157732077L);
			super.setChecksum("-1838864341");
			super.setNom("IMG_Back");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(4,6);
			super.setTailleInitiale(11,44);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\Inventario_2\\tras.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(327681,0,true,2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Executa el procediment TancarFinestra de la finestra actual
			WDAPIVM.executeTraitement(((WDContexte.getMaFenetre()).getNom()).opPlus(".TancarFinestra"),10);
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDIMG_IconaFinestra extends WDChampImage // : Image
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395157797613L);
			super.setChecksum("-1838798805");
			super.setNom("IMG_IconaFinestra");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(11,2);
			super.setTailleInitiale(48,48);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\Inventario_2\\inventario48.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(2,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			if ((GWDFBenvinguda.this.mWD_IMG_Back.getVisible().opEgal(true)))
			{
				// Possem en marxa el procediment de tanca la finestra
				GWDFBenvinguda.this.fWD_tancarFinestra();
			}
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin4 extends WDBouton // : Bouton
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395157928685L);
			super.setChecksum("-1838669557");
			super.setNom("BTN_Comodin4");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(66,-79);
			super.setTailleInitiale(48,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,12566463,12632256,4,4,0,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Replega el menu al clicar sobre un boto de la barra superior que no sigui el menu
			GWDFBenvinguda.this.fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin3 extends WDBouton // : Bouton
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395157994221L);
			super.setChecksum("-1838604021");
			super.setNom("BTN_Comodin3");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(118,-79);
			super.setTailleInitiale(48,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,12566463,12632256,4,4,0,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Replega el menu al clicar sobre un boto de la barra superior que no sigui el menu
			GWDFBenvinguda.this.fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin2 extends WDBouton // : Bouton
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395158059757L);
			super.setChecksum("-1838538485");
			super.setNom("BTN_Comodin2");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(170,-79);
			super.setTailleInitiale(48,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(9);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,12566463,12632256,4,4,0,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Replega el menu al clicar sobre un boto de la barra superior que no sigui el menu
			GWDFBenvinguda.this.fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				if ((WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU("."))).opEgalSouple("_Menu"))
				{
					WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
				}
				else
				{
					// Si no es el menu es un procediment, i la marca ".." separa el nom del procediment dels seus paràmetres
					if ((WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),2,new WDChaineU(".."))).opEgal("\u0004"))
					{
						WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),10);
					}
					else
					{
						WDAPIVM.executeTraitement(WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU("..")),10,new WDObjet[] {WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),2,new WDChaineU(".."))});
					}
				}
			}
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin1 extends WDBouton // : Bouton
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395158125293L);
			super.setChecksum("-1838472949");
			super.setNom("BTN_Comodin1");
			super.setType(4);
			super.setLibelle("Editar");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(222,-79);
			super.setTailleInitiale(48,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,12566463,12632256,4,4,0,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Replega el menu al clicar sobre un boto de la barra superior que no sigui el menu
			GWDFBenvinguda.this.fWD_barraSuperior_ReplegarMenu();
			WDObjet valeurSelon = WDAPIChaine.majuscule(WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU(".")));
			if (valeurSelon.opEgal("") || valeurSelon.opEgal(WDAPIChaine.majuscule(new WDChaineU("NoHiHaElementDeMenu"))))
			{
			}
			else if (valeurSelon.opEgal("_MENU"))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
			else
			{
				// Si no es el menu es un procediment que no te paràmetres
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),10);
			}
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin5 extends WDBouton // : Bouton
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395158190829L);
			super.setChecksum("-1838407413");
			super.setNom("BTN_Comodin5");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(14,-79);
			super.setTailleInitiale(48,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(11);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,12566463,12632256,4,4,0,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Replega el menu al clicar sobre un boto de la barra superior que no sigui el menu
			GWDFBenvinguda.this.fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin6 extends WDBouton // : Bouton
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395158256365L);
			super.setChecksum("-1838341877");
			super.setNom("BTN_Comodin6");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-38,-79);
			super.setTailleInitiale(48,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(12);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(3355443,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,12566463,12632256,4,4,0,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Replega el menu al clicar sobre un boto de la barra superior que no sigui el menu
			GWDFBenvinguda.this.fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDIMG_MostrarXTrace extends WDChampImage // : Image
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395158911725L);
			super.setChecksum("-1837684693");
			super.setNom("IMG_MostrarXTrace");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuel(GWDFBenvinguda.this.mWD_MenuContextuelModele1);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(4,-112);
			super.setTailleInitiale(29,28);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\Inventario_2\\bug.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(327681,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void init() // Exécuté sur l'évènement "Avant l'ouverture"
		{
			super.init();
			if ((new WDBooleen(false)).opEgal(true))
			{
				WDContexte.getMoiMeme().setVisible(true);
				WDContexte.getMoiMeme().setLigne(GWDFBenvinguda.this.mWD_IMG_PanelSuperior.getHauteur().opPlus(1).getInt());
			}
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.titreSuivant("XTrace");
			// Visualiza el fitxer xTrace
			WDAPIDialogue.info(WDAPIFichier.fChargeTexte("XTrace.txt").getString());
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDLIB_TitolFinestra extends WDLibelle // : Libellé
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395157666541L);
			super.setChecksum("-1838932157");
			super.setNom("LIB_TitolFinestra");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Inventario 2");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(66,1);
			super.setTailleInitiale(194,52);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(4671303,-1,creerPolice_GEN("Roboto",-10.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,4,4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
		}
	}
	class GWDBTN_Menu extends WDBouton // : Bouton
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395157601005L);
			super.setChecksum("-1838997237");
			super.setNom("BTN_Menu");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(272,4);
			super.setTailleInitiale(47,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\menugris.png",0,2,1,null,null,null);
			super.setStyleLibelleRepos(7500402,creerPolice_GEN("Roboto",-9.0,0),0,8421504);
			super.setStyleLibelleSurvol(7500402,creerPolice_GEN("Roboto",-9.0,0),0,8421504);
			super.setStyleLibelleEnfonce(7500402,creerPolice_GEN("Roboto",-9.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,-1,12566463,-1,4,4,0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,-1,12566463,15255216,4,4,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,-1,12566463,12632256,4,4,0,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche() // Gestion de l'évènement
		{
			super.clicSurBoutonGauche();
			// Si el menu nomes te una opcio visible l'executem directament
			if ((GWDFBenvinguda.this.vWD_iMenuOpcioUnica.opSup(0)))
			{
				WDAPIVM.executeTraitement((new WDChaineU("_Menu.")).opPlus(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),GWDFBenvinguda.this.vWD_iMenuOpcioUnica.getInt())),32);
			}
			else
			{
				WDObjet vWD_MenuOpcions = new WDChaineU();
				vWD_MenuOpcions.setValeur("");
				WDObjet vWD_iMenu = new WDEntier();
				vWD_iMenu.setValeur(1);
				WDObjet vWD_NomMenu = new WDChaineU();
				vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),1));
				while (vWD_NomMenu.opDiff(""))
				{
					if (((WDIndirection.get(vWD_NomMenu.getString())).getProp(EWDPropriete.PROP_VISIBLE)).opEgal(true))
					{
						// Generem la cadena per mostrar el menu en el PullDown amb els mateixos objectes que porta el menu clasic
						vWD_MenuOpcions.setValeur(vWD_MenuOpcions.opPlus(new WDChaineOptionnelle("\r\n").opPlus(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_LIBELLE).opPlus("\t").opPlus(WDAPIFichier.fExtraitChemin(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_IMAGE).getString(),12)).opPlus("\t").opPlus("_Menu.").opPlus(vWD_NomMenu).opPlus("\t").opPlus("").opPlus("\t").opPlus(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_ETAT)))));
					}
					vWD_iMenu.opInc();
					vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenu.getInt()));
				}
				GWDFBenvinguda.this.mWD_Menu_PullDown.fWD_init(vWD_MenuOpcions,WDContexte.getMoiMeme().getNom());
			}
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
			super.activerEcouteurClic();
		}
	}
	class GWDIMG_PanelSuperior extends WDChampImage // : Image
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setGroupe(GWDFBenvinguda.this.mWD_GR_Recherche);
			super.setQuid(2739700395157535469L);
			super.setChecksum("-1839060949");
			super.setNom("IMG_PanelSuperior");
			super.setType(8);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(1,1);
			super.setTailleInitiale(318,56);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\Inventario_2\\PanelSuperior.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(3,0,true,2500);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9.0,0),-1,9,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0,0,-1,4,4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
		}
	}
	class GWDHTM_Benvinguda extends WDChampHTML // : Code html
	{
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739704166281781327L);
			super.setChecksum("-1696093261");
			super.setNom("HTM_Benvinguda");
			super.setType(23);
			super.setLibelle("HTML");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1,56);
			super.setTailleInitiale(320,402);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setSecuriteHTML(true);
			super.setParamZoom(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-13.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
		}
	}
	class GWDMenu_PullDown extends WDModeleChamp // : Modèle de champ
	{
		public void fWD_init(WDObjet vWD_CadenaMenu, WDObjet vWD_Buto, WDObjet vWD_XMenu, WDObjet vWD_YMenu)
		{
			initExecProcLocale("Init");
			try
			{
				WDObjet vWD_AmpladaTotalMenu = new WDEntier();
				WDObjet vWD_LlargadaMaximaElement = new WDEntier();
				WDObjet vWD_LlargadaElement = new WDEntier();
				WDObjet vWD_NumeroOpcions = new WDEntier();
				WDObjet vWD_MargeOmbra = new WDEntier();
				WDObjet vWD_AlcadaTotalMenu = new WDEntier();
				vWD_XMenu=WDParametre.traiterParametre(vWD_XMenu,3,false,8);
				// XMenu (par defecte: 0)
				vWD_YMenu=WDParametre.traiterParametre(vWD_YMenu,4,false,8);
				// YMenu (par defecte: 0)
				if ((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_VISIBLE)).opEgal(true))
				{
					// Si el menu ja l'ha obert el mateix boto el tanquem i eixim
					if (vWD_Buto.opEgal(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_NOTE)))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,false);
						return;
					}
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,false);
				}
				// Obtenim l'amplada del menu desplegable
				vWD_AmpladaTotalMenu.setValeur(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEURINITIALE));
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LARGEUR,WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEURINITIALE));
				this.mWD_ZR_Menu_PullDown.setLargeur(this.mWD_ZR_Menu_PullDown.getLargeurInitiale().getInt());
				// Inicialitzem el contingut de la zr del menu
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_ZR_Menu_PullDown);
				IWDParcours WD_parcours;
				WD_parcours=null;
				try
				{
					WDObjet vWD_ElementMenu = new WDChaineU();
					WD_parcours=WDParcoursSousChaine.pourTout(vWD_ElementMenu,null,null,vWD_CadenaMenu,"\r\n",2);
					while(WD_parcours.testParcours())
					{
						WDAPIZoneRepetee.zoneRepeteeAjoute(this.mWD_ZR_Menu_PullDown,WD_parcours.getVariableParcours().getString());
						// Mirem quina es la llargada de la cadena mes llarga
						vWD_LlargadaElement.setValeur(WDAPIDivers.texteLargeur(this.mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat,WDAPIChaine.extraitChaine(WD_parcours.getVariableParcours(),1).getString(),1));
						if ((vWD_LlargadaElement.opSup(vWD_LlargadaMaximaElement)))
						{
							vWD_LlargadaMaximaElement.setValeur(vWD_LlargadaElement);
						}
						// Mirem si l'etat del menu sera habilitat o desactivat
						WDObjet vWD_k = new WDEntier();
						vWD_k.setValeur(WDAPIZoneRepetee.zoneRepeteeOccurrence(this.mWD_ZR_Menu_PullDown));
						// Elements en estat gris si el seu etat es 4
						if ((this.mWD_ZR_Menu_PullDown.get(vWD_k).get("ATT_Etat").opEgal(4)))
						{
							this.mWD_ZR_Menu_PullDown.get(vWD_k).get("IMG_ImatgeElement").setValeur(GWDCPProcediments_Comuns.fWD_nomImatgeGris(this.mWD_ZR_Menu_PullDown.get(vWD_k).get("ATT_ImatgeElement")));
							this.mWD_ZR_Menu_PullDown.get(vWD_k).setEtat(4);
						}
					}
				}
				finally
				{
					if(WD_parcours!=null)
						WD_parcours.finParcours();
				}
				// Restem l'espai que sobra si la llargada mes gran es menor a la de la caixa de texte
				if ((vWD_LlargadaMaximaElement.opInf(this.mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat.getLargeur())))
				{
					vWD_AmpladaTotalMenu.setValeur(vWD_AmpladaTotalMenu.opMoins((this.mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat.getLargeur()).opMoins(vWD_LlargadaMaximaElement)).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(20)));
				}
				// Calculem les dimensions del menu
				vWD_NumeroOpcions.setValeur((WDAPIChaine.chaineOccurrence(vWD_CadenaMenu,new WDChaineU("\r\n"))).opPlus(1));
				// Marge de del menu respecte a la ombra
				vWD_MargeOmbra.setValeur((this.mWD_ZR_Menu_PullDown.getXInitial()).opMoins(this.mWD_IMG_OmbraMenu.getXInitial()));
				vWD_AlcadaTotalMenu.setValeur(((vWD_NumeroOpcions.opMult(this.mWD_ZR_Menu_PullDown.getHauteurLigne())).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(2))).opPlus(vWD_MargeOmbra.opMult(2)));
				// Si el boto existeix el menu apareix sota el boto, alineat a la seva dreta; si no, a la posicio XMenu, YMenu
				if ((WDAPIDivers.champExiste(vWD_Buto.getString()).getBoolean()))
				{
					// Si no hi ha espai per mostrar el menu, el reduim
					if ((vWD_AlcadaTotalMenu.opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR)).opSup(WDContexte.getMaFenetre().getHauteur())))
					{
						vWD_AlcadaTotalMenu.setValeur(WDContexte.getMaFenetre().getHauteur().opMoins(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR)));
					}
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_COLONNE).opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_LARGEUR)).opMoins(vWD_AmpladaTotalMenu));
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_LIGNE).opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR)).opMoins(vWD_MargeOmbra));
				}
				else
				{
					// El menu s'obre cap a la meitat de la finestra on hi ha mes espai
					if ((vWD_XMenu.opInf(WDContexte.getMaFenetre().getLargeur().opDiv(2))))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,vWD_XMenu);
					}
					else
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,vWD_XMenu.opMoins(vWD_AmpladaTotalMenu));
					}
					if ((vWD_YMenu.opInf(WDContexte.getMaFenetre().getHauteur().opDiv(2))))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,vWD_YMenu);
					}
					else
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,vWD_YMenu.opMoins(vWD_AlcadaTotalMenu));
					}
				}
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LARGEUR,vWD_AmpladaTotalMenu);
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_HAUTEUR,vWD_AlcadaTotalMenu);
				// Assignem posicions de la zona repetida respecte a la ombra
				this.mWD_ZR_Menu_PullDown.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE)).opPlus(vWD_MargeOmbra).getInt());
				this.mWD_ZR_Menu_PullDown.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE)).opPlus(vWD_MargeOmbra).getInt());
				this.mWD_ZR_Menu_PullDown.setLargeur(vWD_AmpladaTotalMenu.opMoins(vWD_MargeOmbra.opMult(2)).getInt());
				this.mWD_ZR_Menu_PullDown.setHauteur(vWD_AlcadaTotalMenu.opMoins(vWD_MargeOmbra.opMult(2)).getInt());
				// Ombra.
				this.mWD_IMG_OmbraMenu.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE)).opPlus(1).getInt());
				this.mWD_IMG_OmbraMenu.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE)).opPlus(2).getInt());
				this.mWD_IMG_OmbraMenu.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE)).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(1)).getInt());
				this.mWD_IMG_OmbraMenu.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE)).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(2)).getInt());
				this.mWD_IMG_OmbraMenu.setLargeur((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEUR)).getInt());
				this.mWD_IMG_OmbraMenu.setHauteur((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_HAUTEUR)).getInt());
				// Mostrem el PullDown i l'ombra, emplenem els valors i agafem el focus
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,true);
				// Assignem a la nota del PullDown el boto que l'ha cridat
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_NOTE,vWD_Buto);
				// Forçem a que es mostrin tots els elements del menu
				WDAPIZoneRepetee.zoneRepeteeAffiche(this.mWD_ZR_Menu_PullDown);
				// Donam el focus a la zona repetida del PullDown
				WDAPIDivers.donneFocus(this.mWD_ZR_Menu_PullDown);
			}
			finally
			{
				finExecProcLocale();
			}
		}
		public void fWD_init(WDObjet vWD_CadenaMenu, WDObjet vWD_Buto)
		{
			fWD_init(vWD_CadenaMenu,vWD_Buto,new WDEntier(0),new WDEntier(0));
		}
		public void fWD_init(WDObjet vWD_CadenaMenu, WDObjet vWD_Buto, WDObjet vWD_XMenu)
		{
			fWD_init(vWD_CadenaMenu,vWD_Buto,vWD_XMenu,new WDEntier(0));
		}
		public void fWD_executarOpcioSeleccionada()
		{
			initExecProcLocale("ExecutarOpcioSeleccionada");
			try
			{
				// Evitem que l'usuari pugui clicar en un menu desactivat
				if ((this.mWD_ZR_Menu_PullDown.mWD_ATT_Etat.opEgal(4)))
				{
					return;
				}
				WDObjet valeurSelon = WDAPIChaine.majuscule(WDAPIChaine.extraitChaine(this.mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu,1,new WDChaineU(".")));
				if (valeurSelon.opEgal("")) {}
				//MENU
				else if (valeurSelon.opEgal(WDAPIChaine.majuscule(new WDChaineU("_Menu"))))
				{
					WDObjet vWD_NomOpcioMenu = new WDChaineU();
					vWD_NomOpcioMenu.setValeur(this.mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu);
					vWD_NomOpcioMenu.setValeur(((WDContexte.getMaFenetre()).getNom()).opPlus(".").opPlus(vWD_NomOpcioMenu));
					WDAPIVM.executeTraitement(vWD_NomOpcioMenu,32);
				}
				else
				{
					// Executem el procediment
					WDObjet vWD_NomProcediment = new WDChaineU();
					vWD_NomProcediment.setValeur(this.mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu);
					if ((this.mWD_ZR_Menu_PullDown.mWD_ATT_Parametre.opEgal("")))
					{
						WDAPIVM.executeTraitement(vWD_NomProcediment,10);
					}
					else
					{
						WDAPIVM.executeTraitement(vWD_NomProcediment,10,new WDObjet[] {this.mWD_ZR_Menu_PullDown.mWD_ATT_Parametre});
					}
				}
			}
			finally
			{
				finExecProcLocale();
			}
		}
		@Override
		public void initialiserSousObjets() // création des objets de la fenêtre
		{
			super.initialiserSousObjets();
			this.mWD_IMG_OmbraMenu.initialiserObjet();
			super.ajouter("IMG_OmbraMenu",this.mWD_IMG_OmbraMenu);
			this.mWD_ZR_Menu_PullDown.initialiserObjet();
			super.ajouter("ZR_Menu_PullDown",this.mWD_ZR_Menu_PullDown);
		}
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395158321901L);
			super.setChecksum("-1838258557");
			super.setNom("Menu_PullDown");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNumTab(3);
			super.setEtatInitial(0);
			super.setPositionInitiale(-338,160);
			super.setTailleInitiale(252,123);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(14);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTauxParallaxe(0,0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),0,0,0,0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() // activation des écouteurs d'évènements
		{
		}
		class GWDIMG_OmbraMenu extends WDChampImage // : Image
		{
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setQuid(2739700395158387437L);
				super.setChecksum("-1838208981");
				super.setNom("IMG_OmbraMenu");
				super.setType(30001);
				super.setLibelle("Nom del camp");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(-342,160);
				super.setTailleInitiale(255,118);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(6,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1,1,false,300,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0,creerPolice_GEN("Arial",-8.0,0),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\Inventario_2\\CA_Border.png?_3NP_18_18_18_18",new int[] {1,2,1,2,2,2,1,2,1},new int[] {18,18,18,18},-1,14,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute() // activation des écouteurs d'évènements
			{
			}
		}
		class GWDZR_Menu_PullDown extends WDZoneRepetee // : Zone répétée
		{
			@Override
			public void initialiserSousObjets() // création des objets de la fenêtre
			{
				super.initialiserSousObjets();
				this.mWD_ATT_ValorVisualitzat.initialiserObjet();
				super.ajouterAttributZR(this.mWD_ATT_ValorVisualitzat);
				this.mWD_ATT_ImatgeElement.initialiserObjet();
				super.ajouterAttributZR(this.mWD_ATT_ImatgeElement);
				this.mWD_ATT_NomMenu.initialiserObjet();
				super.ajouterAttributZR(this.mWD_ATT_NomMenu);
				this.mWD_ATT_Parametre.initialiserObjet();
				super.ajouterAttributZR(this.mWD_ATT_Parametre);
				this.mWD_ATT_Etat.initialiserObjet();
				super.ajouterAttributZR(this.mWD_ATT_Etat);
				this.mWD_LIB_ValorVisualitzat.initialiserObjet();
				super.ajouterChamp("LIB_ValorVisualitzat",this.mWD_LIB_ValorVisualitzat);
				this.mWD_IMG_ImatgeElement.initialiserObjet();
				super.ajouterChamp("IMG_ImatgeElement",this.mWD_IMG_ImatgeElement);
				creerAttributAuto();
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setRectCompPrincipal(0,0,241,50);
				super.setQuid(2739700395158452973L);
				super.setChecksum("-1838133413");
				super.setNom("ZR_Menu_PullDown");
				super.setType(30);
				super.setLibelle("Seleccionar el campo para ordenar y buscar registros");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(-334,167);
				super.setTailleInitiale(241,103);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(2147483647,2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4,1000,1000,500,1000);
				super.setNumTab(-1);
				super.setModeAscenseur(1,1);
				super.setModeSelection(99);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(65535);
				super.setEnregistrementSortieLigne(true);
				super.setPersistant(false);
				super.setParamAffichage(0,1,237,50);
				super.setBtnEnrouleDeroule(false);
				super.setScrollRapide(false,null);
				super.setDeplacementParDnd(0);
				super.setSwipe(0,"",false,false,"",false,false);
				super.setRecyclageChamp(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(1644825,creerPolice_GEN("Droid Sans",-7.0,0),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(13,-251658240,-218103808,14737632,4,4,1,1),0,0,0,0);
				super.setStyleSeparateurVerticaux(true,1644825);
				super.setStyleSeparateurHorizontaux(1,12632256);
				super.setDessinerLigneVide(false);
				super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},47102,1,5));
				super.setCouleurCellule(14737632,14737632,0,47102);
				super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},-1,0,5));
				super.setImagePlusMoins("");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelection();
			}
			@Override
			public void selectionLigne() // Gestion de l'évènement
			{
				super.selectionLigne();
				WDContexte.getMonParent().setProp(EWDPropriete.PROP_VISIBLE,false);
				GWDMenu_PullDown.this.fWD_executarOpcioSeleccionada();
			}
			class GWDATT_ValorVisualitzat extends WDAttributZR // : Attribut ZR
			{
				@Override
				public void initialiserObjet() // initialisation des propriétés
				{
					super.initialiserObjet();
					super.setNom("ATT_ValorVisualitzat");
					super.setChampAssocie(GWDZR_Menu_PullDown.this.mWD_LIB_ValorVisualitzat);
					super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_ImatgeElement extends WDAttributZR // : Attribut ZR
			{
				@Override
				public void initialiserObjet() // initialisation des propriétés
				{
					super.initialiserObjet();
					super.setNom("ATT_ImatgeElement");
					super.setChampAssocie(GWDZR_Menu_PullDown.this.mWD_IMG_ImatgeElement);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_NomMenu extends WDAttributZR // : Attribut ZR
			{
				@Override
				public void initialiserObjet() // initialisation des propriétés
				{
					super.initialiserObjet();
					super.setNom("ATT_NomMenu");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_Parametre extends WDAttributZR // : Attribut ZR
			{
				@Override
				public void initialiserObjet() // initialisation des propriétés
				{
					super.initialiserObjet();
					super.setNom("ATT_Parametre");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_Etat extends WDAttributZR // : Attribut ZR
			{
				@Override
				public void initialiserObjet() // initialisation des propriétés
				{
					super.initialiserObjet();
					super.setNom("ATT_Etat");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDLIB_ValorVisualitzat extends WDLibelle // : Libellé
			{
				@Override
				public void initialiserObjet() // initialisation des propriétés
				{
					super.initialiserObjet();
					super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
					super.setQuid(2739700395158780653L);
					super.setChecksum("-1837818045");
					super.setNom("LIB_ValorVisualitzat");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0"));
					super.setLibelle("Titulo / Nombre");
					super.setNote("","");
					super.setEtatInitial(0);
					super.setPositionInitiale(48,2);
					super.setTailleInitiale(184,47);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(1);
					super.setTailleMin(0,0);
					super.setTailleMax(2147483647,2147483647);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(0,1000,1000,1000,1000);
					super.setEllipse(0);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(1644825,-1,creerPolice_GEN("Roboto",-8.0,0),3,0,8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,1644825,0,-1,4,4,1,1),0,0,0,0);
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute() // activation des écouteurs d'évènements
				{
				}
			}
			class GWDIMG_ImatgeElement extends WDChampImage // : Image
			{
				@Override
				public void initialiserObjet() // initialisation des propriétés
				{
					super.initialiserObjet();
					super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
					super.setQuid(2739700395158846189L);
					super.setChecksum("-1837750229");
					super.setNom("IMG_ImatgeElement");
					super.setType(8);
					super.setLibelle("");
					super.setMenuContextuelSysteme();
					super.setNote("","");
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(4,11);
					super.setTailleInitiale(32,32);
					super.setValeurInitiale("");
					super.setPlan(0);
					super.setTailleMin(0,0);
					super.setTailleMax(2147483647,2147483647);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(0,1000,1000,1000,1000);
					super.setTransparence(1);
					super.setParamImage(6,0,true,100);
					super.setSymetrie(0);
					super.setZoneClicage(false);
					super.setPCodeMultitouch(false);
					super.setChargementEnTacheDeFond(true);
					super.setOrientationExif(false);
					super.setParamAnimation(1,1,false,300,true,false);
					super.setAnimationInitiale(false);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(16777215,creerPolice_GEN("Droid Sans",-9.0,0),-1,0,8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,1644825,0,-1,4,4,0,1),0,0,0,0);
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute() // activation des écouteurs d'évènements
				{
				}
			}
			public GWDATT_ValorVisualitzat mWD_ATT_ValorVisualitzat;
			public GWDATT_ImatgeElement mWD_ATT_ImatgeElement;
			public GWDATT_NomMenu mWD_ATT_NomMenu;
			public GWDATT_Parametre mWD_ATT_Parametre;
			public GWDATT_Etat mWD_ATT_Etat;
			public GWDLIB_ValorVisualitzat mWD_LIB_ValorVisualitzat;
			public GWDIMG_ImatgeElement mWD_IMG_ImatgeElement;
			public GWDZR_Menu_PullDown()
			{
				mWD_ATT_ValorVisualitzat=new GWDATT_ValorVisualitzat();
				mWD_ATT_ImatgeElement=new GWDATT_ImatgeElement();
				mWD_ATT_NomMenu=new GWDATT_NomMenu();
				mWD_ATT_Parametre=new GWDATT_Parametre();
				mWD_ATT_Etat=new GWDATT_Etat();
				mWD_LIB_ValorVisualitzat=new GWDLIB_ValorVisualitzat();
				mWD_IMG_ImatgeElement=new GWDIMG_ImatgeElement();
			}
		}
		public GWDIMG_OmbraMenu mWD_IMG_OmbraMenu;
		public GWDZR_Menu_PullDown mWD_ZR_Menu_PullDown;
		public GWDMenu_PullDown()
		{
			mWD_IMG_OmbraMenu=new GWDIMG_OmbraMenu();
			mWD_ZR_Menu_PullDown=new GWDZR_Menu_PullDown();
		}
	}
	class GWDM_Menu extends WDMenuPrincipal // : Menu
	{
		@Override
		public void initialiserSousObjets() // création des objets de la fenêtre
		{
			this.mWD_MENU_Continuar.initialiserObjet();
			super.ajouterMenu(this.mWD_MENU_Continuar);
		}
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(3024189436375393722L);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(-150994944,-16777215,GWDFBenvinguda.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-150994944,-16777215,GWDFBenvinguda.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFBenvinguda.this.activerEcoute();
			initialiserSousObjets();
		}
		class GWDMMENU_Continuar extends WDOptionMenu // : Option de menu
		{
			public GWDMMENU_Continuar(boolean b)
			{
				super(b,true);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2739705879986124019L);
				super.setNom("MENU_Continuar");
				super.setType(40001);
				super.setLibelle("Continuar");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\FLS01325.png");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(10);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Tanca Benvinguda
				WDAPIFenetre.ferme();
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		public GWDMMENU_Continuar mWD_MENU_Continuar;
		public GWDM_Menu()
		{
			mWD_MENU_Continuar=new GWDMMENU_Continuar(true);
		}
	}
	class GWDMMenuContextuelModele1 extends WDMenuContextuel // : Menu contextuel popup
	{
		@Override
		public void initialiserSousObjets() // création des objets de la fenêtre
		{
			this.mWD_OptionModele1.initialiserObjet();
			super.ajouterMenu(this.mWD_OptionModele1);
			this.mWD_Girar_la_pantalla.initialiserObjet();
			super.ajouterMenu(this.mWD_Girar_la_pantalla);
		}
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395158977261L);
			super.setNom("MenuContextuelModèle1");
			super.setType(40001);
			super.setTitreMenu("Menu");
			super.setStyleOptionRepos(-16777215,-16777215,GWDFBenvinguda.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFBenvinguda.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFBenvinguda.this.activerEcoute();
			initialiserSousObjets();
		}
		@Override
		public boolean isModeActionBar()
		{
			return false;
		}
		class GWDMOptionModele1 extends WDOptionMenu // : Option de menu
		{
			public GWDMOptionModele1(boolean b)
			{
				super(b);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextuelModele1.this);
				super.setQuid(2739700395159042797L);
				super.setNom("OptionModèle1");
				super.setType(40001);
				super.setLibelle("Esborrar fitxer Xtrace.txt");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(2);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Esborra el fitxer de xTrace
				GWDCPX_ProcedimentsSobrecarregats.fWD_xTrace(new WDChaineU(""),new WDBooleen(true));
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		class GWDMGirar_la_pantalla extends WDOptionMenu // : Option de menu
		{
			public GWDMGirar_la_pantalla(boolean b)
			{
				super(b);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextuelModele1.this);
				super.setQuid(2831614987366248986L);
				super.setNom("Girar_la_pantalla");
				super.setType(40001);
				super.setLibelle("Girar la pantalla");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(10);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Canviem l'orientacio de la pantalla
				if ((WDAPIFenetre.fenOrientation()).opEgal(2))
				{
					WDAPIFenetre.fenOrientation(1);
				}
				else
				{
					WDAPIFenetre.fenOrientation(2);
				}
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		public GWDMOptionModele1 mWD_OptionModele1;
		public GWDMGirar_la_pantalla mWD_Girar_la_pantalla;
		public GWDMMenuContextuelModele1()
		{
			mWD_OptionModele1=new GWDMOptionModele1(true);
			mWD_Girar_la_pantalla=new GWDMGirar_la_pantalla(true);
		}
	}
	class GWDMMenuContextualLupa extends WDMenuContextuel // : Menu contextuel popup
	{
		@Override
		public void initialiserSousObjets() // création des objets de la fenêtre
		{
			this.mWD_Busqueda_normal.initialiserObjet();
			super.ajouterMenu(this.mWD_Busqueda_normal);
			this.mWD_Busqueda_incremental.initialiserObjet();
			super.ajouterMenu(this.mWD_Busqueda_incremental);
			this.mWD_Busqueda_Contiene.initialiserObjet();
			super.ajouterMenu(this.mWD_Busqueda_Contiene);
			this.mWD_Busqueda_Empieza_por.initialiserObjet();
			super.ajouterMenu(this.mWD_Busqueda_Empieza_por);
			this.mWD_Busqueda_Con_acentos.initialiserObjet();
			super.ajouterMenu(this.mWD_Busqueda_Con_acentos);
			this.mWD_Abrir_Lupa_Automaticamente.initialiserObjet();
			super.ajouterMenu(this.mWD_Abrir_Lupa_Automaticamente);
		}
		@Override
		public void initialiserObjet() // initialisation des propriétés
		{
			super.initialiserObjet();
			super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
			super.setQuid(2739700395159108333L);
			super.setNom("MenuContextualLupa");
			super.setType(40001);
			super.setTitreMenu("");
			super.setStyleOptionRepos(-16777215,-16777215,GWDFBenvinguda.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFBenvinguda.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFBenvinguda.this.activerEcoute();
			initialiserSousObjets();
		}
		@Override
		public boolean isModeActionBar()
		{
			return false;
		}
		class GWDMBusqueda_normal extends WDOptionMenu // : Option de menu
		{
			public GWDMBusqueda_normal(boolean b)
			{
				super(b);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2739700395159173869L);
				super.setNom("Busqueda_normal");
				super.setType(40001);
				super.setLibelle("Busqueda normal");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(4);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Al clicar sobre una opcio del menu
				vWD_FiltreIncremental.setValeur(false);
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreIncremental_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),vWD_FiltreIncremental.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		class GWDMBusqueda_incremental extends WDOptionMenu // : Option de menu
		{
			public GWDMBusqueda_incremental(boolean b)
			{
				super(b);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2739700395159239421L);
				super.setNom("Búsqueda_incremental");
				super.setType(40001);
				super.setLibelle("Búsqueda incremental");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(5);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Al clicar sobre una opcio del menu
				vWD_FiltreIncremental.setValeur(true);
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreIncremental_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),vWD_FiltreIncremental.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		class GWDMBusqueda_Contiene extends WDOptionMenu // : Option de menu
		{
			public GWDMBusqueda_Contiene(boolean b)
			{
				super(b);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2739700395159304957L);
				super.setNom("Búsqueda_Contiene");
				super.setType(40001);
				super.setLibelle("Búsqueda \"Contiene\"");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(6);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Desactivem el filtre "Empieza por"
				vWD_FiltreEmpiezaPor.setValeur(false);
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreEmpiezaPor_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),vWD_FiltreEmpiezaPor.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		class GWDMBusqueda_Empieza_por extends WDOptionMenu // : Option de menu
		{
			public GWDMBusqueda_Empieza_por(boolean b)
			{
				super(b);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2739700395159370493L);
				super.setNom("Búsqueda_Empieza_por");
				super.setType(40001);
				super.setLibelle("Búsqueda \"Empieza por\"");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(7);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Al clicar sobre una opcio del menu
				vWD_FiltreEmpiezaPor.setValeur(true);
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreEmpiezaPor_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),vWD_FiltreEmpiezaPor.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		class GWDMBusqueda_Con_acentos extends WDOptionMenu // : Option de menu
		{
			public GWDMBusqueda_Con_acentos(boolean b)
			{
				super(b);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2739700395159436029L);
				super.setNom("Búsqueda_Con_acentos");
				super.setType(40001);
				super.setLibelle("Activar Búsqueda con acentos");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(8);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Canviem el parametre i mostrem un avis perque l'usuari sapiga que ha canviat
				if ((vWD_FiltreConAcentos.getBoolean()))
				{
					vWD_FiltreConAcentos.setValeur(false);
					WDAPIDialogue.info((GWDPInventario_2.ms_Project.vWD_lit.get("SeHaDesactivadoLaBusquedaConAcentos")).getString());
				}
				else
				{
					vWD_FiltreConAcentos.setValeur(true);
					WDAPIDialogue.info((GWDPInventario_2.ms_Project.vWD_lit.get("SeHaActivadoLaBusquedaConAcentos")).getString());
				}
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreConAcentos_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),vWD_FiltreConAcentos.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		class GWDMAbrir_Lupa_Automaticamente extends WDOptionMenu // : Option de menu
		{
			public GWDMAbrir_Lupa_Automaticamente(boolean b)
			{
				super(b);
			}
			@Override
			public void initialiserObjet() // initialisation des propriétés
			{
				super.initialiserObjet();
				super.setFenetre(GWDFBenvinguda.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2739700395159501565L);
				super.setNom("Abrir_Lupa_Automaticamente");
				super.setType(40001);
				super.setLibelle("Abrir automáticamente");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(9);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu() // Gestion de l'évènement
			{
				super.selectionOptionMenu();
				// Mostrem un avis perque l'usuari sapiga que ha canviat el parametre
				if ((vWD_AbrirLupaAutomaticamente.getBoolean()))
				{
					vWD_AbrirLupaAutomaticamente.setValeur(false);
					WDAPIDialogue.info((GWDPInventario_2.ms_Project.vWD_lit.get("SeHaDesactivadoLaAperturaAutomaticaDelCampDeBusqueda")).getString());
				}
				else
				{
					vWD_AbrirLupaAutomaticamente.setValeur(true);
					WDAPIDialogue.info((GWDPInventario_2.ms_Project.vWD_lit.get("SeHaActivadoLaAperturaAutomaticaDelCampoDeBusqueda")).getString());
				}
				WDAPIPersist.sauveParametre((new WDChaineU("AbrirLupaAutomaticamente_")).opPlus((WDContexte.getMaFenetre()).getAlias()).getString(),vWD_AbrirLupaAutomaticamente.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
			public void activerEcoute() // activation des écouteurs d'évènements
			{
				super.activerEcouteurSelectionMenu();
			}
		}
		public GWDMBusqueda_normal mWD_Busqueda_normal;
		public GWDMBusqueda_incremental mWD_Busqueda_incremental;
		public GWDMBusqueda_Contiene mWD_Busqueda_Contiene;
		public GWDMBusqueda_Empieza_por mWD_Busqueda_Empieza_por;
		public GWDMBusqueda_Con_acentos mWD_Busqueda_Con_acentos;
		public GWDMAbrir_Lupa_Automaticamente mWD_Abrir_Lupa_Automaticamente;
		public GWDMMenuContextualLupa()
		{
			mWD_Busqueda_normal=new GWDMBusqueda_normal(true);
			mWD_Busqueda_incremental=new GWDMBusqueda_incremental(true);
			mWD_Busqueda_Contiene=new GWDMBusqueda_Contiene(true);
			mWD_Busqueda_Empieza_por=new GWDMBusqueda_Empieza_por(true);
			mWD_Busqueda_Con_acentos=new GWDMBusqueda_Con_acentos(true);
			mWD_Abrir_Lupa_Automaticamente=new GWDMAbrir_Lupa_Automaticamente(true);
		}
	}
}
