/*
 * Builds an inner window that shows a group, two labels and a repeating zone used as a shortcut
 * menu of four image buttons. creerChamps only constructs the controls. initialiserObjet then
 * configures each control and registers it with the window by name, and init replaces design-time
 * text with translated strings looked up in the project's vWD_lit. The repeating zone's init
 * clears it and adds four rows, each carrying a caption and an image name. Its selectionLigne acts
 * on the chosen row number by opening a child window or ending the program, and checks the
 * project-wide database flag first for rows 1 to 3.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFIFI_AccesosDirectos_ZR extends WDFenetreInterne {
  public GWDZR_SansNom1 mWD_ZR_SansNom1;	
  public void activerEcoute() 
  {
  }
  

  /**
   * Every row of this zone shows a copy of the single button BTN_SansNom1. The two attributes copy
   * each row's values onto that button's caption and image.
   */
  class GWDZR_SansNom1 extends WDZoneRepetee
  {
    public GWDATT_Libelle mWD_ATT_Libelle = new GWDATT_Libelle();
    
    class GWDATT_Libelle extends WDAttributZR
    {
      /**
       * Runs from initialiserSousObjets, after the zone's construction has already created
       * mWD_BTN_SansNom1 further down. That is why the associated button is not null here, even
       * though its field is declared after this attribute's.
       */
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setNom("ATT_Libelle");
        setChampAssocie(mWD_BTN_SansNom1);			        
        // Binds this attribute to the button caption. It is added first in initialiserSousObjets,
        // matching the translated text that init passes as the first value of every row.
        setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
        GWDZR_SansNom1.this.activerEcoute();
        super.terminerInitialisation();
      }
    }
    				    
    public GWDATT_Imatge mWD_ATT_Imatge = new GWDATT_Imatge();
    
    class GWDATT_Imatge extends WDAttributZR
    {
      public void initialiserObjet()
      {
        super.initialiserObjet();
        setNom("ATT_Imatge");
        setChampAssocie(mWD_BTN_SansNom1);			        
        // Binds this attribute to the button image, matching the file name such as
        // "EfectuarInventario.png" that init passes as the second row value.
        setProprieteAssocie(EWDPropriete.PROP_IMAGE);
        GWDZR_SansNom1.this.activerEcoute();
        super.terminerInitialisation();
      }
    }
    				    
    /**
     * Always true, so this zone is treated as multi-column for every instance.
     */
    @Override
    protected boolean isModeMultiColonne() 
    {
      return true;
    }
    				    
    				    
    /**
     * The caption "Inventario" and the image set below are design-time defaults. Each row replaces
     * them through ATT_Libelle and ATT_Imatge.
     */
    public GWDBTN_SansNom1 mWD_BTN_SansNom1 = new GWDBTN_SansNom1();	class GWDBTN_SansNom1 extends WDBouton
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      // Links the button to the enclosing inner window through the outer instance, so it must run
      // after that window exists.
      setFenetreInterne(GWDFIFI_AccesosDirectos_ZR.this.getWDFenetreInterneThis());
      setQuid(2679852528080282746l);
      setChecksum("668543815");
      setNom("BTN_SansNom1");
      setType(4);
      setLibelle("Inventario");
      setMenuContextuelSysteme();
      setNote("", "");
      setNavigable(true);
      setEtatInitial(1);
      setPositionInitiale(5, 1);
      setTailleInitiale(70, 76);
      setPlan(0);
      setImageEtat(1);
      setImageFondEtat(1);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(1);
      setAncrageInitial(0, 0, 1000, 1000,1000);
      setNumTab(1);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setTauxParallaxe(0, 0);
      setLibelleVAlign(2);
      setLibelleHAlign(1);
      setPresenceLibelle(true);
      setImage("C:\\Mes Projets Mobile\\Inventario_2\\EfectuarInventario.png", 0, 2, 1, null,null,null);
      setStyleLibelleRepos(8421504, creerPolice_GEN("Roboto",-5.0,0), 0, 8421504);
      setStyleLibelleSurvol(8421504, creerPolice_GEN("Roboto",-5.0,0), 0, 8421504);
      setStyleLibelleEnfonce(8421504, creerPolice_GEN("Roboto",-5.0,0), 0, 8421504);
      
      setCadreRepos(WDCadreFactory.creerCadre_GEN(1, 13553358, 47102, -1, 4, 4, 0, 1));
      setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, 13553358, 47102, -1, 4, 4, 0, 1));
      setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, 13553358, 47102, -1, 4, 4, 0, 1));	setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
      super.setImageFond("",1,0,2,1);
      
      // activerEcoute is empty for this button, so no button-level listener is enabled. Row clicks
      // are handled by the zone's selectionLigne instead.
      activerEcoute();
      super.terminerInitialisation();
    }
    				            
    public void activerEcoute()
    {
    }
    
  }
    
    /**
     * Order matters here. The zone's own properties are set first, then sub-objects are
     * initialised, and terminerInitialisation runs last, once the attributes and the button are
     * registered.
     */
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetreInterne(GWDFIFI_AccesosDirectos_ZR.this.getWDFenetreInterneThis());
      setRectCompPrincipal(0, 0, 76, 76);
      setQuid(2679852811550418600l);
      setChecksum("670850055");
      setNom("ZR_SansNom1");
      setType(30);
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("", "");
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(0, 52);
      setTailleInitiale(308, 76);
      setValeurInitiale("");
      setPlan(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(3);
      setAncrageInitial(10, 1000, 1000, 1000,1000);
      setNumTab(1);
      setModeAscenseur(1, 1);
      setModeSelection(99);
      setSaisieEnCascade(false);
      setLettreAppel(65535);
      setEnregistrementSortieLigne(true);
      setPersistant(false);
      setParamAffichage(1, 4, 76, 76);
      setBtnEnrouleDeroule(true);
      setScrollRapide(false, null);
      setDeplacementParDnd(0);
      setSwipe(0, "", false, false, "", false, false);
      setRecyclageChamp(false);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(false);
      
      setStyleLibelle(3355443, creerPolice_GEN("Roboto",-9.0,0), -1, 0, 8421504);
      
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 1, 1), 0, 0, 0, 0);
      setStyleSeparateurVerticaux(false, 15132390);
      setStyleSeparateurHorizontaux(0, 15132390);
      setDessinerLigneVide(false);
      setCouleurCellule(-1, -1, 16777215, 16707554);
      setImagePlusMoins("");

      activerEcoute();
      initialiserSousObjets();
      super.terminerInitialisation();
    }
    
    /**
     * Each attribute is initialised before it is added. The button is registered under the name
     * "BTN_SansNom1", and creerAttributAuto runs only after all attributes and fields are in
     * place.
     */
    public void initialiserSousObjets() 
    {
      super.initialiserSousObjets();
      
      mWD_ATT_Libelle.initialiserObjet();
      ajouterAttributZR(mWD_ATT_Libelle);
      
      mWD_ATT_Imatge.initialiserObjet();
      ajouterAttributZR(mWD_ATT_Imatge);
      
      mWD_BTN_SansNom1.initialiserObjet();
      
      ajouterChamp("BTN_SansNom1", mWD_BTN_SansNom1);
      
      creerAttributAuto();
    }
    
    /**
     * Enables the zone's selection listener. It is reached from initialiserObjet and again from
     * each attribute's initialisation.
     */
    public void activerEcoute()
    {
      activerEcouteurSelection();
    }
    public void init() 
    {
      super.init();
      		
      // Clears all rows first, so a second call to init rebuilds the four rows instead of
      // appending another four.
      WDAPIZoneRepetee.zoneRepeteeSupprimeTout(WDContexte.getMoiMeme());
      
		
		// Rows are numbered in the order they are added: 1 Efectuar, 2 Visualizar, 3 Informes, 4
		// Salir. selectionLigne depends on exactly this numbering.
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(WDContexte.getMoiMeme(),GWDPInventario_2.ms_Project.vWD_lit.get("EfectuarElInventario"),new WDChaineU("EfectuarInventario.png"));
 
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(WDContexte.getMoiMeme(),GWDPInventario_2.ms_Project.vWD_lit.get("VisualizarElInventario"),new WDChaineU("VisualizarInventario.png"));
 
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(WDContexte.getMoiMeme(),GWDPInventario_2.ms_Project.vWD_lit.get("Informes"),new WDChaineU("Informes_48.png"));
 
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(WDContexte.getMoiMeme(),GWDPInventario_2.ms_Project.vWD_lit.get("Salir"),new WDChaineU("Salir.png"));
    }
    
    public void selectionLigne() 
    {
      // The base handling runs before the row checks below. opDans and opEgal then test the zone's
      // current row number.
      super.selectionLigne();

		// Rows 1 to 3 need an active database
		if (opDans(new WDObjet[]{new WDEntier (1), new WDEntier (2), new WDEntier (3)})){
			// Reads the project-wide flag for an active database. For example, picking row 2 while
			// the flag is false shows the translated "NoHayNingunaBaseDeDatosActiva" message and
			// returns without opening anything.
			if (!GWDPInventario_2.ms_Project.vWD_gbAndroBDActiva.getBoolean()){
				WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("NoHayNingunaBaseDeDatosActiva").getString());
				return;
			}
		}			

		// Row 4 skips the database check above and only ends the program. A row value outside 1 to
		// 4 does nothing.
		if (opEgal(1)){
			WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_EfectuarInventari);
		}			
		else if (opEgal(2)){
			// Opens the file browser child window with two parameters: the text "Inventario" and
			// true.
			WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_BrowseFitxer,new WDObjet[]{new WDChaineU ("Inventario"), new WDBooleen (true)});
		}			
		else if (opEgal(3)){
			// Opens the simple browser child window with the single parameter "Informes".
			WDAPIFenetre.ouvreFille(GWDPInventario_2.ms_Project.mWD_BrowseSimple,new WDObjet[]{new WDChaineU ("Informes")});
		}			
		else if (opEgal(4)){
			WDAPIVM.finProgramme();
		}			
    }
  }
  /**
   * A thin label, 298 by 4, placed at the top of the window and assigned to the GR_AccesosDirectos
   * group.
   */
  public GWDLIB_RatllaSuperior mWD_LIB_RatllaSuperior;	class GWDLIB_RatllaSuperior extends WDLibelle
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetreInterne(GWDFIFI_AccesosDirectos_ZR.this.getWDFenetreInterneThis());
      // The group must already exist here. creerChamps builds it before the labels, and the
      // window's initialiserObjet runs the group's init before this label's.
      setGroupe(mWD_GR_AccesosDirectos);
      setQuid(2679852528080151674l);
      setChecksum("668412287");
      setNom("LIB_RatllaSuperior");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("");
      setNote("", "");
      setEtatInitial(0);
      setPositionInitiale(6, 6);
      setTailleInitiale(298, 4);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(1);
      setAncrageInitial(0, 1000, 1000, 1000,500);
      setEllipse(0);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(16777215, 6345568, creerPolice_GEN("Droid Sans",-9.0,0), 3, 0, 8421504);
      
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 6345568, 4, 4, 1, 1), 0, 0, 0, 0);

      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute()
    {
    }
    
  }
  /**
   * Title label. Its text "Accesos directos" is overwritten in the window's init with the
   * translated "AccesosDirectos" entry.
   */
  public GWDLIB_TitolApartat mWD_LIB_TitolApartat;	class GWDLIB_TitolApartat extends WDLibelle
  {
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetreInterne(GWDFIFI_AccesosDirectos_ZR.this.getWDFenetreInterneThis());
      setGroupe(mWD_GR_AccesosDirectos);
      setQuid(2679852528080217210l);
      setChecksum("668477823");
      setNom("LIB_TitolApartat");
      setType(3);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("Accesos directos");
      setNote("", "");
      setEtatInitial(0);
      setPositionInitiale(6, 12);
      setTailleInitiale(298, 33);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(1);
      setTailleMin(0, 0);
      setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(2);
      setAncrageInitial(0, 1000, 1000, 1000,500);
      setEllipse(0);
      setTauxParallaxe(0, 0);
      setPresenceLibelle(true);
      setStyleLibelle(4671303, -1, creerPolice_GEN("Roboto",-12.0,0), 3, 0, 8421504);
      
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 255, 127, -1, 4, 4, 1, 1), 0, 0, 0, 0);

      activerEcoute();
      super.terminerInitialisation();
    }
    
    public void activerEcoute()
    {
    }
    
  }
  public WDGroupe mWD_GR_AccesosDirectos;
  
  public void declarerGlobale(WDObjet[] _tabParam) {
    super.declarerGlobale(_tabParam);
    if(_tabParam!=null)
    {
      int length = _tabParam.length;
      
    }
  }
  
  /**
   * Only constructs the controls, with the group first. initialiserObjet dereferences every one of
   * these fields, so this must run before it.
   */
  protected void creerChamps()
  {
    mWD_GR_AccesosDirectos = new WDGroupe();
    mWD_LIB_RatllaSuperior = new GWDLIB_RatllaSuperior();
    mWD_LIB_TitolApartat = new GWDLIB_TitolApartat();
    mWD_ZR_SansNom1 = new GWDZR_SansNom1();
  }
  
  /**
   * Registration order is the group, the top line, the title, then the repeating zone. The group
   * is initialised and added before the labels that reference it.
   */
  public void initialiserObjet()
  {
    super.initialiserObjet();
    setQuid(2679852528080086138l);
    setChecksum("668359975");
    setNom("FI_AccesosDirectos_ZR");
    setMenuContextuelSysteme();
    setNote("", "");
    setTailleInitiale(310, 135);
    setTailleMin(0, 0);
    setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
    setCouleurFond(-1);

    activerEcoute();
    mWD_GR_AccesosDirectos.init("GR_AccesosDirectos");
    ajouter("GR_AccesosDirectos", mWD_GR_AccesosDirectos);
    mWD_LIB_RatllaSuperior.initialiserObjet();
    super.ajouter("LIB_RatllaSuperior", mWD_LIB_RatllaSuperior);
    mWD_LIB_TitolApartat.initialiserObjet();
    super.ajouter("LIB_TitolApartat", mWD_LIB_TitolApartat);
    mWD_ZR_SansNom1.initialiserObjet();
    super.ajouter("ZR_SansNom1", mWD_ZR_SansNom1);

    super.terminerInitialisation();
  }
  
  public boolean isUniteAffichageLogique()
  {
    return false;
  }
  
  /**
   * Runs after the base init, so the translated title replaces the design-time caption set in the
   * title label's initialiserObjet.
   */
  public void init()
  {
    super.init();
    mWD_LIB_TitolApartat.setLibelle(GWDPInventario_2.ms_Project.vWD_lit.get("AccesosDirectos").getString());
  }
}
