package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIMedia;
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
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFEntradaCodiBarres_Camera extends WDFenetre
{
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_EntradaCodiBarres_Camera;
		}
	}

	public WDGroupe mWD_GR_Recherche;
	public WDGroupe mWD_GR_Recerca;
	public GWDIMG_PanelSuperior mWD_IMG_PanelSuperior;
	public GWDBTN_Menu mWD_BTN_Menu;
	public GWDLIB_TitolFinestra mWD_LIB_TitolFinestra;
	public GWDIMG_Back mWD_IMG_Back;
	public GWDIMG_IconaFinestra mWD_IMG_IconaFinestra;
	public GWDButoModelBack mWD_ButoModelBack;
	public GWDBTN_Comodin4 mWD_BTN_Comodin4;
	public GWDBTN_Comodin3 mWD_BTN_Comodin3;
	public GWDBTN_Comodin2 mWD_BTN_Comodin2;
	public GWDBTN_Comodin1 mWD_BTN_Comodin1;
	public GWDBTN_Comodin5 mWD_BTN_Comodin5;
	public GWDBTN_Comodin6 mWD_BTN_Comodin6;
	public GWDIMG_MostrarXTrace mWD_IMG_MostrarXTrace;
	public GWDMenu_PullDown mWD_Menu_PullDown;
	public GWDCAM_LectorCodiDeBarres mWD_CAM_LectorCodiDeBarres;
	public GWDLIB_UltimProducteLlegit mWD_LIB_UltimProducteLlegit;
	public GWDMMenuContextuelModele1 mWD_MenuContextuelModele1;
	public GWDM_Menu mWD__Menu;
	public GWDMMenuContextualLupa mWD_MenuContextualLupa;
	public WDObjet vWD_iMenuOpcioUnica = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreActiu = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreIncremental = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreEmpiezaPor = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreConAcentos = WDVarNonAllouee.ref;
	public WDObjet vWD_AbrirLupaAutomaticamente = WDVarNonAllouee.ref;
	public WDObjet vWD_WrkLabelCamp = WDVarNonAllouee.ref;
	public WDObjet vWD_WrkTipusDeLectura = WDVarNonAllouee.ref;
	public WDObjet vWD_CodisFinalLectura = WDVarNonAllouee.ref;
	public WDObjet vWD_CodiDeBarresLLegit = WDVarNonAllouee.ref;

	class GWDCAM_LectorCodiDeBarres extends WDChampCamera
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082770173128L);
			super.setChecksum("1606405762");
			super.setNom("CAM_LectorCodiDeBarres");
			super.setType(24);
			super.setLibelle("");
			super.setNote("","");
			super.setCouleurFond(-1);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,60);
			super.setTailleInitiale(316,394);
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAncrageInitial(10,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setParamDecodageCodeBarres(2,0,75);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x0,creerPolice_GEN("MS Shell Dlg",-5.0,0),-1,0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,0x4,0x4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void decodageCodeBarres()
		{
			setCallbackPCodeDecodage("fWD_decodageCodeBarres");
		}
		public WDObjet fWD_decodageCodeBarres(WDObjet vWD_cb)
		{
			WDObjet wdvRetorn;
			WDObjet vWD_cb0 = WDParametre.traiterParametreClasse(vWD_cb,1,false,WDCodeBarres.class,111);
			
			WDAPIMedia.son("LecturaScanner.wav");
			
			// Keep the read content without line breaks
			vWD_CodiDeBarresLLegit.setValeur((vWD_cb0).getProp(EWDPropriete.PROP_CONTENU));
			vWD_CodiDeBarresLLegit.setValeur(WDAPIChaine.chaineFormate(vWD_CodiDeBarresLLegit,1));
			vWD_CodiDeBarresLLegit.setValeur(WDAPIChaine.remplace(vWD_CodiDeBarresLLegit,new WDChaineU("\r\n"),new WDChaineU("")));
			vWD_CodiDeBarresLLegit.setValeur(WDAPIChaine.remplace(vWD_CodiDeBarresLLegit,WDAPIChaine.caract(0xa),new WDChaineU("")));
			vWD_CodiDeBarresLLegit.setValeur(WDAPIChaine.remplace(vWD_CodiDeBarresLLegit,WDAPIChaine.caract(0xd),new WDChaineU("")));
			if (vWD_CodiDeBarresLLegit.opEgal(""))
			{
				wdvRetorn=new WDVoid("fWD_decodageCodeBarres");
			}
			else
			{
				setVisible(false);
				WDAPIVM.multitache(-1);
				
				// Close the window returning the read code
				WDAPIFenetre.ferme(new WDChaineU(""),vWD_CodiDeBarresLLegit);
				wdvRetorn=new WDVoid("fWD_decodageCodeBarres");
			}
			return wdvRetorn;
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDIMG_PanelSuperior extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Recherche);
			super.setQuid(2831769082768665800L);
			super.setChecksum("1604891138");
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
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0x8,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setTransparence(1);
			super.setParamImage(0x3,0,true,2500);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x333333,creerPolice_GEN("Roboto",-9.0,0),-1,0x9,0x0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x0,0x0,-1,0x4,0x4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDMenu_PullDown extends WDModeleChamp
	{
		class GWDIMG_OmbraMenu extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setQuid(2831769082769583304L);
				super.setChecksum("1605808642");
				super.setNom("IMG_OmbraMenu");
				super.setType(0x7531);
				super.setLibelle("Nom del camp");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(-0x156,0xa0);
				super.setTailleInitiale(0xff,0x76);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(0x7fffffff,0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0x4,0x3e8,0x3e8,0x3e8,0x3e8);
				super.setTransparence(1);
				super.setParamImage(0x6,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1,1,false,300,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x0,creerPolice_GEN("Arial",-8.0,0),-1,0x0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\Inventario_2\\CA_Border.png?_3NP_18_18_18_18",new int[] {1,0x2,1,0x2,0x2,0x2,1,0x2,1},new int[] {0x12,0x12,0x12,0x12},-1,0xe,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDZR_Menu_PullDown extends WDZoneRepetee
		{
			class GWDATT_ValorVisualitzat extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_ValorVisualitzat");
					super.setChampAssocie(GWDZR_Menu_PullDown.this.mWD_LIB_ValorVisualitzat);
					super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_ImatgeElement extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_ImatgeElement");
					super.setChampAssocie(GWDZR_Menu_PullDown.this.mWD_IMG_ImatgeElement);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_NomMenu extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_NomMenu");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_Parametre extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Parametre");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_Etat extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Etat");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Menu_PullDown.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDLIB_ValorVisualitzat extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
					super.setQuid(2831769082770042056L);
					super.setChecksum("1606265114");
					super.setNom("LIB_ValorVisualitzat");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0"));
					super.setLibelle("Titulo / Nombre");
					super.setNote("","");
					super.setEtatInitial(0);
					super.setPositionInitiale(0x30,2);
					super.setTailleInitiale(0xb8,0x2f);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(1);
					super.setTailleMin(0,0);
					super.setTailleMax(0x7fffffff,0x7fffffff);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(0x0,0x3e8,0x3e8,0x3e8,0x3e8);
					super.setEllipse(0);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(0x191919,-1,creerPolice_GEN("Roboto",-8.0,0),0x3,0,0x808080);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x191919,0x0,-1,0x4,0x4,1,1),0,0,0,0);
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			class GWDIMG_ImatgeElement extends WDChampImage
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
					super.setQuid(2831769082770107592L);
					super.setChecksum("1606332930");
					super.setNom("IMG_ImatgeElement");
					super.setType(0x8);
					super.setLibelle("");
					super.setMenuContextuelSysteme();
					super.setNote("","");
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(4,0xb);
					super.setTailleInitiale(0x20,0x20);
					super.setValeurInitiale("");
					super.setPlan(0);
					super.setTailleMin(0,0);
					super.setTailleMax(0x7fffffff,0x7fffffff);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(0x0,0x3e8,0x3e8,0x3e8,0x3e8);
					super.setTransparence(1);
					super.setParamImage(0x6,0,true,100);
					super.setSymetrie(0);
					super.setZoneClicage(false);
					super.setPCodeMultitouch(false);
					super.setChargementEnTacheDeFond(true);
					super.setOrientationExif(false);
					super.setParamAnimation(1,1,false,0x12c,true,false);
					super.setAnimationInitiale(false);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(0xffffff,creerPolice_GEN("Droid Sans",-9.0,0),-1,0,0x808080);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x191919,0x0,-1,0x4,0x4,0x0,1),0,0,0,0);
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void activerEcoute()
				{
				}
			}
			public GWDATT_ValorVisualitzat mWD_ATT_ValorVisualitzat = new GWDATT_ValorVisualitzat();
			public GWDATT_ImatgeElement mWD_ATT_ImatgeElement = new GWDATT_ImatgeElement();
			public GWDATT_NomMenu mWD_ATT_NomMenu = new GWDATT_NomMenu();
			public GWDATT_Parametre mWD_ATT_Parametre = new GWDATT_Parametre();
			public GWDATT_Etat mWD_ATT_Etat = new GWDATT_Etat();
			public GWDLIB_ValorVisualitzat mWD_LIB_ValorVisualitzat = new GWDLIB_ValorVisualitzat();
			public GWDIMG_ImatgeElement mWD_IMG_ImatgeElement = new GWDIMG_ImatgeElement();
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setRectCompPrincipal(0,0,0xf1,0x32);
				super.setQuid(2831769082769648840L);
				super.setChecksum("1605884210");
				super.setNom("ZR_Menu_PullDown");
				super.setType(30);
				super.setLibelle("Seleccionar el campo para ordenar y buscar registros");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(-0x14e,0xa7);
				super.setTailleInitiale(0xf1,0x67);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(0x7fffffff,0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(0x2);
				super.setAncrageInitial(0x4,0x3e8,0x3e8,500,0x3e8);
				super.setNumTab(-0x1);
				super.setModeAscenseur(1,1);
				super.setModeSelection(99);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(65535);
				super.setEnregistrementSortieLigne(true);
				super.setPersistant(false);
				super.setParamAffichage(0,1,0xed,0x32);
				super.setBtnEnrouleDeroule(false);
				super.setScrollRapide(false,null);
				super.setDeplacementParDnd(0);
				super.setSwipe(0,"",false,false,"",false,false);
				super.setRecyclageChamp(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0x191919,creerPolice_GEN("Droid Sans",-7.0,0),-1,0,0x808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(0xd,-251658240,-218103808,0xe0e0e0,0x4,0x4,1,1),0,0,0,0);
				super.setStyleSeparateurVerticaux(true,0x191919);
				super.setStyleSeparateurHorizontaux(1,0xc0c0c0);
				super.setDessinerLigneVide(false);
				super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},new int[] {0x4,0x4,0x4,0x4},0xb7fe,1,0x5));
				super.setCouleurCellule(0xe0e0e0,0xe0e0e0,0,0xb7fe);
				super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},new int[] {0x4,0x4,0x4,0x4},0xffffffff,0,0x5));
				super.setImagePlusMoins("");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_ATT_ValorVisualitzat.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ValorVisualitzat);
				mWD_ATT_ImatgeElement.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_ImatgeElement);
				mWD_ATT_NomMenu.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_NomMenu);
				mWD_ATT_Parametre.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Parametre);
				mWD_ATT_Etat.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Etat);
				mWD_LIB_ValorVisualitzat.initialiserObjet();
				super.ajouterChamp("LIB_ValorVisualitzat",mWD_LIB_ValorVisualitzat);
				mWD_IMG_ImatgeElement.initialiserObjet();
				super.ajouterChamp("IMG_ImatgeElement",mWD_IMG_ImatgeElement);
				creerAttributAuto();
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				WDContexte.getMonParent().setProp(EWDPropriete.PROP_VISIBLE,false);
				GWDMenu_PullDown.this.fWD_executarOpcioSeleccionada();
			}
		}

		public GWDIMG_OmbraMenu mWD_IMG_OmbraMenu = new GWDIMG_OmbraMenu();
		public GWDZR_Menu_PullDown mWD_ZR_Menu_PullDown = new GWDZR_Menu_PullDown();
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082769517768L);
			super.setChecksum("1605759066");
			super.setNom("Menu_PullDown");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNumTab(3);
			super.setEtatInitial(0);
			super.setPositionInitiale(-0x152,0xa0);
			super.setTailleInitiale(0xfc,0x7b);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(0xe);
			super.setAncrageInitial(0x0,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setPersistant(false);
			super.setTauxParallaxe(0,0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,0x4,0x4,1,1),0,0,0,0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_IMG_OmbraMenu.initialiserObjet();
			super.ajouter("IMG_OmbraMenu",mWD_IMG_OmbraMenu);
			mWD_ZR_Menu_PullDown.initialiserObjet();
			super.ajouter("ZR_Menu_PullDown",mWD_ZR_Menu_PullDown);
		}
		@Override
		public void activerEcoute()
		{
		}
		public void fWD_init(WDObjet vWD_CadenaMenu,WDObjet vWD_Buto)
		{
			fWD_init(vWD_CadenaMenu,vWD_Buto,new WDEntier(0),new WDEntier(0));
		}
		public void fWD_init(WDObjet vWD_CadenaMenu,WDObjet vWD_Buto,WDObjet vWD_XMenu)
		{
			fWD_init(vWD_CadenaMenu,vWD_Buto,vWD_XMenu,new WDEntier(0));
		}
		public void fWD_init(WDObjet vWD_CadenaMenu,WDObjet vWD_Buto,WDObjet vWD_XMenu,WDObjet vWD_YMenu)
		{
			WDObjet vWD_ElementMenu=null;
			WDObjet vWD_AmpladaTotalMenu=null;
			WDObjet vWD_LlargadaMaximaElement=null;
			WDObjet vWD_LlargadaElement=null;
			WDObjet vWD_k=null;
			WDObjet vWD_NumeroOpcions=null;
			WDObjet vWD_MargeOmbra=null;
			WDObjet vWD_AlcadaTotalMenu=null;
			WDObjet vWD_XMenuTraitat=null;
			WDObjet vWD_YMenuTraitat=null;
			initExecProcLocale("Init");
			try
			{
				vWD_AmpladaTotalMenu=new WDEntier();
				vWD_LlargadaMaximaElement=new WDEntier();
				vWD_LlargadaElement=new WDEntier();
				vWD_NumeroOpcions=new WDEntier();
				vWD_MargeOmbra=new WDEntier();
				vWD_AlcadaTotalMenu=new WDEntier();
				vWD_XMenuTraitat = WDParametre.traiterParametre(vWD_XMenu,3,false,8);
				vWD_YMenuTraitat = WDParametre.traiterParametre(vWD_YMenu,4,false,8);
				
				// A second click on the same button closes the menu
				if (WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_VISIBLE).opEgal(true))
				{
					if (vWD_Buto.opEgal(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_NOTE)))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,false);
						return;
					}
					else
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,false);
					}
				}
				
				vWD_AmpladaTotalMenu.setValeur(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEURINITIALE));
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LARGEUR,WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEURINITIALE));
				mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.setLargeur((mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.getLargeurInitiale()).getInt());
				
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown);
				
				IWDParcours parcours1 = null;
				try
				{
					vWD_ElementMenu=new WDChaineU();
					parcours1 = WDParcoursSousChaine.pourTout(vWD_ElementMenu,null,null,vWD_CadenaMenu,"\r\n",2);
					while (parcours1.testParcours())
					{
						WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown,parcours1.getVariableParcours().getString());
						vWD_LlargadaElement.setValeur(WDAPIDivers.texteLargeur(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat,WDAPIChaine.extraitChaine(parcours1.getVariableParcours(),1).getString(),1));
						if (vWD_LlargadaElement.opSup(vWD_LlargadaMaximaElement))
						{
							vWD_LlargadaMaximaElement.setValeur(vWD_LlargadaElement);
						}
						vWD_k=new WDEntier();
						vWD_k.setValeur(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown));
						// Disabled options get the grey image
						if (mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.get(vWD_k).get("ATT_Etat").opEgal(4))
						{
							mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.get(vWD_k).get("IMG_ImatgeElement").setValeur(GWDCPProcediments_Comuns.fWD_nomImatgeGris(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.get(vWD_k).get("ATT_ImatgeElement")));
							mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.get(vWD_k).setEtat(4);
						}
					}
				}
				finally
				{
					if(parcours1 != null)
					{
						parcours1.finParcours();
					}
				}
				if (vWD_LlargadaMaximaElement.opInf(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat.getLargeur()))
				{
					vWD_AmpladaTotalMenu.setValeur((vWD_AmpladaTotalMenu).opMoins((mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat.getLargeur()).opMoins(vWD_LlargadaMaximaElement)).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(0x14)));
				}
				
				vWD_NumeroOpcions.setValeur((WDAPIChaine.chaineOccurrence(vWD_CadenaMenu,new WDChaineU("\r"+"\n"))).opPlus(1));
				vWD_MargeOmbra.setValeur(((mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.getXInitial()).opMoins(mWD_Menu_PullDown.mWD_IMG_OmbraMenu.getXInitial())));
				vWD_AlcadaTotalMenu.setValeur((vWD_NumeroOpcions).opMult(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.getHauteurLigne()).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(0x2)).opPlus(vWD_MargeOmbra.opMult(0x2)));
				
				if (WDAPIDivers.champExiste(vWD_Buto.getString()).getBoolean())
				{
					if ((vWD_AlcadaTotalMenu).opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR)).opSup(WDContexte.getMaFenetre().getHauteur()))
					{
						vWD_AlcadaTotalMenu.setValeur((WDContexte.getMaFenetre().getHauteur()).opMoins(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR)));
					}
					
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_COLONNE)).opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_LARGEUR)).opMoins(vWD_AmpladaTotalMenu));
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_LIGNE)).opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR)).opMoins(vWD_MargeOmbra));
				}
				else
				{
					if (vWD_XMenuTraitat.opInf((WDContexte.getMaFenetre().getLargeur()).opDiv(0x2)))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,vWD_XMenuTraitat);
					}
					else
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,vWD_XMenuTraitat.opMoins(vWD_AmpladaTotalMenu));
					}
					if (vWD_YMenuTraitat.opInf((WDContexte.getMaFenetre().getHauteur()).opDiv(0x2)))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,vWD_YMenuTraitat);
					}
					else
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,vWD_YMenuTraitat.opMoins(vWD_AlcadaTotalMenu));
					}
				}
				
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LARGEUR,vWD_AmpladaTotalMenu);
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_HAUTEUR,vWD_AlcadaTotalMenu);
				
				mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE)).opPlus(vWD_MargeOmbra).getInt());
				mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE)).opPlus(vWD_MargeOmbra).getInt());
				mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.setLargeur((vWD_AmpladaTotalMenu).opMoins(vWD_MargeOmbra.opMult(0x2)).getInt());
				mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.setHauteur((vWD_AlcadaTotalMenu).opMoins(vWD_MargeOmbra.opMult(0x2)).getInt());
				
				mWD_Menu_PullDown.mWD_IMG_OmbraMenu.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE)).opPlus(1).getInt());
				mWD_Menu_PullDown.mWD_IMG_OmbraMenu.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE)).opPlus(0x2).getInt());
				mWD_Menu_PullDown.mWD_IMG_OmbraMenu.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE)).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(1)).getInt());
				mWD_Menu_PullDown.mWD_IMG_OmbraMenu.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE)).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(0x2)).getInt());
				mWD_Menu_PullDown.mWD_IMG_OmbraMenu.setLargeur((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEUR)).getInt());
				mWD_Menu_PullDown.mWD_IMG_OmbraMenu.setHauteur((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_HAUTEUR)).getInt());
				
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,true);
				
				// Remember which button opened the menu
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_NOTE,vWD_Buto);
				
				WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown);
				WDAPIDivers.donneFocus(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown);
			}
			finally
			{
				finExecProcLocale();
			}
		}
		public void fWD_executarOpcioSeleccionada()
		{
			WDObjet vWD_NomProcediment=null;
			WDObjet vWD_NomOpcioMenu=null;
			WDObjet vWD_PrefixNomMenu=null;
			initExecProcLocale("ExecutarOpcioSeleccionada");
			try
			{
				if (mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_ATT_Etat.opEgal(4))
				{
					return;
				}
				
				vWD_PrefixNomMenu = WDAPIChaine.majuscule(WDAPIChaine.extraitChaine(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu,1,new WDChaineU(".")));
				if (!vWD_PrefixNomMenu.opEgal(""))
				{
					if (vWD_PrefixNomMenu.opEgal(WDAPIChaine.majuscule(new WDChaineU("_Menu"))))
					{
						vWD_NomOpcioMenu=new WDChaineU();
						vWD_NomOpcioMenu.setValeur(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu);
						vWD_NomOpcioMenu.setValeur((WDContexte.getMaFenetre().getNom()).opPlus(".").opPlus(vWD_NomOpcioMenu));
						
						WDAPIVM.executeTraitement(vWD_NomOpcioMenu,0x20);
					}
					else
					{
						vWD_NomProcediment=new WDChaineU();
						vWD_NomProcediment.setValeur(mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu);
						if (mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_ATT_Parametre.opEgal(""))
						{
							WDAPIVM.executeTraitement(vWD_NomProcediment,0xa);
						}
						else
						{
							WDAPIVM.executeTraitement(vWD_NomProcediment,0xa,new WDObjet[] {mWD_Menu_PullDown.mWD_ZR_Menu_PullDown.mWD_ATT_Parametre});
						}
					}
				}
			}
			finally
			{
				finExecProcLocale();
			}
		}
	}

	class GWDM_Menu extends WDMenuPrincipal
	{
		class GWDMMENU_Atras extends WDOptionMenu
		{
			public GWDMMENU_Atras(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets,true);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2834304832443970522L);
				super.setNom("MENU_Atras");
				super.setType(40001);
				super.setLibelle("Atras");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\Tancar-back.png");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(0xe);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-0x1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fWD_tancarFinestra();
			}
		}
		public GWDMMENU_Atras mWD_MENU_Atras = new GWDMMENU_Atras(true);
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(3024189436375393722L);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(0xf7000000,-16777215,GWDFEntradaCodiBarres_Camera.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(0xf7000000,-16777215,GWDFEntradaCodiBarres_Camera.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFEntradaCodiBarres_Camera.this.activerEcoute();
			initialiserSousObjets();
		}
		@Override
		public void initialiserSousObjets()
		{
			mWD_MENU_Atras.initialiserObjet();
			super.ajouterMenu(mWD_MENU_Atras);
		}
	}
	class GWDMMenuContextuelModele1 extends WDMenuContextuel
	{
		class GWDMGirar_la_pantalla extends WDOptionMenu
		{
			public GWDMGirar_la_pantalla(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextuelModele1.this);
				super.setQuid(2831769082770435272L);
				super.setNom("Girar_la_pantalla");
				super.setType(40001);
				super.setLibelle("Girar la pantalla");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(0xa);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-0x1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				
				// Toggle between the two orientations
				if (WDAPIFenetre.fenOrientation().opEgal(2))
				{
					WDAPIFenetre.fenOrientation(1);
				}
				else
				{
					WDAPIFenetre.fenOrientation(2);
				}
			}
		}
		class GWDMOptionModele1 extends WDOptionMenu
		{
			public GWDMOptionModele1(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextuelModele1.this);
				super.setQuid(2831769082770304200L);
				super.setNom("OptionModèle1");
				super.setType(40001);
				super.setLibelle("Esborrar fitxer Xtrace.txt");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(0x2);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-0x1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				GWDCPX_ProcedimentsSobrecarregats.fWD_xTrace(new WDChaineU(""),new WDBooleen(true));
			}

		}
		public GWDMOptionModele1 mWD_OptionModele1 = new GWDMOptionModele1(true);
		public GWDMGirar_la_pantalla mWD_Girar_la_pantalla = new GWDMGirar_la_pantalla(true);
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082770238664L);
			super.setNom("MenuContextuelModèle1");
			super.setType(40001);
			super.setTitreMenu("Menu");
			super.setStyleOptionRepos(-16777215,-16777215,GWDFEntradaCodiBarres_Camera.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFEntradaCodiBarres_Camera.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFEntradaCodiBarres_Camera.this.activerEcoute();
			initialiserSousObjets();
		}
		@Override
		public void initialiserSousObjets()
		{
			mWD_OptionModele1.initialiserObjet();
			super.ajouterMenu(mWD_OptionModele1);
			mWD_Girar_la_pantalla.initialiserObjet();
			super.ajouterMenu(mWD_Girar_la_pantalla);
		}
		@Override
		public boolean isModeActionBar()
		{
			return false;
		}
	}
	class GWDMMenuContextualLupa extends WDMenuContextuel
	{
		class GWDMAbrir_Lupa_Automaticamente extends WDOptionMenu
		{
			public GWDMAbrir_Lupa_Automaticamente(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2831769082770894024L);
				super.setNom("Abrir_Lupa_Automaticamente");
				super.setType(40001);
				super.setLibelle("Abrir autom\u00e1ticamente");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(9);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				if (vWD_AbrirLupaAutomaticamente.getBoolean())
				{
					vWD_AbrirLupaAutomaticamente.setValeur(false);
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaDesactivadoLaAperturaAutomaticaDelCampDeBusqueda").getString());
				}
				else
				{
					vWD_AbrirLupaAutomaticamente.setValeur(true);
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaActivadoLaAperturaAutomaticaDelCampoDeBusqueda").getString());
				}
				WDAPIPersist.sauveParametre(new WDChaineU("AbrirLupaAutomaticamente_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_AbrirLupaAutomaticamente.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
		}
		class GWDMBusqueda_Con_acentos extends WDOptionMenu
		{
			public GWDMBusqueda_Con_acentos(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2831769082770828488L);
				super.setNom("B\u00fasqueda_Con_acentos");
				super.setType(40001);
				super.setLibelle("Activar B\u00fasqueda con acentos");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(8);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				if (vWD_FiltreConAcentos.getBoolean())
				{
					vWD_FiltreConAcentos.setValeur(false);
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaDesactivadoLaBusquedaConAcentos").getString());
				}
				else
				{
					vWD_FiltreConAcentos.setValeur(true);
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaActivadoLaBusquedaConAcentos").getString());
				}
				WDAPIPersist.sauveParametre(new WDChaineU("FiltreConAcentos_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreConAcentos.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
		}
		class GWDMBusqueda_Empieza_por extends WDOptionMenu
		{
			public GWDMBusqueda_Empieza_por(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2831769082770762952L);
				super.setNom("B\u00fasqueda_Empieza_por");
				super.setType(40001);
				super.setLibelle("B\u00fasqueda \"Empieza por\"");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(7);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				vWD_FiltreEmpiezaPor.setValeur(true);
				WDAPIPersist.sauveParametre(new WDChaineU("FiltreEmpiezaPor_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreEmpiezaPor.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
		}
		class GWDMBusqueda_Contiene extends WDOptionMenu
		{
			public GWDMBusqueda_Contiene(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2831769082770697416L);
				super.setNom("B\u00fasqueda_Contiene");
				super.setType(40001);
				super.setLibelle("B\u00fasqueda \"Contiene\"");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(6);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				vWD_FiltreEmpiezaPor.setValeur(false);
				WDAPIPersist.sauveParametre(new WDChaineU("FiltreEmpiezaPor_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreEmpiezaPor.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
		}
		class GWDMBusqueda_incremental extends WDOptionMenu
		{
			public GWDMBusqueda_incremental(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2831769082770631880L);
				super.setNom("B\u00fasqueda_incremental");
				super.setType(40001);
				super.setLibelle("B\u00fasqueda incremental");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(5);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				vWD_FiltreIncremental.setValeur(true);
				WDAPIPersist.sauveParametre(new WDChaineU("FiltreIncremental_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreIncremental.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
		}
		class GWDMBusqueda_normal extends WDOptionMenu
		{
			public GWDMBusqueda_normal(boolean bInitialiserSousObjets)
			{
				super(bInitialiserSousObjets);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2831769082770566344L);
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
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				vWD_FiltreIncremental.setValeur(false);
				WDAPIPersist.sauveParametre(new WDChaineU("FiltreIncremental_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreIncremental.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}
		}
		public GWDMBusqueda_normal mWD_Busqueda_normal = new GWDMBusqueda_normal(true);
		public GWDMBusqueda_incremental mWD_Busqueda_incremental = new GWDMBusqueda_incremental(true);
		public GWDMBusqueda_Contiene mWD_Busqueda_Contiene = new GWDMBusqueda_Contiene(true);
		public GWDMBusqueda_Empieza_por mWD_Busqueda_Empieza_por = new GWDMBusqueda_Empieza_por(true);
		public GWDMBusqueda_Con_acentos mWD_Busqueda_Con_acentos = new GWDMBusqueda_Con_acentos(true);
		public GWDMAbrir_Lupa_Automaticamente mWD_Abrir_Lupa_Automaticamente = new GWDMAbrir_Lupa_Automaticamente(true);
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082770500808L);
			super.setNom("MenuContextualLupa");
			super.setType(40001);
			super.setTitreMenu("");
			super.setStyleOptionRepos(-16777215,-16777215,GWDFEntradaCodiBarres_Camera.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFEntradaCodiBarres_Camera.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFEntradaCodiBarres_Camera.this.activerEcoute();
			initialiserSousObjets();
		}
		@Override
		public void initialiserSousObjets()
		{
			mWD_Busqueda_normal.initialiserObjet();
			super.ajouterMenu(mWD_Busqueda_normal);
			mWD_Busqueda_incremental.initialiserObjet();
			super.ajouterMenu(mWD_Busqueda_incremental);
			mWD_Busqueda_Contiene.initialiserObjet();
			super.ajouterMenu(mWD_Busqueda_Contiene);
			mWD_Busqueda_Empieza_por.initialiserObjet();
			super.ajouterMenu(mWD_Busqueda_Empieza_por);
			mWD_Busqueda_Con_acentos.initialiserObjet();
			super.ajouterMenu(mWD_Busqueda_Con_acentos);
			mWD_Abrir_Lupa_Automaticamente.initialiserObjet();
			super.ajouterMenu(mWD_Abrir_Lupa_Automaticamente);
		}
		@Override
		public boolean isModeActionBar()
		{
			return false;
		}
	}
	class GWDIMG_MostrarXTrace extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082769452232L);
			super.setChecksum("1605677570");
			super.setNom("IMG_MostrarXTrace");
			super.setType(0x7531);
			super.setLibelle("");
			super.setMenuContextuel(mWD_MenuContextuelModele1);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(4,-0x70);
			super.setTailleInitiale(0x1d,0x1c);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\Inventario_2\\bug.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0x0,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setTransparence(1);
			super.setParamImage(0x50001,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x333333,creerPolice_GEN("Roboto",-9.0,0),-1,0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,0x666666,-1,0x4,0x4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.titreSuivant("XTrace");
			WDAPIDialogue.info(WDAPIFichier.fChargeTexte("XTrace.txt").getString());
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void init()
		{
			super.init();
			
			if (new WDBooleen(false).opEgal(true))
			{
				WDContexte.getMoiMeme().setVisible(true);
				WDContexte.getMoiMeme().setLigne((mWD_IMG_PanelSuperior.getHauteur()).opPlus(1).getInt());
			}
		}
	}

	class GWDBTN_Comodin6 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082769386696L);
			super.setChecksum("1605610210");
			super.setNom("BTN_Comodin6");
			super.setType(0x4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-0x26,-0x4f);
			super.setTailleInitiale(0x30,0x30);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(0x5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(0xc);
			super.setAncrageInitial(0x4,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0x4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,0x2,1,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xc0c0c0,0x4,0x4,0x0,1));
			super.setImageFond9Images(new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},0xa,0xa,0x8,0x8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			
			if (WDContexte.getMoiMeme().getNote().opDiff("")&WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")&WDContexte.getMoiMeme().getEtat().opEgal(0))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),0x20);
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin5 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082769321160L);
			super.setChecksum("1605544674");
			super.setNom("BTN_Comodin5");
			super.setType(0x4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0xe,-0x4f);
			super.setTailleInitiale(0x30,0x30);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(0x5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(0xb);
			super.setAncrageInitial(0x4,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0x4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,0x2,1,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xc0c0c0,0x4,0x4,0x0,1));
			super.setImageFond9Images(new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},0xa,0xa,0x8,0x8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			
			if (WDContexte.getMoiMeme().getNote().opDiff("")&WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")&WDContexte.getMoiMeme().getEtat().opEgal(0))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),0x20);
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082769255624L);
			super.setChecksum("1605479138");
			super.setNom("BTN_Comodin1");
			super.setType(0x4);
			super.setLibelle("Editar");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0xde,-0x4f);
			super.setTailleInitiale(0x30,0x30);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(0x5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(0xa);
			super.setAncrageInitial(0x4,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0x4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,0x2,1,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xc0c0c0,0x4,0x4,0x0,1));
			super.setImageFond9Images(new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},0xa,0xa,0x8,0x8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			WDObjet vWD_aCadena = null;
			vWD_aCadena = WDAPIChaine.majuscule(WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU(".")));
			
			if (!vWD_aCadena.opEgal("") && !vWD_aCadena.opEgal(WDAPIChaine.majuscule(new WDChaineU("NoHiHaElementDeMenu"))))
			{
				if (vWD_aCadena.opEgal("_MENU"))
				{
					WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),0x20);
				}
				else
				{
					WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),0xa);
				}
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin2 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082769190088L);
			super.setChecksum("1605413602");
			super.setNom("BTN_Comodin2");
			super.setType(0x4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0xaa,-0x4f);
			super.setTailleInitiale(0x30,0x30);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(0x5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(0x9);
			super.setAncrageInitial(0x4,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0x4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,0x2,1,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xc0c0c0,0x4,0x4,0x0,1));
			super.setImageFond9Images(new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},0xa,0xa,0x8,0x8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			
			if (WDContexte.getMoiMeme().getNote().opDiff("")&WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")&WDContexte.getMoiMeme().getEtat().opEgal(0))
			{
				if (WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU(".")).opEgalSouple("_Menu"))
				{
					WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),0x20);
				}
				else
				{
					// Note of the form "Procedure..Parameter"; without a parameter the whole note is the procedure
					if (WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),0x2,new WDChaineU("..")).opEgal("\u0004"))
					{
						WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),0xa);
					}
					else
					{
						WDAPIVM.executeTraitement(WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU("..")),0xa,new WDObjet[] {WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),0x2,new WDChaineU(".."))});
					}
				}
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin3 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082769124552L);
			super.setChecksum("1605348066");
			super.setNom("BTN_Comodin3");
			super.setType(0x4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0x76,-0x4f);
			super.setTailleInitiale(0x30,0x30);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(0x5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(0x8);
			super.setAncrageInitial(0x4,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0x4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,0x2,1,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xc0c0c0,0x4,0x4,0x0,1));
			super.setImageFond9Images(new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},0xa,0xa,0x8,0x8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			
			if (WDContexte.getMoiMeme().getNote().opDiff("")&WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")&WDContexte.getMoiMeme().getEtat().opEgal(0))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),0x20);
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDBTN_Comodin4 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082769059016L);
			super.setChecksum("1605282530");
			super.setNom("BTN_Comodin4");
			super.setType(0x4);
			super.setLibelle("");
			super.setMenuContextuel(null);
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0x42,-0x4f);
			super.setTailleInitiale(0x30,0x30);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(0x5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(0x7);
			super.setAncrageInitial(0x4,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0x4);
			super.setPresenceLibelle(false);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\igesicon.png",0,0x2,1,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-8.0,0),0x0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xc0c0c0,0x4,0x4,0x0,1));
			super.setImageFond9Images(new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},0xa,0xa,0x8,0x8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			
			if (WDContexte.getMoiMeme().getNote().opDiff("")&WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")&WDContexte.getMoiMeme().getEtat().opEgal(0))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),0x20);
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDButoModelBack extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082768993480L);
			super.setChecksum("1605216994");
			super.setNom("ButoModelBack");
			super.setType(0x4);
			super.setLibelle("Per controlar el Back (Abandon)");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-0x120,-0x2a);
			super.setTailleInitiale(0xa0,0x30);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(0x5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(0x6);
			super.setAncrageInitial(0x0,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setNumTab(0x2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0x3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,0x2,1,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Roboto",-9.0,0),0x0,0x808080);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Roboto",-9.0,0),0x0,0x808080);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Roboto",-9.0,0),0x0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(0x2,0xffffffff,0xbfbfbf,13941760,0x4,0x4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(0x2,0xffffffff,0xbfbfbf,13941760,0x4,0x4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(0x2,0xffffffff,0xbfbfbf,13941760,0x4,0x4,1,1));
			super.setImageFond9Images(new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},0xa,0xa,0x8,0x8);
			super.setImageFond("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 5_Btn_Std.png?E5_3NP_8_8_10_10",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_tancarFinestra();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDIMG_IconaFinestra extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082768927944L);
			super.setChecksum("1605153282");
			super.setNom("IMG_IconaFinestra");
			super.setType(0x7531);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0xb,0x2);
			super.setTailleInitiale(0x30,0x30);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\Inventario_2\\inventario48.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(0x5);
			super.setAncrageInitial(0x0,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setTransparence(1);
			super.setParamImage(0x2,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x333333,creerPolice_GEN("Roboto",-9.0,0),-1,0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,0x666666,-1,0x4,0x4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			if (mWD_IMG_Back.getVisible().opEgal(true))
			{
				fWD_tancarFinestra();
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDIMG_Back extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082768862408L);
			super.setChecksum("1605087746");
			super.setNom("IMG_Back");
			super.setType(0x7531);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0x4,0x6);
			super.setTailleInitiale(0xb,0x2c);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\Inventario_2\\tras.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(0x4);
			super.setAncrageInitial(0x0,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setTransparence(1);
			super.setParamImage(0x50001,0,true,2500);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x333333,creerPolice_GEN("Roboto",-9.0,0),-1,0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,0x666666,-1,0x4,0x4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIVM.executeTraitement(WDContexte.getMaFenetre().getNom().opPlus(".TancarFinestra"),0xa);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	class GWDLIB_TitolFinestra extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082768796872L);
			super.setChecksum("1605019930");
			super.setNom("LIB_TitolFinestra");
			super.setType(0x3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Inventario 2");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(0x42,0x1);
			super.setTailleInitiale(0xc2,0x34);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(0x3);
			super.setAncrageInitial(0x8,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x474747,-1,creerPolice_GEN("Roboto",-10.0,0),0x3,0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,0x666666,-1,0x4,0x4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}
	class GWDBTN_Menu extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2831769082768731336L);
			super.setChecksum("1604954850");
			super.setNom("BTN_Menu");
			super.setType(0x4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0x110,0x4);
			super.setTailleInitiale(0x2f,0x30);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(0x5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(0x2);
			super.setAncrageInitial(0x4,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(0x4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\menugris.png",0,0x2,1,null,null,null);
			super.setStyleLibelleRepos(7500402,creerPolice_GEN("Roboto",-9.0,0),0x0,0x808080);
			super.setStyleLibelleSurvol(7500402,creerPolice_GEN("Roboto",-9.0,0),0x0,0x808080);
			super.setStyleLibelleEnfonce(7500402,creerPolice_GEN("Roboto",-9.0,0),0x0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xffffffff,0x4,0x4,0x0,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,15255216,0x4,0x4,0x0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xbfbfbf,0xc0c0c0,0x4,0x4,0x0,1));
			super.setImageFond9Images(new int[] {1,0x4,1,0x2,0x2,0x2,1,0x4,1},0xa,0xa,0x8,0x8);
			super.setImageFond("",1,0,0x2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			
			// With a single visible option, run it directly
			if (vWD_iMenuOpcioUnica.opSup(0))
			{
				WDAPIVM.executeTraitement(new WDChaineU("_Menu.").opPlus(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenuOpcioUnica.getInt())),0x20);
			}
			else
			{
				WDObjet vWD_iMenu = null;
				WDObjet vWD_NomMenu = null;
				WDObjet vWD_MenuOpcions = null;
				
				vWD_MenuOpcions =new WDChaineU();
				vWD_MenuOpcions.setValeur("");
				vWD_iMenu =new WDEntier();
				vWD_iMenu.setValeur(1);
				vWD_NomMenu =new WDChaineU();
				vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),1));
				// One line per visible option: caption, image, option name, parameter, state
				while (vWD_NomMenu.opDiff(""))
				{
					if (WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_VISIBLE).opEgal(true))
					{
						vWD_MenuOpcions.setValeur(vWD_MenuOpcions.opPlus(new WDChaineOptionnelle("\r\n").opPlus(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_LIBELLE).opPlus("\t").opPlus(WDAPIFichier.fExtraitChemin(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_IMAGE).getString(),0xc)).opPlus("\t").opPlus("_Menu.").opPlus(vWD_NomMenu).opPlus("\t").opPlus("").opPlus("\t").opPlus(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_ETAT)))));
					}
					vWD_iMenu.opInc();
					vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenu.getInt()));
				}
				mWD_Menu_PullDown.fWD_init(vWD_MenuOpcions,WDContexte.getMoiMeme().getNom());
			}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDLIB_UltimProducteLlegit extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFEntradaCodiBarres_Camera.this.getWDFenetreThis());
			super.setQuid(2873553848219092574L);
			super.setChecksum("904869302");
			super.setNom("LIB_UltimProducteLlegit");
			super.setType(0x3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(0x2,0x19a);
			super.setTailleInitiale(0x13c,0x30);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(false);
			super.setAltitude(0x10);
			super.setAncrageInitial(0x9,0x3e8,0x3e8,0x3e8,0x3e8);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x333333,-251658240,creerPolice_GEN("Roboto",-9.0,1),0x3,0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,0x666666,-251658240,0x4,0x4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		int WD_ntabParamLen = 0;
		if (WD_tabParam != null) {
			WD_ntabParamLen = WD_tabParam.length;
		}
		if (WD_ntabParamLen > 0) {
			vWD_WrkLabelCamp = WD_tabParam[0];
		} else {
			vWD_WrkLabelCamp = new WDChaineU("");
		}
		ajouterVariableGlobale("WrkLabelCamp",vWD_WrkLabelCamp);
		if (1 < WD_ntabParamLen) {
			vWD_WrkTipusDeLectura = WD_tabParam[1];
		} else {
			vWD_WrkTipusDeLectura = new WDEntier(0);
		}
		ajouterVariableGlobale("WrkTipusDeLectura",vWD_WrkTipusDeLectura);
		vWD_WrkLabelCamp = WDParametre.traiterParametre(vWD_WrkLabelCamp,1,false,0x10);
		vWD_WrkTipusDeLectura = WDParametre.traiterParametre(vWD_WrkTipusDeLectura,2,false,8);
		
		vWD_iMenuOpcioUnica =new WDEntier();
		vWD_iMenuOpcioUnica.setValeur(0);
		ajouterVariableGlobale("iMenuOpcioUnica",vWD_iMenuOpcioUnica);
		vWD_FiltreActiu =new WDBooleen();
		vWD_FiltreActiu.setValeur(false);
		ajouterVariableGlobale("FiltreActiu",vWD_FiltreActiu);
		vWD_FiltreIncremental =new WDBooleen();
		vWD_FiltreIncremental.setValeur(true);
		ajouterVariableGlobale("FiltreIncremental",vWD_FiltreIncremental);
		vWD_FiltreEmpiezaPor =new WDBooleen();
		vWD_FiltreEmpiezaPor.setValeur(false);
		ajouterVariableGlobale("FiltreEmpiezaPor",vWD_FiltreEmpiezaPor);
		vWD_FiltreConAcentos =new WDBooleen();
		vWD_FiltreConAcentos.setValeur(false);
		ajouterVariableGlobale("FiltreConAcentos",vWD_FiltreConAcentos);
		vWD_AbrirLupaAutomaticamente =new WDBooleen();
		vWD_AbrirLupaAutomaticamente.setValeur(false);
		ajouterVariableGlobale("AbrirLupaAutomaticamente",vWD_AbrirLupaAutomaticamente);
		
		vWD_CodisFinalLectura =new WDChaineU();
		ajouterVariableGlobale("CodisFinalLectura",vWD_CodisFinalLectura);
		vWD_CodiDeBarresLLegit =new WDChaineU();
		ajouterVariableGlobale("CodiDeBarresLLegit",vWD_CodiDeBarresLLegit);
	}
	protected void creerChamps()
	{
		mWD_GR_Recherche = new WDGroupe();
		mWD_GR_Recerca = new WDGroupe();
		mWD_IMG_PanelSuperior = new GWDIMG_PanelSuperior();
		mWD_BTN_Menu = new GWDBTN_Menu();
		mWD_LIB_TitolFinestra = new GWDLIB_TitolFinestra();
		mWD_IMG_Back = new GWDIMG_Back();
		mWD_IMG_IconaFinestra = new GWDIMG_IconaFinestra();
		mWD_ButoModelBack = new GWDButoModelBack();
		mWD_BTN_Comodin4 = new GWDBTN_Comodin4();
		mWD_BTN_Comodin3 = new GWDBTN_Comodin3();
		mWD_BTN_Comodin2 = new GWDBTN_Comodin2();
		mWD_BTN_Comodin1 = new GWDBTN_Comodin1();
		mWD_BTN_Comodin5 = new GWDBTN_Comodin5();
		mWD_BTN_Comodin6 = new GWDBTN_Comodin6();
		mWD_IMG_MostrarXTrace = new GWDIMG_MostrarXTrace();
		mWD_Menu_PullDown = new GWDMenu_PullDown();
		mWD_CAM_LectorCodiDeBarres = new GWDCAM_LectorCodiDeBarres();
		mWD_LIB_UltimProducteLlegit = new GWDLIB_UltimProducteLlegit();
		mWD__Menu = new GWDM_Menu();
		mWD_MenuContextuelModele1 = new GWDMMenuContextuelModele1();
		mWD_MenuContextualLupa = new GWDMMenuContextualLupa();
	}
	public void initialiserObjet()
	{
		super.setQuid(2831769082767879368L);
		super.setChecksum("1609021067");
		super.setNom("EntradaCodiBarres_Camera");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0x0);
		super.setCouleurFond(0xffffff);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(0x140,0x1cc);
		super.setTitre("iGes");
		super.setTailleMin(-1,-1);
		super.setTailleMax(0x4e20,0x4e20);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",4,0,1);
		super.setCouleurTexteAutomatique(0xf4000000);
		super.setCouleurBarreSysteme(0xff000001);
		
		activerEcoute();
		mWD_GR_Recherche.init("GR_Recherche");
		ajouter("GR_Recherche",mWD_GR_Recherche);
		mWD_GR_Recerca.init("GR_Recerca");
		ajouter("GR_Recerca",mWD_GR_Recerca);
		mWD_CAM_LectorCodiDeBarres.initialiserObjet();
		super.ajouter("CAM_LectorCodiDeBarres",mWD_CAM_LectorCodiDeBarres);
		mWD_IMG_PanelSuperior.initialiserObjet();
		super.ajouter("IMG_PanelSuperior",mWD_IMG_PanelSuperior);
		mWD_BTN_Menu.initialiserObjet();
		super.ajouter("BTN_Menu",mWD_BTN_Menu);
		mWD_LIB_TitolFinestra.initialiserObjet();
		super.ajouter("LIB_TitolFinestra",mWD_LIB_TitolFinestra);
		mWD_IMG_Back.initialiserObjet();
		super.ajouter("IMG_Back",mWD_IMG_Back);
		mWD_IMG_IconaFinestra.initialiserObjet();
		super.ajouter("IMG_IconaFinestra",mWD_IMG_IconaFinestra);
		mWD_ButoModelBack.initialiserObjet();
		super.ajouter("ButoModelBack",mWD_ButoModelBack);
		mWD_BTN_Comodin4.initialiserObjet();
		super.ajouter("BTN_Comodin4",mWD_BTN_Comodin4);
		mWD_BTN_Comodin3.initialiserObjet();
		super.ajouter("BTN_Comodin3",mWD_BTN_Comodin3);
		mWD_BTN_Comodin2.initialiserObjet();
		super.ajouter("BTN_Comodin2",mWD_BTN_Comodin2);
		mWD_BTN_Comodin1.initialiserObjet();
		super.ajouter("BTN_Comodin1",mWD_BTN_Comodin1);
		mWD_BTN_Comodin5.initialiserObjet();
		super.ajouter("BTN_Comodin5",mWD_BTN_Comodin5);
		mWD_BTN_Comodin6.initialiserObjet();
		super.ajouter("BTN_Comodin6",mWD_BTN_Comodin6);
		mWD_IMG_MostrarXTrace.initialiserObjet();
		super.ajouter("IMG_MostrarXTrace",mWD_IMG_MostrarXTrace);
		mWD_Menu_PullDown.initialiserObjet();
		super.ajouter("Menu_PullDown",mWD_Menu_PullDown);
		
		mWD_LIB_UltimProducteLlegit.initialiserObjet();
		super.ajouter("LIB_UltimProducteLlegit",mWD_LIB_UltimProducteLlegit);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		
		mWD_MenuContextuelModele1.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextuelModele1);
		mWD_MenuContextualLupa.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextualLupa);
		super.terminerInitialisation();
	}
	public void init_Ancestor_2()
	{
		GWDCPMultillengua.fWD_traduirFinestra();
		
		fWD_barraSuperior_InicialitzaMenu();
		fWD_barraSuperior_InicialitzaBotons();
		fWD_barraSuperior_AjustaBotons();
	}
	public void init()
	{
		super.init();
		init_Ancestor_2();
		
		// Show the last product read in the PC entry window, if that window is open
		if (WDAPIFenetre.fenEtat(new WDChaineU("EntradaCodiBarres_PC")).opDiff(0x8) && GWDPInventario_2.ms_Project.getEntradaCodiBarres_PC().mWD_ZR_LogLecturesX.getOccurrence() > 0)
		{
			mWD_LIB_UltimProducteLlegit.setValeur(GWDPInventario_2.ms_Project.getEntradaCodiBarres_PC().mWD_ZR_LogLecturesX.get(1).get("ATT_TitolProducte_Libele").opPlus("\r\n").opPlus(GWDPInventario_2.ms_Project.getEntradaCodiBarres_PC().mWD_ZR_LogLecturesX.get(1).get("ATT_DetallUnitat_Libele")));
			mWD_LIB_UltimProducteLlegit.setVisible(true);
		}
	}
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}
	public void changementOrientation()
	{
		super.changementOrientation();
		changementOrientation_Ancestor_2();
	}
	public void changementOrientation_Ancestor_2()
	{
		fWD_barraSuperior_AjustaBotons();	
	}
	public void activerEcoute()
	{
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

	public void fWD_tancarFinestra()
	{
		fWD_tancarFinestra(new WDBooleen(false));
	}
	public void fWD_tancarFinestra(WDObjet vWD_bBotoDesarApretat)
	{
		initExecProcLocale("TancarFinestra");
		try
		{
			WDParametre.traiterParametre(vWD_bBotoDesarApretat,1,false,1);
			WDAPIFenetre.ferme();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	public void fWD_barraSuperior_InicialitzaMenu()
	{
		WDObjet vWD_iMenu=null;
		WDObjet vWD_NomMenu=null;
		WDObjet vWD_ElementMenu=null;
		WDObjet vWD_iNumOpcionsMenu=null;
		WDObjet _WDExpSelon0=null;
		initExecProcLocale("BarraSuperior_InicialitzaMenu");
		try
		{
			vWD_iNumOpcionsMenu=new WDEntier();
			vWD_NomMenu=new WDChaineU();
			vWD_iMenu=new WDEntier();
			
			// Count the visible options of the main menu
			vWD_iNumOpcionsMenu.setValeur(0);
			vWD_iMenu.setValeur(1);
			vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenu.getInt()));
			while (vWD_NomMenu.opDiff(""))
			{
				if (WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_VISIBLE).opEgal(true))
				{
					vWD_iMenuOpcioUnica.setValeur(vWD_iMenu);
					vWD_iNumOpcionsMenu.setValeur(vWD_iNumOpcionsMenu.opPlus(1));
				}
				vWD_iMenu.opInc();
				vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenu.getInt()));
			}
			
			_WDExpSelon0 = vWD_iNumOpcionsMenu;
			if (_WDExpSelon0.opEgal(0))
			{
				mWD_BTN_Menu.setVisible(false);
			}
			else if (_WDExpSelon0.opEgal(1))
			{
				vWD_ElementMenu=new WDChaineU();
				vWD_ElementMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenuOpcioUnica.getInt()));
				mWD_BTN_Menu.setImage(WDAPIFichier.fExtraitChemin(WDIndirection.get(vWD_ElementMenu.getString()).getProp(EWDPropriete.PROP_IMAGE).getString(),0xc).getString());
			}
			else
			{
				vWD_iMenuOpcioUnica.setValeur(0);
			}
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
			mWD_BTN_Comodin1.setVisible(false);
			mWD_BTN_Comodin1.setImage("");
			mWD_BTN_Comodin1.setNote("");
			
			mWD_BTN_Comodin2.setVisible(false);
			mWD_BTN_Comodin2.setImage("");
			mWD_BTN_Comodin2.setNote("");
			
			mWD_BTN_Comodin3.setVisible(false);
			mWD_BTN_Comodin3.setImage("");
			mWD_BTN_Comodin3.setNote("");
			
			mWD_BTN_Comodin4.setVisible(false);
			mWD_BTN_Comodin4.setImage("");
			mWD_BTN_Comodin4.setNote("");
			
			mWD_BTN_Comodin5.setVisible(false);
			mWD_BTN_Comodin5.setImage("");
			mWD_BTN_Comodin5.setNote("");
			
			mWD_BTN_Comodin6.setVisible(false);
			mWD_BTN_Comodin6.setImage("");
			mWD_BTN_Comodin6.setNote("");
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
	public void fWD_barraSuperior_AjustaBotons(WDObjet vWD_AmpladaFixaTitolFinestra)
	{
		WDObjet vWD_AmpleAmbComodin2=null;
		WDObjet vWD_AmpleAmbComodin3=null;
		WDObjet vWD_AmpleAmbComodin4=null;
		WDObjet vWD_AmpleAmbComodin5=null;
		WDObjet vWD_AmpleAmbComodin6=null;
		WDObjet vWD_AmpladaFixa=null;
		initExecProcLocale("BarraSuperior_AjustaBotons");
		try
		{
			vWD_AmpladaFixa = WDParametre.traiterParametre(vWD_AmpladaFixaTitolFinestra,1,false,8);
			
			mWD_BTN_Comodin1.setVisible(false);
			mWD_BTN_Comodin2.setVisible(false);
			mWD_BTN_Comodin3.setVisible(false);
			mWD_BTN_Comodin4.setVisible(false);
			mWD_BTN_Comodin5.setVisible(false);
			mWD_BTN_Comodin6.setVisible(false);
			// Show the wildcard buttons in order while they fit in the top panel
			if (mWD_BTN_Comodin1.getNote().opDiff(""))
			{
				mWD_BTN_Comodin1.setVisible(true);
				mWD_BTN_Comodin1.setLigne((mWD_BTN_Menu.getLigne()).getInt());;
				
				vWD_AmpleAmbComodin2=new WDEntier();
				vWD_AmpleAmbComodin2.setValeur(((mWD_IMG_IconaFinestra.getColonne()).opPlus(mWD_IMG_IconaFinestra.getLargeur())).opPlus(mWD_LIB_TitolFinestra.getLargeurInitiale()).opPlus(mWD_BTN_Comodin1.getLargeur()).opPlus(mWD_BTN_Comodin2.getLargeur()).opPlus(mWD_BTN_Menu.getLargeur()));
				
				if (vWD_AmpladaFixa.opDiff(0))
				{
					vWD_AmpleAmbComodin2.setValeur(((mWD_IMG_IconaFinestra.getLargeur()).opPlus(vWD_AmpladaFixa)).opPlus(mWD_BTN_Comodin1.getLargeur()).opPlus(mWD_BTN_Comodin2.getLargeur()).opPlus(mWD_BTN_Menu.getLargeur()));
				}
				
				if (vWD_AmpleAmbComodin2.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin2.getNote().opDiff(""))
				{
					mWD_BTN_Comodin2.setVisible(true);
					mWD_BTN_Comodin2.setLigne((mWD_BTN_Menu.getLigne()).getInt());
					
					vWD_AmpleAmbComodin3=new WDEntier();
					vWD_AmpleAmbComodin3.setValeur((vWD_AmpleAmbComodin2).opPlus(mWD_BTN_Comodin3.getLargeur()));
					
					if (vWD_AmpleAmbComodin3.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin3.getNote().opDiff(""))
					{
						mWD_BTN_Comodin3.setVisible(true);
						mWD_BTN_Comodin3.setLigne((mWD_BTN_Menu.getLigne()).getInt());
						
						vWD_AmpleAmbComodin4=new WDEntier();
						vWD_AmpleAmbComodin4.setValeur((vWD_AmpleAmbComodin3).opPlus(mWD_BTN_Comodin4.getLargeur()));
						
						if (vWD_AmpleAmbComodin4.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin4.getNote().opDiff(""))
						{
							mWD_BTN_Comodin4.setVisible(true);
							mWD_BTN_Comodin4.setLigne((mWD_BTN_Menu.getLigne()).getInt());
							
							vWD_AmpleAmbComodin5=new WDEntier();
							vWD_AmpleAmbComodin5.setValeur((vWD_AmpleAmbComodin4).opPlus(mWD_BTN_Comodin5.getLargeur()));
							
							if (vWD_AmpleAmbComodin5.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin5.getNote().opDiff(""))
							{
								mWD_BTN_Comodin5.setVisible(true);
								mWD_BTN_Comodin5.setLigne((mWD_BTN_Menu.getLigne()).getInt());
								
								vWD_AmpleAmbComodin6=new WDEntier();
								vWD_AmpleAmbComodin6.setValeur((vWD_AmpleAmbComodin5).opPlus(mWD_BTN_Comodin6.getLargeur()));
								
								if (vWD_AmpleAmbComodin6.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin6.getNote().opDiff(""))
								{
									mWD_BTN_Comodin6.setVisible(true);
									mWD_BTN_Comodin6.setLigne((mWD_BTN_Menu.getLigne()).getInt());
								}
							}
						}
					}
				}
			}
			
			// The title takes the remaining width
			mWD_LIB_TitolFinestra.setLargeur(((((((((((mWD_IMG_PanelSuperior.getLargeur()).opMoins(mWD_IMG_IconaFinestra.getColonne())).opMoins(mWD_IMG_IconaFinestra.getLargeur())).opMoins(mWD_BTN_Menu.getLargeur())).opMoins(mWD_BTN_Comodin1.getVisible().opEgal(true) ? mWD_BTN_Comodin1.getLargeur() : new WDEntier(0))).opMoins(mWD_BTN_Comodin2.getVisible().opEgal(true) ? mWD_BTN_Comodin2.getLargeur() : new WDEntier(0))).opMoins(mWD_BTN_Comodin3.getVisible().opEgal(true) ? mWD_BTN_Comodin3.getLargeur() : new WDEntier(0))).opMoins(mWD_BTN_Comodin4.getVisible().opEgal(true) ? mWD_BTN_Comodin4.getLargeur() : new WDEntier(0))).opMoins(mWD_BTN_Comodin5.getVisible().opEgal(true) ? mWD_BTN_Comodin5.getLargeur() : new WDEntier(0))).opMoins(mWD_BTN_Comodin6.getVisible().opEgal(true) ? mWD_BTN_Comodin6.getLargeur() : new WDEntier(0))).getInt());;
		}
		finally
		{
			finExecProcLocale();
		}
	}
	public void fWD_barraSuperior_ReplegarMenu()
	{
		initExecProcLocale("BarraSuperior_ReplegarMenu");
		try
		{
			mWD_Menu_PullDown.setVisible(false);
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
			mWD_BTN_Comodin1.setEtat(0x4);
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
				mWD_MenuContextualLupa.mWD_Busqueda_Con_acentos.setLibelle(GWDPInventario_2.vWD_lit.get("DesactivarBusquedaConAcentos").getString());
			}
			else
			{
				mWD_MenuContextualLupa.mWD_Busqueda_Con_acentos.setLibelle(GWDPInventario_2.vWD_lit.get("ActivarBusquedaConAcentos").getString());
			}
			
			if (vWD_AbrirLupaAutomaticamente.getBoolean())
			{
				mWD_MenuContextualLupa.mWD_Abrir_Lupa_Automaticamente.setLibelle(GWDPInventario_2.vWD_lit.get("DesactivarAbrirAutomaticamente").getString());
			}
			else
			{
				mWD_MenuContextualLupa.mWD_Abrir_Lupa_Automaticamente.setLibelle(GWDPInventario_2.vWD_lit.get("ActivarAbrirAutomaticamente").getString());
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
			vWD_FiltreIncremental.setValeur(WDAPIPersist.chargeParametre(new WDChaineU("FiltreIncremental_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),new WDBooleen(true).getString()));
			vWD_FiltreEmpiezaPor.setValeur(WDAPIPersist.chargeParametre(new WDChaineU("FiltreEmpiezaPor_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),new WDBooleen(false).getString()));
			vWD_FiltreConAcentos.setValeur(WDAPIPersist.chargeParametre(new WDChaineU("FiltreConAcentos_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),new WDBooleen(false).getString()));
			vWD_AbrirLupaAutomaticamente.setValeur(WDAPIPersist.chargeParametre(new WDChaineU("AbrirLupaAutomaticamente_").opPlus(WDContexte.getMaFenetre().getAlias()).getString(),new WDBooleen(false).getString()));
		}
		finally
		{
			finExecProcLocale();
		}
	}
}
