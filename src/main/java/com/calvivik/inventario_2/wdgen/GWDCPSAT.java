/*
 * Generates a random operation code, shows it in an input dialog and accepts the typed
 * authorization code only when its last two characters match check characters recomputed from the
 * whole operation code. sATGenerarID and sATAutoritzarOperacio both rely on sATDigitsControl,
 * which maps a 6- or 8-character string over digits and uppercase letters to two characters. Each
 * procedure calls finExecProcGlobale in a finally block, so it runs on every return.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

class GWDCPSAT extends WDCollProcAndroid {
	public static WDObjet fWD_sATAutoritzarOperacio() {
		initExecProcGlobale("SATAutoritzarOperacio");
		try {
			/* Locales */
			WDObjet vWD_StrIDOperacio = new WDChaineU();
			WDObjet vWD_CodiAutoritzacio = new WDChaineU();
			WDObjet vWD_TexteCuadreSaisie = new WDChaineU();
			
			// The generated ID is already eight characters, so the check characters computed from
			// it later also cover its own check pair.
			vWD_StrIDOperacio.setValeur(fWD_sATGenerarID());
			WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get("ServicioDeAsistenciaTecnica").getString());
			vWD_TexteCuadreSaisie.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Código de operación: %1"), vWD_StrIDOperacio).opPlus("\r\n").opPlus("Introducir el código de autorización proporcionado por el Servicio de Asistência Técnica de Contoso"));

			// The call returns the index of the pressed button, so 1 is the first button; any
			// other result yields false.
			if (WDAPIDialogue.saisie(vWD_TexteCuadreSaisie.getString(),
									vWD_CodiAutoritzacio,
									new WDSerie(new WDObjet[] {GWDPInventario_2.vWD_lit.get("Ok"),
												GWDPInventario_2.vWD_lit.get("Cancelar")}),
									1,
									2,
									"CodiBarresScanner.png").opEgal(1)) {
				// Uppercasing lets a lowercase entry pass, since the alphabet holds only uppercase
				// letters.
				vWD_CodiAutoritzacio.setValeur(WDAPIChaine.majuscule(vWD_CodiAutoritzacio));
				// Example: "A1B2C3" plus "0B" gives "A1B2C30B"; the '0' at position 1 wraps the
				// minimum to 'Z' and 'C' stays the maximum, so the code must end in "ZB". Only the
				// length and these two characters are checked.
				if (WDAPIChaine.taille(vWD_CodiAutoritzacio).opEgal(8) &
					fWD_sATDigitsControl(vWD_StrIDOperacio).opEgal(vWD_CodiAutoritzacio.extraireSousChaine(7, 8))) {
					return new WDBooleen(true);
				} else {
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("CodigoDeAutorizacionIncorrecto").getString());
					return new WDBooleen(false);
				}
			} else return new WDBooleen(false);
		} finally {
			finExecProcGlobale();
		}
	}
	
	public static WDObjet fWD_sATDigitsControl(WDObjet vWD_IDGenerat) {
		initExecProcGlobale("SATDigitsControl");
		try {
			/* Locales */
			WDObjet vWD_DCRetorn = new WDChaineU();
			WDObjet vWD_j = new WDEntier();
			WDObjet vWD_IDOperacio = WDParametre.traiterParametre(vWD_IDGenerat, 1, false, 16);

			vWD_j.setValeur(WDAPIChaine.taille(vWD_IDOperacio));
			// Any length other than 6 or 8 returns an empty string.
			if (vWD_j.opDiff(6) & vWD_j.opDiff(8)) {
				vWD_DCRetorn = new WDChaineU("");
				return vWD_DCRetorn;
			}
			
			// Control digits: the characters preceding the lowest and the highest character of the ID
			WDObjet vWD_Minim = new WDEntier();
			// Starting the minimum at the top and the maximum at the bottom lets the first
			// character set both.
			vWD_Minim.setValeur(36);
			WDObjet vWD_Maxim = new WDEntier();
			vWD_Maxim.setValeur(1);
			WDObjet vWD_n = new WDEntier();
			WDObjet vWD_LlistaCaracters = new WDChaineU();
			vWD_LlistaCaracters.setValeur("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");

			WDObjet vWD_i = new WDEntier(1);
			while (vWD_i.opInfEgal(vWD_j)) {
				vWD_n.setValeur(WDAPIChaine.position(vWD_LlistaCaracters, vWD_IDOperacio.extraireChaine(vWD_i.getInt())));
				// A character outside the alphabet, such as a lowercase letter, gives position
				// zero and an empty result.
				if (vWD_n.opInfEgal(0)) {
					vWD_DCRetorn = new WDChaineU("");
					return vWD_DCRetorn;
				}
				if (vWD_n.opInf(vWD_Minim)) {
					vWD_Minim.setValeur(vWD_n);
				}
				if (vWD_n.opSup(vWD_Maxim)) {
					vWD_Maxim.setValeur(vWD_n);
				}

				vWD_i.opInc();
			}
			
			// Each extreme steps back one position, wrapping position 1 ('0') round to 36 ('Z').
			// For "A1B2C3" the minimum is 2 ('1') and the maximum 13 ('C'), giving "0B".
			if (vWD_Minim.opEgal(1)) {
				vWD_Minim.setValeur(36);
			} else {
				vWD_Minim.setValeur(vWD_Minim.opMoins(1));
			}
			
			if (vWD_Maxim.opEgal(1)) {
				vWD_Maxim.setValeur(36);
			} else {
				vWD_Maxim.setValeur(vWD_Maxim.opMoins(1));
			}
			
			vWD_DCRetorn.setValeur(vWD_LlistaCaracters.extraireChaine(vWD_Minim.getInt()).opPlus(vWD_LlistaCaracters.extraireChaine(vWD_Maxim.getInt())));

			return vWD_DCRetorn;
		} finally {
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_sATGenerarID() {
		initExecProcGlobale("SATGenerarID");
		try {
			/* Locales */
			WDObjet vWD_nMinim = new WDEntier();
			WDObjet vWD_nMaxim = new WDEntier();
			WDObjet vWD_LlistaCaracters = new WDChaineU();
			WDObjet vWD_IDGenerat = new WDChaineU();
			
			vWD_nMinim.setValeur(36);
			vWD_nMaxim.setValeur(1);
			vWD_LlistaCaracters.setValeur("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
			WDAPIDiversSTD.initHasard();
			
			// Each of the six draws, from 1 to 36 inclusive, indexes one alphabet character.
			for (int vWD__GEN_VAR_TMP_2 = 0; vWD__GEN_VAR_TMP_2 < 6; vWD__GEN_VAR_TMP_2++) {
				WDObjet vWD_n = new WDEntier();
				vWD_n.setValeur(WDAPIDiversSTD.hasard(1, 36));
				vWD_IDGenerat.setValeur(vWD_IDGenerat.opPlus(vWD_LlistaCaracters.extraireChaine(vWD_n.getInt())));
			}
			
			vWD_IDGenerat.setValeur(vWD_IDGenerat.opPlus(fWD_sATDigitsControl(vWD_IDGenerat)));
			
			return vWD_IDGenerat;
		} finally {
			finExecProcGlobale();
		}
	}
}
