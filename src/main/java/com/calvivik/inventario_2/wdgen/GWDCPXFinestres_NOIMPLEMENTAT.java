package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

class GWDCPXFinestres_NOIMPLEMENTAT extends WDCollProcAndroid {
	public static WDObjet vWD_TaulaOients = WDVarNonAllouee.ref;
	public static void init() {
		vWD_TaulaOients = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
		declarerVariableGlobale("XFinestres_NOIMPLEMENTAT", "TaulaOients", vWD_TaulaOients);
	}
	
	public static void fWD_xExecutarQuanEsTanqui(WDObjet vWD_WrkNomFinestra, WDObjet vWD_WrkProcedimentAExecutar) {
		initExecProcGlobale("XExecutarQuanEsTanqui");
		try {
			WDObjet vWD_nTimer = new WDEntier();
			WDObjet vWD_NomFinestra = WDParametre.traiterParametre(vWD_WrkNomFinestra, 1, true, 0);
			WDObjet vWD_ProcedimentAExecutar = WDParametre.traiterParametre(vWD_WrkProcedimentAExecutar, 2, true, 0);

			vWD_nTimer.setValeur(WDAPITimer.timerSys(new WDChaineU("XFinestres_NOIMPLEMENTAT.XControlarTancamentFinestres"), 50));
			
			vWD_TaulaOients.get(vWD_NomFinestra).setValeur(vWD_ProcedimentAExecutar.opPlus("\t").opPlus(vWD_nTimer));
		} finally {
			finExecProcGlobale();
		}
	}
	
	public static void fWD_xControlarTancamentFinestres() {
		initExecProcGlobale("XControlarTancamentFinestres");
		try {
			/* Locales */
			WDObjet vWD_Oient = new WDChaineU();
			WDObjet vWD_Finestra = new WDChaineU();
			IWDParcours parcours = null;
			
			try {
				parcours = WDParcoursFactory.pourTout(vWD_TaulaOients, vWD_Oient, vWD_Finestra, null, null, 0, 2);
				while (parcours.testParcours()) {
					if (WDAPIFenetre.fenEtat(vWD_Finestra).opEgal(8)) {
						WDObjet vWD_ProcAExecutar = new WDChaineU();
						vWD_ProcAExecutar.setValeur(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 1));

						WDObjet vWD_ntimer = new WDEntier();
						vWD_ntimer.setValeur(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 2));

						WDObjet vWD_ValorRetornTancament = new WDChaineU();
						vWD_ValorRetornTancament.setValeur(WDAPIChaine.extraitChaine(parcours.getVariableParcours(), 3));

						if (vWD_ValorRetornTancament.opEgal("\u0004")) {
							vWD_ValorRetornTancament.setValeur("");
						}
						
						WDAPICollection.supprime(vWD_TaulaOients, vWD_Finestra);
						WDAPITimer.finTimerSys(vWD_ntimer.getInt());

						try {
							WDAPIVM.multitache(-1);
							WDAPIVM.executeTraitement(vWD_ProcAExecutar, 10, new WDObjet[] {vWD_Finestra, vWD_ValorRetornTancament});
						} catch (WDException e) {
						} finally {
							WDException.reset();
						}
					}
				}
			} finally {
				if (parcours != null) {
					parcours.finParcours();
				}
			}
		} finally {
			finExecProcGlobale();
		}
	}
	
	public static void fWD_xActualitzarRetornTancament(WDObjet vWD_WrkNomFinestra, WDObjet vWD_WrkValorRetornTancament) {
		initExecProcGlobale("XActualitzarRetornTancament");
		try {
			WDObjet vWD_NomFinestra = WDParametre.traiterParametre(vWD_WrkNomFinestra, 1, true, 0);
			WDObjet vWD_ValorRetornTancament = WDParametre.traiterParametre(vWD_WrkValorRetornTancament, 2, true, 0);

			if (WDAPIChaine.asc(vWD_ValorRetornTancament).opEgal(0) | vWD_ValorRetornTancament.isNull()) {
				return;
			}
			vWD_TaulaOients.get(vWD_NomFinestra).setValeur(vWD_TaulaOients.get(vWD_NomFinestra).opPlus("\t").opPlus(vWD_ValorRetornTancament));
		} finally {
			finExecProcGlobale();
		}
	}
}
