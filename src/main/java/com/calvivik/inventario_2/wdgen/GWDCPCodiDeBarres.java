/*
 * Turns barcode readings into inventory rows. The old reader gets a code from an input box in the
 * simulator, from a camera capture, or from a scanner that types into an input box, and then
 * strips line breaks from it. processarCodiBarresLlegit loads the inventario record with the same
 * barcode into the file buffer, or clears the buffer. processarLecturaInventari works from that
 * same buffer: it updates a row matching barcode, product code, location and both properties, or
 * inserts a new one. Mask letters in a shared setting split a barcode into fields, and successful
 * writes are reported by toast or as a log row.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICodeBarres;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Static procedure collection: each procedure opens a runtime frame with initExecProcGlobale and
 * closes it in a finally block, so the frame is ended on every return path, early returns
 * included.
 */
class GWDCPCodiDeBarres extends WDCollProcAndroid	{
	/**
	 * Returns the read barcode as a string. It is empty when the device setting is neither 1 nor
	 * 2, or when a camera capture reports an error.
	 */
	public static WDObjet fWD_llegirCodiDeBarres_Old() {
		WDObjet vWD_LocCodiDeBarres = null;
		
		// fonction: LlegirCodiDeBarres_Old
		initExecProcGlobale("LlegirCodiDeBarres_Old");
		try  {

			vWD_LocCodiDeBarres = new WDChaineU();
			vWD_LocCodiDeBarres.setValeur("");
			// In the simulator no reader exists, so the code is typed into a plain input box.
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				WDAPIVM.multitache(-30);
				WDAPIDialogue.saisie(GWDPInventario_2.vWD_lit.get("CodigoDeBarras").getString(), vWD_LocCodiDeBarres);
				
			} else {
				
				
				// Setting 1 uses the camera capture; setting 2 shows an input box with a scanner
				// picture, so an external scanner can type into it.
				if(GWDPInventario_2.vWD_SHP_DispositiuLectorCodiBarres.opEgal(1)) {
					WDObjet vWD_cb = new WDInstance(new WDCodeBarres());
					
					
					vWD_cb.setValeur(WDAPICodeBarres.cbCapture());
					// The captured content is copied only when no error was flagged, so a
					// cancelled or failed capture leaves the empty string.
					if (WDObjet.ErreurDetectee.opEgal(0)) {
						vWD_LocCodiDeBarres.setValeur(vWD_cb.getProp(EWDPropriete.PROP_CONTENU));
					}
					
				} else { 
					if(GWDPInventario_2.vWD_SHP_DispositiuLectorCodiBarres.opEgal(2)) {
						WDAPIDialogue.saisie(GWDPInventario_2.vWD_lit.get("CodigoDeBarras").getString(),vWD_LocCodiDeBarres, new WDSerie(new WDObjet[]{GWDPInventario_2.vWD_lit.get("Ok"),GWDPInventario_2.vWD_lit.get("Cancelar")}),1,2,"CodiBarresScanner.png");
						
					}
					
					
				}
				
				
			}
			
			// The formatting and removal steps run on every path, including the empty result.
			vWD_LocCodiDeBarres.setValeur(WDAPIChaine.chaineFormate(vWD_LocCodiDeBarres,1));
			
			// CR+LF pairs are removed first, then any lone LF and lone CR, so a scanner's trailing
			// terminator never reaches the SQL lookups.
			vWD_LocCodiDeBarres.setValeur(WDAPIChaine.remplace(vWD_LocCodiDeBarres,new WDChaineU("\r\n"),new WDChaineU("")));
			
			vWD_LocCodiDeBarres.setValeur(WDAPIChaine.remplace(vWD_LocCodiDeBarres,WDAPIChaine.caract(10),new WDChaineU("")));
			
			vWD_LocCodiDeBarres.setValeur(WDAPIChaine.remplace(vWD_LocCodiDeBarres,WDAPIChaine.caract(13),new WDChaineU("")));
			
		} finally {
			finExecProcGlobale();
		}
		
