package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

class GWDCPX_ProcedimentsSobrecarregats extends WDCollProcAndroid {

	public static void fWD_xTrace(WDObjet vWD_WrkContingut, WDObjet vWD_WrkEsborrarContingut) {
		initExecProcGlobale("XTrace");

		try {
			WDChaineU vWD_ContingutLogTrace = new WDChaineU();

			vWD_WrkContingut = WDParametre.traiterParametre(vWD_WrkContingut, 1, true, 16);
			vWD_WrkEsborrarContingut = WDParametre.traiterParametre(vWD_WrkEsborrarContingut, 2, true, 1);
		} finally {
			finExecProcGlobale();
		}
	}
	
	public static void fWD_xTrace(WDObjet vWD_WrkContingut) {
		fWD_xTrace(vWD_WrkContingut, new WDBooleen(false));
		
	}

	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5, WDObjet vWD_Linia6, WDObjet vWD_Linia7, WDObjet vWD_Linia8, WDObjet vWD_Linia9) {
		WDObjet vWD_nResultat;
		initExecProcGlobale("XOuiNon");

		try {
			WDChaineU vWD_TextDialogue = new WDChaineU();
			vWD_nResultat = new WDEntier();
			
			vWD_Linia1 = WDParametre.traiterParametre(vWD_Linia1, 1, true, 0);
			vWD_Linia2 = WDParametre.traiterParametre(vWD_Linia2, 2, true, 0);
			vWD_Linia3 = WDParametre.traiterParametre(vWD_Linia3, 3, true, 0);
			vWD_Linia4 = WDParametre.traiterParametre(vWD_Linia4, 4, true, 0);
			vWD_Linia5 = WDParametre.traiterParametre(vWD_Linia5, 5, true, 0);
			vWD_Linia6 = WDParametre.traiterParametre(vWD_Linia6, 6, true, 0);
			vWD_Linia7 = WDParametre.traiterParametre(vWD_Linia7, 7, true, 0);
			vWD_Linia8 = WDParametre.traiterParametre(vWD_Linia8, 8, true, 0);
			vWD_Linia9 = WDParametre.traiterParametre(vWD_Linia9, 9, true, 0);

			vWD_TextDialogue.setValeur(vWD_Linia1);
			vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia2)));
			vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia3)));
			vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia4)));
			vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia5)));
			vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia6)));
			vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia7)));
			vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia8)));
			vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia9)));

			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				WDAPIVM.multitache(-50);
			}

			vWD_nResultat.setValeur(WDAPIDialogue.dialogue(vWD_TextDialogue.getString(), new WDSerie(new WDObjet[] {GWDPInventario_2.vWD_lit.get("Si"), GWDPInventario_2.vWD_lit.get("No")}), 1, 2, "IconQuestion.png"));
			
			// Button 2 ("No") is returned as 0
			if (vWD_nResultat.opEgal(2)) {
				vWD_nResultat.setValeur(0);
			}

		} finally {
			finExecProcGlobale();
		}
		return vWD_nResultat;
	}
	
	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1) {
		return fWD_xOuiNon(vWD_Linia1, new WDChaineU(""),new WDChaineU(""),new WDChaineU(""),new WDChaineU(""),new WDChaineU(""),new WDChaineU(""),new WDChaineU(""),new WDChaineU(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1, WDObjet vWD_Linia2) {
		return fWD_xOuiNon(vWD_Linia1, vWD_Linia2, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3) {
		return fWD_xOuiNon(vWD_Linia1, vWD_Linia2, vWD_Linia3, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4) {
		return fWD_xOuiNon(vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5) {
		return fWD_xOuiNon(vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, vWD_Linia5, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5, WDObjet vWD_Linia6) {
		return fWD_xOuiNon(vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, vWD_Linia5, vWD_Linia6, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5, WDObjet vWD_Linia6, WDObjet vWD_Linia7) {
		return fWD_xOuiNon(vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, vWD_Linia5, vWD_Linia6, vWD_Linia7, new WDChaineU(""), new WDChaineU(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5, WDObjet vWD_Linia6, WDObjet vWD_Linia7, WDObjet vWD_Linia8) {
		return fWD_xOuiNon(vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, vWD_Linia5, vWD_Linia6, vWD_Linia7, vWD_Linia8, new WDChaineU(""));
	}
	
	public static WDObjet fWD_xLitRecherche(WDObjet vWD_WrkNomFitxer, WDObjet vWD_WrkCamp, WDObjet vWD_WrkValor, WDObjet vWD_WrkActualitzarBuffer) {
		WDObjet vWD_Trovat;
		initExecProcGlobale("XLitRecherche");

		try {
			WDObjet vWD_instruccioSQL;
			
			vWD_Trovat = new WDBooleen();
			WDObjet vWD_nPepe = new WDEntier();
			vWD_instruccioSQL = new WDChaineU();
			vWD_WrkNomFitxer = WDParametre.traiterParametre(vWD_WrkNomFitxer, 1, true, 0);
			vWD_WrkCamp = WDParametre.traiterParametre(vWD_WrkCamp, 2, true, 0);
			vWD_WrkValor = WDParametre.traiterParametre(vWD_WrkValor, 3, true, 0);
			vWD_WrkActualitzarBuffer = WDParametre.traiterParametre(vWD_WrkActualitzarBuffer, 4, true, 1);

			vWD_Trovat.setValeur(false);

			vWD_nPepe.setValeur(WDIndirection.get(vWD_WrkNomFitxer.opPlus(".").opPlus(vWD_WrkCamp).getString(), 6).getProp(EWDPropriete.PROP_TYPE));
			
			// The field type decides how the value is written into the WHERE clause
			WDObjet vWD_TipusCamp = WDIndirection.get(vWD_WrkNomFitxer.opPlus(".").opPlus(vWD_WrkCamp).getString(), 6).getProp(EWDPropriete.PROP_TYPE);
			
			if (vWD_TipusCamp.opEgal(5) | vWD_TipusCamp.opEgal(22) | vWD_TipusCamp.opEgal(26)) { 
				vWD_instruccioSQL.setValeur( (new WDChaineU("SELECT * FROM ")).opPlus(vWD_WrkNomFitxer).opPlus(" WHERE ").opPlus(vWD_WrkCamp).opPlus("=").opPlus(WDAPIChaine.val(vWD_WrkValor, new WDChaineU("d"))));
			} 
			else if (vWD_TipusCamp.opEgal(12) | vWD_TipusCamp.opEgal(36) | vWD_TipusCamp.opEgal(2)) { 
				vWD_instruccioSQL.setValeur( (new WDChaineU("SELECT * FROM ")).opPlus(vWD_WrkNomFitxer).opPlus(" WHERE Trim(").opPlus(vWD_WrkCamp).opPlus(")=").opPlus("'").opPlus(WDAPIChaine.remplace(WDAPIChaine.sansEspace(vWD_WrkValor), new WDChaineU("'"), new WDChaineU("''"))).opPlus("'"));
			} 
			else {
				
				WDAPIDialogue.info("XLitRecherche (\tTipus de camp no considerat", new String[] {vWD_WrkNomFitxer.getString(), 
					vWD_WrkCamp.getString(), 
					WDIndirection.get(vWD_WrkNomFitxer.opPlus(".").opPlus(vWD_WrkCamp).getString(), 6).getProp(EWDPropriete.PROP_TYPE).getString() });
				
				vWD_Trovat = new WDBooleen(false);
				return vWD_Trovat;
			}

			
			if (GWDPInventario_2.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevClientServeurHF")) {
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("inventarios_index"));
			}

			if (vWD_WrkNomFitxer.opEgal("Inventario"))
			{
				
				WDSourceDonnees vWD_ReqInventario = new WDSourceDonnees("ReqInventario");

				WDAPIHF.hExecuteRequeteSQL(vWD_ReqInventario, "ConnexioInventario", 4, vWD_instruccioSQL.getString());
				

				WDAPIHF.hLitPremier(vWD_ReqInventario);

				if (!WDAPIHF.hEnDehors(vWD_ReqInventario).getBoolean())
				{
					vWD_Trovat.setValeur(true);
					if (vWD_WrkActualitzarBuffer.getBoolean())
					{
						WDAPIHF.hCopieEnreg(WDIndirection.get(vWD_WrkNomFitxer.getString(), 3), vWD_ReqInventario);
					}

				}

								
				WDAPIHF.hAnnuleDeclaration(vWD_ReqInventario);
			}
			else {
				WDAPIDialogue.info((new WDChaineU("Funci\u00f3n XLitRecherche sobre el fichero ")).opPlus(vWD_WrkNomFitxer).opPlus(" no ha sido implementada").getString(), new String[] {"Los datos del fichero no se han podido leer"});
			}
		} finally {
			finExecProcGlobale();
		}
		return vWD_Trovat;
	}

	public static WDObjet fWD_xLitRecherche(WDObjet vWD_WrkNomFitxer, WDObjet vWD_WrkCamp, WDObjet vWD_WrkValor) {
		return fWD_xLitRecherche(vWD_WrkNomFitxer, vWD_WrkCamp, vWD_WrkValor, new WDBooleen(true));
	}
		
	
	public static WDObjet fWD_xDateVersChaine(WDObjet vWD_WrkData, WDObjet vWD_WrkAnyEnDosDigits) {
		WDObjet vWD_CadenaARetornar;
		initExecProcGlobale("XDateVersChaine");

		try {
			vWD_CadenaARetornar = new WDChaineU();
			
			vWD_WrkData = WDParametre.traiterParametre(vWD_WrkData, 1, true, 16);
			vWD_WrkAnyEnDosDigits = WDParametre.traiterParametre(vWD_WrkAnyEnDosDigits, 2, true, 1);


			if (WDAPIDate.dateValide(vWD_WrkData).getBoolean()) {
				WDObjet vWD_WrkFormatDates = new WDChaineU();
				vWD_WrkFormatDates.setValeur(GWDPInventario_2.vWD_SHP_FormatDates);
				if (vWD_WrkAnyEnDosDigits.getBoolean()) vWD_WrkFormatDates.setValeur(WDAPIChaine.remplace(vWD_WrkFormatDates, new WDChaineU("AAAA"), new WDChaineU("AA")));
				vWD_CadenaARetornar.setValeur(WDAPIDate.dateVersChaine(vWD_WrkData,vWD_WrkFormatDates.getString()));
			} else {
				vWD_CadenaARetornar.setValeur("");
			}
				

		} finally {
			finExecProcGlobale();
		}
		return vWD_CadenaARetornar;
	}
	
	public static WDObjet fWD_xDateVersChaine(WDObjet vWD_WrkData) {
		return fWD_xDateVersChaine(vWD_WrkData, new WDBooleen(false));
	}
	
	public static WDObjet fWD_xHeureVersChaine(WDObjet vWD_WrkHora) {
		WDObjet vWD_CadenaARetornar;
		initExecProcGlobale("XHeureVersChaine");

		try {
			vWD_CadenaARetornar = new WDChaineU();
			
			vWD_WrkHora = WDParametre.traiterParametre(vWD_WrkHora, 1, true, 16);

			vWD_CadenaARetornar.setValeur("");

			if (vWD_WrkHora.opDiff("")) {
				if (WDAPIDate.heureValide(vWD_WrkHora).getBoolean()) {
					vWD_CadenaARetornar.setValeur(WDAPIDate.heureVersChaine(vWD_WrkHora,"HH:MM"));
				} else {
					vWD_CadenaARetornar.setValeur("");
				}
			}
		} finally {
			finExecProcGlobale();
		}
		return vWD_CadenaARetornar;
	}
	
	public static WDObjet fWD_xSQL(WDObjet vWD_WrkInstruccioSQL, WDObjet vWD_WrkSeparadorRegistres, WDObjet vWD_WrkMostrarErrorSiNiHa) {
		WDObjet vWD_XSQLResultat;
		initExecProcGlobale("XSQL");

		try {
			vWD_XSQLResultat = new WDChaineU();
			
			WDObjet vWD_XSQLRequete = new WDChaineU();

			vWD_WrkInstruccioSQL = WDParametre.traiterParametre(vWD_WrkInstruccioSQL, 1, true, 0);
			vWD_WrkSeparadorRegistres = WDParametre.traiterParametre(vWD_WrkSeparadorRegistres, 2, true, 16);
			vWD_WrkMostrarErrorSiNiHa = WDParametre.traiterParametre(vWD_WrkMostrarErrorSiNiHa, 3, true, 1);

			if (GWDPInventario_2.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevClientServeurHF")) {
				WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("inventarios_index"));
			}

			vWD_XSQLRequete.setValeur("XSQL");
			if (WDAPIHF.hExecuteRequeteSQL(vWD_XSQLRequete, "ConnexioInventario", (GWDPInventario_2.vWD_gbAndroTipoBaseDeDatos.opEgal("WinDevSQLite") ? new WDEntier(4) :  new WDEntier(16)).getInt(), vWD_WrkInstruccioSQL.getString()).opEgal(false)) {
								
				vWD_XSQLResultat.setValeur("ERROR");
				
				if (vWD_WrkMostrarErrorSiNiHa.getBoolean()) {
					
					WDAPIFenetre.titreSuivant("Error XSQL");
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());						
				}

			} else {
				
					// Only a SELECT returns rows: one line per record, fields separated by tabs
					if (WDAPIChaine.gauche(WDAPIChaine.sansEspace(vWD_WrkInstruccioSQL), 6).opEgalSouple("SELECT ")){
						
						WDObjet vWD_XSQLLlistaCamps = new WDChaineU();
						vWD_XSQLLlistaCamps.setValeur(WDAPIHF.hListeRubrique(vWD_XSQLRequete));
						
						WDAPIHF.hLitPremier(vWD_XSQLRequete);
						while (!WDAPIHF.hEnDehors(vWD_XSQLRequete).getBoolean()) {
							vWD_XSQLResultat.setValeur(vWD_XSQLResultat.opPlus(new WDChaineOptionnelle(vWD_WrkSeparadorRegistres)));

							WDObjet vWD_XSQLLinia = new WDChaineU();
							
							vWD_XSQLLinia.setValeur("");
							WDObjet vWD_PrimerCamp = new WDBooleen();
							vWD_PrimerCamp.setValeur(true);
									
							IWDParcours fparcours=null;
							try {
								
							fparcours=WDParcoursSousChaine.pourTout(new WDChaineU(),null,null,vWD_XSQLLlistaCamps,"\r\n",2) ;
							while (fparcours.testParcours()) {
								
								if (vWD_PrimerCamp.getBoolean() == false) vWD_XSQLLinia.setValeur(vWD_XSQLLinia.opPlus("\t"));
								vWD_PrimerCamp.setValeur(false);
								vWD_XSQLLinia.setValeur(vWD_XSQLLinia.opPlus(fWD_xNetejaCadena(WDIndirection.get(vWD_XSQLRequete.opPlus(".").opPlus(fparcours.getVariableParcours()).getString(), 6))));
								
							}
							
							} finally { if (fparcours!= null )fparcours.finParcours();}

							vWD_XSQLResultat.setValeur(vWD_XSQLResultat.opPlus(vWD_XSQLLinia));

							WDAPIHF.hLitSuivant(vWD_XSQLRequete);
						}
						
					}
					
				
			}
			WDAPIHF.hAnnuleDeclaration(vWD_XSQLRequete);

		} finally {
			finExecProcGlobale();
		}
		return vWD_XSQLResultat;
	}

	public static WDObjet fWD_xSQL(WDObjet vWD_WrkInstruccioSQL) {
		return fWD_xSQL(vWD_WrkInstruccioSQL, WDAPIChaine.caract(10), new WDBooleen(false))	;
	}

	public static WDObjet fWD_xSQL(WDObjet vWD_WrkInstruccioSQL, WDObjet vWD_WrkSeparadorRegistres) {
		return fWD_xSQL(vWD_WrkInstruccioSQL, vWD_WrkSeparadorRegistres, new WDBooleen(false))	;
	}
	
	public static WDObjet fWD_xNetejaCadena(WDObjet vWD_XNCadenaWrk) {
		initExecProcGlobale("XNetejaCadena");

		try {
			vWD_XNCadenaWrk = WDParametre.traiterParametre(vWD_XNCadenaWrk, 1, true, 16);

			vWD_XNCadenaWrk.setValeur(WDAPIChaine.remplace(vWD_XNCadenaWrk, new WDChaineU("\r\n"), new WDChaineU(" ")));
			vWD_XNCadenaWrk.setValeur(WDAPIChaine.remplace(vWD_XNCadenaWrk, WDAPIChaine.caract(13), new WDChaineU(" ")));
			vWD_XNCadenaWrk.setValeur(WDAPIChaine.remplace(vWD_XNCadenaWrk, WDAPIChaine.caract(10), new WDChaineU(" ")));

			return WDAPIChaine.sansEspace(vWD_XNCadenaWrk);

		} finally {
			finExecProcGlobale();
		}
	}
	
	public static WDObjet fWD_xSansEspace(WDObjet vWD_Cadena) {
		initExecProcGlobale("XSansEspace");

		try {
			
			if (vWD_Cadena.opEgal("\u0004"))
				return new WDChaineU("");
			else 
				return WDAPIChaine.chaineFormate(vWD_Cadena, 1)	;
			
		} finally {
			finExecProcGlobale();
		}
	}	
	
	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5, WDObjet vWD_Linia6, WDObjet vWD_Linia7, WDObjet vWD_Linia8, WDObjet vWD_Linia9) {
		initExecProcGlobale("XAvisNoMostrar");

		try {
			WDObjet vWD_NoMostrarMes = new WDBooleen();
			WDChaineU vWD_TextDialogue = new WDChaineU();

			vWD_ID_Avis = WDParametre.traiterParametre(vWD_ID_Avis, 1, true, 0);
			vWD_TitolAvis = WDParametre.traiterParametre(vWD_TitolAvis, 2, true, 0);
			vWD_Linia1 = WDParametre.traiterParametre(vWD_Linia1, 3, true, 0);
			vWD_Linia2 = WDParametre.traiterParametre(vWD_Linia2, 4, true, 0);
			vWD_Linia3 = WDParametre.traiterParametre(vWD_Linia3, 5, true, 0);
			vWD_Linia4 = WDParametre.traiterParametre(vWD_Linia4, 6, true, 0);
			vWD_Linia5 = WDParametre.traiterParametre(vWD_Linia5, 7, true, 0);
			vWD_Linia6 = WDParametre.traiterParametre(vWD_Linia6, 8, true, 0);
			vWD_Linia7 = WDParametre.traiterParametre(vWD_Linia7, 9, true, 0);
			vWD_Linia8 = WDParametre.traiterParametre(vWD_Linia8, 10, true, 0);
			vWD_Linia9 = WDParametre.traiterParametre(vWD_Linia9, 11, true, 0);

			
			vWD_NoMostrarMes.setValeur(WDAPIPersist.chargeParametre((new WDChaineU("AvisNoMostrar")).opPlus(vWD_ID_Avis).getString(),(new WDBooleen(false)).getString()));

			if (vWD_NoMostrarMes.getBoolean() == false)
			{
				vWD_TextDialogue.setValeur(vWD_Linia1);
				vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia2)));
				vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia3)));
				vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia4)));
				vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia5)));
				vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia6)));
				vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia7)));
				vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia8)));
				vWD_TextDialogue.setValeur(vWD_TextDialogue.opPlus((new WDChaineOptionnelle("\r\n")).opPlus(vWD_Linia9)));

				WDAPIFenetre.titreSuivant(vWD_TitolAvis.getString());

				WDObjet resposta = WDAPIDialogue.dialogue(vWD_TextDialogue.getString(), new WDSerie(new WDObjet[] {GWDPInventario_2.vWD_lit.get("Ok"), GWDPInventario_2.vWD_lit.get("OkYNoMostrarMas")}), 1, 2, "@3");

				if (resposta.opEgal(1)) return;

				// Second button: remember not to show this notice again
				if (resposta.opEgal(2)) { 
					WDAPIPersist.sauveParametre((new WDChaineU("AvisNoMostrar")).opPlus(vWD_ID_Avis).getString(), (new WDBooleen(true)).getString());
				}
				
			}
		} finally {
			finExecProcGlobale();
		}
	}
	
	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1) {
		fWD_xAvisNoMostrar(vWD_ID_Avis, vWD_TitolAvis, vWD_Linia1, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}	
		
	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1, WDObjet vWD_Linia2) {
		fWD_xAvisNoMostrar(vWD_ID_Avis, vWD_TitolAvis, vWD_Linia1, vWD_Linia2, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}	

	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3) {
		fWD_xAvisNoMostrar(vWD_ID_Avis, vWD_TitolAvis, vWD_Linia1, vWD_Linia2, vWD_Linia3, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}

	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4) {
		fWD_xAvisNoMostrar(vWD_ID_Avis, vWD_TitolAvis, vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}	

	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5) {
		fWD_xAvisNoMostrar(vWD_ID_Avis, vWD_TitolAvis, vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, vWD_Linia5, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}
	
	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5, WDObjet vWD_Linia6) {
		fWD_xAvisNoMostrar(vWD_ID_Avis, vWD_TitolAvis, vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, vWD_Linia5, vWD_Linia6, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""));
	}

	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5, WDObjet vWD_Linia6, WDObjet vWD_Linia7) {
		fWD_xAvisNoMostrar(vWD_ID_Avis, vWD_TitolAvis, vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, vWD_Linia5, vWD_Linia6, vWD_Linia7, new WDChaineU(""), new WDChaineU(""));
	}
	
	public static void fWD_xAvisNoMostrar(WDObjet vWD_ID_Avis, WDObjet vWD_TitolAvis, WDObjet vWD_Linia1, WDObjet vWD_Linia2, WDObjet vWD_Linia3, WDObjet vWD_Linia4, WDObjet vWD_Linia5, WDObjet vWD_Linia6, WDObjet vWD_Linia7, WDObjet vWD_Linia8) {
		fWD_xAvisNoMostrar(vWD_ID_Avis, vWD_TitolAvis, vWD_Linia1, vWD_Linia2, vWD_Linia3, vWD_Linia4, vWD_Linia5, vWD_Linia6, vWD_Linia7, vWD_Linia8, new WDChaineU(""));
	}

	public static void fWD_xPixelsDPI(WDObjet vWD_WrkPixels) {
		initExecProcGlobale("XPixelsDPI");

		try {
			vWD_WrkPixels = WDParametre.traiterParametre(vWD_WrkPixels, 1, true, 0);
		} finally {
			finExecProcGlobale();
		}
	}
	
	public static WDObjet fWD_xCadenaAHTML(WDObjet vWD_WrkCadena) {
		WDObjet vWD_CadenaARetornar;
		initExecProcGlobale("XCadenaAHTML");

		try {
			// The parameter is processed without a local copy, so the caller's value is converted too
			vWD_CadenaARetornar = WDParametre.traiterParametre(vWD_WrkCadena, 1, false, 16);

			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("À"), new WDChaineU("&Agrave;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Á"), new WDChaineU("&Aacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Â"), new WDChaineU("&Acirc;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Ç"), new WDChaineU("&Ccedil;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("È"), new WDChaineU("&Egrave;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("É"), new WDChaineU("&Eacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Ì"), new WDChaineU("&Igrave;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Í"), new WDChaineU("&Iacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Ñ"), new WDChaineU("&Ntilde;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Ò"), new WDChaineU("&Ograve;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Ó"), new WDChaineU("&Oacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Ù"), new WDChaineU("&Ugrave;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("Ú"), new WDChaineU("&Uacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("à"), new WDChaineU("&agrave;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("á"), new WDChaineU("&aacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("â"), new WDChaineU("&acirc;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ç"), new WDChaineU("&ccedil;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("è"), new WDChaineU("&egrave;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("é"), new WDChaineU("&eacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ê"), new WDChaineU("&ecirc;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ì"), new WDChaineU("&igrave;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("í"), new WDChaineU("&iacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("î"), new WDChaineU("&icirc;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ï"), new WDChaineU("&iuml;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ñ"), new WDChaineU("&ntilde;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ò"), new WDChaineU("&ograve;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ó"), new WDChaineU("&oacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ô"), new WDChaineU("&ocirc;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ù"), new WDChaineU("&ugrave;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ú"), new WDChaineU("&uacute;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("û"), new WDChaineU("&ucirc;")));
			vWD_CadenaARetornar.setValeur(WDAPIChaine.remplace(vWD_CadenaARetornar, new WDChaineU("ü"), new WDChaineU("&uuml;")));

		} finally {
			finExecProcGlobale();
		}
		return vWD_CadenaARetornar;
	}
	
	public static void fWD_xLogCompras(WDObjet vWD_WrkContingut, WDObjet vWD_WrkEsborrarContingut, WDObjet vWD_WrkSeparador) {
		initExecProcGlobale("XLogCompras");
		try	{
			WDChaineU vWD_ContingutLogCompra = new WDChaineU();

			vWD_WrkContingut = WDParametre.traiterParametre(vWD_WrkContingut, 1, true, 16);
			vWD_WrkEsborrarContingut = WDParametre.traiterParametre(vWD_WrkEsborrarContingut, 2, true, 1);
			vWD_WrkSeparador = WDParametre.traiterParametre(vWD_WrkSeparador, 3, false, 1);
				
			vWD_ContingutLogCompra.setValeur("");

			if (vWD_WrkEsborrarContingut.getBoolean()) {
				WDAPIFichier.fSupprime("LogCompras.log");
			} else {
				vWD_ContingutLogCompra.setValeur(WDAPIFichier.fChargeTexte("LogCompras.log"));
			}
				
			if (vWD_WrkContingut.opDiff("")) {
				if (vWD_WrkSeparador.getBoolean()) {
					vWD_WrkContingut.setValeur((new WDChaineU("\r\n-----------------Inicio Compra--------------------------\r\n")).opPlus(vWD_WrkContingut));
				}
				
				if (vWD_ContingutLogCompra.opEgal("")) {
					WDAPIFichier.fSauveTexte("LogCompras.log", vWD_WrkContingut);
				} else {
					WDAPIFichier.fSauveTexte("LogCompras.log", vWD_ContingutLogCompra.opPlus("\r\n").opPlus(fWD_xDateVersChaine(WDAPIDate.dateDuJour())).opPlus(" ").opPlus(WDAPIDate.heureVersChaine(WDAPIDate.maintenant())).opPlus(" - ").opPlus(vWD_WrkContingut));
				}
			}

		} finally{
			finExecProcGlobale();	
		}
	}
	
	public static void fWD_xLogCompras(WDObjet vWD_WrkContingut) {
		fWD_xLogCompras(vWD_WrkContingut, new WDBooleen(false), new WDBooleen(false));
	}
	
	public static void fWD_xLogCompras(WDObjet vWD_WrkContingut, WDObjet vWD_WrkEsborrarContingut) {
		fWD_xLogCompras(vWD_WrkContingut, vWD_WrkEsborrarContingut, new WDBooleen(false));
	}
	
	public static WDObjet fWD_xNumeriqueVersChaine_Old(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat, WDObjet vWD_WrkBlankWhenZero, WDObjet vWD_WrkDecimalBlankWhenZero) {
		WDObjet vWD_CadenaRetorn;
		initExecProcGlobale("XNumeriqueVersChaine_Old");

		try {
			vWD_CadenaRetorn = new WDChaineU();
			WDObjet vWD_j = new WDEntier();
			WDObjet vWD_SepMilers = new WDChaineU();
			WDObjet vWD_BanderaAixecada = new WDBooleen();
			
			vWD_WrkValorNumeric = WDParametre.traiterParametre(vWD_WrkValorNumeric, 1, true, 12);
			vWD_WrkFormat = WDParametre.traiterParametre(vWD_WrkFormat, 2, true, 16);
			vWD_WrkBlankWhenZero = WDParametre.traiterParametre(vWD_WrkBlankWhenZero, 3, true, 16);
			vWD_WrkDecimalBlankWhenZero = WDParametre.traiterParametre(vWD_WrkDecimalBlankWhenZero, 4, true, 1);

			if (vWD_WrkValorNumeric.opEgal(0) & (vWD_WrkBlankWhenZero.opEgal("") | WDAPIChaine.majuscule(vWD_WrkBlankWhenZero).opEgal("B")) ){ 
				vWD_CadenaRetorn.setValeur("");
			}
			else if (vWD_WrkFormat.opEgal("")) {
				vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric));


				if (GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals.opEgal(",")) {
					vWD_CadenaRetorn.setValeur(WDAPIChaine.remplace(vWD_CadenaRetorn, new WDChaineU("."), new WDChaineU(",")));
				}
			}
			else if (WDAPIChaine.chaineOccurrence(vWD_WrkFormat,new WDChaineU("€")).opEgal(1)) {
				WDChaineU formatBase = new WDChaineU("13");
				vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, formatBase.opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus("2fS").getString()));
			} 
			else if (WDAPIChaine.chaineOccurrence(vWD_WrkFormat,new WDChaineU("€")).opEgal(2)) {
				WDChaineU formatBase = new WDChaineU("13");
				vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, formatBase.opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus("2fS").getString()));
			} 
			else {
				vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, vWD_WrkFormat.getString()));
			}

			
			vWD_j.setValeur(WDAPIChaine.taille(vWD_CadenaRetorn));
			
			vWD_SepMilers.setValeur(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals.opEgal(",") ? new WDChaineU(".") : new WDChaineU(","));

			// Spaces after the first non-space character become thousands separators
			vWD_BanderaAixecada.setValeur(false);
			WDObjet vWD_i = new WDEntier(1);

			while (vWD_i.opInfEgal(vWD_j)) {
				if (vWD_CadenaRetorn.extraireChaine(vWD_i.getInt()).opEgal(" ")) {
					if (vWD_BanderaAixecada.opEgal(true)) {
						vWD_CadenaRetorn.extraireChaine(vWD_i.getInt(), vWD_SepMilers);
					}
				} else {
					vWD_BanderaAixecada.setValeur(true);
				}
				vWD_i.opInc();
			}
			if (vWD_WrkDecimalBlankWhenZero.getBoolean() && WDAPIMath.partieDecimale(vWD_WrkValorNumeric).opEgal(0)) {
				vWD_CadenaRetorn.setValeur(WDAPIChaine.remplace(vWD_CadenaRetorn, GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda, new WDChaineU("")));
				vWD_CadenaRetorn.setValeur(WDAPIChaine.extraitChaine(vWD_CadenaRetorn, 1, GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals));
			}
			if(WDAPIChaine.chaineOccurrence(vWD_WrkFormat,new WDChaineU("€")).opEgal(2)) {
				if(GWDPInventario_2.vWD_SHP_PosicioCaracterSimbolMoneda.opEgal("")){
					WDChaineU formatBase = new WDChaineU("13");
					vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, formatBase.opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus("2fS").getString()).opPlus(GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda));
				}
				else{
					vWD_CadenaRetorn.setValeur(GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda.opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, new WDChaineU("13").opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus("2fS").getString()))));
					vWD_CadenaRetorn.setValeur(WDAPIChaine.repete(new WDChaineU(" "), new WDEntier(14).opMoins(WDAPIChaine.taille(vWD_CadenaRetorn)).getInt()).opPlus(vWD_CadenaRetorn));
				}
			}

		} finally {
			finExecProcGlobale();
		}		
		
		return vWD_CadenaRetorn;
	}

		public static WDObjet fWD_xNumeriqueVersChaine_Old(WDObjet vWD_WrkValorNumeric) {
			return fWD_xNumeriqueVersChaine_Old(vWD_WrkValorNumeric, new WDChaineU(""), new WDChaineU(""), new WDBooleen(false));
		}
		
		public static WDObjet fWD_xNumeriqueVersChaine_Old(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat) {
			return fWD_xNumeriqueVersChaine_Old(vWD_WrkValorNumeric, vWD_WrkFormat, new WDChaineU(""), new WDBooleen(false));
		}
		
		public static WDObjet fWD_xNumeriqueVersChaine_Old(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat, WDObjet vWD_WrkBlankWhenZero) {
			return fWD_xNumeriqueVersChaine_Old(vWD_WrkValorNumeric, vWD_WrkFormat, vWD_WrkBlankWhenZero, new WDBooleen(false));
		}
		
	public static WDObjet fWD_xNumeriqueVersChaineX(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat, WDObjet vWD_WrkBlankWhenZero, WDObjet vWD_WrkDecimalBlankWhenZero) {

		WDObjet vWD_CadenaRetorn;
		initExecProcGlobale("XNumeriqueVersChaineX");

		try {
			vWD_CadenaRetorn = new WDChaineU();
			WDObjet vWD_CadenaRetorn_Sencer = new WDChaineU();
			WDObjet vWD_CadenaRetorn_Decimal = new WDChaineU();

			WDObjet vWD_j = new WDEntier();
			WDObjet vWD_SepMilers = new WDChaineU();
			WDObjet vWD_BanderaAixecada = new WDBooleen();
			
			vWD_WrkValorNumeric = WDParametre.traiterParametre(vWD_WrkValorNumeric, 1, true, 12);
			vWD_WrkFormat = WDParametre.traiterParametre(vWD_WrkFormat, 2, true, 16);
			vWD_WrkBlankWhenZero = WDParametre.traiterParametre(vWD_WrkBlankWhenZero, 3, true, 16);
			vWD_WrkDecimalBlankWhenZero = WDParametre.traiterParametre(vWD_WrkDecimalBlankWhenZero, 4, true, 1);


			if (vWD_WrkValorNumeric.opEgal(0)
					& (vWD_WrkBlankWhenZero.opEgal("") | WDAPIChaine.majuscule(vWD_WrkBlankWhenZero).opEgal("B"))
				) {
				vWD_CadenaRetorn = new WDChaineU("");
				return vWD_CadenaRetorn;
			}

			vWD_CadenaRetorn_Sencer.setValeur(WDAPIMath.partieEntiere(vWD_WrkValorNumeric));
			vWD_CadenaRetorn_Decimal.setValeur(WDAPIChaine.remplace(WDAPIChaine.remplace(WDAPINum.numeriqueVersChaine(WDAPIMath.partieDecimale(vWD_WrkValorNumeric)), new WDChaineU("-"), new WDChaineU("")), new WDChaineU("0."), new WDChaineU("")));

			
				if(vWD_WrkFormat.opEgal("")) {
					vWD_CadenaRetorn.setValeur(vWD_CadenaRetorn_Sencer.opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus(vWD_CadenaRetorn_Decimal));
				} else {
					  
					if(WDAPIChaine.chaineOccurrence(vWD_WrkFormat,new WDChaineU("€")).opEgal(1)) {
						WDChaineU formatBase = new WDChaineU("13");
						vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, formatBase.opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus("2fS").getString()));
					}
					else if(WDAPIChaine.chaineOccurrence(vWD_WrkFormat,new WDChaineU("€")).opEgal(2)) {
						  WDChaineU formatBase = new WDChaineU("13");
						  vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, formatBase.opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus("2fS").getString()));
					} else {
						  vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, vWD_WrkFormat.getString()));
					}
					
				}

				vWD_j.setValeur(WDAPIChaine.taille(vWD_CadenaRetorn));
				vWD_SepMilers.setValeur(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals.opEgal(",") ? new WDChaineU(".") : new WDChaineU(","));

				vWD_BanderaAixecada.setValeur(false);
				WDObjet vWD_i = new WDEntier(1);

				while (vWD_i.opInfEgal(vWD_j)) {
					if (vWD_CadenaRetorn.extraireChaine(vWD_i.getInt()).opEgal(" ")) {
						if (vWD_BanderaAixecada.opEgal(true)) {
							vWD_CadenaRetorn.extraireChaine(vWD_i.getInt(), vWD_SepMilers);
						}
					} else {
						vWD_BanderaAixecada.setValeur(true);
					}
					vWD_i.opInc();
				}

				if (vWD_WrkDecimalBlankWhenZero.getBoolean() && WDAPIMath.partieDecimale(vWD_WrkValorNumeric).opEgal(0)) {
					vWD_CadenaRetorn.setValeur(WDAPIChaine.remplace(vWD_CadenaRetorn, GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda, new WDChaineU("")));
					vWD_CadenaRetorn.setValeur(WDAPIChaine.extraitChaine(vWD_CadenaRetorn, 1, GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals));
				}
				
				if (WDAPIChaine.chaineOccurrence(vWD_WrkFormat,new WDChaineU("€")).opEgal(2)) {
					if(GWDPInventario_2.vWD_SHP_PosicioCaracterSimbolMoneda.opEgal("")) {
						
						WDChaineU formatBase = new WDChaineU("13");
						vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(		   vWD_WrkValorNumeric, 		   formatBase.opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus("2fS").getString()).opPlus(GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda));
					}
					else{

						vWD_CadenaRetorn.setValeur(GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda.opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, new WDChaineU("13").opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals).opPlus("2fS").getString()))));
						vWD_CadenaRetorn.setValeur(WDAPIChaine.repete(new WDChaineU(" "), new WDEntier(14).opMoins(WDAPIChaine.taille(vWD_CadenaRetorn)).getInt()).opPlus(vWD_CadenaRetorn));
				}
			} 
		} finally {
			finExecProcGlobale();
		}		
		
		return vWD_CadenaRetorn;		
	}
	
		public static WDObjet fWD_xNumeriqueVersChaineX(WDObjet vWD_WrkValorNumeric) {
			return fWD_xNumeriqueVersChaineX(vWD_WrkValorNumeric, new WDChaineU(""), new WDChaineU(""), new WDBooleen(false));
		}
		
		public static WDObjet fWD_xNumeriqueVersChaineX(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat) {
			return fWD_xNumeriqueVersChaineX(vWD_WrkValorNumeric, vWD_WrkFormat, new WDChaineU(""), new WDBooleen(false));
		}
		
		public static WDObjet fWD_xNumeriqueVersChaineX(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat, WDObjet vWD_WrkBlankWhenZero) {
			return fWD_xNumeriqueVersChaineX(vWD_WrkValorNumeric, vWD_WrkFormat, vWD_WrkBlankWhenZero, new WDBooleen(false));
		}

	public static WDObjet fWD_xNumeriqueVersChaine(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat, WDObjet vWD_WrkBlankWhenZero, WDObjet vWD_WrkDecimalBlankWhenZero, WDObjet vWD_WrkSimbolMoneda) {
		
		WDObjet vWD_CadenaRetorn;
		initExecProcGlobale("XNumeriqueVersChaine");

		try {
			vWD_CadenaRetorn = new WDChaineU();
			WDObjet vWD_SeparadorDeMilers = new WDChaineU();
			
			vWD_WrkValorNumeric = WDParametre.traiterParametre(vWD_WrkValorNumeric, 1, true, 12);
			vWD_WrkFormat = WDParametre.traiterParametre(vWD_WrkFormat, 2, true, 16);
			vWD_WrkBlankWhenZero = WDParametre.traiterParametre(vWD_WrkBlankWhenZero, 3, true, 16);
			vWD_WrkDecimalBlankWhenZero = WDParametre.traiterParametre(vWD_WrkDecimalBlankWhenZero, 4, true, 1);
			vWD_WrkSimbolMoneda = WDParametre.traiterParametre(vWD_WrkSimbolMoneda, 5, true, 1);

			vWD_SeparadorDeMilers.setValeur(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals.opEgal(",") ? new WDChaineU(".") : new WDChaineU(","));
				
			if (vWD_WrkValorNumeric.opEgal(0) 
					& (vWD_WrkBlankWhenZero.opEgal("") | WDAPIChaine.majuscule(vWD_WrkBlankWhenZero).opEgal("B")) 
				) {
				vWD_CadenaRetorn.setValeur("");
			} else if (WDAPIChaine.chaineOccurrence(vWD_WrkFormat,new WDChaineU("€")).opSupEgal(1)) {
				
				WDObjet vWD_sCadenaRetorn_Sencer = new WDChaineU();
				
				vWD_sCadenaRetorn_Sencer.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine( WDAPINum.numeriqueVersChaine(  vWD_WrkValorNumeric,  "13.2f"),1,new WDChaineU("."))));

				WDObjet vWD_sCadenaRetorn_Decimal = new WDChaineU();

				vWD_sCadenaRetorn_Decimal.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine( WDAPINum.numeriqueVersChaine(  vWD_WrkValorNumeric,  "13.2f"),2,new WDChaineU("."))));


				WDObjet vWD_j = new WDEntier();

				// Builds the integer part from right to left, inserting a separator every three digits
				vWD_j.setValeur(0);
				for (WDObjet vWD_i = new WDEntier(WDAPIChaine.taille(vWD_sCadenaRetorn_Sencer)) ; vWD_i.opSupEgal(1) ;  ) {
					  vWD_j.setValeur(vWD_j.opPlus(1));
					  if (vWD_j.opSup(1) & vWD_j.opMoins(1).opMod(3).opEgal(0) & vWD_sCadenaRetorn_Sencer.extraireChaine(vWD_i.getInt()).opDiff("-") ) {
						  vWD_CadenaRetorn.setValeur(vWD_SeparadorDeMilers.opPlus(vWD_CadenaRetorn));
					  }
					  
					  vWD_CadenaRetorn.setValeur(vWD_sCadenaRetorn_Sencer.extraireChaine(vWD_i.getInt()).opPlus(vWD_CadenaRetorn));
					  vWD_i.setValeur(vWD_i.opPlus(-1));
				}
				

				boolean diferentDecimal = WDAPIMath.partieDecimale(vWD_WrkValorNumeric).opDiff(0);
					
				
				if (vWD_WrkDecimalBlankWhenZero.getBoolean() == false | (vWD_WrkDecimalBlankWhenZero.getBoolean() & diferentDecimal)) {
					vWD_CadenaRetorn.setValeur(vWD_CadenaRetorn.opPlus(GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals.opPlus(vWD_sCadenaRetorn_Decimal)));
				} 

				
				if(WDAPIChaine.chaineOccurrence(vWD_WrkFormat,new WDChaineU("€")).opEgal(2)) {
					if(GWDPInventario_2.vWD_SHP_PosicioCaracterSimbolMoneda.opEgal("")) {
						vWD_CadenaRetorn.setValeur(vWD_CadenaRetorn.opPlus(GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda));
					} else {
						vWD_CadenaRetorn.setValeur(GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda.opPlus(vWD_CadenaRetorn));
					}
				}

				
			} else {
				vWD_CadenaRetorn.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkValorNumeric, vWD_WrkFormat.getString()));
				WDObjet vWD_j = new WDEntier();
				vWD_j.setValeur(WDAPIChaine.taille(vWD_CadenaRetorn));
				
				WDObjet vWD_BanderaAixecada = new WDBooleen();
				vWD_BanderaAixecada.setValeur(false);
				WDObjet vWD_i = new WDEntier(1);
				
				while (vWD_i.opInfEgal(vWD_j)) {
					if (vWD_CadenaRetorn.extraireChaine(vWD_i.getInt()).opEgal(" ")) {
						if (vWD_BanderaAixecada.opEgal(true)) {
							vWD_CadenaRetorn.extraireChaine(vWD_i.getInt(), vWD_SeparadorDeMilers);
						}
					} else {
						vWD_BanderaAixecada.setValeur(true);
					}
					vWD_i.opInc();
				}
				if (vWD_WrkDecimalBlankWhenZero.getBoolean() && WDAPIMath.partieDecimale(vWD_WrkValorNumeric).opEgal(0)) {
					vWD_CadenaRetorn.setValeur(WDAPIChaine.remplace(vWD_CadenaRetorn, GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda, new WDChaineU("")));
					vWD_CadenaRetorn.setValeur(WDAPIChaine.extraitChaine(vWD_CadenaRetorn, 1, GWDPInventario_2.vWD_SHP_CaracterSeparadorDecimals));
				}
				if (vWD_WrkSimbolMoneda.getBoolean()) {
					if (GWDPInventario_2.vWD_SHP_PosicioCaracterSimbolMoneda.opEgal("")) {
						vWD_CadenaRetorn.setValeur(vWD_CadenaRetorn.opPlus(GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda));
					} else {
						vWD_CadenaRetorn.setValeur(GWDPInventario_2.vWD_SHP_CaracterSimbolMoneda.opPlus(vWD_CadenaRetorn));
					}
				}
			}
		} finally {
			finExecProcGlobale();
		}		
		
		return vWD_CadenaRetorn;		
	}
	
		public static WDObjet fWD_xNumeriqueVersChaine(WDObjet vWD_WrkValorNumeric) {
			return fWD_xNumeriqueVersChaine(vWD_WrkValorNumeric, new WDChaineU(""), new WDChaineU(""), new WDBooleen(false), new WDBooleen(false));
		}
		
		public static WDObjet fWD_xNumeriqueVersChaine(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat) {
			return fWD_xNumeriqueVersChaine(vWD_WrkValorNumeric, vWD_WrkFormat, new WDChaineU(""), new WDBooleen(false), new WDBooleen(false));
		}
		
		public static WDObjet fWD_xNumeriqueVersChaine(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat, WDObjet vWD_WrkBlankWhenZero) {
			return fWD_xNumeriqueVersChaine(vWD_WrkValorNumeric, vWD_WrkFormat, vWD_WrkBlankWhenZero, new WDBooleen(false), new WDBooleen(false));
		}
		
		public static WDObjet fWD_xNumeriqueVersChaine(WDObjet vWD_WrkValorNumeric, WDObjet vWD_WrkFormat, WDObjet vWD_WrkBlankWhenZero, WDObjet vWD_WrkDecimalBlankWhenZero) {
			return fWD_xNumeriqueVersChaine(vWD_WrkValorNumeric, vWD_WrkFormat, vWD_WrkBlankWhenZero, vWD_WrkDecimalBlankWhenZero, new WDBooleen(false));
		}

	public static WDObjet fWD_xSQLHFCS(WDObjet vWD_WrkInstruccioSQL, WDObjet vWD_WrkSeparadorRegistres, WDObjet vWD_WrkMostrarErrorSiNiHa) {
		WDObjet resultat;
		initExecProcGlobale("XSQLHFCS");

		try {
			resultat = new WDChaineU();
			WDObjet vWD_XSQLRequete = new WDChaineU();
			
			WDObjet vWD_ConnexioServidorHFSQL = new WDHF_Connexion("ConnexioServidorHFSQL");
			WDObjet vWD_gbResConnexion = new WDBooleen();
			

			vWD_WrkInstruccioSQL = WDParametre.traiterParametre(vWD_WrkInstruccioSQL, 1, true, 0);
			vWD_WrkSeparadorRegistres = WDParametre.traiterParametre(vWD_WrkSeparadorRegistres, 2, true, 16);
			vWD_WrkMostrarErrorSiNiHa = WDParametre.traiterParametre(vWD_WrkMostrarErrorSiNiHa, 3, true, 1);

		    vWD_XSQLRequete.setValeur("XSQL");

		    if (GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor.opEgal("")) return new WDChaineU("ERROR");

		    vWD_ConnexioServidorHFSQL.setProvider("WinDevClientServeurHF");
		    vWD_ConnexioServidorHFSQL.setUtilisateur(GWDPInventario_2.vWD_SHP_HFSQLCS_Usuari.getString());
		    vWD_ConnexioServidorHFSQL.setMotDePasse(GWDPInventario_2.vWD_SHP_HFSQLCS_Password);
		    vWD_ConnexioServidorHFSQL.setServeur(GWDPInventario_2.vWD_SHP_HFSQLCS_Servidor.getString());
		    vWD_ConnexioServidorHFSQL.setBaseDeDonnees("Inventario_2");

		    vWD_gbResConnexion.setValeur(WDAPIHF.hOuvreConnexion(vWD_ConnexioServidorHFSQL));
		    
		    if (vWD_gbResConnexion.opEgal(true)) {
		    	
			    if (WDAPIHF.hChangeConnexion(new WDChaineU("*"), vWD_ConnexioServidorHFSQL).opEgal(false)){
			    	WDAPIHF.hFermeConnexion(vWD_ConnexioServidorHFSQL);
			    	return new WDChaineU("ERROR");
			    }

				if (WDAPIHF.hExecuteRequeteSQL(vWD_XSQLRequete, vWD_ConnexioServidorHFSQL.getString(), 16, vWD_WrkInstruccioSQL.getString()).opEgal(false)) {
					
					resultat.setValeur("ERROR");
					
					if (vWD_WrkMostrarErrorSiNiHa.getBoolean()) {
						
						WDAPIFenetre.titreSuivant("Error XSQL");
						WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());						
					}

				} else {
						
						if (WDAPIChaine.gauche(WDAPIChaine.sansEspace(vWD_WrkInstruccioSQL), 6).opEgalSouple("SELECT ") == true){ 
							
							WDObjet vWD_XSQLLlistaCamps = new WDChaineU();
							vWD_XSQLLlistaCamps.setValeur(WDAPIHF.hListeRubrique(vWD_XSQLRequete));
							
							WDAPIHF.hLitPremier(vWD_XSQLRequete);
							while (WDAPIHF.hEnDehors(vWD_XSQLRequete).getBoolean() == false) {
								resultat.setValeur(resultat.opPlus(new WDChaineOptionnelle(vWD_WrkSeparadorRegistres)));

								WDObjet vWD_XSQLLinia = new WDChaineU();
								
								vWD_XSQLLinia.setValeur("");
								WDObjet vWD_PrimerCamp = new WDBooleen();
								vWD_PrimerCamp.setValeur(true);
								
								IWDParcours fparcours=null;
								
								try {
								
								fparcours=WDParcoursSousChaine.pourTout(new WDChaineU(),null,null,vWD_XSQLLlistaCamps,"\r\n",2) ;
								while (fparcours.testParcours()) {
									
									if (vWD_PrimerCamp.getBoolean() == false) vWD_XSQLLinia.setValeur(vWD_XSQLLinia.opPlus("\t"));
									vWD_PrimerCamp.setValeur(false);
									vWD_XSQLLinia.setValeur(vWD_XSQLLinia.opPlus(fWD_xNetejaCadena(WDIndirection.get(vWD_XSQLRequete.opPlus(".").opPlus(fparcours.getVariableParcours()).getString(), 6))));
								}

								} finally { if (fparcours!= null )fparcours.finParcours();}

								resultat.setValeur(resultat.opPlus(vWD_XSQLLinia));

								WDAPIHF.hLitSuivant(vWD_XSQLRequete);
								}
						}
					} 
					
					WDAPIHF.hAnnuleDeclaration(vWD_XSQLRequete);
					WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("ConnexioInventario"));
					WDAPIHF.hFermeConnexion(vWD_ConnexioServidorHFSQL);
									
			} else {
				
				WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get("TestDeConexionConElServidor").getString());

				WDAPIDialogue.avertissement((GWDPInventario_2.vWD_lit.get("SeHaProducidoUnErrorConectandoConElServidor").getString()), new String[] {GWDPInventario_2.vWD_lit.get("DetallesDelError").getString(), WDAPIHF.hErreurInfo().getString()});
				return new WDChaineU("ERROR");
			}

		} finally {
			finExecProcGlobale();
		}
		
		return resultat;
	}
	
	public static WDObjet fWD_xSQLHFCS(WDObjet vWD_WrkInstruccioSQL) {
		return fWD_xSQLHFCS(vWD_WrkInstruccioSQL, WDAPIChaine.caract(10), new WDBooleen(false));
	}
	
	public static WDObjet fWD_xSQLHFCS(WDObjet vWD_WrkInstruccioSQL, WDObjet vWD_WrkSeparadorRegistres) {
		return fWD_xSQLHFCS(vWD_WrkInstruccioSQL, vWD_WrkSeparadorRegistres, new WDBooleen(false));
	}

	
	public static WDObjet fWD_xColorHTML(WDObjet vWD_CodiColorHTML) {
			WDObjet vWD_nRVB;
			
			initExecProcGlobale("XColorHTML");

			try {
				WDObjet vWD_WrkColor = new WDChaineU();
				vWD_nRVB = new WDEntier();
				
				vWD_CodiColorHTML = WDParametre.traiterParametre(vWD_CodiColorHTML, 1, true, 0);
				vWD_WrkColor.setValeur(vWD_CodiColorHTML);
		
				if (WDAPIChaine.gauche(vWD_WrkColor, 1).opEgal("#")) vWD_WrkColor.setValeur(vWD_WrkColor.extraireFinChaine(2));
				
				// Red, green and blue are read as hexadecimal pairs
				vWD_nRVB.setValeur(WDAPIDessin.rvb(WDAPIChaine.val(WDAPIChaine.gauche(vWD_WrkColor,2), new WDChaineU("x")).getInt(),WDAPIChaine.val(WDAPIChaine.milieu(vWD_WrkColor,3,2), new WDChaineU("x")).getInt() ,WDAPIChaine.val(WDAPIChaine.droite(vWD_WrkColor,2), new WDChaineU("x")).getInt()));
			
			} finally {
				finExecProcGlobale();
			}
			
			return vWD_nRVB;
	}

}
