/*
 * Fills a summary list inside an internal window with statistics about the Inventario table, and
 * builds the title, divider and list controls that show them. fWD_actualitzarDades empties the
 * list and, only when the Android database flag is set, runs several SQL counts and sums, adding
 * one row per result that is greater than zero or otherwise worth showing. Each row is an array of
 * four values (caption, value text, value font size, value colour) that the list maps onto its two
 * row labels through four attributes. Controls are built in two passes: creerChamps creates the
 * objects, and initialiserObjet configures them and attaches them to the window.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFIFI_Resumen extends WDFenetreInterne {
	public WDGroupe mWD_GR_Resumen;
	public GWDLIB_RatllaSuperior mWD_LIB_RatllaSuperior;
	public GWDLIB_TitolApartat mWD_LIB_TitolApartat;
	public GWDZR_Resum mWD_ZR_Resum;
	/**
	 * Recomputes every row from the database each time it is called, so it can be run again to
	 * refresh the summary; it does nothing beyond clearing the list when the Android database flag
	 * is false.
	 */
	public void fWD_actualitzarDades() {
			WDObjet vWD_nNumRegistres=new WDEntier();
			WDObjet vWD_moValorMonetari=new WDMonetaire();
			WDObjet vWD_nNumRegistresLlegits=new WDEntier();
			WDObjet vWD_nNumRegistresPendents=new WDEntier();
			WDObjet vWD_sMascaraDataLecturaRetorn=new WDChaineU();
			WDObjet vWD_sHoraLecturaRetorn=new WDChaineU();
			WDObjet vWD_sHora=new WDChaineU();
			WDObjet vWD_sDataPrimeraLectura=new WDChaineU();
			WDObjet vWD_sTemp=new WDChaineU();
	// Opens a local procedure context that the outer finally closes at the end, even when the body
	// throws.
	initExecProcLocale("ActualitzarDades");

	try  {	
		//Esborrem la informacio previa del quadre resum
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Resum);
			
		////////*********
		////// ANDROID
		//////
		
		if (GWDPInventario_2.vWD_gbAndroBDActiva.getBoolean()) {
			
			//Mostrem "Actualitzant..."
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {new WDChaineU("Actualizando..."),new WDChaineU(""),new WDEntier(10),WDAPIDessin.rvb(83,95,252)});
			// Shows a single placeholder row while the queries run, so the list is not left blank
			// during the work.
			WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Resum);
			// Lets the display refresh so the placeholder is drawn before the blocking SQL calls
			// that follow.
			WDAPIVM.multitache(-1);
			
			// Any WDException raised by a query ends the block here; rows added before the failing
			// query stay in the list.
			try {
				//Llegim (sql) la informacio de la BD i la mostrem al resum
				
				//Llegim el numeor total de registres de la BD Inventario
				vWD_nNumRegistres.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario"))));
				
				// Clears the placeholder before any real rows are added, so it never sits next to
				// the results.
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Resum);
				
				// A count of zero or less produces the "NoHayRegistros" row with an empty value
				// and size 10, in place of the count row; e.g. a result of "0" gives val 0, which
				// fails opSup(0).
				if (vWD_nNumRegistres.opSup(0))
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("NumeroDeRegistros"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistres),new WDEntier(8),WDAPIDessin.rvb(83,95,252)});
				else
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("NoHayRegistros"),new WDChaineU(""),new WDEntier(10),WDAPIDessin.rvb(83,95,252)});
				
				// The distinct-product count is queried only when at least one of the location,
				// property 1 or property 2 fields is enabled; with none enabled, the row is
				// skipped.
				if ((GWDPInventario_2.ms_Project.vWD_SHP_ActivarCampoUbicacion.opEgal(true))|
						(GWDPInventario_2.ms_Project.vWD_SHP_ActivarCampoPropiedad1.opEgal(true))|
						(GWDPInventario_2.ms_Project.vWD_SHP_ActivarCampoPropiedad2.opEgal(true))) {
					//Llegim el numero total de productes de la BD Inventario
					vWD_nNumRegistres.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(DISTINCT CodigoProducto) AS Comptador FROM Inventario"))));
					
					// As with the counts below, a zero result adds no row, so the list length
					// varies with the data.
					if (vWD_nNumRegistres.opSup(0))
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("NumeroDeProductos"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistres),new WDEntier(8),WDAPIDessin.rvb(83,95,252)});
				}
						
				//Llegim el numero total de productes amb codi de barres de la BD Inventario
				vWD_nNumRegistres.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(DISTINCT CodigoProducto) AS Comptador FROM Inventario WHERE IFNULL(CodigoBarras,'')<>''"))));
				
				// Counts distinct products whose barcode is neither NULL nor empty, because IFNULL
				// turns NULL into '' before the comparison.
				if (vWD_nNumRegistres.opSup(0))
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("ProductosConCodigoDeBarras"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistres),new WDEntier(8),WDAPIDessin.rvb(83,95,252)});
					
				//Llegim el numero total de registres amb unitats de la BD Inventario
				vWD_nNumRegistres.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Unidades,0)<>0"))));
				
				// IFNULL(Unidades,0) counts NULL units as zero, so this count and the next one
				// together cover every record.
				if (vWD_nNumRegistres.opSup(0))
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("RegistrosConUnidades"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistres),new WDEntier(8),WDAPIDessin.rvb(206,203,0)});
				
				//Llegim el numero total de registres sense unitats de la BD Inventario
				vWD_nNumRegistres.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Unidades,0)=0"))));
				
				if (vWD_nNumRegistres.opSup(0))
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("RegistrosSinUnidades"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistres),new WDEntier(8),WDAPIDessin.rvb(206,203,0)});
					
				//Llegim el valor monetari total de la BD Inventario
				vWD_moValorMonetari.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT SUM(Importe) AS Import FROM Inventario"))));
				
				// Uses opDiff rather than opSup, so a negative total is shown as well; only an
				// exact zero hides the row.
				if (vWD_moValorMonetari.opDiff(0))
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("ValorMonetarioDelInventario"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_moValorMonetari,new WDChaineU("\u20ac\u20ac"),new WDChaineU(true),new WDBooleen(true)),new WDEntier(6),WDAPIDessin.rvb(0,167,192)});
				
				//Llegim el total de registres llegits de la BD Inventario
				vWD_nNumRegistresLlegits.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Fecha,'')<>''"))));
				
				// Records with a non-empty Fecha count as read and those with an empty or NULL
				// Fecha as pending, so together the two counts cover the whole table.
				if (vWD_nNumRegistresLlegits.opSup(0))
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("RegistrosLeidos"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistresLlegits),new WDEntier(8),WDAPIDessin.rvb(134,249,158)});
					
				//Llegim el total de registres pendents de lectura de la taula Inventario
				vWD_nNumRegistresPendents.setValeur(WDAPIChaine.val(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(new WDChaineU("SELECT COUNT(*) AS Comptador FROM Inventario WHERE IFNULL(Fecha,'')=''"))));
				
				if (vWD_nNumRegistresPendents.opSup(0))
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("RegistrosSinLectura"),GWDCPX_ProcedimentsSobrecarregats.fWD_xNumeriqueVersChaine(vWD_nNumRegistresPendents),new WDEntier(8),WDAPIDessin.rvb(245,126,126)});
					
				//Mascara de la data de lectura segons el tipus de base de dades
				
				if (GWDPInventario_2.ms_Project.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevSQLite"))
					vWD_sMascaraDataLecturaRetorn.setValeur("AAAA-MM-JJ");
				else {
					// The mask used to parse the returned date depends on the database type; for
					// any type other than the three named here, the mask stays unset.
					if ((GWDPInventario_2.ms_Project.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevHF7"))||(GWDPInventario_2.ms_Project.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevClientServeurHF"))) {
						vWD_sMascaraDataLecturaRetorn.setValeur("AAAAMMJJ");
					}
				}
				
				vWD_sTemp.setValeur("");
				// Finds the earliest non-empty date, then the smallest time on that date, and
				// returns both as two fields of one result string.
				vWD_sTemp.setValeur("SELECT MIN(Fecha) AS Dataminima,MIN(Hora) AS HoraMinima FROM Inventario WHERE Fecha=(SELECT MIN(Fecha) FROM Inventario WHERE IFNULL(Fecha,'')<>'')");
				
				// Outside the simulator with SQLite, the query runs through the Java helper
				// against the file built from the database folder, the database name and ".db"; in
				// every other case it goes through fWD_xSQL.
				if (!WDAPIVM.enModeSimulateur().getBoolean() & GWDPInventario_2.ms_Project.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevSQLite"))
					vWD_sTemp.setValeur(GWDCPProcediments_Java.JExecutaQuerySQL(GWDPInventario_2.ms_Project.vWD_gbRutaBasesDeDades.opPlus(GWDPInventario_2.ms_Project.vWD_gbAndroNombreBaseDeDatos).opPlus(".db").getString(), vWD_sTemp.getString(), ""));
				else
					vWD_sTemp.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_sTemp));
				
				// A result of "ERROR" or an empty string skips the row entirely.
				if (vWD_sTemp.opDiff("ERROR") & vWD_sTemp.opDiff("")) {
					// Parses the first field of the result with the mask chosen above; an
					// unparsable date fails the dateValide check below and no row is added.
					vWD_sDataPrimeraLectura.setValeur(WDAPIDate.chaineVersDate(WDAPIChaine.extraitChaine(vWD_sTemp,1).getString(), vWD_sMascaraDataLecturaRetorn.getString()));
					
					if (WDAPIDate.dateValide(vWD_sDataPrimeraLectura).getBoolean()) {
						vWD_sHora.setValeur(WDAPIChaine.extraitChaine(vWD_sTemp,2));
						// Keeps the first five characters of the time and drops the colon, e.g.
						// "09:35:12" becomes "09:35" and then "0935", which heureVersChaine
						// formats back as "09:35".
						vWD_sHora.setValeur(WDAPIChaine.remplace(WDAPIChaine.gauche(vWD_sHora,5),new WDChaineU(":"),new WDChaineU("")));
						// Places the date and the time on two lines of the same value label by
						// joining them with CRLF.
						vWD_sDataPrimeraLectura.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(vWD_sDataPrimeraLectura).opPlus("\r\n").opPlus(WDAPIDate.heureVersChaine(vWD_sHora, "HH:MM")));
						// Uses a fixed size of 5 and a fixed integer colour instead of rvb, unlike
						// the count rows.
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("PrimeraLectura"),vWD_sDataPrimeraLectura,new WDEntier(5),new WDEntier(8421504)});
					}
				}
				
				// Repeats the first-reading steps with MAX for the latest reading, reusing the
				// same working variables, so this value overwrites the earlier one only after that
				// row has been added.
				vWD_sTemp.setValeur("SELECT MAX(Fecha) AS DataMaxima,MAX(Hora) AS HoraMaxima FROM Inventario WHERE Fecha=(SELECT MAX(Fecha) FROM Inventario WHERE IFNULL(Fecha,'')<>'')");
				
				if (!WDAPIVM.enModeSimulateur().getBoolean() & GWDPInventario_2.ms_Project.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevSQLite"))
					vWD_sTemp.setValeur(GWDCPProcediments_Java.JExecutaQuerySQL(GWDPInventario_2.ms_Project.vWD_gbRutaBasesDeDades.opPlus(GWDPInventario_2.ms_Project.vWD_gbAndroNombreBaseDeDatos).opPlus(".db").getString(), vWD_sTemp.getString(), ""));
				else
					vWD_sTemp.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xSQL(vWD_sTemp));
				
				if (vWD_sTemp.opDiff("ERROR") & vWD_sTemp.opDiff("")) {
					vWD_sDataPrimeraLectura.setValeur(WDAPIDate.chaineVersDate(WDAPIChaine.extraitChaine(vWD_sTemp,1).getString(), vWD_sMascaraDataLecturaRetorn.getString()));
					
					if (WDAPIDate.dateValide(vWD_sDataPrimeraLectura).getBoolean()) {
						vWD_sHora.setValeur(WDAPIChaine.extraitChaine(vWD_sTemp,2));
						vWD_sHora.setValeur(WDAPIChaine.remplace(WDAPIChaine.gauche(vWD_sHora,5),new WDChaineU(":"),new WDChaineU("")));
						vWD_sDataPrimeraLectura.setValeur(GWDCPX_ProcedimentsSobrecarregats.fWD_xDateVersChaine(vWD_sDataPrimeraLectura).opPlus("\r\n").opPlus(WDAPIDate.heureVersChaine(vWD_sHora, "HH:MM")));
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Resum, new WDObjet[] {GWDPInventario_2.ms_Project.vWD_lit.get("UltimaLectura"),vWD_sDataPrimeraLectura,new WDEntier(5),new WDEntier(8421504)});
					}
				}
				
			} catch (WDException e) {
			} finally {
				// Clears the pending error state after the swallowed exception so it does not
				// surface after the procedure returns.
				WDException.reset() ;
			}
		}	
	}
 finally {
		// Pairs with initExecProcLocale and runs on every exit path, including exceptions from
		// outside the inner try.
		finExecProcLocale();
	}
	}
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam) {
		super.declarerGlobale(WD_tabParam);
		if(WD_tabParam!=null) {
			int WD_nNbParam= WD_tabParam.length;
		}
	}
	@Override
	public void init() {
		super.init();
		//Assignem el titol
		mWD_LIB_TitolApartat.setLibelle(GWDPInventario_2.ms_Project.vWD_lit.get("Resumen").getString());
	}
	@Override
	public void activerEcoute() {
	}
	@Override
	protected void creerChamps() {
		// These objects must exist before initialiserObjet, which dereferences all four fields and
		// links the labels to mWD_GR_Resumen.
		mWD_GR_Resumen=new WDGroupe();
		mWD_LIB_RatllaSuperior=new GWDLIB_RatllaSuperior();
		mWD_LIB_TitolApartat=new GWDLIB_TitolApartat();
		mWD_ZR_Resum=new GWDZR_Resum();
	}
	@Override
	public void initialiserObjet() {
		// Sets the window properties first, then configures each control and registers it under
		// its name, and calls terminerInitialisation last, after every child has been added.
		super.initialiserObjet();
		super.setQuid(2710300509098745146L);
		super.setChecksum("755057198");
		super.setNom("FI_Resumen");
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		// The 286 by 304 window contains the title at y 10 with height 30 (ending at 40) and the
		// list at y 48 with height 250 (ending at 298).
		super.setTailleInitiale(286, 304);
		super.setTailleMin(0, 0);
		super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		super.setCouleurFond(-1);
		activerEcoute();
		// The group must be initialised and added before the labels, because their
		// initialiserObjet calls setGroupe with it.
		mWD_GR_Resumen.init("GR_Resumen");
		ajouter("GR_Resumen",mWD_GR_Resumen);
		mWD_LIB_RatllaSuperior.initialiserObjet();
		super.ajouter("LIB_RatllaSuperior", mWD_LIB_RatllaSuperior);
		mWD_LIB_TitolApartat.initialiserObjet();
		super.ajouter("LIB_TitolApartat", mWD_LIB_TitolApartat);
		mWD_ZR_Resum.initialiserObjet();
		super.ajouter("ZR_Resum", mWD_ZR_Resum);
		super.terminerInitialisation();
	}
	@Override
	public boolean isUniteAffichageLogique() {
		return(false);
	}
	/**
	 * Thin label 4 high at y 4 that draws a line above the title; it has no text and no listeners.
	 */
	class GWDLIB_RatllaSuperior extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// Attaches the label to this internal window and to the shared group, which must
			// already have been created in creerChamps.
			super.setFenetreInterne(GWDFIFI_Resumen.this.getWDFenetreInterneThis());
			super.setGroupe(GWDFIFI_Resumen.this.mWD_GR_Resumen);
			super.setQuid(2710300509098810682L);
			super.setChecksum("755109510");
			super.setNom("LIB_RatllaSuperior");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 4);
			super.setTailleInitiale(274, 4);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(16777215, 4474063, creerPolice_GEN("Droid Sans", -9.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, 4474063, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	/**
	 * Title label; its designer caption is overwritten in init with the translated text.
	 */
	class GWDLIB_TitolApartat extends WDLibelle {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Resumen.this.getWDFenetreInterneThis());
			super.setGroupe(GWDFIFI_Resumen.this.mWD_GR_Resumen);
			super.setQuid(2710300509098876218L);
			super.setChecksum("755175046");
			super.setNom("LIB_TitolApartat");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Resumen");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(5, 10);
			super.setTailleInitiale(276, 30);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(4671303, -1, creerPolice_GEN("Roboto", -12.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 255, 127, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	class GWDZR_Resum extends WDZoneRepetee {
		public GWDATT_TitolComptador_Libelle mWD_ATT_TitolComptador_Libelle;
		public GWDATT_Valor_Libelle mWD_ATT_Valor_Libelle;
		public GWDATT_Valor_PoliceTaille mWD_ATT_Valor_PoliceTaille;
		public GWDATT_Valor_Couleur mWD_ATT_Valor_Couleur;
		public GWDLIB_TitolComptador mWD_LIB_TitolComptador;
		public GWDLIB_Valor mWD_LIB_Valor;
		/**
		 * Creates all four attributes and both labels up front, because each attribute's
		 * initialiserObjet reads the label fields of this zone.
		 */
		public GWDZR_Resum() {
			super();
			mWD_ATT_TitolComptador_Libelle=new GWDATT_TitolComptador_Libelle();
			mWD_ATT_Valor_Libelle=new GWDATT_Valor_Libelle();
			mWD_ATT_Valor_PoliceTaille=new GWDATT_Valor_PoliceTaille();
			mWD_ATT_Valor_Couleur=new GWDATT_Valor_Couleur();
			mWD_LIB_TitolComptador=new GWDLIB_TitolComptador();
			mWD_LIB_Valor=new GWDLIB_Valor();
		}
		/**
		 * Binds the first value of each added row to the caption label's text.
		 */
		class GWDATT_TitolComptador_Libelle extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setNom("ATT_TitolComptador_Libelle");
				super.setChampAssocie(GWDZR_Resum.this.mWD_LIB_TitolComptador);
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Resum.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Binds the second row value to the value label's text.
		 */
		class GWDATT_Valor_Libelle extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setNom("ATT_Valor_Libelle");
				super.setChampAssocie(GWDZR_Resum.this.mWD_LIB_Valor);
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Resum.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Binds the third row value (for example 8 or 10) to the value label's font size.
		 */
		class GWDATT_Valor_PoliceTaille extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setNom("ATT_Valor_PoliceTaille");
				super.setChampAssocie(GWDZR_Resum.this.mWD_LIB_Valor);
				super.setProprieteAssocie(EWDPropriete.PROP_POLICETAILLE);
				GWDZR_Resum.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Binds the fourth row value, the colour built by rvb or given as an integer, to the value
		 * label's colour.
		 */
		class GWDATT_Valor_Couleur extends WDAttributZR {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setNom("ATT_Valor_Couleur");
				super.setChampAssocie(GWDZR_Resum.this.mWD_LIB_Valor);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZR_Resum.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDLIB_TitolComptador extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Resumen.this.getWDFenetreInterneThis());
				super.setQuid(2710300509099269434L);
				super.setChecksum("755568262");
				super.setNom("LIB_TitolComptador");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				// Designer sample text; each added row overrides it through the caption attribute.
				super.setLibelle("productos en la base de datos");
				super.setNote("", "");
				super.setEtatInitial(0);
				// Both labels sit at y 2 with height 32, so they end at 34, inside the 36-high row
				// set in setRectCompPrincipal.
				super.setPositionInitiale(5, 2);
				super.setTailleInitiale(214, 32);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(32768);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(8421504, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		class GWDLIB_Valor extends WDLibelle {
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetreInterne(GWDFIFI_Resumen.this.getWDFenetreInterneThis());
				super.setQuid(2710300509099334970L);
				super.setChecksum("755633798");
				super.setNom("LIB_Valor");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				// Designer sample value; each added row replaces it through the value attributes.
				super.setLibelle("234");
				super.setNote("", "");
				super.setEtatInitial(0);
				// Spans x 81 to 269 and so overlaps the caption label (x 5 to 219).
				super.setPositionInitiale(81, 2);
				super.setTailleInitiale(188, 32);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(32768);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(49152, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 1644825, 0, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute() {
			}
		}
		@Override
		public void initialiserSousObjets() {
			// Attributes are initialised and registered in the same order as the values in each
			// row array that fWD_actualitzarDades adds: caption, value, size, colour.
			super.initialiserSousObjets();
			mWD_ATT_TitolComptador_Libelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_TitolComptador_Libelle);
			mWD_ATT_Valor_Libelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Valor_Libelle);
			mWD_ATT_Valor_PoliceTaille.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Valor_PoliceTaille);
			mWD_ATT_Valor_Couleur.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Valor_Couleur);
			mWD_LIB_TitolComptador.initialiserObjet();
			super.ajouterChamp("LIB_TitolComptador", mWD_LIB_TitolComptador);
			mWD_LIB_Valor.initialiserObjet();
			super.ajouterChamp("LIB_Valor", mWD_LIB_Valor);
			// Runs after every attribute and label has been registered.
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Resumen.this.getWDFenetreInterneThis());
			// Defines a 277 by 36 row, which matches the zone's width of 277 and the row height
			// used by the labels.
			super.setRectCompPrincipal(0, 0, 277, 36);
			super.setQuid(2710300509098941754L);
			super.setChecksum("755252894");
			super.setNom("ZR_Resum");
			super.setType(30);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(5, 48);
			super.setTailleInitiale(277, 250);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(5);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 272, 36);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 15132390);
			super.setStyleSeparateurHorizontaux(1, 15132390);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, -1, 16777215, 13941760);
			super.setImagePlusMoins("");
			activerEcoute();
			// Child attributes and labels are set up only after the zone's own properties and
			// before terminerInitialisation completes it.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
}
