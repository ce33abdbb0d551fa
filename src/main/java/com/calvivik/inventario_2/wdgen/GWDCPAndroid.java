/*
 * Global procedures for the Android build of the inventory app. They read persisted settings into
 * the static globals of GWDPInventario_2, derive input and display masks from those settings, and
 * fill named memory zones with code-to-label lists whose labels come from the vWD_lit literals.
 * They also locate storage and language-specific HTML and LNG files, build JPEG thumbnails through
 * a shared image control, and connect to SQLite, HF or HFSQL client-server databases, listing the
 * databases that are available. Methods share state only through those globals and the HF
 * connection named ConnexioInventario. The mask builder uses the decimal counts and separator
 * loaded by lLegirVariables_SHP, so it gives correct masks only after that read.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMem;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

/**
 * Holds only static procedures. Each one brackets its body with initExecProcGlobale(name) and, in
 * a finally block, finExecProcGlobale(), so the pair stays balanced on early returns and on
 * exceptions.
 */
class GWDCPAndroid extends WDCollProcAndroid {

  /**
   * Returns the storage root with a trailing separator so callers can append a file name directly.
   * In the simulator this is the current directory plus \sdcard\. On a device the storage
   * directory plus / is returned only when sysEtatCarteStockage reports 1; otherwise the result
   * stays an empty string, which callers must handle.
   */
  public static WDObjet fWD_tarjaMemoria() {
    initExecProcGlobale("TarjaMemoria");
    try {
      WDObjet vWD_NomTarjaMemoria = new WDChaineU();

      // Ruta de acceso en el simulador
      if (WDAPIVM.enModeSimulateur().getBoolean()) {
        // Simulator path: if fRepEnCours gives X, the result is X\sdcard\, with backslashes on
        // both sides.
        vWD_NomTarjaMemoria
            .setValeur(WDAPIFichier.fRepEnCours().opPlus("\\sdcard\\"));
      } else {
        WDObjet vWD_nEtat = new WDEntier();
        vWD_nEtat.setValeur(WDAPISys.sysEtatCarteStockage());
        // Any storage state other than 1 leaves the name empty, because there is no else branch.
        if (vWD_nEtat.opEgal(1)) {
          WDObjet vWD_sRep = new WDChaineU();
          vWD_sRep.setValeur(WDAPISys.sysRepCarteStockage());
          // Only this branch appends a forward slash; the simulator branch appends backslashes.
          vWD_NomTarjaMemoria.setValeur(vWD_sRep.opPlus("/"));
        }
      }

      return vWD_NomTarjaMemoria;
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Builds every input and display mask from the decimal counts and the decimal separator that are
   * already held in GWDPInventario_2, and writes the results back into globals of that class.
   */
  public static void fWD_inicialitzarVariablesGlobals() {
    initExecProcGlobale("InicialitzarVariablesGlobals");

    try {
      WDObjet vWD_MascaraUnitatsLoc = new WDChaineU();
      // Six integer digits form the base of the units input mask.
      vWD_MascaraUnitatsLoc.setValeur("999999");

      // gsMascaraUnitats
      if (GWDPInventario_2.vWD_SHP_UnidadesNumDecimales
          .opSup(0)) {
        vWD_MascaraUnitatsLoc.setValeur(vWD_MascaraUnitatsLoc
            .opPlus(new WDChaineU(",")
                .opPlus(WDAPIChaine.repete(
                    new WDChaineU("9"),
                    GWDPInventario_2.vWD_SHP_UnidadesNumDecimales
                        .getInt()))));
      }
      // The stored input mask gains a leading +, for example +999999,999.
      GWDPInventario_2.vWD_gbMascaraUnitats_Saisie
          .setValeur(new WDChaineU("+").opPlus(vWD_MascaraUnitatsLoc));

      // MascaraUnitats_Affichage
      GWDPInventario_2.vWD_gbMascaraUnitats_Affichage
          .setValeur(new WDEntier(8).opPlus(
              GWDPInventario_2.vWD_SHP_UnidadesNumDecimales)
              .opPlus(
                  GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals)
              .opPlus(
                  GWDPInventario_2.vWD_SHP_UnidadesNumDecimales)
              .opPlus("fS"));

      // gsMascaraPreus
      if (GWDPInventario_2.vWD_SHP_PreciosNumDecimales
          .opSup(0)) {
        GWDPInventario_2.vWD_gbMascaraPreus_Saisie.setValeur(
            new WDChaineU("999999,").opPlus(
                WDAPIChaine.repete(
                    new WDChaineU("9"),
                    GWDPInventario_2.vWD_SHP_PreciosNumDecimales
                        .getInt())));
      }

      // gsMascaraPreus_Affichage
      GWDPInventario_2.vWD_gbMascaraPreus_Affichage
          .setValeur(new WDEntier(8).opPlus(
              GWDPInventario_2.vWD_SHP_PreciosNumDecimales)
              .opPlus(
                  GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals)
              .opPlus(
                  GWDPInventario_2.vWD_SHP_PreciosNumDecimales)
              .opPlus("fS"));

      // gsMascaraImports
      GWDPInventario_2.vWD_gbMascaraImports_Saisie
          .setValeur("999999,99");

      // gsMascaraImports_Affichage
      GWDPInventario_2.vWD_gbMascaraImports_Affichage
          .setValeur(new WDChaineU("10").opPlus(
              GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals)
              .opPlus("2fS"));

      // gsMascaraPercentatges
      GWDPInventario_2.vWD_gbMascaraPercentatges_Saisie
          .setValeur("999,99");

      // gsMascaraPercentatges_Affichage
      GWDPInventario_2.vWD_gbMascaraPercentatges_Affichage
          .setValeur(new WDChaineU("6").opPlus(
              GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals)
              .opPlus("2f"));

    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Loads every persisted setting with chargeParametre, passing a string default for each one, and
   * assigns the returned text to its GWDPInventario_2 global. Numeric and boolean defaults are
   * converted to strings first because the default argument is text. Values stay as strings except
   * TipoImportacioExportacio, which is converted to a number.
   */
  public static void fWD_lLegirVariables_SHP() {
    initExecProcGlobale("LLegirVariables_SHP");

    try {

      // If nothing is stored, 50 records per page are used.
      GWDPInventario_2.vWD_SHP_BRW_RegistresPerPagina
          .setValeur(WDAPIPersist.chargeParametre("BRW_RegistresPerPagina",
              new WDEntier(50).getString()));

      // Units default to 0 decimals and prices to 2, and these counts feed the masks built in
      // inicialitzarVariablesGlobals.
      GWDPInventario_2.vWD_SHP_UnidadesNumDecimales
          .setValeur(WDAPIPersist.chargeParametre("UnidadesNumDecimales",
              new WDEntier(0).getString()));
      GWDPInventario_2.vWD_SHP_PreciosNumDecimales
          .setValeur(WDAPIPersist.chargeParametre("PreciosNumDecimales",
              new WDEntier(2).getString()));
      // The language code is loaded first because activarLlengua is called next. Anything that
      // procedure reads from LlenguaActiva therefore already holds the stored code.
      GWDPInventario_2.vWD_SHP_LlenguaActiva
          .setValeur(WDAPIPersist.chargeParametre("Llengua",
              new WDEntier(0).getString()));

      GWDCPMultillengua.fWD_activarLlengua();

      // The separator defaults to a comma, which matches one of the two keys of the
      // SeparadorDecimals zone.
      GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals
          .setValeur(WDAPIPersist.chargeParametre("CaracterSeparadorDecimals",
              ","));
      GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda
          .setValeur(WDAPIPersist.chargeParametre("CaracterSimbolMoneda",
              "€"));
      // An empty default here matches the empty key in PosicionsSimbolMoneda, which is labelled as
      // after the number.
      GWDPInventario_2.vWD_SHP_PosicioCaracterSimbolMoneda
          .setValeur(WDAPIPersist.chargeParametre(
              "PosicioCaracterSimbolMoneda", ""));
      GWDPInventario_2.vWD_SHP_FormatDates
          .setValeur(WDAPIPersist.chargeParametre("FormatDates", ""));
      // When no date format is stored, it is chosen from the language. Codes 7, 5, 201, 202 and
      // 203 (listed in Llengues as Español, Français, Català, Euskara and Español (Ecuador)) get
      // JJ-MM-AAAA. Any other code, for example 3 English or 27 Greek, gets MM-JJ-AAAA.
      if (GWDPInventario_2.vWD_SHP_FormatDates
          .opEgal("")) {
        if (GWDPInventario_2.vWD_SHP_LlenguaActiva
            .opDans(new WDObjet[]{new WDEntier(7), new WDEntier(5), new WDEntier(
                201), new WDEntier(202), new WDEntier(203)})) {
          GWDPInventario_2.vWD_SHP_FormatDates
              .setValeur("JJ-MM-AAAA");
        } else {
          GWDPInventario_2.vWD_SHP_FormatDates
              .setValeur("MM-JJ-AAAA");
        }
      }

      // Boolean flags default to false and are stored as the string form of a WDBooleen.
      GWDPInventario_2.vWD_SHP_ActivarCampoUbicacion
          .setValeur(WDAPIPersist.chargeParametre("ActivarCampoUbicacion",
              new WDBooleen(false).getString()));
      GWDPInventario_2.vWD_SHP_GuardarUbicacionParaSiguientesLecturas
          .setValeur(WDAPIPersist.chargeParametre(
              "GuardarUbicacionParaSiguientesLecturas",
              new WDBooleen(false).getString()));
      GWDPInventario_2.vWD_SHP_ActivarCampoProveedor
          .setValeur(WDAPIPersist.chargeParametre("ActivarCampoProveedor",
              new WDBooleen(false).getString()));
      GWDPInventario_2.vWD_SHP_ActivarCampoPropiedad1
          .setValeur(WDAPIPersist.chargeParametre("ActivarCampoPropiedad1",
              new WDBooleen(false).getString()));
      GWDPInventario_2.vWD_SHP_ActivarCampoPropiedad2
          .setValeur(WDAPIPersist.chargeParametre("ActivarCampoPropiedad2",
              new WDBooleen(false).getString()));

      // Printer type defaults to 1, the first key in TipusImpressores. Model 0 matches no key in
      // the model zones.
      GWDPInventario_2.vWD_SHP_TipoImpresora
          .setValeur(WDAPIPersist.chargeParametre("TipoImpresora",
              new WDEntier(1).getString()));
      GWDPInventario_2.vWD_SHP_ModeloImpresora
          .setValeur(WDAPIPersist.chargeParametre("ModeloImpresora",
              new WDEntier(0).getString()));
      GWDPInventario_2.vWD_SHP_NumeroColumnasImpresora
          .setValeur(WDAPIPersist.chargeParametre(
              "NumeroColumnasImpresora", new WDEntier(60).getString()));
      // A stored 0 is replaced by 60. The default already covers a missing value, so this line
      // only changes an explicitly saved zero.
      if (GWDPInventario_2.vWD_SHP_NumeroColumnasImpresora
          .opEgal(0)) {
        GWDPInventario_2.vWD_SHP_NumeroColumnasImpresora
            .setValeur(60);
      }
      GWDPInventario_2.vWD_SHP_ImpresoraBluetooth
          .setValeur(WDAPIPersist
              .chargeParametre("ImpresoraBluetooth", ""));
      GWDPInventario_2.vWD_SHP_RetardoEntreLineas
          .setValeur(WDAPIPersist.chargeParametre("RetardoEntreLineas",
              new WDEntier(0).getString()));
      // Reader device 1 is the first key of the DispositiuLectorCodiBarres zone.
      GWDPInventario_2.vWD_SHP_DispositiuLectorCodiBarres
          .setValeur(WDAPIPersist.chargeParametre(
              "DispositiuLectorCodiBarres", new WDEntier(1).getString()));
      GWDPInventario_2.vWD_SHP_MascaraLectorCodiBarres
          .setValeur(WDAPIPersist.chargeParametre("MascaraLectorCodiBarres",
              ""));
      GWDPInventario_2.vWD_SHP_BotoEnrereDesarSensePreguntar
          .setValeur(WDAPIPersist.chargeParametre(
              "BotoEnrereDesarSensePreguntar",
              new WDBooleen(false).getString()));

      // Server, server type, user and password default to empty. An empty server makes
      // testConexioHFSQL return false, and an empty type stops the client-server branch of
      // connectaBaseDades.
      GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor
          .setValeur(WDAPIPersist.chargeParametre("HFSQLCS_Servidor", ""));
      GWDPInventario_2.vWD_SHP_HFSQLCS_TipusDeServidor
          .setValeur(WDAPIPersist.chargeParametre(
              "HFSQLCS_TipusDeServidor", ""));
      GWDPInventario_2.vWD_SHP_HFSQLCS_Usuari
          .setValeur(WDAPIPersist.chargeParametre("HFSQLCS_Usuari", ""));
      GWDPInventario_2.vWD_SHP_HFSQLCS_Password
          .setValeur(WDAPIPersist.chargeParametre("HFSQLCS_Password", ""));

      GWDPInventario_2.vWD_SHP_BloquearLecturasParaCodigosDeBarrasInexistentes
          .setValeur(WDAPIPersist
              .chargeParametre(
                  "BloquearLecturasParaCodigosDeBarrasInexistentes",
                  new WDBooleen(false).getString()));
      // The three action defaults Afegir, Sobreescriure and Preguntar are the keys listed in the
      // AccioExistenciaUnitats zone.
      GWDPInventario_2.vWD_SHP_AccionExistenciaUnidades_1
          .setValeur(WDAPIPersist.chargeParametre(
              "AccionExistenciaUnidades_1", "Afegir"));
      GWDPInventario_2.vWD_SHP_AccionExistenciaUnidades_2
          .setValeur(WDAPIPersist.chargeParametre(
              "AccionExistenciaUnidades_2", "Sobreescriure"));
      GWDPInventario_2.vWD_SHP_AccionExistenciaUnidades_3
          .setValeur(WDAPIPersist.chargeParametre(
              "AccionExistenciaUnidades_3", "Preguntar"));
      // The default 0 matches a key of ValorInicialUnitatsTeclatNumeric.
      GWDPInventario_2.vWD_SHP_ValorInicialUnidadesTecladoNumerico
          .setValeur(WDAPIPersist.chargeParametre(
              "ValorInicialUnidadesTecladoNumerico", "0"));

      // Unlike the other settings, this one goes through val, so the global receives a number,
      // which matches the integer keys 0 and 1 of the TipoImportacioExportacio zone.
      GWDPInventario_2.vWD_SHP_TipoImportacioExportacio
          .setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre(
              "TipoImportacioExportacio", "0")));

    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Creates the named memory zones used as choice lists. Each memAjoute pairs the value kept in
   * settings (the key) with the text shown to the user. Most labels are read from vWD_lit, so the
   * literals must already be loaded for them to show in the active language. Keys are chosen to
   * match the values lLegirVariables_SHP stores and defaults.
   */
  public static void fWD_inicialitzarZonesMemoria() {
    initExecProcGlobale("InicialitzarZonesMemoria");

    try {

      // Llengües disponibles
      WDAPIMem.memCree("Llengues");
      // Language codes here are the same ones tested in lLegirVariables_SHP, carregaFitxerHTML and
      // nomFitxerLNG_LlenguaActiva. Their labels are fixed native names rather than literals.
      WDAPIMem.memAjoute("Llengues", new WDEntier(7), new WDChaineU(
          "Español"));
      WDAPIMem.memAjoute("Llengues", new WDEntier(201), new WDChaineU(
          "Català"));
      WDAPIMem.memAjoute("Llengues", new WDEntier(202), new WDChaineU(
          "Euskara"));
      WDAPIMem.memAjoute("Llengues", new WDEntier(3), new WDChaineU(
          "English"));
      WDAPIMem.memAjoute("Llengues", new WDEntier(5), new WDChaineU(
          "Français"));
      WDAPIMem.memAjoute("Llengues", new WDEntier(27), new WDChaineU(
          "Greek"));
      WDAPIMem.memAjoute("Llengues", new WDEntier(203), new WDChaineU(
          "Español (Ecuador)"));

      // Keys are the separator characters themselves, so the saved setting can be used directly
      // when building masks.
      WDAPIMem.memCree("SeparadorDecimals");
      WDAPIMem.memAjoute("SeparadorDecimals",
          new WDChaineU(","),
          GWDPInventario_2.vWD_lit.get("Coma"));
      WDAPIMem.memAjoute("SeparadorDecimals",
          new WDChaineU("."),
          GWDPInventario_2.vWD_lit
              .get("Punto"));

      // Posició del símbol de moneda
      WDAPIMem.memCree("PosicionsSimbolMoneda");
      // An empty key stands for after the number and D for before, matching the empty default of
      // PosicioCaracterSimbolMoneda.
      WDAPIMem
          .memAjoute(
              "PosicionsSimbolMoneda",
              new WDChaineU(""),
              GWDPInventario_2.vWD_lit
                  .get("DetrasDelNumero"));
      WDAPIMem.memAjoute("PosicionsSimbolMoneda", new WDChaineU("D"),
          GWDPInventario_2.vWD_lit
              .get("DelanteDelNumero"));

      // Formats de dates disponibles
      WDAPIMem.memCree("FormatsDeDates");
      // Keys are format strings; labels are assembled from the localized DD, MM and AAAA literals
      // joined by the same separator as the key.
      WDAPIMem.memAjoute(
          "FormatsDeDates",
          new WDChaineU("JJ-MM-AAAA"),
          GWDPInventario_2.vWD_lit.get(
              "DD").opPlus("-").opPlus(
              GWDPInventario_2.vWD_lit.get(
                  "MM")).opPlus("-").opPlus(
              GWDPInventario_2.vWD_lit.get(
                  "AAAA")));
      WDAPIMem.memAjoute(
          "FormatsDeDates",
          new WDChaineU("JJ/MM/AAAA"),
          GWDPInventario_2.vWD_lit.get(
              "DD").opPlus("/").opPlus(
              GWDPInventario_2.vWD_lit.get(
                  "MM")).opPlus("/").opPlus(
              GWDPInventario_2.vWD_lit.get(
                  "AAAA")));
      WDAPIMem.memAjoute(
          "FormatsDeDates",
          new WDChaineU("MM-JJ-AAAA"),
          GWDPInventario_2.vWD_lit.get(
              "MM").opPlus("-").opPlus(
              GWDPInventario_2.vWD_lit.get(
                  "DD")).opPlus("-").opPlus(
              GWDPInventario_2.vWD_lit.get(
                  "AAAA")));
      WDAPIMem.memAjoute(
          "FormatsDeDates",
          new WDChaineU("MM/JJ/AAAA"),
          GWDPInventario_2.vWD_lit.get(
              "MM").opPlus("/").opPlus(
              GWDPInventario_2.vWD_lit.get(
                  "DD")).opPlus("/").opPlus(
              GWDPInventario_2.vWD_lit.get(
                  "AAAA")));

      // Selector de dispositiu quan fa codi de barres
      WDAPIMem.memCree("DispositiuLectorCodiBarres");
      // Keys 1 and 2, with 1 being the default reader device.
      WDAPIMem.memAjoute("DispositiuLectorCodiBarres", new WDEntier(1),
          GWDPInventario_2.vWD_lit
              .get("CamaraDeFotosDelPropioDispositivo"));
      WDAPIMem.memAjoute("DispositiuLectorCodiBarres", new WDEntier(2),
          GWDPInventario_2.vWD_lit
              .get("LectorDeCodigoDeBarrasExterno"));

      // Mem: Periode
      WDAPIMem.memCree("Periode");
      // Period keys are fixed text that does not change with the active language; only the labels
      // come from the literals.
      WDAPIMem.memAjoute("Periode", new WDChaineU("Avui"),
          GWDPInventario_2.vWD_lit.get("Hoy"));

      WDAPIMem.memAjoute("Periode", new WDChaineU("Ahir"),
          GWDPInventario_2.vWD_lit.get("Ayer"));
      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Setmana en curs"),
          GWDPInventario_2.vWD_lit
              .get("SemanaEnCurso"));
      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Setmana flotant"),
          GWDPInventario_2.vWD_lit
              .get("SemanaFlotante"));
      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Setmana anterior"),
          GWDPInventario_2.vWD_lit
              .get("SemanaAnerior"));

      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Mes actual"),
          GWDPInventario_2.vWD_lit
              .get("MesActual"));
      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Mes flotant"),
          GWDPInventario_2.vWD_lit
              .get("MesFlotante"));
      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Mes anterior"),
          GWDPInventario_2.vWD_lit
              .get("MesAnterior"));

      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Any actual"),
          GWDPInventario_2.vWD_lit
              .get("AnyoActual"));
      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Any flotant"),
          GWDPInventario_2.vWD_lit
              .get("AnyoFlotante"));
      WDAPIMem.memAjoute("Periode",
          new WDChaineU("Any anterior"),
          GWDPInventario_2.vWD_lit
              .get("AnyoAnterior"));

      // PredeterminatSiNo
      WDAPIMem.memCree("PredeterminatSiNo");
      // The empty key is labelled as the default taken from configuration, while 0 and 1 are
      // explicit no and yes.
      WDAPIMem.memAjoute("PredeterminatSiNo", new WDChaineU(""),
          GWDPInventario_2.vWD_lit
              .get("PredeterminadoEnConfiguracioniGes"));
      WDAPIMem.memAjoute("PredeterminatSiNo", new WDChaineU("0"),
          GWDPInventario_2.vWD_lit.get("No"));
      WDAPIMem.memAjoute("PredeterminatSiNo", new WDChaineU("1"),
          GWDPInventario_2.vWD_lit.get("Si"));

      // TipusDeServidorHFSQL
      WDAPIMem.memCree("TipusDeServidorHFSQL");
      // The empty key is labelled as none, and it equals the default server type, for which the
      // client-server connection returns false.
      WDAPIMem.memAjoute("TipusDeServidorHFSQL", new WDChaineU(""),
          GWDPInventario_2.vWD_lit.get("Ninguno"));
      WDAPIMem.memAjoute("TipusDeServidorHFSQL", new WDChaineU("Windows"),
          new WDChaineU("Windows"));
      WDAPIMem.memAjoute("TipusDeServidorHFSQL", new WDChaineU("Linux"),
          new WDChaineU("Linux"));

      // TipoImportacioExportacio
      WDAPIMem.memCree("TipoImportacioExportacio");
      // The label for key 0 is one of two literals, chosen by enModeiOS at the time the zone is
      // built.
      WDAPIMem.memAjoute("TipoImportacioExportacio", new WDEntier(0),
          WDAPIVM.enModeiOS().getBoolean() ? GWDPInventario_2.vWD_lit
              .get("CarpetaCompartidaDeITunes")
              : GWDPInventario_2.vWD_lit
                  .get("TarjetaDeMemoriaSD"));
      WDAPIMem.memAjoute("TipoImportacioExportacio", new WDEntier(1),
          new WDChaineU("Dropbox"));

      // Mem: TipusImpressores
      WDAPIMem.memCree("TipusImpressores");
      // Printer types are keyed 1 to 5. Types 1 and 2 have localized labels and types 3 to 5 have
      // fixed text.
      WDAPIMem.memAjoute("TipusImpressores", new WDEntier(1),
          GWDPInventario_2.vWD_lit
              .get("GraficaFicheroHTML"));
      WDAPIMem.memAjoute("TipusImpressores", new WDEntier(2),
          GWDPInventario_2.vWD_lit
              .get("SoloTextoBluetooth"));
      WDAPIMem.memAjoute("TipusImpressores", new WDEntier(3),
          new WDChaineU("DATECS ESC/POS (bluetooth)"));
      WDAPIMem.memAjoute("TipusImpressores", new WDEntier(4),
          new WDChaineU("STAR (bluetooth)"));
      WDAPIMem.memAjoute("TipusImpressores", new WDEntier(5),
          new WDChaineU("ZEBRA (bluetooth)"));

      // Mem: ModelsImpressoresDATECS
      WDAPIMem.memCree("ModelsImpressoresDATECS");
      // Model zones are keyed from 1 for each printer family; the two-model zone has keys 1 and 2.
      WDAPIMem.memAjoute("ModelsImpressoresDATECS", new WDEntier(1),
          new WDChaineU("DPP-250"));
      WDAPIMem.memAjoute("ModelsImpressoresDATECS", new WDEntier(2),
          new WDChaineU("DPP-350"));
      WDAPIMem.memAjoute("ModelsImpressoresDATECS", new WDEntier(3),
          new WDChaineU("DPP-450"));

      // Mem: ModelsImpressoresSTAR
      WDAPIMem.memCree("ModelsImpressoresSTAR");
      WDAPIMem.memAjoute("ModelsImpressoresSTAR", new WDEntier(1),
          new WDChaineU("SM-S220I"));
      WDAPIMem.memAjoute("ModelsImpressoresSTAR", new WDEntier(2),
          new WDChaineU("SM-T300I"));
      WDAPIMem.memAjoute("ModelsImpressoresSTAR", new WDEntier(3),
          new WDChaineU("SM-T400I"));

      // Mem: ModelsImpressoresZEBRA
      WDAPIMem.memCree("ModelsImpressoresZEBRA");
      WDAPIMem.memAjoute("ModelsImpressoresZEBRA", new WDEntier(1),
          new WDChaineU("iMZ220"));
      WDAPIMem.memAjoute("ModelsImpressoresZEBRA", new WDEntier(2),
          new WDChaineU("iMZ320"));

      // Mem: NumeroColumnesImpressora
      WDAPIMem.memCree("NumeroColumnesImpressora");
      // Keys equal the column counts, and 60 is both the default and the replacement for a stored
      // zero.
      WDAPIMem.memAjoute("NumeroColumnesImpressora", new WDEntier(30),
          new WDChaineU("30"));
      WDAPIMem.memAjoute("NumeroColumnesImpressora", new WDEntier(45),
          new WDChaineU("45"));
      WDAPIMem.memAjoute("NumeroColumnesImpressora", new WDEntier(60),
          new WDChaineU("60"));
      WDAPIMem.memAjoute("NumeroColumnesImpressora", new WDEntier(80),
          new WDChaineU("80"));

      // Mem: AmbExistencies
      WDAPIMem.memCree("AmbExistencies");
      // Stock filter keys are empty for all products, E for products with stock and S for products
      // without stock.
      WDAPIMem.memAjoute(
          "AmbExistencies",
          new WDChaineU(""),
          GWDPInventario_2.vWD_lit
              .get("Todos"));
      WDAPIMem
          .memAjoute(
              "AmbExistencies",
              new WDChaineU("E"),
              GWDPInventario_2.vWD_lit
                  .get("ProductosConExistencias"));
      WDAPIMem
          .memAjoute(
              "AmbExistencies",
              new WDChaineU("S"),
              GWDPInventario_2.vWD_lit
                  .get("ProductosSinExistencias"));

      // Mem: AccioExistenciaUnitats
      WDAPIMem.memCree("AccioExistenciaUnitats");
      // These keys are the values stored in the AccionExistenciaUnidades settings.
      WDAPIMem
          .memAjoute(
              "AccioExistenciaUnitats",
              new WDChaineU("Sobreescriure"),
              GWDPInventario_2.vWD_lit
                  .get("SobreescribirLasUnidades"));
      WDAPIMem
          .memAjoute(
              "AccioExistenciaUnitats",
              new WDChaineU("Afegir"),
              GWDPInventario_2.vWD_lit
                  .get("AnyadirlasALasAnteriores"));
      WDAPIMem
          .memAjoute(
              "AccioExistenciaUnitats",
              new WDChaineU("Preguntar"),
              GWDPInventario_2.vWD_lit
                  .get("Preguntar"));

      // Mem: ValorInicialUnitatsTeclatNumeric
      WDAPIMem.memCree("ValorInicialUnitatsTeclatNumeric");
      // Keys 0 and 1 are shown as themselves; E takes a localized label for current stock.
      WDAPIMem.memAjoute("ValorInicialUnitatsTeclatNumeric",
          new WDChaineU("0"), new WDChaineU("0"));
      WDAPIMem.memAjoute("ValorInicialUnitatsTeclatNumeric",
          new WDChaineU("1"), new WDChaineU("1"));
      WDAPIMem
          .memAjoute(
              "ValorInicialUnitatsTeclatNumeric",
              new WDChaineU("E"),
              GWDPInventario_2.vWD_lit.get("ExistenciasActuales"));
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Returns the UTF-8 text of a localized HTML file. The name is built as base_xx.html, where xx
   * comes from the active language and English is used for unknown codes. The file is extracted
   * from the app resources, and fallback names are tried when it does not exist. Example: base
   * ajuda with language 201 tries ajuda_ca.html, then ajuda_es.html, then ajuda_en.html.
   */
  public static WDObjet fWD_carregaFitxerHTML(WDObjet vWD_WrkNomDelFitxer) {
    initExecProcGlobale("CarregaFitxerHTML");

    try {
      WDObjet vWD_ContingutHTML = new WDChaineU();
      WDObjet vWD_NomFitxerHTML = new WDChaineU();
      WDObjet vWD_NomBaseFitxer = new WDChaineU();
      // The bare base name is kept apart so fallback names can be rebuilt without the first
      // language suffix.
      vWD_NomBaseFitxer.setValeur(vWD_WrkNomDelFitxer);
      vWD_NomFitxerHTML
          .setValeur(vWD_WrkNomDelFitxer.opPlus("_"));
      if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(5)) {
        vWD_NomFitxerHTML.setValeur(vWD_NomFitxerHTML
            .opPlus("fr.html"));
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(7)) {
        vWD_NomFitxerHTML.setValeur(vWD_NomFitxerHTML
            .opPlus("es.html"));
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(201)) {
        vWD_NomFitxerHTML.setValeur(vWD_NomFitxerHTML
            .opPlus("ca.html"));
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(3)) {
        vWD_NomFitxerHTML.setValeur(vWD_NomFitxerHTML
            .opPlus("en.html"));
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(202)) {
        vWD_NomFitxerHTML.setValeur(vWD_NomFitxerHTML
            .opPlus("eu.html"));
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(27)) {
        vWD_NomFitxerHTML.setValeur(vWD_NomFitxerHTML
            .opPlus("gr.html"));
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(203)) {
        // Code 203 uses the la suffix rather than es.
        vWD_NomFitxerHTML.setValeur(vWD_NomFitxerHTML
            .opPlus("la.html"));
      } else {
        vWD_NomFitxerHTML.setValeur(vWD_NomFitxerHTML
            .opPlus("en.html"));
      }
      // In the simulator both names get the executable directory, completed with a separator, as a
      // prefix. This way the fallback names built from the base point into the same directory.
      if (WDAPIVM.enModeSimulateur().getBoolean()) {
        vWD_NomFitxerHTML.setValeur(WDAPIChaine
            .completeRep(WDAPIFichier.fRepExe().getString())
            .opPlus(vWD_NomFitxerHTML));
        vWD_NomBaseFitxer.setValeur(WDAPIChaine
            .completeRep(WDAPIFichier.fRepExe().getString())
            .opPlus(vWD_NomBaseFitxer));
      }

      // The resource is extracted to a file before the existence test, so the test checks the
      // extracted copy.
      WDAPIFichier.fExtraitRessource(vWD_NomFitxerHTML
          .getString());

      if (!WDAPIFichier.fFichierExiste(
          vWD_NomFitxerHTML.getString()).getBoolean()) {
        // Si no existeix, prova l'espanyol
        if (GWDPInventario_2.vWD_SHP_LlenguaActiva
            .opDans(new WDObjet[]{new WDEntier(201), new WDEntier(202),
                new WDEntier(203)})) {
          vWD_NomFitxerHTML.setValeur(vWD_NomBaseFitxer
              .opPlus("_es.html"));
          WDAPIFichier.fExtraitRessource(vWD_NomFitxerHTML
              .getString());

          // Si no tiene l'español.htm, coje l'anglés
          if (!WDAPIFichier.fFichierExiste(
              vWD_NomFitxerHTML.getString()).getBoolean()) {
            vWD_NomFitxerHTML.setValeur(vWD_NomBaseFitxer
                .opPlus("_en.html"));
            WDAPIFichier.fExtraitRessource(vWD_NomFitxerHTML
                .getString());
          }
        } else {
          // Si no té l'anglés.htm, l'extrau
          vWD_NomFitxerHTML.setValeur(vWD_NomBaseFitxer
              .opPlus("_en.html"));
          WDAPIFichier.fExtraitRessource(vWD_NomFitxerHTML
              .getString());
        }
      }

      // The last name chosen is loaded whether or not its extraction produced a file, and the
      // buffer is converted from UTF-8.
      vWD_ContingutHTML.setValeur(WDAPIChaine
          .UTF8VersChaine(WDAPIFichier.fChargeBuffer(vWD_NomFitxerHTML
              .getString())));

      return vWD_ContingutHTML;
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Creates a JPEG thumbnail for one file, on devices only. The thumbnail path is the file path
   * with its second separator-delimited piece suffixed by _thumb. With a leading separator the
   * first piece is empty, so /docs/a.png becomes /docs_thumb/a.png before the path is rebuilt from
   * the parts fExtraitChemin selects with 6, followed by .jpg. Existing thumbnails are left as
   * they are.
   */
  public static void fWD_actualitzarMiniatura(WDObjet vWD_WrkNomFitxer) {
    initExecProcGlobale("ActualitzarMiniatura");

    try {
      vWD_WrkNomFitxer = WDParametre.traiterParametre(
          vWD_WrkNomFitxer, 1, true, 0);
      if (!WDAPIVM.enModeSimulateur().getBoolean()) {
        WDObjet vWD_TipusDocument = new WDChaineU();
        // extraitChaine with rank 2 and the system separator picks the second piece counting from
        // the start of the path.
        vWD_TipusDocument.setValeur(WDAPIChaine
            .extraitChaine(vWD_WrkNomFitxer, 2, WDAPIFichier
                .fSep(), 1));
        // A path with no second piece gives an empty type, and then nothing is done.
        if (vWD_TipusDocument.opDiff("")) {
          WDObjet vWD_NomFitxerMiniatura = new WDChaineU();
          // remplace substitutes every occurrence of that piece in the whole path, not only the
          // folder part.
          vWD_NomFitxerMiniatura.setValeur(WDAPIChaine
              .remplace(vWD_WrkNomFitxer, vWD_TipusDocument,
                  vWD_TipusDocument.opPlus("_thumb")));
          vWD_NomFitxerMiniatura.setValeur(WDAPIFichier
              .fExtraitChemin(
                  vWD_NomFitxerMiniatura.getString(), 6)
              .opPlus(".jpg"));

          WDObjet vWD_CarpetaMiniatures = new WDChaineU();
          vWD_CarpetaMiniatures.setValeur(WDAPIFichier
              .fExtraitChemin(
                  vWD_NomFitxerMiniatura.getString(), 2));
          // The thumbnail is generated only when it is missing, and its folder is created first
          // when needed.
          if (!WDAPIFichier.fFichierExiste(
              vWD_NomFitxerMiniatura.getString()).getBoolean()) {
            if (!WDAPIFichier.fRepertoireExiste(
                vWD_CarpetaMiniatures.getString())
                .getBoolean()) {
              WDAPIFichier.fRepCree(vWD_CarpetaMiniatures
                  .getString());
            }
            WDObjet vWD_BufferFoto = new WDBuffer();
            vWD_BufferFoto.setValeur(WDAPIFichier
                .fChargeTexte(vWD_WrkNomFitxer.getString()));
            // The photo buffer goes into the image control of the project's Inventario2 window,
            // and that control's image is what gets saved as JPEG. actualitzarMiniatures uses the
            // same control.
            GWDPInventario_2.ms_Project
                .getInventario2().mWD_IMG_PerMuntarMiniatures
                .setValeur(vWD_BufferFoto);
            WDAPIDessin.dSauveImageJPEG(
                GWDPInventario_2.ms_Project
                    .getInventario2().mWD_IMG_PerMuntarMiniatures,
                vWD_NomFitxerMiniatura.getString(), 30);
          }
        }
      }
    } finally {
      finExecProcGlobale();
    }

  }

  /**
   * Returns the full path of a product image for a record code, or an empty string. The base is
   * the documents root (or the thumbnail root when a thumbnail is asked for) plus the code.
   * Thumbnails are probed only as .jpg; full images try .jpg, .jpeg, .png and .gif in that order,
   * and the first that exists wins. Example: root /d/ and code A12 return /d/A12.png when only
   * that file exists.
   */
  public static WDObjet fWD_nomCompletFitxerImatgeProducte(
      WDObjet vWD_WrkNomFitxer, WDObjet vWD_WrkCodiRegistre,
      WDObjet vWD_WrkMiniatura) {
    initExecProcGlobale("NomCompletFitxerImatgeProducte");

    try {
      WDObjet vWD_NomFitxerWrk = new WDChaineU();
      vWD_WrkNomFitxer = WDParametre.traiterParametre(
          vWD_WrkNomFitxer, 1, true, 0);
      vWD_WrkCodiRegistre = WDParametre.traiterParametre(
          vWD_WrkCodiRegistre, 2, true, 0);
      vWD_WrkMiniatura = WDParametre.traiterParametre(
          vWD_WrkMiniatura, 3, true, 1);
      // Starts empty so that the no-match branches can return an empty string.
      vWD_NomFitxerWrk.setValeur("");

      // The simulator forces the full-size image and adds the executable directory in front of the
      // documents root.
      if (WDAPIVM.enModeSimulateur().getBoolean()) {
        vWD_WrkMiniatura.setValeur(false);
        vWD_NomFitxerWrk.setValeur(WDAPIChaine
            .completeRep(WDAPIFichier.fRepExe().getString())
            .opPlus(
                GWDPInventario_2.vWD_gbRutaDocumentos)
            .opPlus(vWD_WrkCodiRegistre));
      } else {
        // When the flag equals false the documents root is used, otherwise the thumbnail root.
        vWD_NomFitxerWrk.setValeur((vWD_WrkMiniatura
            .opEgal(false) ? GWDPInventario_2.vWD_gbRutaDocumentos
            : GWDPInventario_2.vWD_gbRutaDocumentos_thumb)
            .opPlus(vWD_WrkCodiRegistre));
      }

      // Les miniatures només es busquen en .jpg
      if (vWD_WrkMiniatura.getBoolean()) {
        if (WDAPIFichier.fFichierExiste(
            vWD_NomFitxerWrk.opPlus(".jpg").getString())
            .getBoolean()) {
          vWD_NomFitxerWrk.setValeur(vWD_NomFitxerWrk
              .opPlus(".jpg"));
        } else {
          vWD_NomFitxerWrk.setValeur("");
        }
      } else {
        if (WDAPIFichier.fFichierExiste(
            vWD_NomFitxerWrk.opPlus(".jpg").getString())
            .getBoolean()) {
          vWD_NomFitxerWrk.setValeur(vWD_NomFitxerWrk
              .opPlus(".jpg"));
        } else if (WDAPIFichier.fFichierExiste(
            vWD_NomFitxerWrk.opPlus(".jpeg").getString())
            .getBoolean()) {
          vWD_NomFitxerWrk.setValeur(vWD_NomFitxerWrk
              .opPlus(".jpeg"));
        } else if (WDAPIFichier.fFichierExiste(
            vWD_NomFitxerWrk.opPlus(".png")
                .getString()).getBoolean()) {
          vWD_NomFitxerWrk.setValeur(vWD_NomFitxerWrk
              .opPlus(".png"));
        } else if (WDAPIFichier
            .fFichierExiste(
                vWD_NomFitxerWrk.opPlus(".gif").getString())
            .getBoolean()) {
          vWD_NomFitxerWrk.setValeur(vWD_NomFitxerWrk
              .opPlus(".gif"));
        } else {
          vWD_NomFitxerWrk.setValeur("");
        }
      }
      return vWD_NomFitxerWrk;
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Two-argument form: it always asks for the full-size image.
   */
  public static WDObjet fWD_nomCompletFitxerImatgeProducte(
      final WDObjet vWD_WrkNomFitxer, final WDObjet vWD_WrkCodiRegistre) {
    return GWDCPAndroid.fWD_nomCompletFitxerImatgeProducte(
        vWD_WrkNomFitxer, vWD_WrkCodiRegistre, new WDBooleen(false));
  }

  /**
   * Regenerates every thumbnail for one folder under the documents root. In the simulator it only
   * shows a message. On a device, if the folder lists any files, the folder name plus _thumb is
   * deleted and recreated. Each listed path then has the documents root replaced by the thumbnail
   * root, and the photo is saved as JPEG through the shared image control. An hourglass is shown
   * during the loop.
   */
  public static void fWD_actualitzarMiniatures(WDObjet vWD_WrkNomFitxer) {
    // Generar les miniatures dins del directori de treball de la BBDD
    initExecProcGlobale("ActualitzarMiniatures");

    try {
      vWD_WrkNomFitxer = WDParametre.traiterParametre(
          vWD_WrkNomFitxer, 1, true, 0);
      if (WDAPIVM.enModeSimulateur().getBoolean()) {
        WDAPIDialogue.info("En mode simulador no es possible generar les miniatures",
            new String[]{"La instrucció VideoGénereMiniature no va..."});
      } else {
        // A missing source folder ends the procedure silently, with no message.
        if (WDAPIFichier.fRepertoireExiste(
            GWDPInventario_2.vWD_gbRutaDocumentos
                .opPlus(vWD_WrkNomFitxer).getString()).getBoolean()) {

          WDObjet vWD_NomFitxer = new WDChaineU();
          WDObjet vWD_NomFitxer_thumb = new WDChaineU();
          WDObjet vWD_LlistaDeFitxers = new WDChaineU();

          // Recorregut de tots els fitxers del directori
          vWD_LlistaDeFitxers
              .setValeur(WDAPIFichier.fListeFichier(
                  GWDPInventario_2.vWD_gbRutaDocumentos
                      .opPlus(vWD_WrkNomFitxer).opPlus(WDAPIFichier.fSep())
                      .opPlus("*.*").getString(), new WDEntier(5)));
          // An empty listing shows a message with the folder path and leaves the existing
          // thumbnails untouched.
          if (vWD_LlistaDeFitxers.opDiff("")) {
            WDAPIFenetre.titreSuivant("Actualizando miniaturas");
            WDAPIDivers.sablier(true);

            // Borra el directori de miniatures
            WDAPIFichier.fRepSupprime(GWDPInventario_2.vWD_gbRutaDocumentos
                .opPlus(vWD_WrkNomFitxer).opPlus("_thumb")
                .getString(), 1);
            WDAPIFichier.fRepCree(GWDPInventario_2.vWD_gbRutaDocumentos
                .opPlus(vWD_WrkNomFitxer).opPlus("_thumb")
                .getString());

            // The iterator is declared outside try so that finally can end it even when pourTout
            // or the loop throws.
            IWDParcours parcoursFitxers = null;
            try {
              parcoursFitxers =
                  WDParcoursSousChaine.pourTout(vWD_NomFitxer, null,
                      null, vWD_LlistaDeFitxers,
                      "\r\n", 2);
              // Each CRLF-separated element of the listing is used as a full path both for loading
              // and for building the thumbnail name.
              while (parcoursFitxers.testParcours()) {

                // remplace changes every occurrence of the documents root in the path into the
                // thumbnail root.
                vWD_NomFitxer_thumb
                    .setValeur(WDAPIChaine
                        .remplace(parcoursFitxers
                            .getVariableParcours(),
                            GWDPInventario_2.vWD_gbRutaDocumentos,
                            GWDPInventario_2.vWD_gbRutaDocumentos_thumb));

                WDObjet vWD_BufferFoto = new WDBuffer();
                vWD_BufferFoto
                    .setValeur(WDAPIFichier
                        .fChargeTexte(parcoursFitxers
                            .getVariableParcours()
                            .getString()));
                GWDPInventario_2.ms_Project
                    .getInventario2().mWD_IMG_PerMuntarMiniatures
                    .setValeur(vWD_BufferFoto);
                WDAPIDessin.dSauveImageJPEG(
                    GWDPInventario_2.ms_Project.getInventario2().mWD_IMG_PerMuntarMiniatures,
                    vWD_NomFitxer_thumb.getString(), 30);
              }

            } finally {
              if (parcoursFitxers != null) {
                parcoursFitxers.finParcours();
              }
            }

            // The hourglass is turned off and the title reset only after the loop ends normally.
            WDAPIDivers.sablier(false);

            WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit
                .get("Miniaturas").getString());
            WDAPIDialogue.info(GWDPInventario_2.vWD_lit
                .get("LasMiniaturasHanSidoActualizadas").getString());
          } else {
            WDAPIDialogue
                .info("No se han encontrado archivos dentro de :",
                    new String[]{GWDPInventario_2.vWD_gbRutaDocumentos
                        .opPlus(vWD_WrkNomFitxer).getString()});
          }
        }
      }
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Opens the ConnexioInventario connection for one database and makes it the connection of every
   * data file. The type chooses SQLite (a name.db file under the databases root), HF (a folder
   * under that root) or HFSQL client-server (a record in inventarios_index on the server). Without
   * the create flag a missing database returns false after a message. On success the name and type
   * are stored in globals, the summary is flagged for refresh, and both values are saved encrypted
   * before true is returned.
   */
  public static WDObjet fWD_connectaBaseDades(WDObjet vWD_WrkNomBaseDeDades,
      WDObjet vWD_WrkTipusBaseDeDades, WDObjet vWD_WrkCrearSiNoExisteix) {
    initExecProcGlobale("ConnectaBaseDades");

    try {
      WDObjet vWD_sExtensioDB = new WDChaineU();

      vWD_WrkNomBaseDeDades = WDParametre.traiterParametre(
          vWD_WrkNomBaseDeDades, 1, true, 0);
      vWD_WrkTipusBaseDeDades = WDParametre.traiterParametre(
          vWD_WrkTipusBaseDeDades, 2, true, 0);
      vWD_WrkCrearSiNoExisteix = WDParametre.traiterParametre(
          vWD_WrkCrearSiNoExisteix, 3, true, 1);
      // The extension variable is cleared but is not read again in this method.
      vWD_sExtensioDB.setValeur("");

      if (vWD_WrkTipusBaseDeDades.opEgal("WinDevSQLite")) {
        // SQLite

        // Creem el repertori de les bases de dades si no existeix
        WDAPIFichier.fRepCree(GWDPInventario_2.vWD_gbRutaBasesDeDades
            .getString());

        WDObjet vWD_RutaiNomFitxerDB = new WDChaineU();
        vWD_RutaiNomFitxerDB
            .setValeur(GWDPInventario_2.vWD_gbRutaBasesDeDades
                .opPlus(vWD_WrkNomBaseDeDades)
                .opPlus(".db"));

        // Missing file without the create flag: an info message naming the database, then false.
        // With the flag set, the connection is opened and missing files are created below.
        if (!vWD_WrkCrearSiNoExisteix.getBoolean()
            & !WDAPIFichier.fFichierExiste(
                vWD_RutaiNomFitxerDB.getString()).getBoolean()) {
          WDAPIDialogue
              .info(GWDPInventario_2.vWD_lit
                  .get("NoHaSidoPosibleConectarConLaBD").getString(),
                  new String[]{vWD_WrkNomBaseDeDades.getString()});
          return new WDBooleen(false);
        } else {
          // Describes the connection to the .db path; a false result shows the HF error text and
          // returns false.
          if (WDAPIHF
              .hDecritConnexion(new WDChaineU(
                  "ConnexioInventario"), "", "",
                  vWD_RutaiNomFitxerDB.getString(), "",
                  "WinDevSQLite", 3)
              .opEgal(false)) {
            WDAPIDialogue.erreur(GWDPInventario_2.vWD_lit
                .get("NoHaSidoPosibleConectarConLaBD").getString(),
                new String[]{WDAPIHF.hErreurInfo(1070).getString()});
            return new WDBooleen(false);
          } else if (WDAPIHF.hChangeConnexion(new WDChaineU("*"),
              new WDChaineU("ConnexioInventario"))
              .opEgal(false)) {
            WDAPIDialogue.erreur(GWDPInventario_2.vWD_lit
                .get("NoHaSidoPosibleConectarConLaBD").getString(),
                new String[]{WDAPIHF.hErreurInfo(1070).getString()});
            return new WDBooleen(false);
          }

          // Assurance que les structures soient bien pour celle ci
          WDAPIHF.hChangeNom(
              WDAPIHF.getFichierSansCasseNiAccent("inventario"), "");
          WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
        }
      } else if (vWD_WrkTipusBaseDeDades.opEgal("WinDevHF7")) {
        // HyperFileSQL

        // Creem el repertori de les bases de dades si no existeix
        WDAPIFichier.fRepCree(GWDPInventario_2.vWD_gbRutaBasesDeDades
            .getString());

        WDObjet vWD_CarpetaBaseDeDades = new WDChaineU();
        vWD_CarpetaBaseDeDades
            .setValeur(GWDPInventario_2.vWD_gbRutaBasesDeDades
                .opPlus(vWD_WrkNomBaseDeDades));

        // HF databases are recognised by an inventario.fic file inside the folder named after the
        // database.
        if (!vWD_WrkCrearSiNoExisteix.getBoolean()
            & !WDAPIFichier.fFichierExiste(
                vWD_CarpetaBaseDeDades.opPlus(
                    WDAPIFichier.fSep()).opPlus(
                    "inventario.fic").getString()).getBoolean()) {
          WDAPIDialogue
              .info(GWDPInventario_2.vWD_lit
                  .get("NoHaSidoPosibleConectarConLaBD").getString(),
                  new String[]{vWD_WrkNomBaseDeDades.getString()});
          return new WDBooleen(false);
        } else {
          // Si no existeix, cream el repertori
          if (!WDAPIFichier.fFichierExiste(
              vWD_CarpetaBaseDeDades.getString()).getBoolean()) {
            WDAPIFichier
                .fRepCree(vWD_CarpetaBaseDeDades.getString());
          }

          // Creem la connexió a la BBDD
          if (WDAPIHF.hDecritConnexion(new WDChaineU(
              "ConnexioInventario"), "", "",
              vWD_CarpetaBaseDeDades.getString(), "",
              "WinDevHF7").opEgal(false)) {
            WDAPIDialogue.erreur(GWDPInventario_2.vWD_lit
                .get("NoHaSidoPosibleConectarConLaBD").getString(),
                new String[]{WDAPIHF.hErreurInfo(1070).getString()});
            return new WDBooleen(false);
          } else {
            if (WDAPIHF.hChangeConnexion(new WDChaineU("*"),
                new WDChaineU("ConnexioInventario"))
                .opEgal(false)) {
              WDAPIDialogue.erreur(
                  GWDPInventario_2.vWD_lit.get(
                      "NoHaSidoPosibleConectarConLaBD").getString(),
                  new String[]{WDAPIHF.hErreurInfo(1070).getString()});
              return new WDBooleen(false);
            }

            WDAPIHF.hChangeNom(
                WDAPIHF.getFichierSansCasseNiAccent("inventario"), "");
            WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
          }
        }

      } else if (vWD_WrkTipusBaseDeDades.opEgal("WinDevClientServeurHF")) {
        // HyperFileSQL Client-Serveur

        if (!vWD_WrkCrearSiNoExisteix.getBoolean()
            & GWDPInventario_2.vWD_SHP_HFSQLCS_TipusDeServidor
                .opEgal("")) {
          return new WDBooleen(false);
        }

        // Both a server type and a server address are required; if either is empty, an error asks
        // for them in the settings.
        if (GWDPInventario_2.vWD_SHP_HFSQLCS_TipusDeServidor
            .opEgal("")
            | GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor
                .opEgal("")) {
          WDAPIDialogue
              .erreur(GWDPInventario_2.vWD_lit
                  .get("EsNecesarioEspecificarLosParametrosDeConfiguracionDelServidorEnLosAjustesDeLaAplicacion")
                  .getString());
          return new WDBooleen(false);
        } else {
          // Si la connexió amb el servidor no funciona...
          if (!GWDCPAndroid.fWD_testConexioHFSQL(
              new WDBooleen(false)).getBoolean()) {
            WDAPIDialogue
                .erreur(
                    GWDPInventario_2.vWD_lit.get(
                        "SeHaProducidoUnErrorConectandoConElServidor")
                        .getString(),
                    new String[]{
                        GWDPInventario_2.vWD_lit.get("Servidor")
                            .opPlus(": ")
                            .opPlus(GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor)
                            .getString(),
                        GWDPInventario_2.vWD_lit
                            .get("BaseDeDatos")
                            .opPlus(": ")
                            .opPlus(vWD_WrkNomBaseDeDades)
                            .getString()});
            return new WDBooleen(false);
          }

          WDObjet vWD_CarpetaBaseDeDades = new WDChaineU();
          vWD_CarpetaBaseDeDades
              .setValeur(vWD_WrkNomBaseDeDades);
          // The client-server connection always targets the Inventario_2 database; the requested
          // name selects a subfolder through inventarios_index and hChangeNom below.
          if (WDAPIHF
              .hDecritConnexion(
                  new WDChaineU("ConnexioInventario"),
                  GWDPInventario_2.vWD_SHP_HFSQLCS_Usuari
                      .getString(),
                  GWDPInventario_2.vWD_SHP_HFSQLCS_Password
                      .getString(),
                  GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor
                      .getString(), "Inventario_2",
                  "WinDevClientServeurHF")
              .opEgal(false)) {
            WDAPIDialogue.erreur(GWDPInventario_2.vWD_lit
                .get("NoHaSidoPosibleConectarConLaBD").getString(),
                new String[]{WDAPIHF.hErreurInfo(1070).getString()});
            return new WDBooleen(false);
          } else {
            if (WDAPIHF.hChangeConnexion(new WDChaineU("*"),
                new WDChaineU("ConnexioInventario"))
                .opEgal(false)) {
              WDAPIDialogue.erreur(
                  GWDPInventario_2.vWD_lit.get(
                      "NoHaSidoPosibleConectarConLaBD").getString(),
                  new String[]{WDAPIHF.hErreurInfo(1070).getString()});
              return new WDBooleen(false);
            }

            // *** Creació de l'índex
            WDAPIHF.hCreationSiInexistant(
                WDAPIHF.getFichierSansCasseNiAccent("inventarios_index"));
            if (!vWD_WrkCrearSiNoExisteix.getBoolean()
                & !WDAPIHF.hLitRecherche(
                    WDAPIHF.getFichierSansCasseNiAccent("inventarios_index"),
                    WDAPIHF.getRubriqueSansCasseNiAccent("nombre"),
                    vWD_CarpetaBaseDeDades)
                    .getBoolean()) {
              WDAPIDialogue
                  .info(GWDPInventario_2.vWD_lit
                      .get("NoHaSidoPosibleConectarConLaBD").getString(),
                      new String[]{vWD_WrkNomBaseDeDades.getString()});
              return new WDBooleen(false);
            } else {
              // When the lookup finds nothing, the name is written to nombre and added,
              // registering the new database in the index.
              if (!WDAPIHF
                  .hLitRecherche(
                      WDAPIHF
                          .getFichierSansCasseNiAccent("inventarios_index"),
                      WDAPIHF.getRubriqueSansCasseNiAccent("nombre"),
                      vWD_CarpetaBaseDeDades)
                  .getBoolean()) {
                WDAPIHF.getFichierSansCasseNiAccent("inventarios_index")
                    .getRubriqueSansCasseNiAccent("nombre")
                    .setValeur(vWD_CarpetaBaseDeDades);
                WDAPIHF
                    .hAjoute(WDAPIHF
                        .getFichierSansCasseNiAccent("inventarios_index"));
              }

              // *** Assignació de l'altre base de dades
              WDAPIHF
                  .hChangeNom(
                      WDAPIHF
                          .getFichierSansCasseNiAccent("inventario"),
                      vWD_CarpetaBaseDeDades
                          .opPlus(fWD_fSepHFSQLServer())
                          .opPlus("Inventario")
                          .getString());
              // Comprova si tots els fitxer de dades existeixen i els crea si no
              WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
              // Registers the procedure ConnexioServidorHFSQLPerduda as the handler of that error
              // for all files.
              WDAPIHF.hSurErreur(new WDChaineU("*"),
                  1024, new WDChaineU(
                      "ConnexioServidorHFSQLPerduda")); // erreur 1024 = la
                                                        // connexió amb el
                                                        // servidor s'ha perdut
            }
          }
        }
      }

      // Reached by every branch that did not return false, and also when the type matches none of
      // the three names.
      GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos
          .setValeur(vWD_WrkNomBaseDeDades);
      GWDPInventario_2.vWD_gbAndroTipoBaseDeDatos
          .setValeur(vWD_WrkTipusBaseDeDades);
      GWDPInventario_2.vWD_gbAndroBDActiva
          .setValeur(true);

      GWDPInventario_2.vWD_gbActualitzarResum
          .setValeur(true);

      // Name and type are stored only in encrypted form, so code that reads these settings back
      // must decrypt them with the same key.
      WDAPIPersist
          .sauveParametre(
              "AndroNombreBaseDeDatos",
              WDAPICrypt
                  .crypte(
                      GWDPInventario_2.vWD_gbAndroNombreBaseDeDatos,
                      "CRYPT_KEY_PLACEHOLDER").getString());
      WDAPIPersist
          .sauveParametre(
              "AndroTipoBaseDeDatos",
              WDAPICrypt
                  .crypte(
                      GWDPInventario_2.vWD_gbAndroTipoBaseDeDatos,
                      "CRYPT_KEY_PLACEHOLDER").getString());

      return new WDBooleen(true);
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Two-argument form: creation is not allowed, so a missing database returns false.
   */
  public static WDObjet fWD_connectaBaseDades(WDObjet vWD_WrkNomBaseDeDades,
      WDObjet vWD_WrkTipusBaseDeDades) {
    return GWDCPAndroid.fWD_connectaBaseDades(vWD_WrkNomBaseDeDades,
        vWD_WrkTipusBaseDeDades, new WDBooleen(false));
  }

  public static void fWD_inicialitzacio_Android() {
    // Startup for Android: builds the memory zones, then extracts the four report files from the
    // resources.
    initExecProcGlobale("Inicialitzacio_Android");

    try {

      GWDCPAndroid.fWD_inicialitzarZonesMemoria();

      WDAPIFichier.fExtraitRessource("inventariosimple.irep");
      WDAPIFichier.fExtraitRessource("inventarioporubicacion.irep");
      WDAPIFichier.fExtraitRessource("catalogoinventariosimple.irep");
      WDAPIFichier.fExtraitRessource("etiquetas.irep");
    } finally {
      finExecProcGlobale();
    }
  }

  // PROCEDIMIENTOS PROPIOS
  public static WDObjet fWD_versioSQLite() {
    // Returns the SQLite version string read through ConnexioInventario. A failed query gives
    // error. If the query runs but yields no row (one row is produced per row of the Inventario
    // table, so an empty table gives none), the result is Error followed by a tab.
    initExecProcGlobale("VersioSQLite");

    try {
      WDObjet vWD_Resultat = new WDChaineU();
      WDObjet vWD_VerSqlite = new WDSourceDonnees();
      WDObjet vWD_ResultatHExecuteRequeteSQL = new WDEntier();
      ((WDSourceDonnees) (vWD_VerSqlite)).setNomSource("VerSqlite");

      vWD_ResultatHExecuteRequeteSQL.setValeur(WDAPIHF
          .hExecuteRequeteSQL(
              vWD_VerSqlite,
              "ConnexioInventario",
              4,
              "SELECT sqlite_version() AS VersioSQL FROM Inventario"));

      if (vWD_ResultatHExecuteRequeteSQL.opEgal(false)) {
        vWD_Resultat.setValeur("error");
      } else {
        WDAPIHF.hLitPremier(vWD_VerSqlite);
        if (!WDAPIHF.hEnDehors(vWD_VerSqlite).getBoolean()) {
          vWD_Resultat
              .setValeur(vWD_VerSqlite.get("VersioSQL"));
        } else {
          vWD_Resultat.setValeur("Error\t");
        }
      }

      // The query declaration is released on every path that reaches this line, success or
      // failure.
      WDAPIHF.hAnnuleDeclaration(vWD_VerSqlite);

      return vWD_Resultat;
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Collects every database the app can open and shows them in the XCombo child window, together
   * with the action parameter and a title literal. Each entry is a line of the form label TAB
   * name;type, for example Tienda (SQLite)\tTienda;WinDevSQLite. SQLite files are listed first,
   * then HF folders, then the server databases when a server is configured and reachable.
   */
  public static void fWD_seleccionarFitxerBaseDeDades(
      WDObjet vWD_AccioAFer) {
    initExecProcGlobale("SeleccionarFitxerBaseDeDades");

    try {
      WDObjet vWD_LlistaDeValors = new WDChaineU();
      WDObjet vWD_UnFichier = new WDChaineU();
      WDObjet vWD_ResListeFichier = new WDChaineU();
      WDObjet vWD_LocBase = new WDChaineU();
      WDObjet vWD_NomBaseDeDades = new WDChaineU();

      vWD_AccioAFer = WDParametre.traiterParametre(vWD_AccioAFer,
          1, false, 16);

      // The list starts empty; each entry is prefixed by an optional CRLF, so the first entry does
      // not begin with a line break.
      vWD_LlistaDeValors.setValeur("");

      // Bases de dades SQLite
      vWD_LocBase
          .setValeur(GWDPInventario_2.vWD_gbRutaBasesDeDades
              .opPlus("*.db"));

      vWD_ResListeFichier
          .setValeur(WDAPIFichier.fListeFichier(
              vWD_LocBase.getString(), new WDEntier(6)));
      IWDParcours parcoursSQLite = null;
      try {
        parcoursSQLite =
            WDParcoursSousChaine.pourTout(vWD_UnFichier,
                null, null,
                vWD_ResListeFichier, "\r\n", 2);
        while (parcoursSQLite.testParcours()) {
          // The database name is derived from the listed .db path through fExtraitChemin, then
          // used both as the label stem and as the key.
          vWD_NomBaseDeDades
              .setValeur(WDAPIFichier
                  .fExtraitChemin(
                      parcoursSQLite.getVariableParcours()
                          .getString(), 4));
          vWD_LlistaDeValors
              .setValeur(vWD_LlistaDeValors
                  .opPlus(new WDChaineOptionnelle("\r\n")
                      .opPlus(
                          vWD_NomBaseDeDades
                              .opPlus(" (SQLite)")
                              .opPlus("\t")
                              .opPlus(vWD_NomBaseDeDades)
                              .opPlus(";")
                              .opPlus("WinDevSQLite"))));
        }
      } finally {
        if (parcoursSQLite != null) {
          parcoursSQLite.finParcours();
        }
      }

      // Bases de dades HyperFileSQL
      vWD_LocBase
          .setValeur(GWDPInventario_2.vWD_gbRutaBasesDeDades
              .opPlus("inventario.fic"));

      vWD_ResListeFichier
          .setValeur(WDAPIFichier.fListeFichier(
              vWD_LocBase.getString(), new WDEntier(5)));
      IWDParcours parcoursHF = null;
      try {
        parcoursHF =
            WDParcoursSousChaine.pourTout(vWD_UnFichier,
                null, null,
                vWD_ResListeFichier, "\r\n", 2);
        while (parcoursHF.testParcours()) {
          vWD_NomBaseDeDades
              .setValeur(WDAPIFichier
                  .fExtraitChemin(
                      parcoursHF.getVariableParcours()
                          .getString(), 2));
          vWD_NomBaseDeDades
              .setValeur(WDAPIChaine.extraitChaine(
                  vWD_NomBaseDeDades, 2, WDAPIFichier
                      .fSep(), 1));
          vWD_LlistaDeValors
              .setValeur(vWD_LlistaDeValors
                  .opPlus(new WDChaineOptionnelle("\r\n")
                      .opPlus(
                          vWD_NomBaseDeDades.opPlus(" (HF)")
                              .opPlus("\t")
                              .opPlus(vWD_NomBaseDeDades)
                              .opPlus(";")
                              .opPlus("WinDevHF7"))));
        }
      } finally {
        if (parcoursHF != null) {
          parcoursHF.finParcours();
        }
      }

      // Bases de datos en el servidor
      if (GWDPInventario_2.vWD_SHP_HFSQLCS_TipusDeServidor
          .opDiff("")
          && GWDCPAndroid
              .fWD_testConexioHFSQL(new WDBooleen(false)).getBoolean()) {
        WDObjet vWD_sBasesDeDadesHFSQL = new WDChaineU();

        // The server returns the index names one per line, separated by character 10; an empty
        // reply or ERROR adds nothing to the list.
        vWD_sBasesDeDadesHFSQL
            .setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQLHFCS(
                new WDChaineU("SELECT Nombre FROM Inventarios_Index")));

        if (!vWD_sBasesDeDadesHFSQL.opDans(
            new WDObjet[]{new WDChaineU(""), new WDChaineU("ERROR")})) {
          IWDParcours parcoursHFSQL = null;
          try {
            parcoursHFSQL =
                WDParcoursSousChaine
                    .pourTout(
                        vWD_UnFichier,
                        null,
                        null,
                        vWD_sBasesDeDadesHFSQL,
                        WDAPIChaine
                            .caract(10),
                        2);
            while (parcoursHFSQL.testParcours()) {
              vWD_LlistaDeValors
                  .setValeur(vWD_LlistaDeValors
                      .opPlus(new WDChaineOptionnelle("\r\n")
                          .opPlus(
                              parcoursHFSQL
                                  .getVariableParcours()
                                  .opPlus(" (HFSQL C/S)")
                                  .opPlus("\t")
                                  .opPlus(
                                      parcoursHFSQL
                                          .getVariableParcours())
                                  .opPlus(";")
                                  .opPlus("WinDevClientServeurHF"))));
            }
          } finally {
            if (parcoursHFSQL != null) {
              parcoursHFSQL.finParcours();
            }
          }
        }
      }

      // The child window receives the action, the title and the assembled list, which is empty
      // when no database was found.
      WDAPIFenetre.ouvreFille(
          GWDPInventario_2.ms_Project.mWD_XCombo,
          new WDObjet[]{
              vWD_AccioAFer,
              GWDPInventario_2.vWD_lit.get("BaseDeDatos"),
              vWD_LlistaDeValors});
    } finally {
      finExecProcGlobale();
    }

  }

  // Test conexión HFSQL
  public static WDObjet fWD_testConexioHFSQL(WDObjet vWD_bVerbose) {
    // Opens and closes a temporary connection named TEST to the Inventario_2 database on the
    // configured server, using the stored user and password, and returns whether it opened. An
    // empty server returns false at once, with no UI. In verbose mode a title and hourglass are
    // shown, then Ok or a warning with the HF error details.
    initExecProcGlobale("TestConexioHFSQL");

    try {
      WDObjet vWD_TEST = new WDHF_Connexion("TEST");
      WDObjet vWD_gbResConnexion = new WDBooleen();

      vWD_bVerbose = WDParametre.traiterParametre(vWD_bVerbose,
          1, false, 1);

      if (GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor
          .opEgal("")) {
        return new WDBooleen(false);
      }

      if (vWD_bVerbose.getBoolean()) {
        WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get("Conectando")
            .getString());
        WDAPIDivers.sablier(true);
      }

      // Connection properties must be set before hOuvreConnexion, which reads them when it opens
      // the connection.
      vWD_TEST.setProvider("WinDevClientServeurHF");
      vWD_TEST
          .setUtilisateur(GWDPInventario_2.vWD_SHP_HFSQLCS_Usuari
              .getString());
      vWD_TEST.setMotDePasse(GWDPInventario_2.vWD_SHP_HFSQLCS_Password);
      vWD_TEST.setServeur(GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor
          .getString());
      vWD_TEST.setBaseDeDonnees("Inventario_2");

      vWD_gbResConnexion.setValeur(WDAPIHF
          .hOuvreConnexion(vWD_TEST));

      if (vWD_bVerbose.getBoolean()) {
        WDAPIDivers.sablier(false);
        WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get("Conectando")
            .getString());
      }

      // On success the test connection is closed before returning, so it does not stay open.
      if (vWD_gbResConnexion.opEgal(true)) {
        if (vWD_bVerbose.getBoolean()) {
          WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get(
              "TestDeConexionConElServidor").getString());
          WDAPIDialogue.info("Ok");
        }
        WDAPIHF.hFermeConnexion(vWD_TEST);
        return new WDBooleen(true);
      } else {
        if (vWD_bVerbose.getBoolean()) {
          WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get(
              "TestDeConexionConElServidor").getString());
          WDAPIDialogue
              .avertissement(
                  GWDPInventario_2.vWD_lit
                      .get("SeHaProducidoUnErrorConectandoConElServidor")
                      .getString(),
                  new String[]{
                      GWDPInventario_2.vWD_lit
                          .get("DetallesDelError").getString(),
                      WDAPIHF.hErreurInfo().getString()});
        }
        return new WDBooleen(false);
      }
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * The no-argument form is verbose; the internal callers in this class pass false to stay silent.
   */
  public static WDObjet fWD_testConexioHFSQL() {
    return GWDCPAndroid
        .fWD_testConexioHFSQL(new WDBooleen(true));
  }

  // Separador SO
  public static WDObjet fWD_fSepHFSQLServer() {
    // Separator used in server paths: / only when the server type is exactly Linux, and \ for any
    // other value, including empty.
    initExecProcGlobale("fSepHFSQLServer");

    try {
      if (GWDPInventario_2.vWD_SHP_HFSQLCS_TipusDeServidor
          .opEgal("Linux")) {
        return new WDChaineU("/");
      } else {
        return new WDChaineU("\\");
      }
    } finally {
      finExecProcGlobale();
    }
  }

  // Quan es perd la connexió amb el servidor HF
  public static WDObjet fWD_connexioServidorHFSQLPerduda() {
    // Error handler for the lost server connection. It asks whether to reconnect or leave the app.
    // Choice 1 calls hReconnecte and returns one fixed 64-bit value, choice 2 returns another, and
    // any other answer returns WDVoid.
    initExecProcGlobale("ConnexioServidorHFSQLPerduda");

    try {
      WDObjet vWD_TextDialogue = new WDChaineU();
      WDObjet vWD_nResultat = new WDEntier();

      vWD_TextDialogue
          .setValeur(GWDPInventario_2.vWD_lit
              .get("LaConexionConElServidorSeHaPerdido_QueQuieresHacer"));
      vWD_nResultat
          .setValeur(WDAPIDialogue
              .dialogue(
                  vWD_TextDialogue.getString(),
                  new WDSerie(new WDObjet[]{
                      GWDPInventario_2.vWD_lit
                          .get("IntentarLaReconexion"),
                      GWDPInventario_2.vWD_lit
                          .get("SalirDeLaAplicacion")}),
                  1, 2, "IconQuestion.png"));

      if (vWD_nResultat.opEgal(1)) {
        WDAPIHF.hReconnecte();
        return new WDEntier8(-2147483648L);
      } else if (vWD_nResultat.opEgal(2)) {
        return new WDEntier8(-2147483644L);
      } else {
        return new WDVoid("fWD_connexioServidorHFSQLPerduda");
      }
    } finally {
      finExecProcGlobale();
    }
  }

  // Redueix la mida de la font del camp fins que el text ocupa com a màxim nLinies
  public static void fWD_ajustaFontCamp(WDObjet vWD_Camp,
      WDObjet vWD_nLinies) {
    // Shrinks a field's font one point at a time until its text fits within nLinies lines. The
    // field is reached by name through WDIndirection, and lines are computed as text height
    // divided by the height of one line. Example: with a one-line height of 20 and a text height
    // of 60, that gives 3 lines, so with nLinies 2 the font shrinks and the text is measured
    // again.
    initExecProcGlobale("AjustaFontCamp");

    try {
      WDObjet vWD_nAlcadaCamp1Linia = new WDEntier();
      WDObjet vWD_nNumLiniesOcupacio = new WDEntier();
      // The single-line height is measured once, before any shrinking, so each later ratio is
      // taken against the original line height.
      vWD_nAlcadaCamp1Linia.setValeur(WDAPIDivers.texteHauteur(
          vWD_Camp, "A", 1));
      do {
        vWD_nNumLiniesOcupacio.setValeur(WDAPIDivers
            .texteHauteur(vWD_Camp,
                WDIndirection.get(
                    vWD_Camp.getString(), 4)
                    .getString(), 1).opDiv(vWD_nAlcadaCamp1Linia));
        // The test is strict: a text occupying exactly nLinies lines stops the loop.
        if (vWD_nNumLiniesOcupacio.opSup(vWD_nLinies)) {
          WDIndirection.get(
              vWD_Camp.getString(), 4).setProp(
              EWDPropriete.PROP_POLICETAILLE,
              WDIndirection.get(
                  vWD_Camp.getString(), 4)
                  .getProp(EWDPropriete.PROP_POLICETAILLE)
                  .opMoins(1));
        } else {
          break;
        }
      } while (true);
    } finally {
      finExecProcGlobale();
    }
  }

  // Nom del ficher LNG segons llengua activa
  public static WDObjet fWD_nomFitxerLNG_LlenguaActiva() {
    // Picks the literals file for the active language and sets vWD_ILlenguaActiva to a matching
    // index. The mapping is 5 French 1, 7 Spanish 2, 201 Catalan 3, 3 English 4, 202 Basque 5, 27
    // Greek 6 and 203 Ecuadorian Spanish 2 with its own file. Unknown codes use English. The file
    // is then extracted and checked, and a missing file falls back to literals_en.lng.
    initExecProcGlobale("NomFitxerLNG_LlenguaActiva");

    try {
      WDObjet vWD_FitxerLNG = new WDChaineU();
      vWD_FitxerLNG.setValeur("");

      if (GWDPInventario_2.vWD_SHP_LlenguaActiva.opEgal(5)) {
        // Francés
        GWDPInventario_2.vWD_ILlenguaActiva
            .setValeur(1);
        vWD_FitxerLNG.setValeur("literals_fr.lng");
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(7)) {
        // Español
        GWDPInventario_2.vWD_ILlenguaActiva
            .setValeur(2);
        vWD_FitxerLNG.setValeur("literals_es.lng");
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(201)) {
        // Català
        GWDPInventario_2.vWD_ILlenguaActiva
            .setValeur(3);
        vWD_FitxerLNG.setValeur("literals_ca.lng");
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(3)) {
        // Inglés
        GWDPInventario_2.vWD_ILlenguaActiva
            .setValeur(4);
        vWD_FitxerLNG.setValeur("literals_en.lng");
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(202)) {
        // Euskara
        GWDPInventario_2.vWD_ILlenguaActiva
            .setValeur(5);
        vWD_FitxerLNG.setValeur("literals_eu.lng");
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(27)) {
        // Grec
        GWDPInventario_2.vWD_ILlenguaActiva
            .setValeur(6);
        vWD_FitxerLNG.setValeur("literals_gr.lng");
      } else if (GWDPInventario_2.vWD_SHP_LlenguaActiva
          .opEgal(203)) {
        // Español (Ecuador)
        GWDPInventario_2.vWD_ILlenguaActiva
            .setValeur(2);
        vWD_FitxerLNG.setValeur("literals_la.lng");
      } else {
        // Inglés
        GWDPInventario_2.vWD_ILlenguaActiva
            .setValeur(4);
        vWD_FitxerLNG.setValeur("literals_en.lng");
      }

      do {
        // Resources are extracted only on a device; the simulator expects the file to exist
        // already.
        if (!WDAPIVM.enModeSimulateur().getBoolean()) {
          WDAPIFichier.fExtraitRessource(vWD_FitxerLNG
              .getString());
        }

        // Outside test mode the name is made absolute under the current directory; in test mode it
        // stays relative.
        if (!WDAPIVM.enModeTest().getBoolean()) {
          vWD_FitxerLNG.setValeur(WDAPIChaine
              .completeRep(WDAPIFichier.fRepEnCours().getString())
              .opPlus(vWD_FitxerLNG));
        }

        if (WDAPIFichier.fFichierExiste(
            vWD_FitxerLNG.getString()).getBoolean()) {
          break;
        }

        // A missing file is reported by name, then the loop retries with the English file.
        WDAPIDialogue.info(new WDChaineU("File ")
            .opPlus(vWD_FitxerLNG).opPlus(" not found")
            .getString());

        vWD_FitxerLNG.setValeur("literals_en.lng");
      } while (true);

      return vWD_FitxerLNG;
    } finally {
      finExecProcGlobale();
    }
  }

}
