/*
 * Renders a report template to a PDF from the rows of SQL queries. fWD_generarPDF runs the
 * template's SQL, copies every result row into ArrayDades and opens the print destination. It then
 * walks the records and, for each one, walks the template's sections in order, deciding by section
 * type which to print. fWD_imprimirSeccion places each section's objects at the running offsets
 * UltimHeight and UltimWidth and draws them through fWD_dibujarObjeto. fWD_controlImprimirLinia
 * checks page overflow and forces a new page through the "C" section. The shared static counters
 * and sum arrays must be reset in the order fWD_generarPDF does, because every procedure reads
 * them from the current record index.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCPProceduresGenerarPDF extends WDCollProcAndroid {
   /**
    * Field names of query "RQ", separated by CR LF, as returned by hListeRubrique;
    * fWD_esUnValorDelSSQL and the row copy in fWD_generarPDF both split it on that separator.
    */
   public static WDObjet vWD_CampsSQL = WDVarNonAllouee.ref;
   /**
    * Vertical offset, in template units, at which the next section starts on the current page; a
    * "C" section resets it to 0 and every printed section adds its height.
    */
   public static WDObjet vWD_UltimHeight = WDVarNonAllouee.ref;
   /**
    * Horizontal offset for "L" sections with a nonzero Width, which are laid side by side; it
    * returns to 0 each time a row of them wraps or is closed.
    */
   public static WDObjet vWD_UltimWidth = WDVarNonAllouee.ref;
   /**
    * Pages started so far; each "C" section increments it, and a nonzero value makes the next "C"
    * section emit a page break first.
    */
   public static WDObjet vWD_ContadorPaginas = WDVarNonAllouee.ref;
   /**
    * 1-based index into ArrayDades of the record being printed; fWD_getValor reads field values
    * from this record, so look-ahead code shifts it by one and puts it back.
    */
   public static WDObjet vWD_ContadorLineas = WDVarNonAllouee.ref;
   /**
    * One GWDCRegistre per query row, in query order, each holding its field values keyed by field
    * name.
    */
   public static WDObjet vWD_ArrayDades = WDVarNonAllouee.ref;
   /**
    * Running totals keyed by section code, "#", then field name, added to by fWD_sumarValorsSeccio
    * and cleared per group by fWD_inicialitzarValorsSuma.
    */
   public static WDObjet vWD_ArraySumas = WDVarNonAllouee.ref;
   /**
    * Grand totals keyed by field name alone; they are only cleared at the start of fWD_generarPDF,
    * so they keep growing across all groups and pages.
    */
   public static WDObjet vWD_ArraySumasAcomuladas = WDVarNonAllouee.ref;

   /**
    * Allocates every shared variable and registers it under the collection's global name; the
    * fields hold WDVarNonAllouee.ref until then, so this must run before any other procedure here.
    */
   public static void init() {
      vWD_CampsSQL = new WDChaineU();
      declarerVariableGlobale("ProcéduresGenerarPDF", "CampsSQL", vWD_CampsSQL);
      vWD_UltimHeight = new WDEntier();
      declarerVariableGlobale("ProcéduresGenerarPDF", "UltimHeight", vWD_UltimHeight);
      vWD_UltimWidth = new WDEntier();
      declarerVariableGlobale("ProcéduresGenerarPDF", "UltimWidth", vWD_UltimWidth);
      vWD_ContadorPaginas = new WDEntier();
      declarerVariableGlobale("ProcéduresGenerarPDF", "ContadorPaginas", vWD_ContadorPaginas);
      vWD_ContadorLineas = new WDEntier();
      declarerVariableGlobale("ProcéduresGenerarPDF", "ContadorLineas", vWD_ContadorLineas);
      // The allocator makes the array create GWDCRegistre elements, which is what the row copy in
      // fWD_generarPDF appends.
      vWD_ArrayDades = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
         @Override
         public WDObjet creerInstance() {
            return new GWDCRegistre();
         }
         @Override
         public Class getClasseWD() {
            return GWDCRegistre.class;
         }
         @Override
         public int getTypeWL() {
            return 37;
         }
         @Override
         public boolean isDynamique() {
            return false;
         }
      });
      declarerVariableGlobale("ProcéduresGenerarPDF", "ArrayDades", vWD_ArrayDades);
      // Both sum arrays are read back through val() by the sum procedures, so the stored text
      // becomes a number before any addition or display.
      vWD_ArraySumas = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 12);
      declarerVariableGlobale("ProcéduresGenerarPDF", "ArraySumas", vWD_ArraySumas);
      vWD_ArraySumasAcomuladas = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 12);
      declarerVariableGlobale("ProcéduresGenerarPDF", "ArraySumasAcomuladas", vWD_ArraySumasAcomuladas);
   }

   /**
    * Decides whether a section still fits on the current page, returning false when it would not.
    * Types "C" and "P" always fit. For the others the height is the declared one, or the measured
    * one for auto-extensible sections, and the first "P" section's height is reserved as well. For
    * example, with UltimHeight 700, a section of 40, a "P" section of 60 and template height 790,
    * 800 exceeds 790 and the result is false. Without any "P" section, 740 fits and the result is
    * true.
    */
   public static WDObjet fWD_controlImprimirLinia(WDObjet vWD_unaSeccion) {
      initExecProcGlobale("ControlImprimirLinia");

      WDBooleen var_ResultatProcediment;
      try {
         WDObjet vWD_unaSeccionTMP = WDParametre.traiterParametreClasse(vWD_unaSeccion, 1, false, GWDCSeccion.class, 37);
         // Both conditions must hold, so only sections whose type is neither "C" nor "P" are
         // checked.
         boolean var_EtatCondition = vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opDiff("C");
         var_EtatCondition &= vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opDiff("P");
         if (var_EtatCondition) {
            WDVarNonAllouee var_unaSeccionPie = WDVarNonAllouee.ref;
            WDObjet vWD_unaSeccionPie = new WDInstance(new GWDCSeccion());
            // The first section of type "P" in template order is taken; fWD_getSeccionTipo yields
            // NULL when there is none, which the test further down handles.
            vWD_unaSeccionPie.setValeur(fWD_getSeccionTipo(new WDChaineU("P")));
            WDObjet vWD_HeightSeccion = new WDReel();
            vWD_HeightSeccion.setValeur(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height);
            if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Autoextensible.getBoolean()) {
               WDObjet vWD_MaxHeightSeccio = new WDReel();
               // Measures the section's objects without drawing them; the result is never below
               // the declared height.
               vWD_MaxHeightSeccio.setValeur(fWD_buscarMaxHeightSeccio(vWD_unaSeccionTMP));
               // A zero measurement keeps the declared height rather than letting the section
               // count as empty.
               if (vWD_MaxHeightSeccio.opDiff(0)) vWD_HeightSeccion.setValeur(vWD_MaxHeightSeccio);
            }

            // The footer height is reserved only when a "P" section exists, so the last rows never
            // overwrite it.
            if (vWD_unaSeccionPie.isNotNull()) {
               if (vWD_UltimHeight.opPlus(vWD_HeightSeccion).opPlus(vWD_unaSeccionPie.checkType(GWDCSeccion.class).mWD_Height).opSup(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Height)) return new WDBooleen(false);
            } else {
               if (vWD_UltimHeight.opPlus(vWD_HeightSeccion).opSup(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Height)) return new WDBooleen(false);
            }
         }

         var_ResultatProcediment = new WDBooleen(true);
      } finally {
         finExecProcGlobale();
      }

      return var_ResultatProcediment;
   }

   /**
    * Draws one template object at its stored position, or only measures it when RetornaHeight is
    * true. The text value is resolved from TipoCampo, formatted by TipoValor and styled by the
    * font fields. Backgrounds and borders are drawn first, then an image, barcode or text zone.
    * The returned height is nonzero only for auto-extensible drawing: the measured text height, or
    * for "FLD" objects the height of their whole section. Several defaults (font, size, colour,
    * border format) and the Height, PosX and Width fields are written back into the object itself.
    */
   public static WDObjet fWD_dibujarObjeto(WDObjet vWD_unObjeto, WDObjet vWD_Autoextensible, WDObjet vWD_RetornaHeight) {
      initExecProcGlobale("DibujarObjeto");

      WDObjet var_ResultatProcediment;
      try {
         var_ResultatProcediment = new WDReel();
         WDObjet vWD_Valor = new WDChaineU();
         WDObjet vWD_Estilo = new WDEntier();
         WDObjet vWD_unObjetoTMP = WDParametre.traiterParametreClasse(vWD_unObjeto, 1, true, GWDCObjeto.class, 37);
         WDObjet vWD_AutoextensibleTMP = WDParametre.traiterParametre(vWD_Autoextensible, 2, true, 1);
         WDObjet vWD_RetornaHeightTMP = WDParametre.traiterParametre(vWD_RetornaHeight, 3, false, 1);
         // Stays 0 unless the auto-extensible branch measures the object, so non-extensible
         // sections never grow.
         var_ResultatProcediment.setValeur(0);
         vWD_Valor.setValeur("");
         // "S" and "SA" read totals, "V", "CB" and "ID" resolve an expression or field through
         // fWD_getValor, "N" picks the current language's text, and anything else prints Valor
         // literally.
         WDObjet var_CxExpressionSelon = vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoCampo;
         if (var_CxExpressionSelon.opEgal("S")) {
            vWD_Valor.setValeur(fWD_getValorSuma(vWD_unObjetoTMP));
         } else if (var_CxExpressionSelon.opEgal("SA")) {
            vWD_Valor.setValeur(fWD_getValorSumaAcomulada(vWD_unObjetoTMP));
         } else if (var_CxExpressionSelon.opEgal("V")) {
            vWD_Valor.setValeur(fWD_getValor(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Valor));
         } else if (var_CxExpressionSelon.opEgal("CB")) {
            vWD_Valor.setValeur(fWD_getValor(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Valor));
         } else if (var_CxExpressionSelon.opEgal("N")) {
            vWD_Valor.setValeur(fWD_traduccioMultipleIdioma(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_ValorMultiidoma));
         } else if (var_CxExpressionSelon.opEgal("ID")) {
            vWD_Valor.setValeur(fWD_getValor(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Valor));
         } else {
            vWD_Valor.setValeur(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Valor);
         }

         // Barcode values skip all number and date formatting so the encoder receives the raw
         // text.
         if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoCampo.opDiff("CB")) {
            var_CxExpressionSelon = vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoValor;
            if (var_CxExpressionSelon.opEgal("I")) {
               // Passes the text through val(), so non-numeric text becomes 0.
               vWD_Valor.setValeur(WDAPIChaine.val(vWD_Valor));
            } else if (var_CxExpressionSelon.opEgal("R")) {
               // The mask is built from NumeroDecimales, e.g. 2 decimals gives ",2fS"; sansEspace
               // then trims leading and trailing blanks from the result.
               vWD_Valor.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(vWD_Valor), (new WDChaineU(",")).opPlus(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_NumeroDecimales).opPlus("fS").getString())));
            } else if (var_CxExpressionSelon.opEgal("D")) {
               // Dashes and slashes are stripped first, so a year-month-day value written with
               // separators becomes eight digits before it is parsed with the "AAAAMMJJ" pattern.
               WDChaine var_Data = WDAPIDate.chaineVersDate(WDAPIChaine.remplace(WDAPIChaine.remplace(vWD_Valor, new WDChaineU("-"), new WDChaineU("")), new WDChaineU("/"), new WDChaineU("")).getString(), "AAAAMMJJ");
               // Reformats the parsed date with the project-wide date pattern.
               vWD_Valor.setValeur(WDAPIDate.dateVersChaine(var_Data, GWDPInventario_2.ms_Project.vWD_glFormatoFechas.getString()));
            } else if (var_CxExpressionSelon.opEgal("VU")
                  || var_CxExpressionSelon.opEgal("VP")
                  || var_CxExpressionSelon.opEgal("VI")
                  || var_CxExpressionSelon.opEgal("VT")) {
               // These four types always use two decimals, whatever NumeroDecimales says.
               vWD_Valor.setValeur(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WDAPIChaine.val(vWD_Valor), ",2fS")));
            }

            // Commas become dots before val() so a formatted "0,00" is recognised as zero; date
            // values are never blanked this way.
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoValor.opDiff("D")
                  && vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BlancoSiEsCero.getBoolean()
                  && WDAPIChaine.val(WDAPIChaine.remplace(vWD_Valor, new WDChaineU(","), new WDChaineU("."))).opEgal(0)) {
               vWD_Valor.setValeur("");
            }

            // Only the numeric types get decimal-separator swapping, decimal trimming and the
            // currency symbol.
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoValor.opDans(
               new WDObjet[]{new WDChaineU("R"), new WDChaineU("VU"), new WDChaineU("VP"), new WDChaineU("VI"), new WDChaineU("VT")}
            )) {
               // Swaps dots and commas through a space placeholder, e.g. "1.234,50" becomes "1
               // 234,50", then "1 234.50", then "1,234.50"; the placeholder keeps the two
               // replacements from undoing each other.
               if (GWDPInventario_2.ms_Project.vWD_glSeparadorDecimales.opEgal(".")) {
                  vWD_Valor.setValeur(WDAPIChaine.sansEspace(vWD_Valor));
                  vWD_Valor.setValeur(WDAPIChaine.remplace(vWD_Valor, new WDChaineU("."), new WDChaineU(" ")));
                  vWD_Valor.setValeur(WDAPIChaine.remplace(vWD_Valor, new WDChaineU(","), new WDChaineU(".")));
                  vWD_Valor.setValeur(WDAPIChaine.remplace(vWD_Valor, new WDChaineU(" "), new WDChaineU(",")));
               }

               // When the fractional part is zero, only the text before the first decimal
               // separator is kept, e.g. "15,00" with separator "," becomes "15".
               if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BlancoSiEsCeroDecimal.getBoolean()
                     && WDAPIMath.partieDecimale(WDAPIChaine.val(WDAPIChaine.remplace(vWD_Valor, new WDChaineU(","), new WDChaineU(".")))).opEgal(0)) {
                  vWD_Valor.setValeur(WDAPIChaine.extraitChaine(vWD_Valor, 1, GWDPInventario_2.ms_Project.vWD_glSeparadorDecimales));
               }

               // The symbol is appended only to non-empty text, so values blanked above stay
               // blank.
               if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_MostrarSimboloMoneda.getBoolean() && vWD_Valor.opDiff("")) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(GWDPInventario_2.ms_Project.vWD_glSimboloMoneda));
               }
            }
         }

         // Missing font settings fall back to Arial, size 10 and black; the defaults are stored in
         // the object, so later draws see them too.
         if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Font.opEgal("")) {
            vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Font.setValeur("Arial");
         }

         if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontSize.opEgal(0)) {
            vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontSize.setValeur(10);
         }

         if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontColor.opEgal("")) {
            vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontColor.setValeur("#000000");
         }

         vWD_Estilo.setValeur(0);
         // Both flags are evaluated and combined, so the first branch is taken only when bold and
         // italic are both set.
         boolean var_EtatCondition = vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontBold.getBoolean();
         var_EtatCondition = vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontItalic.getBoolean() & var_EtatCondition;
         if (var_EtatCondition) {
            // Bold plus italic picks 12, bold alone 8, italic alone 4 and neither 1; these are
            // passed unchanged as the style argument of iCreePolice.
            vWD_Estilo.setValeur(12);
         } else if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontBold.getBoolean()) {
            vWD_Estilo.setValeur(8);
         } else if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontItalic.getBoolean()) {
            vWD_Estilo.setValeur(4);
         } else {
            vWD_Estilo.setValeur(1);
         }

         // Font slot 1 is redefined for every object and then selected, so each object prints with
         // its own settings.
         WDAPIPrint.iCreePolice(1, vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontSize.getInt(), vWD_Estilo.getInt(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Font.getString(), GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_FontColor).getInt());
         WDAPIPrint.iPolice(1);
         // Auto-extensible sections measure their objects so the section can grow to fit wrapped
         // text.
         if (vWD_AutoextensibleTMP.getBoolean()) {
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoCampo.opEgal("FLD")) {
               // "FLD" objects take the height of their whole section; this is skipped while
               // measuring because fWD_buscarMaxHeightSeccio itself calls back here with
               // RetornaHeight true, which would otherwise recurse without end.
               if (!vWD_RetornaHeightTMP.getBoolean()) {
                  var_ResultatProcediment.setValeur(fWD_buscarMaxHeightSeccio(fWD_getSeccionCodigo(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_CodigoSeccion)));
                  vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height.setValeur(var_ResultatProcediment);
               }
            } else {
               // The width is scaled by fWD_paM for iHauteurZone and its result is scaled back by
               // fWD_maP; for example a width of 200 is passed as 69.5, and a zone height of
               // 10.425 comes back as 30, which is stored into Height.
               var_ResultatProcediment.setValeur(fWD_maP(WDAPIPrint.iHauteurZone(vWD_Valor.getString(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width).getDouble())));
               vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height.setValeur(var_ResultatProcediment);
            }

            // In measuring mode the procedure returns here, after the font has been set but before
            // any background, border, image or text is drawn.
            if (vWD_RetornaHeightTMP.getBoolean()) {
               return var_ResultatProcediment;
            }
         }

         // "FLD" backgrounds alternate with the parity of ContadorLineas: even records use
         // BackgroundColor and odd ones BackgroundColor2, and an empty colour draws nothing.
         if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoCampo.opEgal("FLD")) {
            if (vWD_ContadorLineas.opMod(2).opEgal(0)) {
               if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BackgroundColor.opDiff("")) {
                  // The rectangle runs from (PosX, PosY) to (PosX + Width, PosY + Height), each
                  // coordinate scaled by fWD_paM; the colour text is turned into an RGB integer
                  // first.
                  WDAPIPrint.iCadre(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY)).getDouble(), 1.0D, 100, GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BackgroundColor).getInt());
               }
            } else if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BackgroundColor2.opDiff("")) {
               WDAPIPrint.iCadre(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY)).getDouble(), 1.0D, 100, GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BackgroundColor2).getInt());
            }
         } else if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BackgroundColor.opDiff("")) {
            // Other object types use BackgroundColor only, and only when it is set.
            WDAPIPrint.iCadre(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY)).getDouble(), 1.0D, 100, GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BackgroundColor).getInt());
         }

         // BorderFormat is four characters, each "1" enabling one side; an empty format is stored
         // as "1111", so all sides are drawn.
         if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.opSup(0)) {
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderFormat.opEgal("")) {
               vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderFormat.setValeur("1111");
            }

            WDObjet vWD_Border = new WDReel();
            // Border stays 0, so the side lines below sit exactly on the rectangle edges.
            vWD_Border.setValeur(0);
            // The first character enables the vertical line at PosX; each side is drawn twice,
            // first with colour argument -1 and then with BorderColor, and BorderSize is used as
            // the thickness without scaling.
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderFormat.extraireChaine(1).opEgal("1")) {
               WDAPIPrint.iTrait(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height)).getDouble(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(), -1);
               WDAPIPrint.iTrait(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height)).getDouble(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(), GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderColor).getInt());
            }

            // The second character enables the horizontal line at PosY.
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderFormat.extraireChaine(2).opEgal("1")) {
               WDAPIPrint.iTrait(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(vWD_Border).getDouble(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(), -1);
               WDAPIPrint.iTrait(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(vWD_Border).getDouble(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(), GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderColor).getInt());
            }

            // The third character enables the vertical line at PosX + Width.
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderFormat.extraireChaine(3).opEgal("1")) {
               WDAPIPrint.iTrait(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).opMoins(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).opMoins(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height)).getDouble(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(), -1);
               WDAPIPrint.iTrait(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).opMoins(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).opMoins(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height)).getDouble(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(), GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderColor).getInt());
            }

            // The fourth character enables the horizontal line at PosY + Height.
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderFormat.extraireChaine(4).opEgal("1")) {
               WDAPIPrint.iTrait(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height)).opMoins(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height)).opMoins(vWD_Border).getDouble(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(), -1);
               WDAPIPrint.iTrait(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height)).opMoins(vWD_Border).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height)).opMoins(vWD_Border).getDouble(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(), GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderColor).getInt());
            }
         }

         // Type "I" prints a file named by Valor from the project image folder, and only when that
         // file exists.
         if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoCampo.opEgal("I")) {
            if (WDAPIFichier.fFichierExiste(WDAPIChaine.completeRep(GWDPInventario_2.ms_Project.vWD_CarpetaImagenes.getString()).opPlus(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Valor).getString()).getBoolean()) {
               WDAPIPrint.iImprimeImage(WDAPIChaine.completeRep(GWDPInventario_2.ms_Project.vWD_CarpetaImagenes.getString()).opPlus(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Valor), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY)).getDouble(), 999);
            }
         } else if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoCampo.opEgal("ID")) {
            WDChaineU var_CadenaBuscada = new WDChaineU("%HOME%");
            // "%HOME%" in the resolved value is replaced by the project home folder and forward
            // slashes become backslashes before the file checks.
            vWD_Valor.setValeur(WDAPIChaine.remplace(vWD_Valor, var_CadenaBuscada, GWDPInventario_2.ms_Project.vWD_CarpetaHome));
            vWD_Valor.setValeur(WDAPIChaine.remplace(vWD_Valor, new WDChaineU("/"), new WDChaineU("\\")));
            // Without a known image extension, try each one until a file is found
            if (WDAPIChaine.chaineOccurrence(vWD_Valor, new WDChaineU(".png"), 4).opEgal(0)
                  & WDAPIChaine.chaineOccurrence(vWD_Valor, new WDChaineU(".jpg"), 4).opEgal(0)
                  & WDAPIChaine.chaineOccurrence(vWD_Valor, new WDChaineU(".jpeg"), 4).opEgal(0)
                  & WDAPIChaine.chaineOccurrence(vWD_Valor, new WDChaineU(".gif"), 4).opEgal(0)) {
               if (WDAPIFichier.fFichierExiste(vWD_Valor.opPlus(".png").getString()).getBoolean()) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(".png"));
               } else if (WDAPIFichier.fFichierExiste(vWD_Valor.opPlus(".jpg").getString()).getBoolean()) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(".jpg"));
               } else if (WDAPIFichier.fFichierExiste(vWD_Valor.opPlus(".jpeg").getString()).getBoolean()) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(".jpeg"));
               } else if (WDAPIFichier.fFichierExiste(vWD_Valor.opPlus(".gif").getString()).getBoolean()) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(".gif"));
               } else if (WDAPIFichier.fFichierExiste(vWD_Valor.opPlus(".PNG").getString()).getBoolean()) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(".PNG"));
               } else if (WDAPIFichier.fFichierExiste(vWD_Valor.opPlus(".JPG").getString()).getBoolean()) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(".JPG"));
               } else if (WDAPIFichier.fFichierExiste(vWD_Valor.opPlus(".JPEG").getString()).getBoolean()) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(".JPEG"));
               } else if (WDAPIFichier.fFichierExiste(vWD_Valor.opPlus(".GIF").getString()).getBoolean()) {
                  vWD_Valor.setValeur(vWD_Valor.opPlus(".GIF"));
               }
            }

            // Nothing is printed when no file is found, including when every extension probe
            // failed.
            if (WDAPIFichier.fFichierExiste(vWD_Valor.getString()).getBoolean()) {
               WDAPIPrint.iImprimeImage(vWD_Valor, fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY)).getDouble(), 999);
            }
         } else if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoCampo.opEgal("CB")) {
            WDObjet vWD_FitxerCodiBarres = new WDChaineU();
            // The barcode image is always written to CodiBarres.png in the executable's folder.
            vWD_FitxerCodiBarres.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepExe().getString()).opPlus("CodiBarres.png"));
            // The previous image is deleted first, so a failed generation cannot print a stale
            // barcode left by an earlier object.
            WDAPIFichier.fSupprime(vWD_FitxerCodiBarres.getString());
            WDObjet vWD_ResultatGenerarCodiBarres = new WDChaineU();
            // Width and height are scaled by fWD_paM and passed as integers via getInt.
            vWD_ResultatGenerarCodiBarres.setValeur(GWDCPProceduresGenerarPDF_WindevMobile.GenerarBarCode(vWD_Valor.getString(), vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoValor.getString(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width).getInt(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height).getInt(), vWD_FitxerCodiBarres.getString()));
            // The image is printed only when the generator returns an empty string and the file
            // was actually written.
            if (vWD_ResultatGenerarCodiBarres.opEgal("") && WDAPIFichier.fFichierExiste(vWD_FitxerCodiBarres.getString()).getBoolean()) {
               WDAPIPrint.iImprimeImage(vWD_FitxerCodiBarres, fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY)).getDouble());
            }
         } else if (!vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_TipoCampo.opEgal("G")) {
            WDObjet vWD_Alineacio = new WDEntier();
            // Horizontal alignment gives 0, 1 or 2 and vertical alignment adds 8 or 16, e.g. Align
            // "R" with VerticalAlign "B" gives 18, and "C" with "C" gives 9.
            vWD_Alineacio.setValeur(0);
            var_CxExpressionSelon = vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Align;
            if (var_CxExpressionSelon.opEgal("C")) {
               vWD_Alineacio.setValeur(1);
            } else if (var_CxExpressionSelon.opEgal("R")) {
               vWD_Alineacio.setValeur(2);
            } else {
               vWD_Alineacio.setValeur(0);
            }

            var_CxExpressionSelon = vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_VerticalAlign;
            if (var_CxExpressionSelon.opEgal("C")) {
               vWD_Alineacio.setValeur(vWD_Alineacio.opPlus(8));
            } else if (var_CxExpressionSelon.opEgal("B")) {
               vWD_Alineacio.setValeur(vWD_Alineacio.opPlus(16));
            }

            // Text is inset by BorderSize on each side when any border side is enabled, e.g. PosX
            // 10, Width 100 and BorderSize 2 become PosX 12 and Width 96; these values are written
            // into the object.
            if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.opSup(0)) {
               var_EtatCondition = vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderFormat.opDiff("");
               if (vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderFormat.opDiff("0000") & var_EtatCondition) {
                  vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX.setValeur(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX.opPlus(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize));
                  vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width.setValeur(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width.opMoins(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_BorderSize.opMult(2)));
               }
            }

            // The text zone uses the same scaled rectangle as the background, with the alignment
            // value computed above.
            WDAPIPrint.iImprimeZone(vWD_Valor.getString(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Width)).getDouble(), fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_PosY)).getDouble(), vWD_Alineacio.getInt());
         }
      } finally {
         finExecProcGlobale();
      }

      return var_ResultatProcediment;
   }

   /**
    * Convenience form that always draws, never only measures.
    */
   public static WDObjet fWD_dibujarObjeto(WDObjet vWD_unObjeto, WDObjet vWD_Autoextensible) {
      return fWD_dibujarObjeto(vWD_unObjeto, vWD_Autoextensible, new WDBooleen(false));
   }

   /**
    * Tells whether a name is one of the query's field names by scanning CampsSQL line by line; the
    * first equal entry returns true, and the scan is closed in the finally block even on that
    * early return.
    */
   public static WDObjet fWD_esUnValorDelSSQL(WDObjet vWD_unValor) {
      initExecProcGlobale("EsUnValorDelSSQL");

      try {
         WDObjet vWD_unValorTMP = WDParametre.traiterParametre(vWD_unValor, 1, false, 16);
         IWDParcours var_ParcoursSousChaine = null;

         try {
            WDObjet vWD_unCamp = new WDChaineU();
            // Splits CampsSQL on CR LF, the separator of the field list stored by fWD_generarPDF.
            var_ParcoursSousChaine = WDParcoursSousChaine.pourTout(vWD_unCamp, null, null, vWD_CampsSQL, "\r\n", 2);

            while (var_ParcoursSousChaine.testParcours()) {
               if (var_ParcoursSousChaine.getVariableParcours().opEgal(vWD_unValorTMP)) {
                  return new WDBooleen(true);
               }
            }
         } finally {
            if (var_ParcoursSousChaine != null) {
               var_ParcoursSousChaine.finParcours();
            }
         }

         return new WDBooleen(false);
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Returns the first section, in template order, whose type equals the given one, or NULL when
    * none matches; callers test isNotNull before using the result.
    */
   public static WDObjet fWD_getSeccionTipo(WDObjet vWD_TipoSeccion) {
      initExecProcGlobale("GetSeccionTipo");

      try {
         WDObjet vWD_TipoSeccionTMP = WDParametre.traiterParametre(vWD_TipoSeccion, 1, false, 16);
         IWDParcours var_ParcoursSecciones = null;

         try {
            WDObjet vWD_unaSeccion = WDParcoursFactory.creerVariableParcours(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Secciones);
            var_ParcoursSecciones = WDParcoursFactory.pourTout(
               GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Secciones,
               vWD_unaSeccion,
               null,
               null,
               null,
               0,
               2
            );

            while (var_ParcoursSecciones.testParcours()) {
               if (var_ParcoursSecciones.getVariableParcours().checkType(GWDCSeccion.class).mWD_TipoSeccion.opEgal(vWD_TipoSeccionTMP)) {
                  return var_ParcoursSecciones.getVariableParcours();
               }
            }
         } finally {
            if (var_ParcoursSecciones != null) {
               // Closing the walk in finally matters because a match returns from inside the loop.
               var_ParcoursSecciones.finParcours();
            }
         }

         return WDObjet.NULL;
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Resolves a template value expression against the current record. An empty value gives "", and
    * a value starting with "=" is one of the keywords below, any other "=" text giving "". A query
    * field name is read from the record at ContadorLineas, translated when it starts with "@", and
    * any other text is returned as written. A WDException during the lookup yields "" instead of
    * stopping the report.
    */
   public static WDObjet fWD_getValor(WDObjet vWD_Valor) {
      initExecProcGlobale("GetValor");

      WDObjet vWD_ValorRubrique;
      try {
         WDObjet vWD_ValorTMP = WDParametre.traiterParametre(vWD_Valor, 1, false, 16);

         try {
            if (vWD_ValorTMP.opEgal("")) {
               return new WDChaineU("");
            }

            // Only the first character decides keyword handling, so a field name can never start
            // with "=".
            if (vWD_ValorTMP.extraireChaine(1).opEgal("=")) {
               if (vWD_ValorTMP.opEgal("=Fecha")) {
                  return WDAPIDate.dateSys();
               }

               if (vWD_ValorTMP.opEgal("=Hora")) {
                  return WDAPIDate.heureVersChaine(WDAPIDate.heureSys(), "HH:MM");
               }

               if (vWD_ValorTMP.opEgal("=RazonSocial")) {
                  return GWDPInventario_2.ms_Project.vWD_GLIRazonSocial;
               }

               if (vWD_ValorTMP.opEgal("=Titulo")) {
                  return fWD_traduccioMultipleIdioma(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_NombrePlantilla);
               }

               if (vWD_ValorTMP.opEgal("=Subtitulo1")) {
                  return GWDPInventario_2.ms_Project.vWD_GLISubtitulo1;
               }

               if (vWD_ValorTMP.opEgal("=Subtitulo2")) {
                  return GWDPInventario_2.ms_Project.vWD_GLISubtitulo2;
               }

               if (vWD_ValorTMP.opEgal("=Pagina")) {
                  // "=Pagina" gives the page counter, "=Registros" the total record count and
                  // "=NumeroRegistro" the current 1-based record index, each as text.
                  return WDAPINum.numeriqueVersChaine(vWD_ContadorPaginas);
               }

               if (vWD_ValorTMP.opEgal("=Registros")) {
                  return WDAPINum.numeriqueVersChaine(vWD_ArrayDades.getOccurrence());
               }

               if (vWD_ValorTMP.opEgal("=NumeroRegistro")) {
                  return WDAPINum.numeriqueVersChaine(vWD_ContadorLineas);
               }

               if (vWD_ValorTMP.opEgal("=BaseDeDatos")) {
                  return GWDPInventario_2.ms_Project.vWD_gbAndroNombreBaseDeDatos;
               }

               // Unknown keywords print as empty text.
               return new WDChaineU("");
            }

            // Names that are not query fields are treated as literal text.
            if (!fWD_esUnValorDelSSQL(vWD_ValorTMP).getBoolean()) {
               return vWD_ValorTMP;
            }

            vWD_ValorRubrique = new WDChaineU();
            // Reads the field from the current record, so the result depends on ContadorLineas at
            // the time of the call.
            vWD_ValorRubrique.setValeur(vWD_ArrayDades.get(vWD_ContadorLineas).checkType(GWDCRegistre.class).mWD_ArrayValors.get(vWD_ValorTMP));
            // Field values beginning with "@" are looked up as translatable literals.
            if (vWD_ValorRubrique.extraireChaine(1).opEgal("@")) {
               vWD_ValorRubrique.setValeur(fWD_traduccio(vWD_ValorRubrique));
            }
         } catch (WDException e) {
            return new WDChaineU("");
         }
      } finally {
         finExecProcGlobale();
      }

      return vWD_ValorRubrique;
   }

   /**
    * Returns the total for this object's own section, keyed by CodigoSeccion, "#" and the field
    * name in Valor, e.g. code 7 and field "Qty" give key "7#Qty". CodigoSeccion is stamped on the
    * object by its caller before drawing, and the stored text is turned into a number by val().
    */
   public static WDObjet fWD_getValorSuma(WDObjet vWD_unObjeto) {
      initExecProcGlobale("GetValorSuma");

      WDObjet var_ResultatProcediment;
      try {
         WDObjet vWD_unObjetoTMP = WDParametre.traiterParametreClasse(vWD_unObjeto, 1, false, GWDCObjeto.class, 37);
         var_ResultatProcediment = WDAPIChaine.val(
            vWD_ArraySumas.get(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_CodigoSeccion.opPlus("#").opPlus(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Valor))
         );
      } finally {
         finExecProcGlobale();
      }

      return var_ResultatProcediment;
   }

   /**
    * Returns the grand total for the field named in Valor, with no section part in the key, so it
    * covers every "L" and "LA" section printed so far in this run.
    */
   public static WDObjet fWD_getValorSumaAcomulada(WDObjet vWD_unObjeto) {
      initExecProcGlobale("GetValorSumaAcomulada");

      WDObjet var_ResultatProcediment;
      try {
         WDObjet vWD_unObjetoTMP = WDParametre.traiterParametreClasse(vWD_unObjeto, 1, false, GWDCObjeto.class, 37);
         var_ResultatProcediment = WDAPIChaine.val(vWD_ArraySumasAcomuladas.get(vWD_unObjetoTMP.checkType(GWDCObjeto.class).mWD_Valor));
      } finally {
         finExecProcGlobale();
      }

      return var_ResultatProcediment;
   }

   /**
    * Prints one section and advances the page offsets. Type "C" starts a page, "P" can fill the
    * page down to the bottom first, and "CG" and "PG" close a partly filled row of side-by-side
    * lines. Every object is then shifted by the current offsets and drawn. Afterwards totals are
    * updated, UltimHeight and UltimWidth are advanced, and a "PG" section can force a page break.
    */
   public static void fWD_imprimirSeccion(WDObjet vWD_unaSeccion) {
      initExecProcGlobale("ImprimirSeccion");

      try {
         WDObjet vWD_MaxHeightSeccio = new WDReel();
         WDObjet vWD_Height = new WDReel();
         WDObjet vWD_unaSeccionTMP = WDParametre.traiterParametreClasse(vWD_unaSeccion, 1, true, GWDCSeccion.class, 37);
         if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opEgal("C")) {
            // No break before the first page; ContadorPaginas is still 0 then.
            if (vWD_ContadorPaginas.opDiff(0)) {
               WDAPIPrint.iSautePage();
            }

            if (GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_ImagenFondo.opDiff("")) {
               if (WDAPIFichier.fFichierExiste(
                     WDAPIChaine.completeRep(GWDPInventario_2.ms_Project.vWD_CarpetaImagenes.getString())
                        .opPlus(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_ImagenFondo)
                        .getString()
                  ).getBoolean()) {
                  // The background image is stretched over the whole template, from the origin to
                  // its scaled width and height.
                  WDAPIPrint.iImprimeImage(
                     WDAPIChaine.completeRep(GWDPInventario_2.ms_Project.vWD_CarpetaImagenes.getString())
                        .opPlus(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_ImagenFondo),
                     0.0D,
                     0.0D,
                     fWD_paM(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Width).getDouble(),
                     fWD_paM(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Height).getDouble()
                  );
               }
            }

            // The counter is raised after drawing the background, so "=Pagina" on this page
            // already reads the new number.
            vWD_ContadorPaginas.opInc();
            vWD_UltimHeight.setValeur(0);
            vWD_UltimWidth.setValeur(0);
         } else if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opEgal("P")) {
            // Only "P" sections flagged to print at the bottom of the page move down; the others
            // print at the current offset.
            if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_ImprimirAlFinalPagina.getBoolean()) {
               WDVarNonAllouee var_unaSeccionLineaDetalle = WDVarNonAllouee.ref;
               WDObjet vWD_unaSeccionLineaDetalle = new WDInstance(new GWDCSeccion());
               // The first "L" section serves as the pattern for the empty filler rows.
               vWD_unaSeccionLineaDetalle.setValeur(fWD_getSeccionTipo(new WDChaineU("L")));
               if (vWD_unaSeccionLineaDetalle.isNotNull()) {
                  WDObjet vWD_Contador = new WDEntier();
                  vWD_Contador.setValeur(0);

                  // Fill the rest of the page with empty detail lines
                  while (fWD_controlImprimirLinia(vWD_unaSeccionLineaDetalle).getBoolean()) {
                     vWD_Contador.opInc();
                     // The counter is passed so row colours keep alternating from the last real
                     // record; each call advances UltimHeight by the row height, which is what
                     // ends this loop once the next row would overflow.
                     fWD_imprimirPapelPijamaHastaFinalPagina(vWD_unaSeccionLineaDetalle, vWD_Contador);
                  }
               } else {
                  // Without an "L" section the footer jumps straight to the bottom, e.g. template
                  // height 790 and footer height 60 put it at 730.
                  vWD_UltimHeight.setValeur(
                     GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Height.opMoins(
                        vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height
                     )
                  );
               }
            }
         } else if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opDans(new WDObjet[]{new WDChaineU("CG"), new WDChaineU("PG")})
               && vWD_UltimWidth.opDiff(0) & vWD_ContadorLineas.opDiff(vWD_ArrayDades.getOccurrence())) {
            WDVarNonAllouee var_unaSeccioLineaTMP = WDVarNonAllouee.ref;
            WDObjet vWD_unaSeccioLineaTMP = new WDInstance(new GWDCSeccion());
            vWD_unaSeccioLineaTMP.setValeur(fWD_getSeccionTipo(new WDChaineU("L")));
            // Moves below the unfinished row by one "L" height and starts the next row at the left
            // edge.
            vWD_UltimHeight.setValeur(
               vWD_UltimHeight.opPlus(vWD_unaSeccioLineaTMP.checkType(GWDCSeccion.class).mWD_Height)
            );
            vWD_UltimWidth.setValeur(0);
            // If the group section no longer fits after that move, a new page is started before it
            // is drawn.
            if (!fWD_controlImprimirLinia(vWD_unaSeccionTMP).getBoolean()) {
               fWD_imprimirSeccionTipo(new WDChaineU("C"));
            }
         }

         vWD_MaxHeightSeccio.setValeur(0);
         vWD_Height.setValeur(0);
         IWDParcours var_ParcoursObjetos = null;

         try {
            WDObjet vWD_unObjecte = WDParcoursFactory.creerVariableParcours(
               vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Objetos
            );
            var_ParcoursObjetos = WDParcoursFactory.pourTout(
               vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Objetos,
               vWD_unObjecte,
               null,
               null,
               null,
               0,
               2
            );

            while (var_ParcoursObjetos.testParcours()) {
               WDVarNonAllouee var_unObjeteTMP = WDVarNonAllouee.ref;
               WDObjet vWD_unObjeteTMP = new WDInstance(new GWDCObjeto());
               vWD_unObjeteTMP.setValeur(var_ParcoursObjetos.getVariableParcours());
               // Objects are stamped with their section code so "S" totals and "FLD" heights can
               // find their section.
               vWD_unObjeteTMP.checkType(GWDCObjeto.class).mWD_CodigoSeccion
                  .setValeur(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_CodigoSeccion);
               // Side-by-side lines move each object right by the widths already used in the
               // current row.
               if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opEgal("L")
                     && vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Width.opDiff(0)) {
                  vWD_unObjeteTMP.checkType(GWDCObjeto.class)
                     .mWD_PosX
                     .setValeur(vWD_unObjeteTMP.checkType(GWDCObjeto.class).mWD_PosX.opPlus(vWD_UltimWidth));
               }

               // Every object is moved down by the current page offset; template positions are
               // relative to the section's top.
               vWD_unObjeteTMP.checkType(GWDCObjeto.class).mWD_PosY
                  .setValeur(vWD_unObjeteTMP.checkType(GWDCObjeto.class).mWD_PosY.opPlus(vWD_UltimHeight));
               // Non-extensible sections get 0 back, so only auto-extensible sections can record a
               // larger height here.
               vWD_Height.setValeur(
                  fWD_dibujarObjeto(vWD_unObjeteTMP, vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Autoextensible)
               );
               if (vWD_Height.opSup(vWD_MaxHeightSeccio)) {
                  vWD_MaxHeightSeccio.setValeur(vWD_Height);
               }
            }
         } finally {
            if (var_ParcoursObjetos != null) {
               var_ParcoursObjetos.finParcours();
            }
         }

         // The tallest object becomes the section height, so the offset advance below leaves room
         // for wrapped text; a zero maximum keeps the declared height.
         if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Autoextensible.getBoolean() && vWD_MaxHeightSeccio.opDiff(0)) {
            vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height.setValeur(vWD_MaxHeightSeccio);
         }

         // Detail sections add their values to the totals after drawing, so totals printed in this
         // same section do not yet include its own values.
         if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opDans(new WDObjet[]{new WDChaineU("L"), new WDChaineU("LA")})) {
            fWD_sumarValorsSeccio(vWD_unaSeccionTMP);
         } else if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opEgal("PG")) {
            // Group footers clear their totals after being drawn, so the next group starts from
            // zero.
            fWD_inicialitzarValorsSuma(vWD_unaSeccionTMP);
         }

         if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opEgal("L")) {
            if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Width.opDiff(0)) {
               // With template width 600 and section width 200, the offset goes to 200, then 400,
               // then 600; only at 600 does 600 + 200 exceed 600, so three sections fit in a row
               // before it wraps.
               vWD_UltimWidth.setValeur(
                  vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Width.opPlus(vWD_UltimWidth)
               );
               // The check looks one section ahead: the row moves down when the next section of
               // the same width would not fit.
               if (vWD_UltimWidth.opPlus(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Width)
                     .opSup(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Width)) {
                  vWD_UltimHeight.setValeur(
                     vWD_UltimHeight.opPlus(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height)
                  );
                  vWD_UltimWidth.setValeur(0);
               } else if (vWD_ContadorLineas.opEgal(vWD_ArrayDades.getOccurrence())) {
                  vWD_UltimHeight.setValeur(
                     vWD_UltimHeight.opPlus(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height)
                  );
               }
            } else {
               // Lines without a width, and every other section type, stack vertically by their
               // height.
               vWD_UltimHeight.setValeur(
                  vWD_UltimHeight.opPlus(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height)
               );
            }
         } else {
            vWD_UltimHeight.setValeur(
               vWD_UltimHeight.opPlus(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height)
            );
         }

         // A group footer can force a new page, except after the last record.
         if (vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_TipoSeccion.opEgal("PG")
               && vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_ForzarSaltoPagina.getBoolean()
               && vWD_ContadorLineas.opDiff(vWD_ArrayDades.getOccurrence())) {
            // The record index is advanced for the call so the new page's "C" section reads values
            // from the record that starts the next group, then it is put back.
            vWD_ContadorLineas.opInc();
            fWD_imprimirSeccionTipo(new WDChaineU("C"));
            vWD_ContadorLineas.opDec();
         }
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Prints the first section of the given type, or nothing when the template has none.
    */
   public static void fWD_imprimirSeccionTipo(WDObjet vWD_TipoSeccion) {
      initExecProcGlobale("ImprimirSeccionTipo");

      try {
         WDVarNonAllouee var_unaSeccionTMP = WDVarNonAllouee.ref;
         WDObjet vWD_TipoSeccionTMP = WDParametre.traiterParametre(vWD_TipoSeccion, 1, false, 16);
         WDObjet vWD_unaSeccionTMP = new WDInstance(new GWDCSeccion());
         vWD_unaSeccionTMP.setValeur(fWD_getSeccionTipo(vWD_TipoSeccionTMP));
         if (vWD_unaSeccionTMP.isNotNull()) {
            fWD_imprimirSeccion(vWD_unaSeccionTMP);
         }
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Sets to zero the total of every object of the section, keyed by section code, "#" and the
    * object's Valor; every object is reset, including those that never hold a number.
    */
   public static void fWD_inicialitzarValorsSuma(WDObjet vWD_unaSeccio) {
      initExecProcGlobale("InicialitzarValorsSuma");

      try {
         WDObjet vWD_unaSeccioTMP = WDParametre.traiterParametreClasse(vWD_unaSeccio, 1, false, GWDCSeccion.class, 37);
         IWDParcours var_ParcoursObjetosSuma = null;

         try {
            WDObjet vWD_unObjeto = WDParcoursFactory.creerVariableParcours(
               vWD_unaSeccioTMP.checkType(GWDCSeccion.class).mWD_Objetos
            );
            var_ParcoursObjetosSuma = WDParcoursFactory.pourTout(
               vWD_unaSeccioTMP.checkType(GWDCSeccion.class).mWD_Objetos,
               vWD_unObjeto,
               null,
               null,
               null,
               0,
               2
            );

            while (var_ParcoursObjetosSuma.testParcours()) {
               vWD_ArraySumas.get(
                     vWD_unaSeccioTMP.checkType(GWDCSeccion.class).mWD_CodigoSeccion
                        .opPlus("#")
                        .opPlus(var_ParcoursObjetosSuma.getVariableParcours().checkType(GWDCObjeto.class).mWD_Valor)
                  )
                  .setValeur(0);
            }
         } finally {
            if (var_ParcoursObjetosSuma != null) {
               var_ParcoursObjetosSuma.finParcours();
            }
         }
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Divides by 0.3475, the inverse of fWD_paM; for example 34.75 becomes 100. The value passes
    * through val(), so text input is accepted.
    */
   public static WDObjet fWD_maP(WDObjet vWD_Milimetros) {
      initExecProcGlobale("MaP");

      WDObjet var_ResultatProcediment;
      try {
         WDObjet vWD_Milimetrostr = WDParametre.traiterParametre(vWD_Milimetros, 1, false, 12);
         var_ResultatProcediment = WDAPIChaine.val(vWD_Milimetrostr).opDiv(0.3475D);
      } finally {
         finExecProcGlobale();
      }

      return var_ResultatProcediment;
   }

   /**
    * Multiplies by 0.3475, e.g. 100 becomes 34.75; every drawing coordinate goes through it. The
    * value passes through val() as well, and no parameter conversion is done first.
    */
   public static WDObjet fWD_paM(WDObjet vWD_Pixeles) {
      initExecProcGlobale("PaM");

      WDObjet var_ResultatProcediment;
      try {
         var_ResultatProcediment = WDAPIChaine.val(vWD_Pixeles).opMult(0.3475D);
      } finally {
         finExecProcGlobale();
      }

      return var_ResultatProcediment;
   }

   /**
    * Adds the current record's numeric "V" values to the totals. Each value is read with
    * fWD_getValor, commas become dots and val() makes it a number, so "12,5" adds 12.5. It is
    * added to every "PG" and "P" section of the template under "code#field", and to the grand
    * total under the field name. For example, with "PG" sections 3 and 4 and "P" section 9, field
    * "Qty" adds to "3#Qty", "4#Qty" and "9#Qty".
    */
   public static void fWD_sumarValorsSeccio(WDObjet vWD_unaSeccio) {
      initExecProcGlobale("SumarValorsSeccio");

      try {
         WDObjet vWD_ValorASumar = new WDReel();
         WDObjet vWD_unaSeccioTMP = WDParametre.traiterParametreClasse(vWD_unaSeccio, 1, false, GWDCSeccion.class, 37);
         vWD_ValorASumar.setValeur(0);
         IWDParcours var_ParcoursObjetosValor = null;

         try {
            WDObjet vWD_unObjeto = WDParcoursFactory.creerVariableParcours(
               vWD_unaSeccioTMP.checkType(GWDCSeccion.class).mWD_Objetos
            );
            var_ParcoursObjetosValor = WDParcoursFactory.pourTout(
               vWD_unaSeccioTMP.checkType(GWDCSeccion.class).mWD_Objetos,
               vWD_unObjeto,
               null,
               null,
               null,
               0,
               2
            );

            while (var_ParcoursObjetosValor.testParcours()) {
               // Only "V" objects of the six numeric value types are summed.
               if (var_ParcoursObjetosValor.getVariableParcours().checkType(GWDCObjeto.class).mWD_TipoCampo.opEgal("V")
                     && var_ParcoursObjetosValor.getVariableParcours()
                        .checkType(GWDCObjeto.class)
                        .mWD_TipoValor
                        .opDans(new WDObjet[]{new WDChaineU("I"), new WDChaineU("R"), new WDChaineU("VU"), new WDChaineU("VP"), new WDChaineU("VI"), new WDChaineU("VT")})) {
                  // The unformatted field value is summed, not the text printed on the page.
                  vWD_ValorASumar.setValeur(
                     WDAPIChaine.val(
                        WDAPIChaine.remplace(
                           fWD_getValor(var_ParcoursObjetosValor.getVariableParcours().checkType(GWDCObjeto.class).mWD_Valor), new WDChaineU(","), new WDChaineU(".")
                        )
                     )
                  );
                  IWDParcours var_ParcoursSeccionesSuma = null;

                  try {
                     WDObjet vWD_unaSeccioSuma = WDParcoursFactory.creerVariableParcours(
                        GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Secciones
                     );
                     var_ParcoursSeccionesSuma = WDParcoursFactory.pourTout(
                        GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Secciones,
                        vWD_unaSeccioSuma,
                        null,
                        null,
                        null,
                        0,
                        2
                     );

                     // Add the value to the totals of every footer and group footer section
                     while (var_ParcoursSeccionesSuma.testParcours()) {
                        if (var_ParcoursSeccionesSuma.getVariableParcours()
                              .checkType(GWDCSeccion.class)
                              .mWD_TipoSeccion
                              .opDans(new WDObjet[]{new WDChaineU("PG"), new WDChaineU("P")})) {
                           vWD_ArraySumas.get(
                                 var_ParcoursSeccionesSuma.getVariableParcours()
                                    .checkType(GWDCSeccion.class)
                                    .mWD_CodigoSeccion
                                    .opPlus("#")
                                    .opPlus(var_ParcoursObjetosValor.getVariableParcours().checkType(GWDCObjeto.class).mWD_Valor)
                              )
                              .setValeur(
                                 WDAPIChaine.val(
                                       vWD_ArraySumas.get(
                                             var_ParcoursSeccionesSuma.getVariableParcours()
                                                .checkType(GWDCSeccion.class)
                                                .mWD_CodigoSeccion
                                                .opPlus("#")
                                                .opPlus(var_ParcoursObjetosValor.getVariableParcours().checkType(GWDCObjeto.class).mWD_Valor)
                                       )
                                    )
                                    .opPlus(vWD_ValorASumar)
                              );
                        }
                     }
                  } finally {
                     if (var_ParcoursSeccionesSuma != null) {
                        var_ParcoursSeccionesSuma.finParcours();
                     }
                  }

                  // The grand total uses the field name alone, so the same field in different
                  // sections shares one total.
                  vWD_ArraySumasAcomuladas.get(var_ParcoursObjetosValor.getVariableParcours().checkType(GWDCObjeto.class).mWD_Valor)
                     .setValeur(
                        WDAPIChaine.val(
                              vWD_ArraySumasAcomuladas.get(
                                 var_ParcoursObjetosValor.getVariableParcours().checkType(GWDCObjeto.class).mWD_Valor
                              )
                           )
                           .opPlus(vWD_ValorASumar)
                     );
               }
            }
         } finally {
            if (var_ParcoursObjetosValor != null) {
               var_ParcoursObjetosValor.finParcours();
            }
         }
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Builds the whole report into the PDF at the given path. It returns that path on success, or
    * "" when a query fails, no rows come back or a WDException is raised. Order matters: state is
    * cleared, queries run and rows are copied before the destination opens, then every record
    * walks every section. The print job is closed on success and, after an exception, only if it
    * was opened.
    */
   public static WDObjet fWD_generarPDF(WDObjet vWD_RutaPDF) {
      initExecProcGlobale("GenerarPDF");

      try {
         WDObjet vWD_Valor = new WDChaineU();
         WDObjet vWD_Valor2 = new WDChaineU();
         WDVarNonAllouee var_NumRegistresInforme = WDVarNonAllouee.ref;
         WDObjet vWD_NumRegistresInforme = new WDEntier();
         WDObjet vWD_RutaPDF1 = WDParametre.traiterParametre(vWD_RutaPDF, 1, false, 16);
         boolean var_DestinoAbierto = false;
         try {
            vWD_Valor.setValeur("");
            vWD_Valor2.setValeur("");
            // Remembers, per "CG" section code, the group value last printed; it lives only for
            // this run.
            WDObjet vWD_ArrayCabecerasGrupos = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
            vWD_NumRegistresInforme.setValeur(0);
            // Clears records and totals left by a previous run, since all three are shared static
            // state.
            WDAPITableau.tableauSupprimeTout(vWD_ArrayDades);
            WDAPITableau.tableauSupprimeTout(vWD_ArraySumas);
            WDAPITableau.tableauSupprimeTout(vWD_ArraySumasAcomuladas);
            // The progress bar is emptied while the queries run.
            GWDPInventario_2.ms_Project.getGenerar_zReport().mWD_JAUGE_Progres.setBorneMax(new WDEntier(0));
            GWDPInventario_2.ms_Project.getGenerar_zReport().mWD_JAUGE_Progres.setValeur(0);
            IWDParcours var_ParcoursSQLs = null;

            try {
               WDObjet vWD_SQLTmp = WDParcoursFactory.creerVariableParcours(
                  GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_SQLs
               );
               var_ParcoursSQLs = WDParcoursFactory.pourTout(
                  GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_SQLs,
                  vWD_SQLTmp,
                  null,
                  null,
                  null,
                  0,
                  2
               );

               while (var_ParcoursSQLs.testParcours()) {
                  WDObjet vWD_unSQL = new WDChaineU();
                  // Each template statement is first passed through fWD_remplaceSQL with the
                  // template's application value.
                  vWD_unSQL.setValeur(
                     GWDCPProceduresGenerarPDF_WindevMobile.fWD_remplaceSQL(
                        var_ParcoursSQLs.getVariableParcours(),
                        GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_App
                     )
                  );
                  // Statements that are blank after trimming are skipped.
                  if (WDAPIChaine.sansEspace(vWD_unSQL).opDiff("")) {
                     // Every statement executes into the same query name "RQ", so the field list
                     // and rows read afterwards come from the last one executed.
                     if (!WDAPIHF.hExecuteRequeteSQL(
                           new WDChaineU("RQ"),
                           "ConnexioInventario",
                           (GWDPInventario_2.ms_Project.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevSQLite") ? new WDEntier(4) : new WDEntier(16)).getInt(),
                           vWD_unSQL.getString()
                        ).getBoolean()) {
                        // The first failing statement shows the database error and ends the run
                        // before any printing.
                        WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1).getString());
                        return new WDChaineU("");
                     }
                  }
               }
            } finally {
               if (var_ParcoursSQLs != null) {
                  var_ParcoursSQLs.finParcours();
               }
            }

            // The field list must be stored before the row copy and fWD_getValor, which both rely
            // on CampsSQL.
            vWD_CampsSQL.setValeur(WDAPIHF.hListeRubrique(new WDChaineU("RQ")));
            WDAPIHF.hLitPremier(new WDChaineU("RQ"));

            // Copy every record of the query into ArrayDades, one entry per field
            while (!WDAPIHF.hEnDehors(new WDChaineU("RQ")).getBoolean()) {
               WDVarNonAllouee var_unRegistre = WDVarNonAllouee.ref;
               WDObjet vWD_unRegistre = new WDInstance(new GWDCRegistre());
               IWDParcours var_ParcoursCampoRegistro = null;

               try {
                  WDObjet vWD_unCamp = new WDChaineU();
                  var_ParcoursCampoRegistro = WDParcoursSousChaine.pourTout(vWD_unCamp, null, null, vWD_CampsSQL, "\r\n", 2);

                  while (var_ParcoursCampoRegistro.testParcours()) {
                     // Each field is read by indirection on "RQ.<field>" and stored under the
                     // field name in the record.
                     vWD_unRegistre.checkType(GWDCRegistre.class)
                        .mWD_ArrayValors
                        .get(var_ParcoursCampoRegistro.getVariableParcours())
                        .setValeur(WDIndirection.get(new WDChaineU("RQ.").opPlus(var_ParcoursCampoRegistro.getVariableParcours()).getString()));
                  }
               } finally {
                  if (var_ParcoursCampoRegistro != null) {
                     var_ParcoursCampoRegistro.finParcours();
                  }
               }

               WDAPITableau.tableauAjoute(vWD_ArrayDades, vWD_unRegistre);
               // Reading the next row is what eventually makes hEnDehors true and ends the loop.
               WDAPIHF.hLitSuivant(new WDChaineU("RQ"));
            }

            vWD_NumRegistresInforme.setValeur(WDAPITableau.tableauOccurrence(vWD_ArrayDades));
            // The progress maximum is the record count, so the bar value can be the 1-based record
            // index.
            GWDPInventario_2.ms_Project.getGenerar_zReport().mWD_JAUGE_Progres.setBorneMax(vWD_NumRegistresInforme);
            GWDPInventario_2.ms_Project.getGenerar_zReport().mWD_JAUGE_Progres.setValeur(0);
            // With no rows the run ends with a message and returns before the print destination is
            // opened.
            if (vWD_ArrayDades.getOccurrence() == 0) {
               WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("NoHayDatosParaGenerarInforme").getString());
               return new WDChaineU("");
            }

            // The flag is set right after opening so the exception handler knows whether the job
            // needs closing.
            WDAPIPrint.iDestination(10006, vWD_RutaPDF1.getString());
            var_DestinoAbierto = true;
            // Paper formats map to iParametre codes; an unlisted format leaves the setting
            // unchanged.
            WDObjet var_CxExpressionSelon = GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_FormatoPapel;
            if (var_CxExpressionSelon.opEgal("A3")) {
               WDAPIPrint.iParametre(8, new WDEntier(8));
            } else if (var_CxExpressionSelon.opEgal("A4")) {
               WDAPIPrint.iParametre(8, new WDEntier(9));
            } else if (var_CxExpressionSelon.opEgal("A5")) {
               WDAPIPrint.iParametre(8, new WDEntier(11));
            } else if (var_CxExpressionSelon.opEgal("B4")) {
               WDAPIPrint.iParametre(8, new WDEntier(12));
            } else if (var_CxExpressionSelon.opEgal("B5")) {
               WDAPIPrint.iParametre(8, new WDEntier(13));
            } else if (var_CxExpressionSelon.opEgal("Carta")) {
               WDAPIPrint.iParametre(8, new WDEntier(1));
            } else if (var_CxExpressionSelon.opEgal("Folio")) {
               WDAPIPrint.iParametre(8, new WDEntier(14));
            } else if (var_CxExpressionSelon.opEgal("Legal")) {
               WDAPIPrint.iParametre(8, new WDEntier(5));
            } else if (var_CxExpressionSelon.opEgal("Tabloide")) {
               WDAPIPrint.iParametre(8, new WDEntier(3));
            }

            // Orientation "V" passes 1 and "H" passes 2; any other value leaves it unchanged.
            var_CxExpressionSelon = GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Orientacion;
            if (var_CxExpressionSelon.opEgal("V")) {
               WDAPIPrint.iParametre(4, new WDEntier(1));
            } else if (var_CxExpressionSelon.opEgal("H")) {
               WDAPIPrint.iParametre(4, new WDEntier(2));
            }

            // Both counters start at 0; the loop increments ContadorLineas first, so the first
            // record is index 1.
            vWD_ContadorPaginas.setValeur(0);
            vWD_ContadorLineas.setValeur(0);
            IWDParcours var_ParcoursRegistros = null;

            try {
               WDObjet vWD_unRegistre = WDParcoursFactory.creerVariableParcours(vWD_ArrayDades);
               var_ParcoursRegistros = WDParcoursFactory.pourTout(vWD_ArrayDades, vWD_unRegistre, null, null, null, 0, 2);

               while (var_ParcoursRegistros.testParcours()) {
                  vWD_ContadorLineas.opInc();
                  GWDPInventario_2.ms_Project.getGenerar_zReport().mWD_JAUGE_Progres.setValeur(vWD_ContadorLineas);
                  // The percentage is the integer part of index divided by total times 100, e.g.
                  // record 3 of 8 gives 37.5, shown as 37.
                  GWDPInventario_2.ms_Project.getGenerar_zReport().mWD_LIB_TextJaugue.setLibelle(
                     WDAPIChaine.chaineConstruit(
                           GWDPInventario_2.ms_Project.vWD_lit.get("NPorcientoCompletado"),
                           WDAPINum.numeriqueVersChaine(WDAPIMath.partieEntiere(vWD_ContadorLineas.opDiv(vWD_NumRegistresInforme).opMult(100)), "3d")
                        )
                        .getString()
                  );
                  WDVarNonAllouee var_unaSeccion = WDVarNonAllouee.ref;
                  WDObjet vWD_unaSeccion = new WDInstance(new GWDCSeccion());
                  IWDParcours var_ParcoursSeccionesImprimir = null;

                  try {
                     var_ParcoursSeccionesImprimir = WDParcoursFactory.pourTout(
                        GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Secciones,
                        vWD_unaSeccion,
                        null,
                        null,
                        null,
                        0,
                        2
                     );

                     // Sections are visited in template order for each record, so their order in
                     // the template decides what prints first.
                     while (var_ParcoursSeccionesImprimir.testParcours()) {
                        // Every section is checked before its type is looked at, so a page start
                        // can be printed even for a section that then does not print.
                        if (!fWD_controlImprimirLinia(var_ParcoursSeccionesImprimir.getVariableParcours()).getBoolean()) {
                           fWD_imprimirSeccionTipo(new WDChaineU("C"));
                        }

                        var_CxExpressionSelon = var_ParcoursSeccionesImprimir.getVariableParcours()
                           .checkType(GWDCSeccion.class)
                           .mWD_TipoSeccion;
                        // The "C" section is printed here only on the first record; later pages
                        // start through the overflow checks.
                        if (var_CxExpressionSelon.opEgal("C")) {
                           if (vWD_ContadorLineas.opEgal(1)) {
                              fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                           }
                        } else if (var_CxExpressionSelon.opEgal("CG")) {
                           vWD_Valor.setValeur(
                              fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1)
                           );
                           boolean var_EtatCondition = vWD_ContadorLineas.opEgal(1);
                           // Prints when the group value differs from the last one printed for
                           // this section, or on the first record, and then remembers the new
                           // value.
                           if (vWD_ArrayCabecerasGrupos.get(
                                    var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_CodigoSeccion
                                 )
                                 .opDiff(vWD_Valor) | var_EtatCondition) {
                              fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                              vWD_ArrayCabecerasGrupos.get(
                                    var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_CodigoSeccion
                                 )
                                 .setValeur(vWD_Valor);
                           }
                        } else if (var_CxExpressionSelon.opEgal("L")) {
                           // "L" sections print for every record.
                           fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                        } else if (var_CxExpressionSelon.opEgal("LA")) {
                           // An "LA" section with an empty first expression always prints;
                           // otherwise it prints only when its comparison holds.
                           if (var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1.opDiff("")) {
                              var_CxExpressionSelon = var_ParcoursSeccionesImprimir.getVariableParcours()
                                 .checkType(GWDCSeccion.class)
                                 .mWD_ExpTipo;
                              // "=" and "<>" compare the resolved values as text, while the
                              // ordering operators compare them as numbers through val(), so "10"
                              // > "9" holds.
                              if (var_CxExpressionSelon.opEgal("=")) {
                                 if (fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1)
                                       .opEgal(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo2))) {
                                    fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                                 }
                              } else if (var_CxExpressionSelon.opEgal("<>")) {
                                 if (fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1)
                                       .opDiff(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo2))) {
                                    fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                                 }
                              } else if (var_CxExpressionSelon.opEgal(">")) {
                                 if (WDAPIChaine.val(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1))
                                       .opSup(WDAPIChaine.val(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo2)))) {
                                    fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                                 }
                              } else if (var_CxExpressionSelon.opEgal("<")) {
                                 if (WDAPIChaine.val(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1))
                                       .opInf(WDAPIChaine.val(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo2)))) {
                                    fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                                 }
                              } else if (var_CxExpressionSelon.opEgal(">=")) {
                                 if (WDAPIChaine.val(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1))
                                       .opSupEgal(WDAPIChaine.val(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo2)))) {
                                    fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                                 }
                              } else if (var_CxExpressionSelon.opEgal("<=")
                                    && WDAPIChaine.val(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1))
                                       .opInfEgal(WDAPIChaine.val(fWD_getValor(var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo2)))) {
                                 // An unknown operator prints nothing.
                                 fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                              }
                           } else {
                              fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                           }
                        } else if (var_CxExpressionSelon.opEgal("PG")) {
                           // On the last record every group footer prints.
                           if (vWD_ContadorLineas.opEgal(vWD_ArrayDades.getOccurrence())) {
                              fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                           } else {
                              // Print the group footer only when the next record changes the group value
                              WDObjet vWD_CodiSeccioSencer = new WDEntier();
                              // The footer's ExpCampo1 holds the code of the section whose
                              // expression defines the group, taken as a number.
                              vWD_CodiSeccioSencer.setValeur(
                                 WDAPIChaine.val(
                                    var_ParcoursSeccionesImprimir.getVariableParcours().checkType(GWDCSeccion.class).mWD_ExpCampo1
                                 )
                              );
                              WDVarNonAllouee var_unaSeccioTmp = WDVarNonAllouee.ref;
                              WDObjet vWD_unaSeccioTmp = new WDInstance(new GWDCSeccion());
                              vWD_unaSeccioTmp.setValeur(fWD_getSeccionCodigo(vWD_CodiSeccioSencer));
                              if (vWD_unaSeccioTmp.isNotNull()) {
                                 // The group expression is evaluated for the current record and,
                                 // by raising ContadorLineas by one, for the next record; the
                                 // counter is put back before the comparison.
                                 vWD_Valor.setValeur(
                                    fWD_getValor(
                                       vWD_unaSeccioTmp.checkType(GWDCSeccion.class).mWD_ExpCampo1
                                    )
                                 );
                                 vWD_ContadorLineas.setValeur(vWD_ContadorLineas.opPlus(1));
                                 vWD_Valor2.setValeur(
                                    fWD_getValor(
                                       vWD_unaSeccioTmp.checkType(GWDCSeccion.class).mWD_ExpCampo1
                                    )
                                 );
                                 vWD_ContadorLineas.setValeur(vWD_ContadorLineas.opMoins(1));
                                 // The footer prints only when the group value changes at the next
                                 // record.
                                 if (vWD_Valor.opDiff(vWD_Valor2)) {
                                    fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                                 }
                              }
                           }
                        } else if (var_CxExpressionSelon.opEgal("P")
                              && vWD_ContadorLineas.opEgal(vWD_ArrayDades.getOccurrence())) {
                           fWD_imprimirSeccion(var_ParcoursSeccionesImprimir.getVariableParcours());
                        }
                     }
                  } finally {
                     if (var_ParcoursSeccionesImprimir != null) {
                        var_ParcoursSeccionesImprimir.finParcours();
                     }
                  }
               }
            } finally {
               if (var_ParcoursRegistros != null) {
                  var_ParcoursRegistros.finParcours();
               }
            }

            // Closes the print job, which completes the PDF, before returning its path.
            WDAPIPrint.iFinImprime();
            return vWD_RutaPDF1;
         } catch (WDException e) {
            // The exception details are shown, and the job is closed only if it had been opened.
            WDAPIDialogue.erreur(WDAPIVM.exceptionInfo(19).getString());
            if (var_DestinoAbierto) {
               WDAPIPrint.iFinImprime();
            }
            return new WDChaineU("");
         }
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Returns the height a section needs, never less than its declared Height. Each object is
    * stamped with the section code and measured through fWD_dibujarObjeto in measuring mode, which
    * draws nothing. The largest measurement wins, e.g. declared 40 with objects measuring 30 and
    * 55 gives 55. A section that is not auto-extensible measures every object as 0, so its
    * declared height is returned.
    */
   public static WDObjet fWD_buscarMaxHeightSeccio(WDObjet vWD_unaSeccion) {
      initExecProcGlobale("BuscarMaxHeightSeccio");

      WDObjet vWD_MaxHeightSeccio;
      try {
         vWD_MaxHeightSeccio = new WDReel();
         WDObjet vWD_Height = new WDReel();
         WDObjet vWD_unaSeccionTMP = WDParametre.traiterParametreClasse(vWD_unaSeccion, 1, true, GWDCSeccion.class, 37);
         vWD_MaxHeightSeccio.setValeur(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height);
         vWD_Height.setValeur(0);
         IWDParcours var_ParcoursObjetosMax = null;

         try {
            WDObjet vWD_unObjecte = WDParcoursFactory.creerVariableParcours(
               vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Objetos
            );
            var_ParcoursObjetosMax = WDParcoursFactory.pourTout(
               vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Objetos,
               vWD_unObjecte,
               null,
               null,
               null,
               0,
               2
            );

            while (var_ParcoursObjetosMax.testParcours()) {
               var_ParcoursObjetosMax.getVariableParcours()
                  .checkType(GWDCObjeto.class)
                  .mWD_CodigoSeccion
                  .setValeur(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_CodigoSeccion);
               // Measuring also stores each measured height into the object's Height field.
               vWD_Height.setValeur(
                  fWD_dibujarObjeto(
                     var_ParcoursObjetosMax.getVariableParcours(),
                     vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Autoextensible,
                     new WDBooleen(true)
                  )
               );
               if (vWD_Height.opSup(vWD_MaxHeightSeccio)) {
                  vWD_MaxHeightSeccio.setValeur(vWD_Height);
               }
            }
         } finally {
            if (var_ParcoursObjetosMax != null) {
               var_ParcoursObjetosMax.finParcours();
            }
         }
      } finally {
         finExecProcGlobale();
      }

      return vWD_MaxHeightSeccio;
   }

   /**
    * Draws one empty filler row from a section's pattern, for "N", "V" and "FLD" objects only.
    * Only backgrounds and borders are drawn, never text. Each object is moved down by UltimHeight
    * for the drawing and moved back afterwards. The row's height is then added to UltimHeight,
    * which advances the page fill loop in fWD_imprimirSeccion.
    */
   public static void fWD_imprimirPapelPijamaHastaFinalPagina(WDObjet vWD_unaSeccion, WDObjet vWD_Contador) {
      initExecProcGlobale("ImprimirPapelPijamaHastaFinalPagina");

      try {
         WDObjet vWD_unaSeccionTMP = WDParametre.traiterParametreClasse(vWD_unaSeccion, 1, true, GWDCSeccion.class, 37);
         WDObjet vWD_ContadorTMP = WDParametre.traiterParametre(vWD_Contador, 2, false, 8);
         IWDParcours var_ParcoursObjetosPijama = null;

         try {
            WDObjet vWD_unObjeto = WDParcoursFactory.creerVariableParcours(
               vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Objetos
            );
            var_ParcoursObjetosPijama = WDParcoursFactory.pourTout(
               vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Objetos,
               vWD_unObjeto,
               null,
               null,
               null,
               0,
               2
            );

            while (var_ParcoursObjetosPijama.testParcours()) {
               if (var_ParcoursObjetosPijama.getVariableParcours()
                     .checkType(GWDCObjeto.class)
                     .mWD_TipoCampo
                     .opDans(new WDObjet[]{new WDChaineU("N"), new WDChaineU("V"), new WDChaineU("FLD")})) {
                  var_ParcoursObjetosPijama.getVariableParcours()
                     .checkType(GWDCObjeto.class)
                     .mWD_PosY
                     .setValeur(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY.opPlus(vWD_UltimHeight));
                  if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_TipoCampo.opEgal("FLD")) {
                     // Alternate the background colour of the rows
                     if (vWD_ContadorLineas.opPlus(vWD_ContadorTMP).opMod(2).opEgal(0)) {
                        if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BackgroundColor.opDiff("")) {
                           WDAPIPrint.iCadre(
                              fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).getDouble(),
                              fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY).getDouble(),
                              fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width)).getDouble(),
                              fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)).getDouble(),
                              1.0D,
                              100,
                              GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BackgroundColor).getInt()
                           );
                        }
                     } else if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BackgroundColor2.opDiff("")) {
                        WDAPIPrint.iCadre(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width)).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)).getDouble(),
                           1.0D,
                           100,
                           GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BackgroundColor2).getInt()
                        );
                     }
                  } else if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BackgroundColor.opDiff("")) {
                     WDAPIPrint.iCadre(
                        fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).getDouble(),
                        fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY).getDouble(),
                        fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width)).getDouble(),
                        fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height).opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)).getDouble(),
                        1.0D,
                        100,
                        GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BackgroundColor).getInt()
                     );
                  }

                  // Borders follow the same four-character format as fWD_dibujarObjeto, with
                  // "1111" stored when it is empty.
                  if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opSup(0)) {
                     if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderFormat.opEgal("")) {
                        var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderFormat.setValeur("1111");
                     }

                     // Each line is moved inward by half the border size, scaled by fWD_paM; for
                     // example BorderSize 2 gives an inset of 0.3475.
                     if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderFormat.extraireChaine(1).opEgal("1")) {
                        WDAPIPrint.iTrait(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height)).getDouble(),
                           var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(),
                           -1
                        );
                        WDAPIPrint.iTrait(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height)).getDouble(),
                           var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(),
                           GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderColor).getInt()
                        );
                     }

                     if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderFormat.extraireChaine(2).opEgal("1")) {
                        WDAPIPrint.iTrait(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width)).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(),
                           -1
                        );
                        WDAPIPrint.iTrait(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width)).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(),
                           GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderColor).getInt()
                        );
                     }

                     if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderFormat.extraireChaine(3).opEgal("1")) {
                        WDAPIPrint.iTrait(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width))
                              .opMoins(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width))
                              .opMoins(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height)).getDouble(),
                           var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(),
                           -1
                        );
                        WDAPIPrint.iTrait(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width))
                              .opMoins(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width))
                              .opMoins(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height)).getDouble(),
                           var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(),
                           GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderColor).getInt()
                        );
                     }

                     if (var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderFormat.extraireChaine(4).opEgal("1")) {
                        WDAPIPrint.iTrait(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height))
                              .opMoins(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width)).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height))
                              .opMoins(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(),
                           -1
                        );
                        WDAPIPrint.iTrait(
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height))
                              .opMoins(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosX)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Width)).getDouble(),
                           fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY)
                              .opPlus(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_Height))
                              .opMoins(fWD_paM(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.opDiv(2))).getDouble(),
                           var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderSize.getDouble(),
                           GWDCPProceduresGenerarPDF_WindevMobile.fWD_colorHTMLToRGB(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_BorderColor).getInt()
                        );
                     }
                  }

                  // The template position is put back so the next row starts from it again.
                  var_ParcoursObjetosPijama.getVariableParcours()
                     .checkType(GWDCObjeto.class)
                     .mWD_PosY
                     .setValeur(var_ParcoursObjetosPijama.getVariableParcours().checkType(GWDCObjeto.class).mWD_PosY.opMoins(vWD_UltimHeight));
               }
            }
         } finally {
            if (var_ParcoursObjetosPijama != null) {
               var_ParcoursObjetosPijama.finParcours();
            }
         }

         // Advancing the offset here is what eventually makes fWD_controlImprimirLinia return
         // false and stop the fill loop.
         vWD_UltimHeight.setValeur(
            vWD_UltimHeight.opPlus(vWD_unaSeccionTMP.checkType(GWDCSeccion.class).mWD_Height)
         );
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Picks the text for the project language out of a multi-language string. Languages "ES", "CA",
    * "EN", "FR", "GR" and "EU" map to their fields, and any other language gives "". Text
    * beginning with "@" is then translated, a null result becomes "", and a WDException also
    * yields "".
    */
   public static WDObjet fWD_traduccioMultipleIdioma(WDObjet vWD_MultipleString) {
      initExecProcGlobale("TraduccioMultipleIdioma");

      WDObjet vWD_Resultat;
      try {
         vWD_Resultat = new WDChaineU();
         WDObjet vWD_MultipleStringTMP = WDParametre.traiterParametreClasse(
            vWD_MultipleString, 1, false, GWDCStringMultiIdioma.class, 37
         );

         try {
            vWD_Resultat.setValeur("");
            WDObjet var_CxExpressionSelon = GWDPInventario_2.ms_Project.vWD_glIdioma;
            if (var_CxExpressionSelon.opEgal("ES")) {
               vWD_Resultat.setValeur(vWD_MultipleStringTMP.checkType(GWDCStringMultiIdioma.class).mWD_ES);
            } else if (var_CxExpressionSelon.opEgal("CA")) {
               vWD_Resultat.setValeur(vWD_MultipleStringTMP.checkType(GWDCStringMultiIdioma.class).mWD_CA);
            } else if (var_CxExpressionSelon.opEgal("EN")) {
               vWD_Resultat.setValeur(vWD_MultipleStringTMP.checkType(GWDCStringMultiIdioma.class).mWD_EN);
            } else if (var_CxExpressionSelon.opEgal("FR")) {
               vWD_Resultat.setValeur(vWD_MultipleStringTMP.checkType(GWDCStringMultiIdioma.class).mWD_FR);
            } else if (var_CxExpressionSelon.opEgal("GR")) {
               vWD_Resultat.setValeur(vWD_MultipleStringTMP.checkType(GWDCStringMultiIdioma.class).mWD_GR);
            } else if (var_CxExpressionSelon.opEgal("EU")) {
               vWD_Resultat.setValeur(vWD_MultipleStringTMP.checkType(GWDCStringMultiIdioma.class).mWD_EU);
            } else {
               vWD_Resultat.setValeur("");
            }

            if (vWD_Resultat.extraireChaine(1).opEgal("@")) {
               vWD_Resultat.setValeur(fWD_traduccio(vWD_Resultat));
            }

            if (vWD_Resultat.isNull()) {
               vWD_Resultat.setValeur("");
            }
         } catch (WDException e) {
            vWD_Resultat = new WDChaineU("");
            return vWD_Resultat;
         }
      } finally {
         finExecProcGlobale();
      }

      return vWD_Resultat;
   }

   public static WDObjet fWD_traduccio(WDObjet vWD_LiteralOriginal) {
      initExecProcGlobale("Traduccio");

      WDObjet var_ResultatProcediment;
      try {
         WDObjet vWD_Literal = new WDChaineU();
         WDObjet vWD_LiteralOriginalTMP = WDParametre.traiterParametre(vWD_LiteralOriginal, 1, false, 16);
         vWD_Literal.setValeur(WDAPIChaine.remplace(vWD_LiteralOriginalTMP, new WDChaineU("@"), new WDChaineU("")));
         if (GWDPInventario_2.ms_Project.vWD_lit.get(vWD_Literal).opEgal("")) {
            var_ResultatProcediment = vWD_LiteralOriginalTMP;
         } else {
            var_ResultatProcediment = GWDPInventario_2.ms_Project.vWD_lit.get(vWD_Literal);
         }
      } finally {
         finExecProcGlobale();
      }

      return var_ResultatProcediment;
   }

   /**
    * Returns the first section whose code equals the given number, or NULL when none does; the
    * code is converted as a numeric parameter, so text such as "5" also matches.
    */
   public static WDObjet fWD_getSeccionCodigo(WDObjet vWD_CodigoSeccion) {
      initExecProcGlobale("GetSeccionCodigo");

      try {
         WDObjet vWD_CodigoSeccionTMP = WDParametre.traiterParametre(vWD_CodigoSeccion, 1, false, 8);
         IWDParcours var_ParcoursSeccionesCodigo = null;

         try {
            WDObjet vWD_unaSeccio = WDParcoursFactory.creerVariableParcours(GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Secciones);
            var_ParcoursSeccionesCodigo = WDParcoursFactory.pourTout(
               GWDPInventario_2.ms_Project.vWD_UnaPlantilla.checkType(GWDCPlantilla.class).mWD_Secciones,
               vWD_unaSeccio,
               null,
               null,
               null,
               0,
               2
            );

            while (var_ParcoursSeccionesCodigo.testParcours()) {
               if (var_ParcoursSeccionesCodigo.getVariableParcours().checkType(GWDCSeccion.class).mWD_CodigoSeccion.opEgal(vWD_CodigoSeccionTMP)) {
                  return var_ParcoursSeccionesCodigo.getVariableParcours();
               }
            }
         } finally {
            if (var_ParcoursSeccionesCodigo != null) {
               var_ParcoursSeccionesCodigo.finParcours();
            }
         }

         return WDObjet.NULL;
      } finally {
         finExecProcGlobale();
      }
   }
}
