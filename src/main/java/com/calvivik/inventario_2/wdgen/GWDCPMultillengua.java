/*
 * Loads the literals for the active language and uses them to replace the visible captions of the
 * current window and of context menus. fWD_activarLlengua settles a nation code, derives from it
 * the language code vWD_glIdioma, the index vWD_ILlenguaActiva and a literals_xx.lng file, and
 * fills the shared map GWDPInventario_2.vWD_lit from that file's CODE=Text lines.
 * fWD_traduirFinestra and fWD_traduirMenuContextual only read that map: each looks up a key per
 * menu option or control and changes the caption only when the lookup gives a non-empty text.
 * fWD_activarLlengua must therefore run before either translation procedure, or there is nothing
 * to apply.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Holds static global procedures only; each one wraps its body in initExecProcGlobale and
 * finExecProcGlobale.
 */
class GWDCPMultillengua extends WDCollProcAndroid
{
    /**
     * Walks the current window twice, first its menu options and then its controls, including the
     * children of container-type controls, and sets each caption for which a literal is found.
     */
    public static void fWD_traduirFinestra()
    {
        // Paired with finExecProcGlobale in the finally block, so the procedure context is closed
        // even if a lookup or property access throws.
        initExecProcGlobale("TraduirFinestra");
        try
        {
            // ======== Dï¿½claration des variables ========
            WDObjet vWD_NomMenu = new WDChaineU();
            WDObjet vWD_LiteralTraduit = new WDChaineU();
            WDObjet vWD_iMenu = new WDEntier();
            WDObjet vWD_i = new WDEntier();
            WDObjet vWD_iSuperChamp = new WDEntier();
            WDObjet vWD_ResChamp = new WDChaineU();
            WDObjet vWD_ResSuperChamp = new WDChaineU();
            // ======== Code ========
            
            // Traduim els menus
            vWD_iMenu.setValeur(1);
            // Options are enumerated by a 1-based index; enumereMenu returning an empty string
            // ends the loop, e.g. a menu with three options is read at indexes 1, 2, 3 and stops
            // at 4.
            vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(),vWD_iMenu.getInt()));
            while ((vWD_NomMenu).opDiff("")) {
                // The menu option's own name is the lookup key; an empty result leaves the caption
                // as designed.
                vWD_LiteralTraduit.setValeur((GWDPInventario_2.vWD_lit.get(vWD_NomMenu)));
                if ((vWD_LiteralTraduit).opDiff("")) {
                    WDIndirection.get(vWD_NomMenu.getString()).setProp(EWDPropriete.PROP_LIBELLE, vWD_LiteralTraduit);
                }
                // The index must be advanced before the next read, otherwise the same option is
                // fetched forever.
                vWD_iMenu.opInc();
                vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(WDContexte.getMaFenetre(), vWD_iMenu.getInt()));
            }
            
            // Traduim les camps de la finestra
            vWD_i.setValeur(1);
            vWD_iSuperChamp.setValeur(1);
            vWD_ResChamp.setValeur(WDAPIDivers.enumereChamp(WDContexte.getMaFenetre(),vWD_i.getInt()));
            while ((vWD_ResChamp).opDiff("")) {
                vWD_i.opInc();
                // Controls whose type is 40 or 0 are handled as containers: their children are
                // enumerated by passing the container name to enumereChamp, and the container
                // itself gets no caption.
                if (((WDIndirection.get(vWD_ResChamp.getString(), 4).getProp(EWDPropriete.PROP_TYPE)).opDans(new WDObjet[]{new WDEntier(40), new WDEntier(0)}))) {
                    // The child index restarts at 1 for every container, since it still holds the
                    // end position of the previous container.
                    vWD_iSuperChamp.setValeur(1);
                    vWD_ResSuperChamp.setValeur(WDAPIDivers.enumereChamp(vWD_ResChamp,vWD_iSuperChamp.getInt()));
                    while ((vWD_ResSuperChamp).opDiff("")) {
                        vWD_iSuperChamp.opInc();
                        vWD_LiteralTraduit.setValeur((GWDPInventario_2.vWD_lit.get(vWD_ResSuperChamp)));
                        if ((vWD_LiteralTraduit).opDiff("")) {
                            // For a child of type 5 the caption goes to element 1 of the control,
                            // not to the control itself; every other type gets the caption
                            // directly.
                            if ((WDIndirection.get(vWD_ResSuperChamp.getString(), 4).getProp(EWDPropriete.PROP_TYPE)).opEgal(5)) {
                                WDIndirection.get(vWD_ResSuperChamp.getString(), 4).get(1).setProp(EWDPropriete.PROP_LIBELLE, vWD_LiteralTraduit);
                            } else {
                                WDIndirection.get(vWD_ResSuperChamp.getString(), 4).setProp(EWDPropriete.PROP_LIBELLE, vWD_LiteralTraduit);
                            }
                        }
                        // Same end rule as the outer loop: an empty name from enumereChamp means
                        // the container has no more children.
                        vWD_ResSuperChamp.setValeur(WDAPIDivers.enumereChamp(vWD_ResChamp,vWD_iSuperChamp.getInt()));
                    }
                    
                } else {
                    
                    if ((WDIndirection.get(vWD_ResChamp.getString(), 4).getProp(EWDPropriete.PROP_TYPE)).opDiff(0)) {
                        // Primer pel nom del camp, després pel literal "lit_" del seu libellé
                        WDObjet vWD_j = new WDEntier(1);
                        // Tries at most two keys: j=1 uses the control name, j=2 uses the second
                        // piece of the current caption split on "lit_", so a caption "lit_SAVE"
                        // gives the key "SAVE".
                        testloop:
                        while ((vWD_j).opInfEgal(2)) {
                            if ((vWD_j).opEgal(1)) {
                                vWD_LiteralTraduit.setValeur((GWDPInventario_2.vWD_lit.get(vWD_ResChamp)));
                            } else if ((vWD_j).opEgal(2)) {
                                vWD_LiteralTraduit.setValeur((GWDPInventario_2.vWD_lit.get(WDAPIChaine.extraitChaine(WDIndirection.get(vWD_ResChamp.getString(), 4).getProp(EWDPropriete.PROP_LIBELLE),2,new WDChaineU("lit_"),0))));
                            }
                            if ((vWD_LiteralTraduit).opDiff("")) {
                                // Same type 5 rule as for container children: element 1 receives
                                // the caption.
                                if ((WDIndirection.get(vWD_ResChamp.getString(), 4).getProp(EWDPropriete.PROP_TYPE)).opEgal(5)) {
                                    WDIndirection.get(vWD_ResChamp.getString(), 4).get(1).setProp(EWDPropriete.PROP_LIBELLE, vWD_LiteralTraduit);
                                } else {
                                    WDIndirection.get(vWD_ResChamp.getString(), 4).setProp(EWDPropriete.PROP_LIBELLE, vWD_LiteralTraduit);
                                }
                                // Leaving at the first hit means a literal found by control name
                                // wins, and the caption-based key is never tried for that control.
                                break testloop;
                            }
                            vWD_j.opInc();
                        }
                    }
                    
                }
                // Reads from the window again with the already incremented index, so after a
                // container the walk continues with the next top-level control.
                vWD_ResChamp.setValeur(WDAPIDivers.enumereChamp(WDContexte.getMaFenetre(),vWD_i.getInt()));
                
            }
        } finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Fixes the active language, records it in the shared globals and loads its literals file into
     * vWD_lit, falling back to the English file when the chosen file cannot be found.
     */
    public static void fWD_activarLlengua()
    {
        initExecProcGlobale("ActivarLlengua");
        try
        {
            // ======== Dï¿½claration des variables ========
            WDObjet vWD_FitxerLNG = new WDChaineU();
            WDObjet vWD_ContingutFitxerLNG = new WDChaineU();
            WDObjet vWD_CodiLiteral = new WDChaineU();
            WDObjet vWD_DescripcioLiteral = new WDChaineU();
            WDObjet vWD_i = new WDEntier();
            // ======== Code ========
            if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opDiff(0)) {
                WDAPIVM.nation(GWDPInventario_2.vWD_SHP_LlenguaActiva.getInt());
            } else {
                // The Android simulator always gets nation 7, whatever the host language.
                if ((WDAPIVM.enModeSimulateurAndroid()).getBoolean()) {
                    WDAPIVM.nation(7);
                    GWDPInventario_2.vWD_SHP_LlenguaActiva.setValeur(7);
                } else {
                    WDObjet vWD_CodiPais = new WDChaineU();
                    // Takes the first two characters of the device language and upper-cases them,
                    // e.g. a value starting "ca" gives "CA".
                    vWD_CodiPais.setValeur(WDAPIChaine.majuscule(WDAPIChaine.gauche(GWDCPProcediments_Comuns.fWD_llenguatgeDispositiu(),2)));
                    // The loop runs once and serves as a block: the "ES" case leaves early so the
                    // chain below cannot overwrite its choice with the fallback.
                    testloop:
                    while (true) {
                        if ((vWD_CodiPais).opEgal("ES")) {
                            // position returns 0 when "Ecuador" does not occur in the full device
                            // language text, giving 7; any occurrence gives 203.
                            if ((WDAPIChaine.position(GWDCPProcediments_Comuns.fWD_llenguatgeDispositiu(), new WDChaineU("Ecuador"))).opEgal(0)) {
                                WDAPIVM.nation(7);
                                GWDPInventario_2.vWD_SHP_LlenguaActiva.setValeur(7);
                            } else {
                                WDAPIVM.nation(203);
                                GWDPInventario_2.vWD_SHP_LlenguaActiva.setValeur(203);
                            }
                            break testloop;
                        }
                        if ((vWD_CodiPais).opEgal("FR")) {
                            WDAPIVM.nation(5);
                            GWDPInventario_2.vWD_SHP_LlenguaActiva.setValeur(5);
                        } else if ((vWD_CodiPais).opEgal("CA")) {
                            WDAPIVM.nation(201);
                            GWDPInventario_2.vWD_SHP_LlenguaActiva.setValeur(201);
                        } else if ((vWD_CodiPais).opEgal("GR")) {
                            WDAPIVM.nation(27);
                            GWDPInventario_2.vWD_SHP_LlenguaActiva.setValeur(27);
                        } else {
                            // Any other prefix, an empty one included, falls back to nation 3.
                            WDAPIVM.nation(3);
                            GWDPInventario_2.vWD_SHP_LlenguaActiva.setValeur(3);
                        }
                        break testloop;
                        
                    }
                }
            }
            
            // Indiquem la llenguatge
            if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(7) || (GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(202) || (GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(203)) {
                GWDPInventario_2.vWD_glIdioma.setValeur("ES");
            } else {
                
                if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(5)) {
                    GWDPInventario_2.vWD_glIdioma.setValeur("FR");
                } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(201)) {
                    GWDPInventario_2.vWD_glIdioma.setValeur("CA");
                } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(3)) {
                    GWDPInventario_2.vWD_glIdioma.setValeur("EN");
                } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(27)) {
                    GWDPInventario_2.vWD_glIdioma.setValeur("GR");
                } else {
                    // Codes not listed here get "EN", matching the English file chosen below.
                    GWDPInventario_2.vWD_glIdioma.setValeur("EN");
                }
            }
            
            // 203 shares index 2 with 7 but loads its own literals_la.lng; unknown codes get index
            // 4 and the English file.
            if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(5)) {
                GWDPInventario_2.vWD_ILlenguaActiva.setValeur(1);
                vWD_FitxerLNG.setValeur("literals_fr.lng");
            } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(7)) {
                GWDPInventario_2.vWD_ILlenguaActiva.setValeur(2);
                vWD_FitxerLNG.setValeur("literals_es.lng");
            } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(201)) {
                GWDPInventario_2.vWD_ILlenguaActiva.setValeur(3);
                vWD_FitxerLNG.setValeur("literals_ca.lng");
            } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(3)) {
                GWDPInventario_2.vWD_ILlenguaActiva.setValeur(4);
                vWD_FitxerLNG.setValeur("literals_en.lng");
            } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(202)) {
                GWDPInventario_2.vWD_ILlenguaActiva.setValeur(5);
                vWD_FitxerLNG.setValeur("literals_eu.lng");
            } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(27)) {
                GWDPInventario_2.vWD_ILlenguaActiva.setValeur(6);
                vWD_FitxerLNG.setValeur("literals_gr.lng");
            } else if ((GWDPInventario_2.vWD_SHP_LlenguaActiva).opEgal(203)) {
                GWDPInventario_2.vWD_ILlenguaActiva.setValeur(2);
                vWD_FitxerLNG.setValeur("literals_la.lng");
            } else {
                GWDPInventario_2.vWD_ILlenguaActiva.setValeur(4);
                vWD_FitxerLNG.setValeur("literals_en.lng");
            }
            
            // Extraiem el fitxer de literals i el carreguem; si no hi és, es torna a provar amb l'anglès
            testloop:
            while (true) {
                // Outside the simulator an existing copy is deleted before extraction, so the file
                // on disk is the one packaged as a resource.
                if ((((WDAPIVM.enModeSimulateur()).getBoolean() == false) && (WDAPIFichier.fFichierExiste(vWD_FitxerLNG.getString())).getBoolean())) {
                    WDAPIFichier.fSupprime(vWD_FitxerLNG.getString());
                }
                
                if (((WDAPIVM.enModeSimulateur()).getBoolean() == false)) {
                    WDAPIFichier.fExtraitRessource(vWD_FitxerLNG.getString());
                }
                
                // Outside test mode the bare name is prefixed with the current directory;
                // completeRep ensures the separator between them.
                if (((WDAPIVM.enModeTest()).getBoolean() == false)) {
                    vWD_FitxerLNG.setValeur((WDAPIChaine.completeRep((WDAPIFichier.fRepEnCours()).getString())).opPlus((vWD_FitxerLNG)));
                }
                
                if ((WDAPIFichier.fFichierExiste(vWD_FitxerLNG.getString())).getBoolean()) {
                    // The whole file is read into memory and decoded as UTF-8 before being split
                    // into lines.
                    vWD_ContingutFitxerLNG.setValeur(WDAPIChaine.UTF8VersChaine(WDAPIFichier.fChargeBuffer(vWD_FitxerLNG.getString())));
                    IWDParcours parcours0 = null;
                    try {
                        WDObjet vWD_LiniaLNG = new WDChaineU();
                        // Iterates the pieces of the content separated by CRLF; the finally block
                        // calls finParcours even if parsing throws.
                        parcours0 = WDParcoursSousChaine.pourTout(vWD_LiniaLNG, null, null, vWD_ContingutFitxerLNG, "\r\n", 2);
                        // Cada línia té la forma CODI=Descripció; les que comencen per // s'ignoren
                        while ((parcours0.testParcours())) {
                            // Empty lines and lines whose first two characters are "//" are
                            // skipped.
                            if ((((parcours0.getVariableParcours()).opDiff("")) & ((parcours0.getVariableParcours()).extraireSousChaine(1,2).opDiff("//")))) {
                                // position is 1-based and finds the first "="; a line without one
                                // gives 0 and is ignored.
                                vWD_i.setValeur(WDAPIChaine.position(parcours0.getVariableParcours(),new WDChaineU("=")));
                                if ((vWD_i).opSup(0)) {
                                    // For "OK=Accept", i is 3: the code is the first 2 characters
                                    // "OK" and the text starts at character 4, "Accept"; later "="
                                    // signs stay in the text.
                                    vWD_CodiLiteral.setValeur((parcours0.getVariableParcours()).extraireDebutChaine(vWD_i.opMoins(1).getInt()));
                                    vWD_DescripcioLiteral.setValeur((parcours0.getVariableParcours()).extraireFinChaine(vWD_i.opPlus(1).getInt()));
                                    // The escapes &#xA; and &#x9; become CRLF and tab, so
                                    // multi-line text can be stored on one line of the file.
                                    vWD_DescripcioLiteral.setValeur(WDAPIChaine.remplace(vWD_DescripcioLiteral,new WDChaineU("&#xA;"),new WDChaineU("\r\n")));
                                    
                                    vWD_DescripcioLiteral.setValeur(WDAPIChaine.remplace(vWD_DescripcioLiteral,new WDChaineU("&#x9;"),new WDChaineU("\t")));
                                    
                                    // Writing by key adds or overwrites an entry, so a repeated
                                    // code keeps its last value; the map is not cleared here, so
                                    // keys missing from the new file keep any earlier value.
                                    GWDPInventario_2.vWD_lit.get(vWD_CodiLiteral).setValeur((vWD_DescripcioLiteral));
                                    
                                }
                                
                            }
                            
                        }
                        
                    } finally { if (parcours0 !=null) parcours0.finParcours(); }
                    
                    // The loop ends only after a file was found and parsed.
                    break testloop;
                    
                }
                // Reports the missing path, then retries with the bare English name; resetting to
                // the bare name keeps the directory prefix from being added twice.
                WDAPIDialogue.info((new WDChaineU("File ").opPlus((vWD_FitxerLNG))).opPlus(" not found").getString());
                vWD_FitxerLNG.setValeur("literals_en.lng");
                
            }
        } finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * Translates each option of the named context menu, enumerated by index from 1 until an empty
     * name is returned.
     */
    public static void fWD_traduirMenuContextual(WDObjet vWD_NomDelMenuContextual)
    {
        initExecProcGlobale("TraduirMenuContextual");
        try
        {
            // ======== Dï¿½claration des variables ========
            WDObjet vWD_NomElement = new WDChaineU();
            WDObjet vWD_LiteralTraduit = new WDChaineU();
            WDObjet vWD_iMenu = new WDEntier();
            WDObjet vWD_NomMenu = new WDChaineU();
            // ======== Code ========
            vWD_iMenu.setValeur(1);
            vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(vWD_NomDelMenuContextual,vWD_iMenu.getInt()));
            while ((vWD_NomMenu).opDiff("")) {
                vWD_LiteralTraduit.setValeur((GWDPInventario_2.vWD_lit.get(vWD_NomMenu)));
                // When the option name has no literal, the key is rebuilt as "MENU_" plus the text
                // after "CONTEXTUAL_", e.g. "MENU_CONTEXTUAL_DELETE" gives "MENU_DELETE", so a
                // context option can reuse a main menu literal.
                if ((vWD_LiteralTraduit).opEgal("")) {
                    vWD_NomElement.setValeur((new WDChaineU("MENU_")).opPlus(WDAPIChaine.extraitChaine(vWD_NomMenu,2,new WDChaineU("CONTEXTUAL_"))));
                    
                    vWD_LiteralTraduit.setValeur((GWDPInventario_2.vWD_lit.get(vWD_NomElement)));
                }
                if ((vWD_LiteralTraduit).opDiff("")) {
                    // The caption changes only when one of the two keys gave a non-empty text.
                    WDIndirection.get(vWD_NomMenu.getString()).setProp(EWDPropriete.PROP_LIBELLE, vWD_LiteralTraduit);
                }
                vWD_iMenu.opInc();
                // The index is advanced before re-reading, so the loop ends once enumereMenu
                // returns an empty name.
                vWD_NomMenu.setValeur(WDAPIDivers.enumereMenu(vWD_NomDelMenuContextual, vWD_iMenu.getInt()));
            }
        } finally {
            finExecProcGlobale();
        }
    }
    
}
