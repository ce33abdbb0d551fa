/*
 * Provides two global procedures for operation authorisation. USUAutoritzarOperacio shows a random
 * six-digit operation number and accepts a typed code only when its digits at positions 2 and 5
 * match digits taken from that number, or from the client code when one is given. Encriptacio
 * encodes a digit code by adding a control digit and adding mask digits to positions 2 to 7, each
 * result kept modulo 10. It also reverses that encoding and rejects the code if the control digit
 * no longer matches. Each procedure wraps its body in initExecProcGlobale and finExecProcGlobale.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCPAutoritzacioOperacionsUsuari extends WDCollProcAndroid
{
	public static WDObjet fWD_uSUAutoritzarOperacio(WDObjet vWD_WrkTextExplicatiuOperacio)
	{
		// Passing a client code of 0 sends the check down the branch that takes the expected
		// digits from the operation number.
		return fWD_uSUAutoritzarOperacio(vWD_WrkTextExplicatiuOperacio,new WDEntier(0));
	}
	public static WDObjet fWD_uSUAutoritzarOperacio(WDObjet vWD_WrkTextExplicatiuOperacio,WDObjet vWD_WrkCodiClient)
	{
		// The matching finExecProcGlobale is in the finally block, so it runs on both normal
		// return and exceptions.
		initExecProcGlobale("USUAutoritzarOperacio");
		try
		{
			WDObjet vWD_OperacioAutoritzada = new WDBooleen();
			WDObjet vWD_StrIDOperacio = new WDChaineU();
			WDObjet vWD_CodiAutoritzacio = new WDChaineU();
			vWD_OperacioAutoritzada.setValeur(false);
			WDAPIDiversSTD.initHasard();
			// The random value is formatted with "06d", so it is always six characters with
			// leading zeros, and positions 2 and 5 always exist.
			vWD_StrIDOperacio.setValeur(WDAPINum.numeriqueVersChaine(WDAPIDiversSTD.hasard(1,999999),"06d"));
			WDAPIFenetre.titreSuivant(GWDPInventario_2.vWD_lit.get("Autorizacion").getString());
			// In the prompt, %1 is the explanatory text, %2 is a line break and %3 is the
			// operation number, and the typed text goes into CodiAutoritzacio. For any dialog
			// result other than 1, the procedure returns false without showing a message.
			if (WDAPIDialogue.saisie("%1%2C\u00f3digo de Operaci\u00f3n: %3%2Introducir el C\u00f3digo de autorizaci\u00f3n",vWD_CodiAutoritzacio,vWD_WrkTextExplicatiuOperacio,new WDChaineU("\r\n"),vWD_StrIDOperacio).opEgal(1))
			{
				// Example without a client: for operation "042817", position 5 is "1" and position
				// 2 is "4", so "514340" is accepted. The length test and both digit tests are
				// joined with the non-short-circuit &, so all three are evaluated.
				if (vWD_WrkCodiClient.opEgal(0))
				{
					// Sin cliente: los digitos 2 y 5 del codigo deben ser los digitos 5 y 2 de la operacion
					if (WDAPIChaine.taille(vWD_CodiAutoritzacio).opEgal(6) & vWD_CodiAutoritzacio.extraireChaine(2).opEgal(vWD_StrIDOperacio.extraireChaine(5)) & vWD_CodiAutoritzacio.extraireChaine(5).opEgal(vWD_StrIDOperacio.extraireChaine(2)))
					{
						vWD_OperacioAutoritzada.setValeur(true);
					}
				}
				else
				{
					// Con cliente: los digitos 2 y 5 del codigo deben ser el primer y el ultimo digito del cliente
					WDObjet vWD_CodiStr = new WDChaineU();
					// The client code is turned into text so its first and last characters can be
					// compared as digits.
					vWD_CodiStr.setValeur(WDAPINum.numeriqueVersChaine(vWD_WrkCodiClient));
					WDObjet vWD_LenCodi = new WDEntier();
					vWD_LenCodi.setValeur(WDAPIChaine.taille(vWD_CodiStr));
					WDObjet vWD_Char1 = new WDChaineU();
					WDObjet vWD_Char2 = new WDChaineU();
					vWD_Char1.setValeur(vWD_CodiStr.extraireChaine(1));
					// A one-character client code has no separate last digit, so "0" is expected
					// at position 5. For example, client 3057 gives "3" and "7", and client 5
					// gives "5" and "0".
					vWD_Char2.setValeur(vWD_LenCodi.opSupEgal(2) ? vWD_CodiStr.extraireChaine(vWD_LenCodi.getInt()) : new WDChaineU("0"));
					// The typed code must be exactly six characters, with the first client digit
					// at position 2 and the last client digit at position 5.
					if (WDAPIChaine.taille(vWD_CodiAutoritzacio).opEgal(6) & vWD_CodiAutoritzacio.extraireChaine(2).opEgal(vWD_Char1) & vWD_CodiAutoritzacio.extraireChaine(5).opEgal(vWD_Char2))
					{
						vWD_OperacioAutoritzada.setValeur(true);
					}
				}
				// Both branches share this one error message, which is shown only after a dialog
				// entry that failed the digit checks.
				if (vWD_OperacioAutoritzada.getBoolean() == false)
				{
					WDAPIDialogue.info(GWDPInventario_2.vWD_lit.get("CodigoDeAutorizacionIncorrecto").getString());
				}
			}
			return vWD_OperacioAutoritzada;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * When WrkEncriptar is true, a six-digit code becomes seven encoded digits. When it is false,
	 * a seven-digit encoded code is decoded and checked. Any other flag value returns the empty
	 * result.
	 */
	public static WDObjet fWD_encriptacio(WDObjet vWD_WrkEncriptar, WDObjet vWD_WrkCodiAEncriptar)
	{
		initExecProcGlobale("Encriptacio");
		try
		{
			WDVarNonAllouee vWD_cod = WDVarNonAllouee.ref;
			WDObjet vWD_M = new WDEntier();
			WDObjet vWD_C = new WDChaineU();
			WDObjet vWD_CodiResultant = new WDChaineU();
			vWD_WrkEncriptar=WDParametre.traiterParametre(vWD_WrkEncriptar,1,false,1);
			vWD_WrkCodiAEncriptar=WDParametre.traiterParametre(vWD_WrkCodiAEncriptar,2,false,16);
			// Nine six-character mask strings are loaded, and the code's first digit picks which
			// one is used. Because position 1 is never masked, the same mask can be found again
			// when decoding.
			WDObjet vWD_Mascara = new WDTableauSimple(1,new int[]{0},0,16);
			vWD_Mascara.setValeur(new WDSerie(new WDObjet[]{new WDChaineU("000000"),new WDChaineU("000000"),new WDChaineU("000000"),new WDChaineU("000000"),new WDChaineU("000000"),new WDChaineU("000000"),new WDChaineU("000000"),new WDChaineU("000000"),new WDChaineU("000000")}));
			// El primer digito del codigo elige la mascara
			vWD_M.setValeur(WDAPIChaine.val(vWD_WrkCodiAEncriptar.extraireChaine(1)));
			if (vWD_WrkEncriptar.opEgal(true))
			{
				// kodovani/encriptacio
				// Calcul digit control de seguridad
				WDObjet vWD_Cnum = new WDEntier();
				vWD_Cnum.setValeur(0);
				// Suma de los digitos 1 a 6
				for (WDObjet vWD_i = new WDEntier(1);vWD_i.opInfEgal(6);vWD_i.opInc())
				{
					// Sums the numeric value of each of the first six characters; six digits add
					// up to at most 54, so the sum has two digits at most.
					vWD_Cnum.setValeur(vWD_Cnum.opPlus(WDAPIChaine.val(vWD_WrkCodiAEncriptar.extraireChaine(vWD_i.getInt()))));
				}
				// The control digit is the last digit of the sum, padded to two digits: "314159"
				// sums to 23, so "3" is appended to give "3141593".
				vWD_C.setValeur(WDAPIChaine.droite(WDAPINum.numeriqueVersChaine(vWD_Cnum,"02d"),1));
				vWD_CodiResultant.setValeur(vWD_WrkCodiAEncriptar.opPlus(vWD_C));
				// Se aplica la mascara a los digitos 2 a 7
				for (WDObjet vWD_i = new WDEntier(2);vWD_i.opInfEgal(7);vWD_i.opInc())
				{
					// Each of positions 2 to 7, including the control digit, is replaced by the
					// last digit of itself plus mask digit i-1. For example, digit 3 with a mask
					// digit of 8 gives 11 and is stored as "1".
					vWD_CodiResultant.extraireChaine(vWD_i.getInt(),WDAPIChaine.droite(WDAPINum.numeriqueVersChaine(WDAPIMath.abs(WDAPIChaine.val(vWD_CodiResultant.extraireChaine(vWD_i.getInt())).opPlus(WDAPIChaine.val(vWD_Mascara.get(vWD_M).extraireChaine(vWD_i.opMoins(1).getInt())))),"01d"),1));
				}
			}
			else if (vWD_WrkEncriptar.opEgal(false))
			{
				// decodificacion/desencriptacion
				vWD_CodiResultant.setValeur(vWD_WrkCodiAEncriptar);
				// Reverses the encoding for positions 2 to 7 using the same mask, which is picked
				// by the unchanged first digit.
				for (WDObjet vWD_i = new WDEntier(2);vWD_i.opInfEgal(7);vWD_i.opInc())
				{
					WDObjet vWD_pepe = new WDEntier();
					vWD_pepe.setValeur(WDAPIChaine.val(vWD_Mascara.get(vWD_M).extraireChaine(vWD_i.opMoins(1).getInt())).opMoins(WDAPIChaine.val(vWD_CodiResultant.extraireChaine(vWD_i.getInt()))));
					// If the mask digit is not greater than the coded digit, the original digit is
					// their plain difference, coded minus mask.
					if (vWD_pepe.opInfEgal(0))
					{
						vWD_pepe.setValeur(WDAPIMath.abs(vWD_pepe));
					}
					else
					{
						// Otherwise the addition wrapped past 9, so 10 is added back: coded 1 with
						// mask 8 gives 1 + 10 - 8 = 3.
						vWD_pepe.setValeur(WDAPIChaine.val(vWD_CodiResultant.extraireChaine(vWD_i.getInt())).opPlus(10).opMoins(WDAPIChaine.val(vWD_Mascara.get(vWD_M).extraireChaine(vWD_i.opMoins(1).getInt()))));
					}
					vWD_CodiResultant.extraireChaine(vWD_i.getInt(),WDAPIChaine.droite(WDAPINum.numeriqueVersChaine(vWD_pepe,"01d"),1));
				}
				// Una vez realizada la desencriptacion  tenemos que volver a calcular el digito de control (ultimo digito) para verificar
				// si se ha introducido bien el codigo o no. En caso de ser incorrecto avisaremos.
				WDObjet vWD_Cnum = new WDEntier();
				vWD_Cnum.setValeur(0);
				// Suma de los digitos 1 a 6
				for (WDObjet vWD_i = new WDEntier(1);vWD_i.opInfEgal(6);vWD_i.opInc())
				{
					vWD_Cnum.setValeur(vWD_Cnum.opPlus(WDAPIChaine.val(vWD_CodiResultant.extraireChaine(vWD_i.getInt()))));
				}
				vWD_C.setValeur(WDAPIChaine.droite(WDAPINum.numeriqueVersChaine(vWD_Cnum,"02d"),1));
				// The decoded position 7 must equal the control digit recomputed from positions 1
				// to 6 in the same way as during encoding.
				if (vWD_CodiResultant.extraireChaine(7).opDiff(vWD_C))
				{
					WDAPIDialogue.info("Error digit control");
					// On a mismatch the caller gets an empty string, after the message, instead of
					// a partly decoded code.
					vWD_CodiResultant.setValeur("");
				}
			}
			return vWD_CodiResultant;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