		return vWD_LocCodiDeBarres;
	}


	/**
	 * Splits a barcode by the mask held in the shared setting vWD_SHP_MascaraLectorCodiBarres and
	 * returns the field named by vWD_Camp: P for product code, L for lot, or D for expiry date.
	 * Any other field letter gives an empty string.
	 */
	public static WDObjet fWD_codiBarres_AplicaMascara(WDObjet vWD_WrkCodiDeBarres, WDObjet vWD_Camp, WDObjet vWD_MASCARA) {
		WDObjet codiProducte = null;
		WDObjet vWD_NumeroDeLot = null;
		WDObjet vWD_PreuDeVenda = null;
		WDObjet vWD_MascaraActual = null;
		WDObjet vWD_AnyDataCaducitat = null;
		WDObjet vWD_MesDataCaducitat = null;
		WDObjet vWD_DiaDataCaducitat = null;
		WDObjet codiLlegit = null;
		WDObjet caracterMascara = null;
		WDObjet vWD_i = null;
		
		// fonction: CodiBarres_AplicaMascara
		initExecProcGlobale("CodiBarres_AplicaMascara");
		try  {

			codiProducte = new WDChaineU();
			vWD_NumeroDeLot = new WDChaineU();
			vWD_PreuDeVenda = new WDChaineU();
			vWD_MascaraActual = new WDChaineU();
			vWD_AnyDataCaducitat = new WDChaineU();
			vWD_MesDataCaducitat = new WDChaineU();
			vWD_DiaDataCaducitat = new WDChaineU();
			
			// The barcode is taken as a local copy, so the caller's value is not changed.
			codiLlegit = WDParametre.traiterParametre(vWD_WrkCodiDeBarres,1, true, 0);
			
			WDParametre.traiterParametre(vWD_MASCARA,3, true, 0);
			
			codiProducte.setValeur("");
			vWD_NumeroDeLot.setValeur("");
			vWD_PreuDeVenda.setValeur("");
			vWD_MascaraActual.setValeur("");
			// With no mask configured, every field comes back empty; callers then fall back to
			// other values.
			if(GWDPInventario_2.vWD_SHP_MascaraLectorCodiBarres.opEgal("")) {
				
				return new WDChaineU("");
			} else {
				
				vWD_MascaraActual.setValeur(GWDPInventario_2.vWD_SHP_MascaraLectorCodiBarres);
				
				// each mask letter sends the barcode character at the same position to its field
				vWD_i = new WDEntier(1);
				// The loop runs over the barcode length, not the mask length, and position 1 is
				// the first character.
				while(vWD_i.opInfEgal(WDAPIChaine.taille(codiLlegit))) {
					// The mask letter is upper-cased, so lowercase masks work the same. Letters
					// other than P, L, A, M, D and V leave that barcode character unused.
					caracterMascara = WDAPIChaine.majuscule(vWD_MascaraActual.extraireChaine(vWD_i.getInt()));
					if(caracterMascara.opEgal("P")) {
						codiProducte.setValeur(codiProducte.opPlus(codiLlegit.extraireChaine(vWD_i.getInt())));
					} else { 
						if(caracterMascara.opEgal("L")) {
							vWD_NumeroDeLot.setValeur(vWD_NumeroDeLot.opPlus(codiLlegit.extraireChaine(vWD_i.getInt())));
						} else { 
							
							if(caracterMascara.opEgal("A")) {
								vWD_AnyDataCaducitat.setValeur(vWD_AnyDataCaducitat.opPlus(codiLlegit.extraireChaine(vWD_i.getInt())));
							} else {
								
								if(caracterMascara.opEgal("M")) {
									vWD_MesDataCaducitat.setValeur(vWD_MesDataCaducitat.opPlus(codiLlegit.extraireChaine(vWD_i.getInt())));
								} else {
									
									if(caracterMascara.opEgal("D")) {
										vWD_DiaDataCaducitat.setValeur(vWD_DiaDataCaducitat.opPlus(codiLlegit.extraireChaine(vWD_i.getInt())));
									} else {
										// Digits under V are gathered too, but no field letter
										// below returns them.
										if(caracterMascara.opEgal("V")) {
											vWD_PreuDeVenda.setValeur(vWD_PreuDeVenda.opPlus(codiLlegit.extraireChaine(vWD_i.getInt())));
										}
									}
								}
							}
						}
						
					}
					vWD_i.opInc();
				}
				
				
				
				// return the requested field; the expiry date as year, month and day
				if(vWD_Camp.opEgal("P")) {
					return codiProducte;
				} else if(vWD_Camp.opEgal("L")) {
					return vWD_NumeroDeLot;
				} else if(vWD_Camp.opEgal("D")) {
					// A two-digit year gets the prefix "20". Example: mask "PPPPPLLLAAMMDD" on
					// barcode "12345XYZ241231" gives year "24", which becomes "2024". With month
					// "12" and day "31", the result is "20241231".
					if(WDAPIChaine.taille(vWD_AnyDataCaducitat).opEgal(2)) {
						
						vWD_AnyDataCaducitat.setValeur(new WDChaineU("20").opPlus(vWD_AnyDataCaducitat));
						
					}
					// The YYYYMMDD string is returned only if it forms a real date. A missing or
					// impossible part, such as month "13", gives an empty string.
					if(WDAPIDate.dateValide(vWD_AnyDataCaducitat.opPlus(vWD_MesDataCaducitat).opPlus(vWD_DiaDataCaducitat)).getBoolean()) {
						return vWD_AnyDataCaducitat.opPlus(vWD_MesDataCaducitat).opPlus(vWD_DiaDataCaducitat);
					} else {
						return new WDChaineU("");
					}
				} else {
					return new WDChaineU("");
				}
				
			}
			
			
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Overload that passes 1 as the third argument.
	 */
	public static WDObjet fWD_codiBarres_AplicaMascara(WDObjet vWD_WrkCodiDeBarres, WDObjet vWD_Camp) {
		return fWD_codiBarres_AplicaMascara(vWD_WrkCodiDeBarres,vWD_Camp, new WDEntier(1));
	}


	public static void fWD_llegirCodiDeBarres(WDObjet vWD_WrkProcessarLectura_CallBack) {
// fonction: LlegirCodiDeBarres
		initExecProcGlobale("LlegirCodiDeBarres");
		try  {

			
			WDParametre.traiterParametre(vWD_WrkProcessarLectura_CallBack,1, false, 16);
			
		} finally {
			finExecProcGlobale();
		}
	}


	/**
	 * Saves the reading now in the inventario buffer. It returns "RegistreActualitzat" after an
	 * update and "RegistreAfegit" after an insert. It returns an empty string when the reading is
	 * discarded, when the free-plan limit blocks an insert, or when the write fails.
	 * vWD_TipusDeLectura picks which stored setting decides the action for existing units.
	 * vWD_WrkZRLogLectures names the looper that receives a log row; an empty name means a toast
	 * instead.
	 */
	public static WDObjet fWD_processarLecturaInventari(WDObjet vWD_TipusDeLectura, WDObjet vWD_WrkZRLogLectures) {
		WDObjet vWD_OperacioFeta = null;
		WDObjet vWD_sInstruccioSQL = null;
		WDObjet vWD_ResultatConsulta = null;
		WDObjet vWD_nIDInventari = null;
		WDObjet vWD_UnitatsActual = null;
		WDObjet vWD_nAccio = null;
		WDObjet vWD_sAccioAFer = null;
		WDObjet vWD_sTextPregunta = null;
		WDObjet vWD_OperacioTxt = null;
		WDObjet vWD_OperacioColorFons = null;
		WDObjet vWD_UnitatsTxt = null;
		WDObjet vWD_ResultatHModifie = null;
		
		// fonction: ProcessarLecturaInventari
		initExecProcGlobale("ProcessarLecturaInventari");
		try  {

			vWD_OperacioFeta = new WDChaineU();
			vWD_sInstruccioSQL = new WDChaineU();
			vWD_ResultatConsulta = new WDChaineU();
			vWD_nIDInventari = new WDEntier();
			vWD_UnitatsActual = new WDMonetaire();
			
			vWD_TipusDeLectura = WDParametre.traiterParametre(vWD_TipusDeLectura,1, false, 8);
			
			vWD_WrkZRLogLectures = WDParametre.traiterParametre(vWD_WrkZRLogLectures,2, false, 16);
			
			// IFNULL turns NULL columns into '', so a stored NULL matches an empty value in the
			// buffer. The %1 to %5 placeholders are filled from the buffer fields just below.
			vWD_sInstruccioSQL.setValeur("SELECT IDinventario,Unidades\r\nFROM Inventario\r\nWHERE \tIFNULL(CodigoBarras,'')='%1' AND \r\nIFNULL(CodigoProducto,'')='%2' AND\r\nIFNULL(Ubicacion,'')='%3' AND\r\nIFNULL(Propiedad1,'')='%4' AND\r\nIFNULL(Propiedad2,'')='%5'");
			
			// quotes are doubled so the values stay inside the SQL literals
			vWD_sInstruccioSQL.setValeur(WDAPIChaine.chaineConstruit(vWD_sInstruccioSQL,new String[]{WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras").getString().replace("'", "''"), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").getString().replace("'", "''"), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("ubicacion").getString().replace("'", "''"), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("propiedad1").getString().replace("'", "''"), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("propiedad2").getString().replace("'", "''")}));
			
			vWD_ResultatConsulta.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_sInstruccioSQL));
			
			// ID and units are read as the first and second fields of the query result. With no
			// matching row both parse as 0, which sends the reading to the insert branch.
			vWD_nIDInventari.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_ResultatConsulta,1)));
			
			vWD_UnitatsActual.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWD_ResultatConsulta,2)));
			
			
			
			// A positive ID means a row with the same barcode, product, location and properties
			// already exists.
			if(vWD_nIDInventari.opSup(0)) {
				vWD_nAccio = new WDEntier();
				
				// If the existing units are zero, the buffer overwrites them without asking.
				if(vWD_UnitatsActual.opEgal(0)) {
					
					vWD_nAccio.setValeur(2);
					
				} else {
					vWD_sAccioAFer = new WDChaineU();
					// Reading types 1, 2 and 3 each use their own stored action setting. Any other
					// type, including the 0 passed by the shortest overload, asks the user.
					if(vWD_TipusDeLectura.opEgal(1)) {
						
						vWD_sAccioAFer.setValeur(GWDPInventario_2.vWD_SHP_AccionExistenciaUnidades_1);
						
					} else { 
						if(vWD_TipusDeLectura.opEgal(2)) {
							
							vWD_sAccioAFer.setValeur(GWDPInventario_2.vWD_SHP_AccionExistenciaUnidades_2);
							
						} else {
							
							if(vWD_TipusDeLectura.opEgal(3)) {
								
								vWD_sAccioAFer.setValeur(GWDPInventario_2.vWD_SHP_AccionExistenciaUnidades_3);
								
							} else {
								
								vWD_sAccioAFer.setValeur("Preguntar");
								
							}
							
							
						}
						
						
						
					}
					
					
					
					if(vWD_sAccioAFer.opEgal("Sobreescriure")) {
						
						vWD_nAccio.setValeur(2);
					} else if(vWD_sAccioAFer.opEgal("Afegir")) {
						
						vWD_nAccio.setValeur(1);
					} else if(vWD_sAccioAFer.opEgal("Preguntar")) { 		
						vWD_sTextPregunta = new WDChaineU();
						
						// The question lists the product code, barcode and title, then the
						// localized template filled with the existing units. The location part is
						// empty when the location is blank, and the properties part is empty only
						// when both properties are blank; the new units are filled in last.
						vWD_sTextPregunta.setValeur(vWD_sTextPregunta.opPlus(GWDPInventario_2.vWD_lit.get("CodigoProducto").opPlus(": ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto"))));
						
						vWD_sTextPregunta.setValeur(vWD_sTextPregunta.opPlus(new WDChaineU("\r\n").opPlus(GWDPInventario_2.vWD_lit.get("CodigoDeBarras")).opPlus(": ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras"))));
						
						vWD_sTextPregunta.setValeur(vWD_sTextPregunta.opPlus(new WDChaineU("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("titulo"))));
						
						vWD_sTextPregunta.setValeur(vWD_sTextPregunta.opPlus(new WDChaineU("\r\n\r\n").opPlus(WDAPIChaine.chaineConstruit(GWDPInventario_2.vWD_lit.get("PreguntarAccionUnidadesDelProductoEncontradas"),new String[]{vWD_UnitatsActual.getString(), (WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("ubicacion").opEgal("")?new WDChaineU(""):GWDPInventario_2.vWD_lit.get("EnLaMismaUbicacion").opPlus(" : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("ubicacion"))).getString(), (WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("propiedad1").opEgal("") &WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("propiedad2").opEgal("")?new WDChaineU(""):GWDPInventario_2.vWD_lit.get("ConLasMismasPropiedades").opPlus(" : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("propiedad1")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("propiedad2"))).getString(), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades").getString()}))));
						
						// The button number chosen becomes the action, in the order of the series:
						// 1 adds, 2 overwrites, 3 discards.
						vWD_nAccio.setValeur(WDAPIDialogue.dialogue(vWD_sTextPregunta.getString(), new WDSerie(new WDObjet[]{GWDPInventario_2.vWD_lit.get("AnyadirlasALasAnteriores"),GWDPInventario_2.vWD_lit.get("SobreescribirLasUnidades"),GWDPInventario_2.vWD_lit.get("DescartarEstaLectura")}),1,2,"IconQuestion.png"));
						
					}
					
				}
				
				vWD_ResultatHModifie = new WDBooleen();
				
				
				
				// 1: add the read units, 2: overwrite, 3: discard the reading
				if(vWD_nAccio.opEgal(1)) {
					
					// Adding sums the buffer's new units and the existing units, then writes the
					// buffer with hModifie. Example: 3 read plus 5 stored makes 8.
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades").setValeur(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades").opPlus(vWD_UnitatsActual));
					
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("fecha").setValeur(WDAPIDate.dateDuJour());
					
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("hora").setValeur(WDAPIDate.maintenant());
					
					vWD_ResultatHModifie.setValeur(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("inventario")));
				} else if(vWD_nAccio.opEgal(2)) { 	    	
					
					// Overwriting keeps the buffer's units as they are and only refreshes the date
					// and time before writing.
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("fecha").setValeur(WDAPIDate.dateDuJour());
					
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("hora").setValeur(WDAPIDate.maintenant());
					
					vWD_ResultatHModifie.setValeur(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("inventario")));
				} else if(vWD_nAccio.opEgal(3)) { 	    	
					
					// Discarding returns before any write, status flag or location save.
					vWD_OperacioFeta = new WDChaineU("");
					return vWD_OperacioFeta;
				}
				
				
				
				// A failed write shows the error text and leaves the result as the empty string
				// set at the start.
				if(vWD_ResultatHModifie.opEgal(false)) {
					
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
					
				} else {
					
					
					// vWD_gbActualitzarResum is raised only after a successful write.
					GWDPInventario_2.vWD_gbActualitzarResum.setValeur(true);
					
					// With no log looper named, the result is shown as a toast that uses the
					// display mask for units.
					if(vWD_WrkZRLogLectures.opEgal("")) {
						
						WDAPIToast.toastAffiche(WDAPIChaine.chaineConstruit(GWDPInventario_2.vWD_lit.get("RegistroActualizado").opPlus("\r\n").opPlus("\r\n").opPlus(GWDPInventario_2.vWD_lit.get("CodigoProducto")).opPlus(": %1 (%2)").opPlus("\r\n").opPlus("%3").opPlus("\r\n").opPlus(GWDPInventario_2.vWD_lit.get("Unidades")).opPlus(": %4"),new String[]{WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").getString(), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras").getString(), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("titulo").getString(), GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades"),GWDPInventario_2.vWD_gbMascaraUnitats_Affichage,new WDChaineU("B"),new WDBooleen(true)).getString()}).getString());
					} else {
						
						// The log row's label and background colour depend on the action taken.
						vWD_OperacioTxt = new WDChaineU();
						vWD_OperacioColorFons = new WDInstance(new WDCouleurWL());
						
						
						if(vWD_nAccio.opEgal(1)) {
							
							vWD_OperacioTxt.setValeur("A\u00f1adido");
							
							vWD_OperacioColorFons.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xColorHTML(new WDChaineU("69f0ae")));
						} else if(vWD_nAccio.opEgal(2)) { 	            
							
							vWD_OperacioTxt.setValeur(GWDPInventario_2.vWD_lit.get("Actualizado"));
							
							vWD_OperacioColorFons.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xColorHTML(new WDChaineU("FFFF8D")));
						}
						
						
						vWD_UnitatsTxt = new WDChaineU();
						
						// If the stored units equal the existing units, one figure is shown.
						// Otherwise the difference and the total are shown. Example: 5 existing
						// plus 3 read gives "Unidades: 3   Existencias: 8".
						if(vWD_UnitatsActual.opEgal(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades"))) {
							
							vWD_UnitatsTxt.setValeur(GWDPInventario_2.vWD_lit.get("Unidades").opPlus(": ").opPlus(WDAPIChaine.sansEspace(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades"),GWDPInventario_2.vWD_gbMascaraUnitats_Affichage,new WDChaineU("B"),new WDBooleen(true)))));
						} else {
							
							vWD_UnitatsTxt.setValeur(GWDPInventario_2.vWD_lit.get("Unidades").opPlus(": ").opPlus(WDAPIChaine.sansEspace(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades").opMoins(vWD_UnitatsActual),GWDPInventario_2.vWD_gbMascaraUnitats_Affichage,new WDChaineU("B"),new WDBooleen(true)))).opPlus("   ").opPlus(GWDPInventario_2.vWD_lit.get("Existencias")).opPlus(": ").opPlus(WDAPIChaine.sansEspace(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades"),GWDPInventario_2.vWD_gbMascaraUnitats_Affichage,new WDChaineU("B"),new WDBooleen(true)))));
						}
						
						
						// Row values, in order: barcode, title, operation text, colour, product
						// code (left blank when it equals the barcode), units text and the time as
						// HH:MM:SS. The looper is found by name through indirection.
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(WDIndirection.get(vWD_WrkZRLogLectures.getString(),4),new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras"), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("titulo"), vWD_OperacioTxt, vWD_OperacioColorFons, (WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").opEgal(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras"))?new WDChaineU(""):WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto")), vWD_UnitatsTxt, WDAPIDate.heureVersChaine(WDAPIDate.maintenant(),"HH:MM:SS")});
						
						// The minus sign sorts by read time in descending order, so the latest
						// reading comes first. The zero-padded HH:MM:SS text sorts correctly
						// within one day.
						WDAPIZoneRepetee.zoneRepeteeTrie("-ATT_HoraLectura_Libele");
						
					}
					
					
					vWD_OperacioFeta.setValeur("RegistreActualitzat");
					
				}
			} else {
				
				
				// When the free-plan record limit is exceeded, no row is inserted and the empty
				// string is returned.
				if(GWDCPProceduresGlobalesSubscripcio.fWD_limitRegistresFREEExcedit().getBoolean()) {
					
					vWD_OperacioFeta = new WDChaineU("");
					return vWD_OperacioFeta;
				}
				
				
				
				
				// Date and time are stamped only when units are nonzero, so a zero-unit insert
				// keeps whatever the buffer holds there.
				if(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades").opDiff(0)) {
					
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("fecha").setValeur(WDAPIDate.dateDuJour());
					
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("hora").setValeur(WDAPIDate.maintenant());
					
				}
				
				
				// If the product code is empty, the mask's P field is tried first. If that is also
				// empty (no mask, or no P letters), the whole barcode is used. Example: mask
				// "PPPPLL" on "1234AB" gives "1234".
				if(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").opEgal("")) {
					
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").setValeur(GWDCPCodiDeBarres.fWD_codiBarres_AplicaMascara(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras"),new WDChaineU("P")));
					
				}
				
				if(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").opEgal("")) {
					
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").setValeur(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras"));
					
				}
				
				// A missing title is built from the localized words for product and barcode,
				// followed by the barcode.
				if(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("titulo").opEgal("")) {
					
					WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("titulo").setValeur(GWDPInventario_2.vWD_lit.get("Producto").opPlus(" ").opPlus(GWDPInventario_2.vWD_lit.get("CodigoDeBarras")).opPlus(" : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras")));
					
				}
				
				
				
				// An insert failure shows the database error text and leaves the result empty.
				if(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("inventario")).opEgal(false)) {
					
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("SeHaProducidoUnErrorAnyadiendoElRegistro").getString(),new String[]{WDAPIHF.hErreurInfo().getString()});
					
				} else {
					
					
					GWDPInventario_2.vWD_gbActualitzarResum.setValeur(true);
					
					if(vWD_WrkZRLogLectures.opEgal("")) {
						
						// The toast for a new record names only its barcode.
						WDAPIToast.toastAffiche(GWDPInventario_2.vWD_lit.get("SehaAnyadidoUnProductoNuevoConC\u00f3digoDeBarrasXXXX").opPlus(": ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras")).getString());
					} else {
						
						vWD_OperacioTxt = new WDChaineU();
						vWD_OperacioColorFons = new WDInstance(new WDCouleurWL());
						
						
						
						vWD_OperacioTxt.setValeur(GWDPInventario_2.vWD_lit.get("Nuevo"));
						
						// New records get a third colour, so added, updated and new rows can be
						// told apart in the log.
						vWD_OperacioColorFons.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xColorHTML(new WDChaineU("ff9e80")));
						
						vWD_UnitatsTxt = new WDChaineU();
						
						vWD_UnitatsTxt.setValeur(GWDPInventario_2.vWD_lit.get("Unidades").opPlus(": ").opPlus(WDAPIChaine.sansEspace(GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("unidades"),GWDPInventario_2.vWD_gbMascaraUnitats_Affichage,new WDChaineU("B"),new WDBooleen(true)))));
						
						
						// This has the same column order as the update log row, so both kinds of
						// row fill the looper alike.
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(WDIndirection.get(vWD_WrkZRLogLectures.getString(),4),new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras"), WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("titulo"), vWD_OperacioTxt, vWD_OperacioColorFons, (WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").opEgal(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras"))?new WDChaineU(""):WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto")), vWD_UnitatsTxt, WDAPIDate.heureVersChaine(WDAPIDate.maintenant(),"HH:MM:SS")});
						
						WDAPIZoneRepetee.zoneRepeteeTrie("-ATT_HoraLectura_Libele");
						
					}
					
					
					vWD_OperacioFeta.setValeur("RegistreAfegit");
					
				}
				
			}
			
			
			// The location is saved under "UbicacioFixada" only when the location field is enabled
			// and the keep-location setting is on. This runs after both update and insert, but is
			// skipped by the early returns above.
			if(GWDPInventario_2.vWD_SHP_ActivarCampoUbicacion.getBoolean()&GWDPInventario_2.vWD_SHP_GuardarUbicacionParaSiguientesLecturas.getBoolean()) {
				
				WDAPIPersist.sauveParametre("UbicacioFixada",WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("ubicacion").getString());
			}
		} finally {
			finExecProcGlobale();
		}
		
		return vWD_OperacioFeta;
	}
	
	public static WDObjet fWD_processarLecturaInventari() {
		return fWD_processarLecturaInventari(new WDEntier(0), new WDChaineU(""));
	}
	
	public static WDObjet fWD_processarLecturaInventari(WDObjet vWD_TipusDeLectura) {
		return fWD_processarLecturaInventari(vWD_TipusDeLectura, new WDChaineU(""));
	}


	/**
	 * Looks up the first inventario row with exactly this barcode and prepares the file buffer for
	 * processarLecturaInventari. It returns false only when the barcode is unknown and unknown
	 * barcodes are blocked; otherwise it returns true.
	 */
	public static WDObjet fWD_processarCodiBarresLlegit(WDObjet vWD_WrkCodiDeBarres) {
		WDObjet vWD_sInstruccioSQL = null;
		WDObjet vWD_nIDInventari = null;
		
		// fonction: ProcessarCodiBarresLlegit
		initExecProcGlobale("ProcessarCodiBarresLlegit");
		try  {

			vWD_sInstruccioSQL = new WDChaineU();
			vWD_nIDInventari = new WDEntier();
			
			// The match is an exact equality without IFNULL, and LIMIT 1 keeps only one ID when
			// several rows share the barcode.
			vWD_sInstruccioSQL.setValeur("SELECT IDinventario\r\nFROM Inventario\r\nWHERE CodigoBarras='%1' \r\nLIMIT 1");
			
			// quotes are doubled so the barcode stays inside the SQL literal
			vWD_nIDInventari.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(WDAPIChaine.chaineConstruit(vWD_sInstruccioSQL,new String[]{vWD_WrkCodiDeBarres.getString().replace("'", "''")}))));
			
			// An empty or non-numeric query result parses as 0, so it counts as not found.
			if(vWD_nIDInventari.opInfEgal(0)&GWDPInventario_2.vWD_SHP_BloquearLecturasParaCodigosDeBarrasInexistentes.getBoolean()) {
				
				WDAPIDialogue.info(WDAPIChaine.chaineConstruit(GWDPInventario_2.vWD_lit.get("ProductoDeCodigoDeBarrasNNoEncontrado"),vWD_WrkCodiDeBarres).getString());
				
				return new WDBooleen(false);
				
			}
			
			
			if(vWD_nIDInventari.opSup(0)) {
				
				// A found ID loads that whole record into the buffer, so existing product code,
				// title and properties are carried into the next save.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventario"), WDAPIHF.getRubriqueSansCasseNiAccent("idinventario"), vWD_nIDInventari);
				
			} else {
				
				// Without a match the buffer is reset, so values from an earlier record cannot
				// leak into a new insert.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("inventario"));
				
			}
			
			
			return new WDBooleen(true);
		} finally {
			finExecProcGlobale();
		}
	}


}
