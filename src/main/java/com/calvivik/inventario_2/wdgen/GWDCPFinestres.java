/*
 * Runs a given procedure for a named window only when the window's state, as reported by fenEtat,
 * equals 8.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

class GWDCPFinestres extends WDCollProcAndroid
{
	/**
	 * Executa un proces quan es tanca una finestra.
	 */
	public static void fWD_executarAlTancar(WDObjet vWD_WrkNomFinestra, WDObjet vWD_WrkProcediment)
	{
		initExecProcGlobale("ExecutarAlTancar");
		try
		{
			// Any other state does nothing, and finExecProcGlobale still runs in the finally
			// block.
			if (WDAPIFenetre.fenEtat(vWD_WrkNomFinestra).opEgal(8))
			{
				WDAPIVM.executeTraitement(vWD_WrkProcediment,10);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
