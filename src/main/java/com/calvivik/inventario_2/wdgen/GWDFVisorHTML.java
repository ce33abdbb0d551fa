package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIRtf;
import fr.pcsoft.wdjava.api.WDAPISys;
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
import fr.pcsoft.wdjava.email.WDVariableEmail;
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

public class GWDFVisorHTML extends WDFenetre {
	class GWDBTN_Comodin1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157603599L);
			super.setChecksum("684610353");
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
			super.setImageFond9Images(new int[]{1,4,1, 2,2,2, 1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			WDObjet valSelon0	= WDAPIChaine.majuscule(WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU(".")));
			if (!valSelon0.opEgal("") && !valSelon0.opEgal(WDAPIChaine.majuscule(new WDChaineU("NoHiHaElementDeMenu"))))
			{
				if (valSelon0.opEgal("_MENU"))
				{
					WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
				}
				else
				{
					WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),10);
				}
			}
		}
	}

	class GWDBTN_Comodin2 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157538063L);
			super.setChecksum("684544817");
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
			super.setImageFond9Images(new int[]{1,4,1, 2,2,2, 1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				if (WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU(".")).opEgalSouple("_Menu"))
				{
					WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
				}
				else
				{
					// The note may carry "procedure..parameter"
					if (WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),2,new WDChaineU("..")).opEgal("\u0004"))
					{
						WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),10);
					}
					else
					{
						WDAPIVM.executeTraitement(WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),1,new WDChaineU("..")),10,new WDObjet[]{WDAPIChaine.extraitChaine(WDContexte.getMoiMeme().getNote(),2,new WDChaineU(".."))});
					}
				}
			}
		}
	}

	class GWDBTN_Comodin3 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157472527L);
			super.setChecksum("684479281");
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
			super.setImageFond9Images(new int[]{1,4,1, 2,2,2, 1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
		}
	}

	class GWDBTN_Comodin4 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157406991L);
			super.setChecksum("684413745");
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
			super.setImageFond9Images(new int[]{1,4,1, 2,2,2, 1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
		}
	}

	class GWDBTN_Comodin5 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157669135L);
			super.setChecksum("684675889");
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
			super.setAltitude(13);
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
			super.setImageFond9Images(new int[]{1,4,1, 2,2,2, 1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
		}
	}

	class GWDBTN_Comodin6 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157734671L);
			super.setChecksum("684741425");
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
			super.setAltitude(14);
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
			super.setImageFond9Images(new int[]{1,4,1, 2,2,2, 1,4,1},10,10,8,8);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_barraSuperior_ReplegarMenu();
			if ((WDContexte.getMoiMeme().getNote().opDiff("")) & (WDContexte.getMoiMeme().getNote().opDiff("NoHiHaElementDeMenu")) & (WDContexte.getMoiMeme().getEtat().opEgal(0)))
			{
				WDAPIVM.executeTraitement(WDContexte.getMoiMeme().getNote(),32);
			}
		}
	}

	class GWDBTN_Menu extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157079311L);
			super.setChecksum("684086065");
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
			super.setAltitude(4);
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
			super.setImageFond9Images(new int[]{1,4,1, 2,2,2, 1,4,1},10,10,8,8);
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			if (vWD_iMenuOpcioUnica.opSup(0))
			{
				WDAPIVM.executeTraitement((new WDChaineU("_Menu.")).opPlus(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenuOpcioUnica.getInt())),32);
			}
			else
			{
				WDObjet vWD_MenuOpcions	= new WDChaineU();
				vWD_MenuOpcions.setValeur("");
				WDObjet vWD_iMenu	= new WDEntier();
				vWD_iMenu.setValeur(1);
				WDObjet vWD_NomMenu	= new WDChaineU();
				vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),1));
				// One line per visible menu option: caption, image, option name, parameter, state
				while (vWD_NomMenu.opDiff(""))
				{
					if (WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_VISIBLE).opEgal(true))
					{
						vWD_MenuOpcions.setValeur(vWD_MenuOpcions.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_LIBELLE).opPlus("\t").opPlus(WDAPIFichier.fExtraitChemin(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_IMAGE).getString(),12)).opPlus("\t").opPlus("_Menu.").opPlus(vWD_NomMenu).opPlus("\t").opPlus("").opPlus("\t").opPlus(WDIndirection.get(vWD_NomMenu.getString()).getProp(EWDPropriete.PROP_ETAT)))));
					}
					vWD_iMenu.opInc();
					vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenu.getInt()));
				}
				mWD_Menu_PullDown.fWD_init(vWD_MenuOpcions,WDContexte.getMoiMeme().getNom());
			}
		}
	}

	class GWDButoModelBack extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157341455L);
			super.setChecksum("684348209");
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
			super.setAltitude(8);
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
			super.setImageFond9Images(new int[]{1,4,1, 2,2,2, 1,4,1},10,10,8,8);
			super.setImageFond("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 5_Btn_Std.png?E5_3NP_8_8_10_10",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_tancarFinestra();
		}
	}

	class GWDHTML1 extends WDChampHTML
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009900188164485L);
			super.setChecksum("686291873");
			super.setNom("HTML1");
			super.setType(23);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(-347,313);
			super.setTailleInitiale(195,202);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setSecuriteHTML(false);
			super.setParamZoom(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-7.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDHTM_VisualitzacioPantalla extends WDChampHTML
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2717709499482841958L);
			super.setChecksum("756583106");
			super.setNom("HTM_VisualitzacioPantalla");
			super.setType(23);
			super.setLibelle("HTML");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1,55);
			super.setTailleInitiale(317,402);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setSecuriteHTML(false);
			super.setParamZoom(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-13.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDIMG_Back extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157210383L);
			super.setChecksum("684218961");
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
			super.setAltitude(6);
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
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIVM.executeTraitement(WDContexte.getMaFenetre().getNom().opPlus(".TancarFinestra"),10);
		}
	}

	class GWDIMG_IconaFinestra extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157275919L);
			super.setChecksum("684284497");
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
			super.setAltitude(7);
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
		public void activerEcoute()
		{
			super.activerEcouteurClic();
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
	}

	class GWDIMG_MostrarXTrace extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754158390031L);
			super.setChecksum("685398609");
			super.setNom("IMG_MostrarXTrace");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuel(mWD_MenuContextuelModele1);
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
			super.setAltitude(15);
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
				WDContexte.getMoiMeme().setLigne((mWD_IMG_PanelSuperior.getHauteur().opPlus(1)).getInt());
			}
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.titreSuivant("XTrace");
			WDAPIDialogue.info(WDAPIFichier.fChargeTexte("XTrace.txt").getString());
		}
	}

	class GWDIMG_PanelSuperior extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setGroupe(mWD_GR_Recherche);
			super.setQuid(2711009754157013775L);
			super.setChecksum("684022353");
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
			super.setAltitude(3);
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
		public void activerEcoute()
		{
		}
	}

	class GWDLIB_TitolFinestra extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157144847L);
			super.setChecksum("684151145");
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
			super.setAltitude(5);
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
		public void activerEcoute()
		{
		}
	}

	class GWDM_Menu extends WDMenuPrincipal
	{
		class GWDMMENU_AtrasCerrar extends WDOptionMenu
		{
			public GWDMMENU_AtrasCerrar(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2711010054807220296L);
				super.setNom("MENU_AtrasCerrar");
				super.setType(40001);
				super.setLibelle("Cerrar / Atras");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\Tancar-back.png");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(12);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIFenetre.ferme();
			}

		}

		class GWDMMENU_EnviarEMail extends WDOptionMenu
		{
			public GWDMMENU_EnviarEMail(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2711010875150948632L);
				super.setNom("MENU_EnviarEMail");
				super.setType(40001);
				super.setLibelle("Enviar por email");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\CorreuElectronic.png");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(14);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_XCombo,new WDObjet[]{new WDChaineU("Enviar_ComAdjunt"),GWDPInventario_2.vWD_lit.get("EnviarComoAdjunto"),new WDChaineU("HTML (internet)\tHTML\tfile_extension_html.png\r\nPDF (Adobe acrobat)\tPDF\tfile_extension_pdf.png\r\nPNG (gráfico)\tPNG\tfile_extension_png.png")});
			}

		}

		class GWDMMENU_Guardar extends WDOptionMenu
		{
			public GWDMMENU_Guardar(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2711010595973552303L);
				super.setNom("MENU_Guardar");
				super.setType(40001);
				super.setLibelle("Guardar");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\Guardar.png");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(13);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_XCombo,new WDObjet[]{new WDChaineU("Guardar_Com"),GWDPInventario_2.vWD_lit.get("GuardarComo"),new WDChaineU("HTML (internet)\tHTML\tfile_extension_html.png\r\nPDF (Adobe acrobat)\tPDF\tfile_extension_pdf.png\r\nPNG (gráfico)\tPNG\tfile_extension_png.png")});
			}

		}

		class GWDMMENU_ImpresionSistema_Android extends WDOptionMenu
		{
			public GWDMMENU_ImpresionSistema_Android(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2717754219861115640L);
				super.setNom("MENU_ImpresionSistema_Android");
				super.setType(40001);
				super.setLibelle("Impresión de Sistema (Android)");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\ImpressoraAndroid.png");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(16);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				if (WDAPISys.sysVersionAndroid(1).opInf("4.4"))
				{
					WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get("VersionDeAndroidIncompatible").getString());
					WDAPIDialogue.erreur(GWDPInventario_2.vWD_lit.get("LaVersionDeAndroidMinimaParaUtilizarLaImpresionAndroidEsKitKat").getString(),new String[]{WDAPIChaine.chaineConstruit(GWDPInventario_2.vWD_lit.get("EsNecesarioActualizarLaVersionDelSistemaOperativoDeesteDispositivoXParaRealizarEsteProceso"),WDAPISys.sysVersionAndroid(1)).getString()});
				}
				else
				{
					GWDCPProcediments_Java.ImprimirAndroid("NomArxiuPDFDesti.pdf");
				}
			}

		}

		class GWDMMENU_Imprimir extends WDOptionMenu
		{
			public GWDMMENU_Imprimir(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar,true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2711010961050380072L);
				super.setNom("MENU_Imprimir");
				super.setType(40001);
				super.setLibelle("Imprimir");
				super.setEtat(0);
				super.setImage("C:\\Mes Projets Mobile\\Inventario_2\\Impressora.png");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(10);
				super.setAffichageDansActionBar(false);
				super.setIconePredefinie(-1);
				activerEcoute();
			}
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				if (GWDPInventario_2.vWD_GLITipoInforme.opEgal("TXT"))
				{
					if (GWDPInventario_2.vWD_SHP_ImpresoraBluetooth.opEgal("") & true)
					{
						WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("NoEsPosibleEmitirElDocumento").getString(),new String[]{GWDPInventario_2.vWD_lit.get("EsNecesarioEspecificarElDispositivoBTEnLaConfiguracion").getString()});
					}
					else
					{
						WDObjet vWD_MacImpressora	= new WDChaineU();
						vWD_MacImpressora.setValeur(WDAPIChaine.extraitChaine(GWDPInventario_2.vWD_SHP_ImpresoraBluetooth,1,(new WDChaineU("(")),1));
						vWD_MacImpressora.setValeur(vWD_MacImpressora.extraireSousChaine(1,(((WDAPIChaine.taille(vWD_MacImpressora)).opMoins(1))).getInt()));
						if (vWD_MacImpressora.opDiff(""))
						{
							WDAPIVM.multitache(-500);
							GWDCPImpressioDocumentsTXT.fWD_xImprimirDocumentNomesText(vWD_MacImpressora,vWD_WrkArgument2);
						}
					}
				}
				else
				{
					WDObjet vWD_NomFitxerGenerat	= new WDChaineU();
					vWD_NomFitxerGenerat.setValeur(fWD_generarFitxer(new WDChaineU("HTML")));
					if (vWD_NomFitxerGenerat.opDiff(""))
					{
						WDAPIDiversSTD.lanceAppliAssociee(vWD_NomFitxerGenerat.getString());
					}
				}
			}

		}

		public GWDMMENU_AtrasCerrar mWD_MENU_AtrasCerrar = new GWDMMENU_AtrasCerrar(true);
		public GWDMMENU_Guardar mWD_MENU_Guardar = new GWDMMENU_Guardar(true);
		public GWDMMENU_EnviarEMail mWD_MENU_EnviarEMail = new GWDMMENU_EnviarEMail(true);
		public GWDMMENU_Imprimir mWD_MENU_Imprimir = new GWDMMENU_Imprimir(true);
		public GWDMMENU_ImpresionSistema_Android mWD_MENU_ImpresionSistema_Android = new GWDMMENU_ImpresionSistema_Android(true);

		@Override
		public void initialiserSousObjets()
		{
			mWD_MENU_AtrasCerrar.initialiserObjet();
			super.ajouterMenu(mWD_MENU_AtrasCerrar);
			mWD_MENU_Guardar.initialiserObjet();
			super.ajouterMenu(mWD_MENU_Guardar);
			mWD_MENU_EnviarEMail.initialiserObjet();
			super.ajouterMenu(mWD_MENU_EnviarEMail);
			mWD_MENU_Imprimir.initialiserObjet();
			super.ajouterMenu(mWD_MENU_Imprimir);
			mWD_MENU_ImpresionSistema_Android.initialiserObjet();
			super.ajouterMenu(mWD_MENU_ImpresionSistema_Android);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(3024189436375393722L);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(-150994944,-16777215,GWDFVisorHTML.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-150994944,-16777215,GWDFVisorHTML.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFVisorHTML.this.activerEcoute();
			initialiserSousObjets();
		}
	}

	public GWDBTN_Comodin1 mWD_BTN_Comodin1;
	public GWDBTN_Comodin2 mWD_BTN_Comodin2;
	public GWDBTN_Comodin3 mWD_BTN_Comodin3;
	public GWDBTN_Comodin4 mWD_BTN_Comodin4;
	public GWDBTN_Comodin5 mWD_BTN_Comodin5;
	public GWDBTN_Comodin6 mWD_BTN_Comodin6;
	public GWDBTN_Menu mWD_BTN_Menu;
	public GWDButoModelBack mWD_ButoModelBack;
	public WDGroupe mWD_GR_Recherche;
	public WDGroupe mWD_GR_Recerca;
	public GWDHTML1 mWD_HTML1;
	public GWDHTM_VisualitzacioPantalla mWD_HTM_VisualitzacioPantalla;
	public GWDIMG_Back mWD_IMG_Back;
	public GWDIMG_IconaFinestra mWD_IMG_IconaFinestra;
	public GWDIMG_MostrarXTrace mWD_IMG_MostrarXTrace;
	public GWDIMG_PanelSuperior mWD_IMG_PanelSuperior;
	public GWDLIB_TitolFinestra mWD_LIB_TitolFinestra;
	public GWDMMenuContextualLupa mWD_MenuContextualLupa;
	public GWDMMenuContextuelModele1 mWD_MenuContextuelModele1;
	public GWDMenu_PullDown mWD_Menu_PullDown;
	public GWDM_Menu mWD__Menu;

	public WDObjet vWD_iMenuOpcioUnica	= WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreActiu	= WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreIncremental	= WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreEmpiezaPor	= WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreConAcentos	= WDVarNonAllouee.ref;
	public WDObjet vWD_AbrirLupaAutomaticamente	= WDVarNonAllouee.ref;

	public WDObjet vWD_WrkAccio	= WDVarNonAllouee.ref;
	public WDObjet vWD_WrkArgument1	= WDVarNonAllouee.ref;
	public WDObjet vWD_WrkArgument2	= WDVarNonAllouee.ref;
	public WDObjet vWD_ContingutHTML	= WDVarNonAllouee.ref;

	public WDObjet vWD_MetresClientsAlVoltant	= WDVarNonAllouee.ref;
	public WDObjet vWD_NomFitxer_Tmp_emision_PNG	= WDVarNonAllouee.ref;

	
	public void fWD_barraSuperior_AjustaBotons(WDObjet vWD_AmpladaFixaTitolFinestra)
	{
		initExecProcLocale("BarraSuperior_AjustaBotons");
		try
		{
			vWD_AmpladaFixaTitolFinestra	= WDParametre.traiterParametre(vWD_AmpladaFixaTitolFinestra,1,false,8);
			
			mWD_BTN_Comodin1.setVisible(false);
			mWD_BTN_Comodin2.setVisible(false);
			mWD_BTN_Comodin3.setVisible(false);
			mWD_BTN_Comodin4.setVisible(false);
			mWD_BTN_Comodin5.setVisible(false);
			mWD_BTN_Comodin6.setVisible(false);
			
			// Each extra button is shown only while the accumulated width still fits in the top panel
			if (mWD_BTN_Comodin1.getNote().opDiff(""))
			{
				mWD_BTN_Comodin1.setVisible(true);
				mWD_BTN_Comodin1.setLigne(mWD_BTN_Menu.getLigne().getInt());
				WDObjet vWD_AmpleAmbComodin2	= new WDEntier();
				vWD_AmpleAmbComodin2.setValeur(mWD_IMG_IconaFinestra.getColonne().opPlus(mWD_IMG_IconaFinestra.getLargeur()).opPlus(mWD_LIB_TitolFinestra.getLargeurInitiale()).opPlus(mWD_BTN_Comodin1.getLargeur()).opPlus(mWD_BTN_Comodin2.getLargeur()).opPlus(mWD_BTN_Menu.getLargeur()));
				if (vWD_AmpladaFixaTitolFinestra.opDiff(0))
				{
					vWD_AmpleAmbComodin2.setValeur(mWD_IMG_IconaFinestra.getLargeur().opPlus(vWD_AmpladaFixaTitolFinestra).opPlus(mWD_BTN_Comodin1.getLargeur()).opPlus(mWD_BTN_Comodin2.getLargeur()).opPlus(mWD_BTN_Menu.getLargeur()));
				}
				if (vWD_AmpleAmbComodin2.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin2.getNote().opDiff(""))
				{
					mWD_BTN_Comodin2.setVisible(true);
					mWD_BTN_Comodin2.setLigne(mWD_BTN_Menu.getLigne().getInt());
					WDObjet vWD_AmpleAmbComodin3	= new WDEntier();
					vWD_AmpleAmbComodin3.setValeur(vWD_AmpleAmbComodin2.opPlus(mWD_BTN_Comodin3.getLargeur()));
					if (vWD_AmpleAmbComodin3.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin3.getNote().opDiff(""))
					{
						mWD_BTN_Comodin3.setVisible(true);
						mWD_BTN_Comodin3.setLigne(mWD_BTN_Menu.getLigne().getInt());
						WDObjet vWD_AmpleAmbComodin4	= new WDEntier();
						vWD_AmpleAmbComodin4.setValeur(vWD_AmpleAmbComodin3.opPlus(mWD_BTN_Comodin4.getLargeur()));
						if (vWD_AmpleAmbComodin4.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin4.getNote().opDiff(""))
						{
							mWD_BTN_Comodin4.setVisible(true);
							mWD_BTN_Comodin4.setLigne(mWD_BTN_Menu.getLigne().getInt());
							WDObjet vWD_AmpleAmbComodin5	= new WDEntier();
							vWD_AmpleAmbComodin5.setValeur(vWD_AmpleAmbComodin4.opPlus(mWD_BTN_Comodin5.getLargeur()));
							if (vWD_AmpleAmbComodin5.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin5.getNote().opDiff(""))
							{
								mWD_BTN_Comodin5.setVisible(true);
								mWD_BTN_Comodin5.setLigne(mWD_BTN_Menu.getLigne().getInt());
								WDObjet vWD_AmpleAmbComodin6	= new WDEntier();
								vWD_AmpleAmbComodin6.setValeur(vWD_AmpleAmbComodin5.opPlus(mWD_BTN_Comodin6.getLargeur()));
								if (vWD_AmpleAmbComodin6.opInf(mWD_IMG_PanelSuperior.getLargeur()) & mWD_BTN_Comodin6.getNote().opDiff(""))
								{
									mWD_BTN_Comodin6.setVisible(true);
									mWD_BTN_Comodin6.setLigne(mWD_BTN_Menu.getLigne().getInt());
								}
							}
						}
					}
				}
			}
			
			mWD_LIB_TitolFinestra.setLargeur(mWD_IMG_PanelSuperior.getLargeur()
				.opMoins(mWD_IMG_IconaFinestra.getColonne().opPlus(mWD_IMG_IconaFinestra.getLargeur()).opPlus(mWD_BTN_Menu.getLargeur()))
				.opMoins(mWD_BTN_Comodin1.getVisible().opEgal(true) ? mWD_BTN_Comodin1.getLargeur() : new WDEntier(0))
				.opMoins(mWD_BTN_Comodin2.getVisible().opEgal(true) ? mWD_BTN_Comodin2.getLargeur() : new WDEntier(0))
				.opMoins(mWD_BTN_Comodin3.getVisible().opEgal(true) ? mWD_BTN_Comodin3.getLargeur() : new WDEntier(0))
				.opMoins(mWD_BTN_Comodin4.getVisible().opEgal(true) ? mWD_BTN_Comodin4.getLargeur() : new WDEntier(0))
				.opMoins(mWD_BTN_Comodin5.getVisible().opEgal(true) ? mWD_BTN_Comodin5.getLargeur() : new WDEntier(0))
				.opMoins(mWD_BTN_Comodin6.getVisible().opEgal(true) ? mWD_BTN_Comodin6.getLargeur() : new WDEntier(0)).getInt());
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
			vWD_bBotoDesarApretat	= WDParametre.traiterParametre(vWD_bBotoDesarApretat,1,false,1);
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
			mWD_Menu_PullDown.setVisible(false);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_barraSuperior_InicialitzaBotons_Ancestor_1()
	{
		initExecProcLocale("BarraSuperior_InicialitzaBotons_Ancestor_1");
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

	public void fWD_barraSuperior_InicialitzaBotons()
	{
		initExecProcLocale("BarraSuperior_InicialitzaBotons");
		try
		{
			WDObjet vWD_iBoto	= WDVarNonAllouee.ref;
			fWD_barraSuperior_InicialitzaBotons_Ancestor_1();
			WDObjet valSelon0	= WDAPIChaine.extraitChaine(vWD_WrkAccio,1);
			if (valSelon0.opEgal("Llicencia"))
			{
				mWD_HTM_VisualitzacioPantalla.setValeur(WDAPIChaine.chaineConstruit(vWD_ContingutHTML,new String[]{vWD_WrkArgument1.getString(),vWD_WrkArgument2.getString()}));
			}
			else if (valSelon0.opEgal("Emissio"))
			{
				vWD_iBoto	= new WDEntier();
				vWD_iBoto.setValeur(0);
				vWD_iBoto.setValeur(vWD_iBoto.opPlus(1));
				WDIndirection.get((new WDChaineU("BTN_Comodin")).opPlus(vWD_iBoto).getString(),4).setProp(EWDPropriete.PROP_IMAGE,WDIndirection.get("_Menu.MENU_Imprimir").getProp(EWDPropriete.PROP_IMAGE));
				WDIndirection.get((new WDChaineU("BTN_Comodin")).opPlus(vWD_iBoto).getString(),4).setProp(EWDPropriete.PROP_NOTE,"_MENU.MENU_Imprimir");
				vWD_iBoto.setValeur(vWD_iBoto.opPlus(1));
				WDIndirection.get((new WDChaineU("BTN_Comodin")).opPlus(vWD_iBoto).getString(),4).setProp(EWDPropriete.PROP_IMAGE,WDIndirection.get("_Menu.MENU_EnviarEMail").getProp(EWDPropriete.PROP_IMAGE));
				WDIndirection.get((new WDChaineU("BTN_Comodin")).opPlus(vWD_iBoto).getString(),4).setProp(EWDPropriete.PROP_NOTE,"_MENU.MENU_EnviarEMail");
				vWD_iBoto.setValeur(vWD_iBoto.opPlus(1));
				WDIndirection.get((new WDChaineU("BTN_Comodin")).opPlus(vWD_iBoto).getString(),4).setProp(EWDPropriete.PROP_IMAGE,WDIndirection.get("_Menu.MENU_Guardar").getProp(EWDPropriete.PROP_IMAGE));
				WDIndirection.get((new WDChaineU("BTN_Comodin")).opPlus(vWD_iBoto).getString(),4).setProp(EWDPropriete.PROP_NOTE,"_MENU.MENU_Guardar");
			}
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
			WDObjet vWD_iNumOpcionsMenu	= new WDEntier();
			WDObjet vWD_NomMenu	= new WDChaineU();
			WDObjet vWD_iMenu	= new WDEntier();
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
			WDObjet valSelon0	= vWD_iNumOpcionsMenu;
			if (valSelon0.opEgal(0))
			{
				mWD_BTN_Menu.setVisible(false);
			}
			else if (valSelon0.opEgal(1))
			{
				WDObjet vWD_ElementMenu	= new WDChaineU();
				vWD_ElementMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenuOpcioUnica.getInt()));
				mWD_BTN_Menu.setImage(WDAPIFichier.fExtraitChemin(WDIndirection.get(vWD_ElementMenu.getString()).getProp(EWDPropriete.PROP_IMAGE).getString(),12).getString());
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

	public void fWD_barraSuperior_ActualitzarIconaLupa()
	{
		initExecProcLocale("BarraSuperior_ActualitzarIconaLupa");
		try
		{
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
			else if (vWD_FiltreEmpiezaPor.getBoolean())
			{
				mWD_BTN_Comodin1.setImage("lupaEm.png");
			}
			else
			{
				mWD_BTN_Comodin1.setImage("lupa.png");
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
			vWD_FiltreIncremental.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("FiltreIncremental_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),new WDBooleen(true).getString()));
			vWD_FiltreEmpiezaPor.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("FiltreEmpiezaPor_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),new WDBooleen(false).getString()));
			vWD_FiltreConAcentos.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("FiltreConAcentos_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),new WDBooleen(false).getString()));
			vWD_AbrirLupaAutomaticamente.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("AbrirLupaAutomaticamente_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),new WDBooleen(false).getString()));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public WDObjet fWD_generarFitxer(WDObjet vWD_WrkTipusFitxer)
	{
		initExecProcLocale("GenerarFitxer");
		try
		{
			WDObjet vWD_NomFitxer	= new WDChaineU();
			WDObjet vWD_ResultatGeneracio	= new WDChaineU();
			vWD_WrkTipusFitxer	= WDParametre.traiterParametre(vWD_WrkTipusFitxer,1,false,16);
			vWD_ResultatGeneracio.setValeur("");
			WDAPIChaine.extraitChaine(vWD_WrkAccio,2);
			vWD_NomFitxer.setValeur(WDAPIChaine.remplace(WDAPIChaine.sansAccent(WDAPIRtf.htmlVersTexte(vWD_WrkArgument1.getString())),new WDChaineU(" "),(new WDChaineU("_"))));
			// Crear una ruta per tal de desar els documents (informes) del programa.
			if (!WDAPIFichier.fRepertoireExiste(GWDPInventario_2.vWD_gbRutaEmisiones.getString()).getBoolean())
			{
				WDAPIFichier.fRepCree(GWDPInventario_2.vWD_gbRutaEmisiones.getString());
			}
			if (vWD_WrkTipusFitxer.opEgal("HTML"))
			{
				vWD_NomFitxer.setValeur(GWDPInventario_2.vWD_gbRutaEmisiones.opPlus(vWD_NomFitxer).opPlus(".html"));
				if (!WDAPIFichier.fCopieFichier(vWD_WrkArgument2.getString(),vWD_NomFitxer.getString()).getBoolean())
				{
					vWD_ResultatGeneracio.setValeur(WDAPIVM.erreurInfo());
				}
			}
			else if (!vWD_WrkTipusFitxer.opEgal("PDF") && vWD_WrkTipusFitxer.opEgal("PNG"))
			{
				vWD_NomFitxer.setValeur(GWDPInventario_2.vWD_gbRutaEmisiones.opPlus(vWD_NomFitxer).opPlus(".png"));
				vWD_ResultatGeneracio.setValeur(GWDCPProcediments_Java.GenerarPNG(vWD_NomFitxer.getString()));
			}
			WDObjet valSelon0	= vWD_ResultatGeneracio;
			if (valSelon0.opEgal(""))
			{
				return vWD_NomFitxer;
			}
			if (valSelon0.opEgal("InferiorKitKat"))
			{
				WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get("VersionDeAndroidIncompatible").getString());
				WDAPIDialogue.erreur(GWDPInventario_2.vWD_lit.get("LaVersionDeAndroidMinimaParaGenerarPDFEsKitKat").getString(),new String[]{WDAPIChaine.chaineConstruit(GWDPInventario_2.vWD_lit.get("EsNecesarioActualizarLaVersionDelSistemaOperativoDeesteDispositivoXParaGenerarPDF"),WDAPISys.sysVersionAndroid(1)).getString()});
			}
			else
			{
				WDAPIFenetre.titreSuivant("ERROR");
				WDAPIDialogue.erreur(GWDPInventario_2.vWD_lit.get("SeHaProducidoUnErrorGenerandoGuardandoElFichero").getString(),new String[]{vWD_ResultatGeneracio.getString()});
			}
			return(new WDChaineU(""));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public WDObjet fWD_generarFitxer()
	{
		return fWD_generarFitxer(new WDChaineU(""));
	}

	@Override
	public void declarerGlobale(WDObjet[] _param_)
	{
		super.declarerGlobale(_param_);
		int nombreParametreRecu_	= 0;
		if (_param_ != null)
		{
			nombreParametreRecu_	= _param_.length;
		}
		if (nombreParametreRecu_ > 0)
		{
			vWD_WrkAccio	= (_param_[0]);
		}
		else
		{
			vWD_WrkAccio	= null;
			erreurPassageParametreFenetre(nombreParametreRecu_,1);
		}
		super.ajouterVariableGlobale("WrkAccio",vWD_WrkAccio);
		if (1 < nombreParametreRecu_)
		{
			vWD_WrkArgument1	= (_param_[1]);
		}
		else
		{
			vWD_WrkArgument1	= null;
			erreurPassageParametreFenetre(nombreParametreRecu_,2);
		}
		super.ajouterVariableGlobale("WrkArgument1",vWD_WrkArgument1);
		if (2 < nombreParametreRecu_)
		{
			vWD_WrkArgument2	= (_param_[2]);
		}
		else
		{
			vWD_WrkArgument2	= null;
			erreurPassageParametreFenetre(nombreParametreRecu_,3);
		}
		super.ajouterVariableGlobale("WrkArgument2",vWD_WrkArgument2);
		vWD_WrkAccio	= WDParametre.traiterParametre(vWD_WrkAccio,1,true,0);
		vWD_WrkArgument1	= WDParametre.traiterParametre(vWD_WrkArgument1,2,true,0);
		vWD_WrkArgument2	= WDParametre.traiterParametre(vWD_WrkArgument2,3,true,0);
		vWD_iMenuOpcioUnica	= new WDEntier();
		vWD_iMenuOpcioUnica.setValeur(0);
		super.ajouterVariableGlobale("iMenuOpcioUnica",vWD_iMenuOpcioUnica);
		vWD_FiltreActiu	= new WDBooleen();
		vWD_FiltreActiu.setValeur(false);
		super.ajouterVariableGlobale("FiltreActiu",vWD_FiltreActiu);
		vWD_FiltreIncremental	= new WDBooleen();
		vWD_FiltreIncremental.setValeur(true);
		super.ajouterVariableGlobale("FiltreIncremental",vWD_FiltreIncremental);
		vWD_FiltreEmpiezaPor	= new WDBooleen();
		vWD_FiltreEmpiezaPor.setValeur(false);
		super.ajouterVariableGlobale("FiltreEmpiezaPor",vWD_FiltreEmpiezaPor);
		vWD_FiltreConAcentos	= new WDBooleen();
		vWD_FiltreConAcentos.setValeur(false);
		super.ajouterVariableGlobale("FiltreConAcentos",vWD_FiltreConAcentos);
		vWD_AbrirLupaAutomaticamente	= new WDBooleen();
		vWD_AbrirLupaAutomaticamente.setValeur(false);
		super.ajouterVariableGlobale("AbrirLupaAutomaticamente",vWD_AbrirLupaAutomaticamente);
		vWD_ContingutHTML	= new WDChaineU();
		super.ajouterVariableGlobale("ContingutHTML",vWD_ContingutHTML);
		vWD_MetresClientsAlVoltant	= new WDEntier();
		vWD_MetresClientsAlVoltant.setValeur(1000);
		super.ajouterVariableGlobale("MetresClientsAlVoltant",vWD_MetresClientsAlVoltant);
		vWD_NomFitxer_Tmp_emision_PNG	= new WDChaineU();
		vWD_NomFitxer_Tmp_emision_PNG.setValeur(GWDPInventario_2.vWD_gbRutaEmisiones.opPlus("tmp_emision.png"));
		super.ajouterVariableGlobale("NomFitxer_Tmp_emision_PNG",vWD_NomFitxer_Tmp_emision_PNG);
		WDObjet valSelon0	= WDAPIChaine.extraitChaine(vWD_WrkAccio,1);
		if (valSelon0.opEgal("Llicencia"))
		{
			vWD_ContingutHTML.setValeur(GWDCPAndroid.fWD_carregaFitxerHTML(new WDChaineU("licencias")));
			mWD_IMG_IconaFinestra.setValeur("Licencia.png");
			mWD_LIB_TitolFinestra.setLibelle(GWDPInventario_2.vWD_lit.get("Licencia").getString());
			mWD__Menu.mWD_MENU_EnviarEMail.setVisible(false);
			mWD__Menu.mWD_MENU_Imprimir.setVisible(false);
			mWD__Menu.mWD_MENU_Guardar.setVisible(false);
		}
		else if (valSelon0.opEgal("Emissio"))
		{
			WDContexte.getMaFenetre().setTitre(GWDPInventario_2.vWD_lit.get("Previsualizacion").opPlus(" ").opPlus(vWD_WrkArgument1).getString());
			mWD_LIB_TitolFinestra.setLibelle(WDContexte.getMaFenetre().getTitre().getString());
			WDObjet valSelon1	= WDAPIChaine.extraitChaine(vWD_WrkAccio,2);
			if (valSelon1.opEgal("P"))
			{
				mWD_IMG_IconaFinestra.setValeur("Pedidos.png");
			}
			else if (valSelon1.opEgal("A"))
			{
				mWD_IMG_IconaFinestra.setValeur("Albaranes.png");
			}
			else if (valSelon1.opEgal("F"))
			{
				mWD_IMG_IconaFinestra.setValeur("Facturas.png");
			}
			else if (valSelon1.opEgal("C"))
			{
				mWD_IMG_IconaFinestra.setValeur("Cobros.png");
			}
			else
			{
				mWD_IMG_IconaFinestra.setValeur("informes.png");
			}
			WDContexte.getMaFenetre().setPlan(1);
		}
		else if (valSelon0.opEgal("Ajuda"))
		{
			WDContexte.getMaFenetre().setPlan(1);
		}
	}

	public void init_Ancestor_1()
	{
		GWDCPMultillengua.fWD_traduirFinestra();
		fWD_barraSuperior_InicialitzaMenu();
		fWD_barraSuperior_InicialitzaBotons();
		fWD_barraSuperior_AjustaBotons();
	}

	@Override
	public void init()
	{
		super.init();
		init_Ancestor_1();
		WDObjet valSelon0	= WDAPIChaine.extraitChaine(vWD_WrkAccio,1);
		if (valSelon0.opEgal("Llicencia"))
		{
			mWD_HTM_VisualitzacioPantalla.setValeur(WDAPIChaine.chaineConstruit(vWD_ContingutHTML,new String[]{vWD_WrkArgument1.getString(),vWD_WrkArgument2.getString()}));
		}
		else if (valSelon0.opEgal("Emissio"))
		{
			WDAPIVM.multitache(-1);
			if (GWDPInventario_2.vWD_GLITipoInforme.opEgal("TXT"))
			{
				mWD_HTML1.setValeur(((new WDChaineU("<html><pre>")).opPlus(GWDCPX_ProcedimentsSobrecarregats.fWD_xCadenaAHTML(WDAPIFichier.fChargeTexte(vWD_WrkArgument2.getString())))).opPlus("</pre></html>"));
				mWD_HTM_VisualitzacioPantalla.setValeur(((new WDChaineU("<html><pre>")).opPlus(GWDCPX_ProcedimentsSobrecarregats.fWD_xCadenaAHTML(WDAPIFichier.fChargeTexte(vWD_WrkArgument2.getString())))).opPlus("</pre></html>"));
			}
			else
			{
				mWD_HTML1.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xCadenaAHTML(WDAPIFichier.fChargeTexte(vWD_WrkArgument2.getString())));
				mWD_HTM_VisualitzacioPantalla.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xCadenaAHTML(WDAPIFichier.fChargeTexte(vWD_WrkArgument2.getString())));
			}
			if (WDAPIVM.enModeSimulateur().getBoolean())
			{
				WDAPIDialogue.info("El informe està a:",new String[]{vWD_WrkArgument2.getString(),"Aquest missatge només surt al simulateur"});
			}
		}
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		if (WDAPIChaine.extraitChaine(vWD_WrkAccio,1).opEgal("Emissio"))
		{
			WDAPIFichier.fSupprime(vWD_WrkArgument2.getString());
			WDAPIFichier.fSupprime(vWD_NomFitxer_Tmp_emision_PNG.getString());
		}
		WDAPIFichier.fSupprime(GWDPInventario_2.vWD_gbArxiuDestiEmissioHTML.getString());
	}

	public void changementOrientation_Ancestor_1()
	{
		fWD_barraSuperior_AjustaBotons();
	}

	@Override
	public void changementOrientation()
	{
		super.changementOrientation();
		changementOrientation_Ancestor_1();
	}

	@Override
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		WDObjet vWD_ValorRetornat	= new WDChaineU();
		vWD_ValorRetornat.setValeur(WDContexte.getMaFenetreFille().getValeurRenvoyee());
		if (WDContexte.getMaFenetreFille().getNom().opEgal("XCombo"))
		{
			WDObjet valSelon1	= WDAPIChaine.extraitChaine(vWD_ValorRetornat,1);
			if (valSelon1.opEgal("Enviar_ComAdjunt"))
			{
				WDObjet vWD_NomFitxerAdjunt	= new WDChaineU();
				vWD_NomFitxerAdjunt.setValeur(fWD_generarFitxer(WDAPIChaine.extraitChaine(vWD_ValorRetornat,2)));
				if (vWD_NomFitxerAdjunt.opDiff(""))
				{
					WDVariableEmail.getDestinataire().get(1).setValeur("");
					WDVariableEmail.getNbDestinataire().setValeur(1);
					WDVariableEmail.getSujet().setValeur(vWD_WrkArgument1);
					WDVariableEmail.getMessage().setValeur("");
					WDVariableEmail.getAttache().get(1).setValeur(vWD_NomFitxerAdjunt);
					WDVariableEmail.getNbAttache().setValeur(1);
					WDAPIEmail.emailLanceAppli();
				}
			}
			else if (valSelon1.opEgal("Guardar_Com"))
			{
				WDObjet vWD_NomFitxerGenerat	= new WDChaineU();
				vWD_NomFitxerGenerat.setValeur(fWD_generarFitxer(WDAPIChaine.extraitChaine(vWD_ValorRetornat,2)));
				if (vWD_NomFitxerGenerat.opDiff(""))
				{
					WDAPIFenetre.titreSuivant(mWD__Menu.mWD_MENU_Guardar.getLibelle().getString());
					if (GWDCPX_ProcedimentsSobrecarregats.fWD_xOuiNon(GWDPInventario_2.vWD_lit.get("ElDocumentoHaSidoGuardadoEnElFichero").opPlus(": "),vWD_NomFitxerGenerat,new WDChaineU(""),GWDPInventario_2.vWD_lit.get("QuieresAbrirEsteFicheroAhora")).opEgal(1))
					{
						WDAPIDiversSTD.lanceAppliAssociee(vWD_NomFitxerGenerat.getString());
					}
				}
			}
		}
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		mWD_GR_Recherche	= new WDGroupe();
		mWD_GR_Recerca	= new WDGroupe();
		mWD_HTM_VisualitzacioPantalla	= new GWDHTM_VisualitzacioPantalla();
		mWD_HTML1	= new GWDHTML1();
		mWD_IMG_PanelSuperior	= new GWDIMG_PanelSuperior();
		mWD_BTN_Menu	= new GWDBTN_Menu();
		mWD_LIB_TitolFinestra	= new GWDLIB_TitolFinestra();
		mWD_IMG_Back	= new GWDIMG_Back();
		mWD_IMG_IconaFinestra	= new GWDIMG_IconaFinestra();
		mWD_ButoModelBack	= new GWDButoModelBack();
		mWD_BTN_Comodin4	= new GWDBTN_Comodin4();
		mWD_BTN_Comodin3	= new GWDBTN_Comodin3();
		mWD_BTN_Comodin2	= new GWDBTN_Comodin2();
		mWD_BTN_Comodin1	= new GWDBTN_Comodin1();
		mWD_BTN_Comodin5	= new GWDBTN_Comodin5();
		mWD_BTN_Comodin6	= new GWDBTN_Comodin6();
		mWD_IMG_MostrarXTrace	= new GWDIMG_MostrarXTrace();
		mWD_Menu_PullDown	= new GWDMenu_PullDown();
		mWD__Menu	= new GWDM_Menu();
		mWD_MenuContextuelModele1	= new GWDMMenuContextuelModele1();
		mWD_MenuContextualLupa	= new GWDMMenuContextualLupa();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(2711009754156358415L);
		super.setChecksum("688283354");
		super.setNom("VisorHTML");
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
		mWD_GR_Recherche.init("GR_Recherche");
		ajouter("GR_Recherche",mWD_GR_Recherche);
		mWD_GR_Recerca.init("GR_Recerca");
		ajouter("GR_Recerca",mWD_GR_Recerca);
		mWD_HTM_VisualitzacioPantalla.initialiserObjet();
		super.ajouter("HTM_VisualitzacioPantalla",mWD_HTM_VisualitzacioPantalla);
		mWD_HTML1.initialiserObjet();
		super.ajouter("HTML1",mWD_HTML1);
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
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		mWD_MenuContextuelModele1.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextuelModele1);
		mWD_MenuContextualLupa.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextualLupa);
		super.terminerInitialisation();
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPInventario_2.ms_Project.mWD_VisorHTML;
		}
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

	class GWDMMenuContextualLupa extends WDMenuContextuel
	{
		class GWDMAbrir_Lupa_Automaticamente extends WDOptionMenu
		{
			public GWDMAbrir_Lupa_Automaticamente(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2711009754158979855L);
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
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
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
				WDAPIPersist.sauveParametre((new WDChaineU("AbrirLupaAutomaticamente_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_AbrirLupaAutomaticamente.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}

		}

		class GWDMBusqueda_Con_acentos extends WDOptionMenu
		{
			public GWDMBusqueda_Con_acentos(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2711009754158914319L);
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
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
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
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreConAcentos_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreConAcentos.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}

		}

		class GWDMBusqueda_Empieza_por extends WDOptionMenu
		{
			public GWDMBusqueda_Empieza_por(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2711009754158848783L);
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
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				vWD_FiltreEmpiezaPor.setValeur(true);
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreEmpiezaPor_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreEmpiezaPor.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}

		}

		class GWDMBusqueda_Contiene extends WDOptionMenu
		{
			public GWDMBusqueda_Contiene(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2711009754158783247L);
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
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				vWD_FiltreEmpiezaPor.setValeur(false);
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreEmpiezaPor_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreEmpiezaPor.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}

		}

		class GWDMBusqueda_incremental extends WDOptionMenu
		{
			public GWDMBusqueda_incremental(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2711009754158717711L);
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
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				vWD_FiltreIncremental.setValeur(true);
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreIncremental_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreIncremental.getString());
				fWD_barraSuperior_ActualitzarIconaLupa();
			}

		}

		class GWDMBusqueda_normal extends WDOptionMenu
		{
			public GWDMBusqueda_normal(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextualLupa.this);
				super.setQuid(2711009754158652175L);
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
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				vWD_FiltreIncremental.setValeur(false);
				WDAPIPersist.sauveParametre((new WDChaineU("FiltreIncremental_")).opPlus(WDContexte.getMaFenetre().getAlias()).getString(),vWD_FiltreIncremental.getString());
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
		public boolean isModeActionBar()
		{
			return false;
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
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754158586639L);
			super.setNom("MenuContextualLupa");
			super.setType(40001);
			super.setTitreMenu("");
			super.setStyleOptionRepos(-16777215,-16777215,GWDFVisorHTML.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFVisorHTML.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFVisorHTML.this.activerEcoute();
			initialiserSousObjets();
		}
	}

	class GWDMMenuContextuelModele1 extends WDMenuContextuel
	{
		class GWDMGirar_la_pantalla extends WDOptionMenu
		{
			public GWDMGirar_la_pantalla(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextuelModele1.this);
				super.setQuid(2831614995995440814L);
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
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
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
			public GWDMOptionModele1(boolean boVisibleDansActionBar)
			{
				super(boVisibleDansActionBar);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMenuContextuelModele1.this);
				super.setQuid(2711009754158521103L);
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
			public void activerEcoute()
			{
				super.activerEcouteurSelectionMenu();
			}
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				GWDCPX_ProcedimentsSobrecarregats.fWD_xTrace((new WDChaineU("")),new WDBooleen(true));
			}

		}

		public GWDMOptionModele1 mWD_OptionModele1 = new GWDMOptionModele1(true);
		public GWDMGirar_la_pantalla mWD_Girar_la_pantalla = new GWDMGirar_la_pantalla(true);

		@Override
		public boolean isModeActionBar()
		{
			return false;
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
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754158455567L);
			super.setNom("MenuContextuelModèle1");
			super.setType(40001);
			super.setTitreMenu("Menu");
			super.setStyleOptionRepos(-16777215,-16777215,GWDFVisorHTML.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFVisorHTML.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFVisorHTML.this.activerEcoute();
			initialiserSousObjets();
		}
	}

	class GWDMenu_PullDown extends WDModeleChamp
	{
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
					super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
					super.setQuid(2711009754158258959L);
					super.setChecksum("685265257");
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
					super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
					super.setQuid(2711009754158324495L);
					super.setChecksum("685333073");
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
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setRectCompPrincipal(0,0,241,50);
				super.setQuid(2711009754157931279L);
				super.setChecksum("684949889");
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
				super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\Inventario_2\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4",new int[]{1,4,1, 2,2,2, 1,4,1},new int[]{4,4,4,4},47102,1,5));
				super.setCouleurCellule(14737632,14737632,0,47102);
				super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[]{1,4,1, 2,2,2, 1,4,1},new int[]{4,4,4,4},-1,0,5));
				super.setImagePlusMoins("");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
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

		public void fWD_init(WDObjet vWD_CadenaMenu,WDObjet vWD_Buto,WDObjet vWD_XMenu,WDObjet vWD_YMenu)
		{
			initExecProcLocale("Init");
			try
			{
				WDObjet vWD_AmpladaTotalMenu	= new WDEntier();
				WDObjet vWD_LlargadaMaximaElement	= new WDEntier();
				WDObjet vWD_LlargadaElement	= new WDEntier();
				WDObjet vWD_NumeroOpcions	= new WDEntier();
				WDObjet vWD_MargeOmbra	= new WDEntier();
				WDObjet vWD_AlcadaTotalMenu	= new WDEntier();
				
				vWD_XMenu	= WDParametre.traiterParametre(vWD_XMenu,3,false,8);
				vWD_YMenu	= WDParametre.traiterParametre(vWD_YMenu,4,false,8);
				if (WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_VISIBLE).opEgal(true))
				{
					// El menu d'opcions ja està visible: el mateix botó el replega.
					if (vWD_Buto.opEgal(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_NOTE)))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,false);
						return;
					}
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,false);
				}
				vWD_AmpladaTotalMenu.setValeur(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEURINITIALE));
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LARGEUR,WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEURINITIALE));
				mWD_ZR_Menu_PullDown.setLargeur(mWD_ZR_Menu_PullDown.getLargeurInitiale().getInt());
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Menu_PullDown);
				IWDParcours parcours1	= null;
				try
				{
					WDObjet vWD_ElementMenu	= new WDChaineU();
					parcours1	= WDParcoursSousChaine.pourTout(vWD_ElementMenu,null,null,vWD_CadenaMenu,"\r\n",2);
					while(parcours1.testParcours())
					{
						WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZR_Menu_PullDown,parcours1.getVariableParcours().getString());
						vWD_LlargadaElement.setValeur(WDAPIDivers.texteLargeur(mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat,WDAPIChaine.extraitChaine(parcours1.getVariableParcours(),1).getString(),1));
						if (vWD_LlargadaElement.opSup(vWD_LlargadaMaximaElement))
						{
							vWD_LlargadaMaximaElement.setValeur(vWD_LlargadaElement);
						}
						WDObjet vWD_k	= new WDEntier();
						vWD_k.setValeur(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Menu_PullDown));
						if (mWD_ZR_Menu_PullDown.get(vWD_k).get("ATT_Etat").opEgal(4))
						{
							mWD_ZR_Menu_PullDown.get(vWD_k).get("IMG_ImatgeElement").setValeur(GWDCPProcediments_Comuns.fWD_nomImatgeGris(mWD_ZR_Menu_PullDown.get(vWD_k).get("ATT_ImatgeElement")));
							mWD_ZR_Menu_PullDown.get(vWD_k).setEtat(4);
						}
					}
				}
				finally
				{
					if (parcours1 != null)
					{
						parcours1.finParcours();
					}
				}
				if (vWD_LlargadaMaximaElement.opInf(mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat.getLargeur()))
				{
					vWD_AmpladaTotalMenu.setValeur((vWD_AmpladaTotalMenu.opMoins((mWD_ZR_Menu_PullDown.mWD_LIB_ValorVisualitzat.getLargeur()).opMoins(vWD_LlargadaMaximaElement))).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(20)));
				}
				vWD_NumeroOpcions.setValeur((WDAPIChaine.chaineOccurrence(vWD_CadenaMenu,new WDChaineU("\r\n"))).opPlus(1));
				vWD_MargeOmbra.setValeur((mWD_ZR_Menu_PullDown.getXInitial()).opMoins(mWD_IMG_OmbraMenu.getXInitial()));
				vWD_AlcadaTotalMenu.setValeur((vWD_NumeroOpcions.opMult(mWD_ZR_Menu_PullDown.getHauteurLigne())).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(2)).opPlus(vWD_MargeOmbra.opMult(2)));
				if (WDAPIDivers.champExiste(vWD_Buto.getString()).getBoolean())
				{
					if ((vWD_AlcadaTotalMenu.opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR))).opSup(WDContexte.getMaFenetre().getHauteur()))
					{
						vWD_AlcadaTotalMenu.setValeur((WDContexte.getMaFenetre().getHauteur()).opMoins(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR)));
					}
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,((WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_COLONNE)).opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_LARGEUR))).opMoins(vWD_AmpladaTotalMenu));
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,((WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_LIGNE)).opPlus(WDIndirection.get(vWD_Buto.getString(),4).getProp(EWDPropriete.PROP_HAUTEUR))).opMoins(vWD_MargeOmbra));
				}
				else
				{
					if (vWD_XMenu.opInf(((WDContexte.getMaFenetre().getLargeur()).opDiv(2))))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,vWD_XMenu);
					}
					else
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COLONNE,(vWD_XMenu).opMoins(vWD_AmpladaTotalMenu));
					}
					if (vWD_YMenu.opInf(((WDContexte.getMaFenetre().getHauteur()).opDiv(2))))
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,vWD_YMenu);
					}
					else
					{
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LIGNE,(vWD_YMenu).opMoins(vWD_AlcadaTotalMenu));
					}
				}
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_LARGEUR,vWD_AmpladaTotalMenu);
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_HAUTEUR,vWD_AlcadaTotalMenu);
				mWD_ZR_Menu_PullDown.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE).opPlus(vWD_MargeOmbra)).getInt());
				mWD_ZR_Menu_PullDown.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE).opPlus(vWD_MargeOmbra)).getInt());
				mWD_ZR_Menu_PullDown.setLargeur(((vWD_AmpladaTotalMenu.opMoins(vWD_MargeOmbra.opMult(2))).getInt()));
				mWD_ZR_Menu_PullDown.setHauteur(((vWD_AlcadaTotalMenu.opMoins(vWD_MargeOmbra.opMult(2))).getInt()));
				mWD_IMG_OmbraMenu.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE).opPlus(1)).getInt());
				mWD_IMG_OmbraMenu.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE).opPlus(2)).getInt());
				mWD_IMG_OmbraMenu.setColonne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_COLONNE).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(1))).getInt());
				mWD_IMG_OmbraMenu.setLigne((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LIGNE).opPlus(WDAPIDivers.coordonneeEditeurVersEcran(2))).getInt());
				mWD_IMG_OmbraMenu.setLargeur((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_LARGEUR)).getInt());
				mWD_IMG_OmbraMenu.setHauteur((WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_HAUTEUR)).getInt());
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_VISIBLE,true);
				WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_NOTE,vWD_Buto);
				WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Menu_PullDown);
				WDAPIDivers.donneFocus(mWD_ZR_Menu_PullDown);
			}
			finally
			{
				finExecProcLocale();
			}
		}

		public void fWD_init(WDObjet vWD_CadenaMenu,WDObjet vWD_Buto)
		{
			fWD_init(vWD_CadenaMenu,vWD_Buto,new WDEntier(0),new WDEntier(0));
		}

		public void fWD_init(WDObjet vWD_CadenaMenu,WDObjet vWD_Buto,WDObjet vWD_XMenu)
		{
			fWD_init(vWD_CadenaMenu,vWD_Buto,vWD_XMenu,new WDEntier(0));
		}

		public void fWD_executarOpcioSeleccionada()
		{
			initExecProcLocale("ExecutarOpcioSeleccionada");
			try
			{
				if (mWD_ZR_Menu_PullDown.mWD_ATT_Etat.opEgal(4))
				{
					return;
				}
				WDObjet valSelon0	= WDAPIChaine.majuscule(WDAPIChaine.extraitChaine(mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu,1,(new WDChaineU("."))));
				if (!valSelon0.opEgal(""))
				{
					if (valSelon0.opEgal(WDAPIChaine.majuscule(new WDChaineU("_Menu"))))
					{
						WDObjet vWD_NomOpcioMenu	= new WDChaineU();
						vWD_NomOpcioMenu.setValeur(mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu);
						vWD_NomOpcioMenu.setValeur((WDContexte.getMaFenetre().getNom().opPlus(".")).opPlus(vWD_NomOpcioMenu));
						WDAPIVM.executeTraitement(vWD_NomOpcioMenu,32);
					}
					else
					{
						WDObjet vWD_NomProcediment	= new WDChaineU();
						vWD_NomProcediment.setValeur(mWD_ZR_Menu_PullDown.mWD_ATT_NomMenu);
						if (mWD_ZR_Menu_PullDown.mWD_ATT_Parametre.opEgal(""))
						{
							WDAPIVM.executeTraitement(vWD_NomProcediment,10);
						}
						else
						{
							WDAPIVM.executeTraitement(vWD_NomProcediment,10,new WDObjet[]{mWD_ZR_Menu_PullDown.mWD_ATT_Parametre});
						}
					}
				}
			}
			finally
			{
				finExecProcLocale();
			}
		}

		class GWDIMG_OmbraMenu extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				super.setQuid(2711009754157865743L);
				super.setChecksum("684874321");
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
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\Inventario_2\\CA_Border.png?_3NP_18_18_18_18",new int[]{1,2,1, 2,2,2, 1,2,1},new int[]{18,18,18,18},-1,14,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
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
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			super.setQuid(2711009754157800207L);
			super.setChecksum("684824745");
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
			super.setAltitude(16);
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
		public void activerEcoute()
		{
		}
	}
}
