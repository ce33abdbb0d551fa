/*
 * Two inventory maintenance actions. Each asks for yes/no confirmation, runs one SQL statement on
 * the Inventario table, and then reports either the error or completion. On success it refreshes
 * the summary through getInventario2().fWD_actualitzarResum. The first action zeroes units, price
 * and amount and blanks the date and time on every row while keeping the rows; the second deletes
 * all rows.
 */
package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCPProcediments_Inventario extends WDCollProcAndroid
{

	public static void fWD_ponerACero()
	{
		initExecProcGlobale("PonerACero");
		try
		{
			WDAPIFenetre.titreSuivant(GWDPInventario_2.ms_Project.vWD_lit.get("PonerACeroElInventario")
			.getString());
			// Only an answer of 1 counts as yes; any other answer leaves the data unchanged.
			if (GWDCPX_ProcedimentsSobrecarregats.fWD_xOuiNon(GWDPInventario_2.ms_Project.vWD_lit.get("PonerACeroElInventario_Confirmacion")).opEgal(1))
			{
				if (!WDAPIHF.hExecuteRequeteSQL(new WDSourceDonnees("ReqPosoACero"),
				"UPDATE Inventario SET Unidades=0 , Precio=0 , Importe=0, Fecha='', Hora=''").getBoolean())
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
				}
				else
				{
					WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("ProcesoFinalizado")
					.getString());
					GWDPInventario_2.ms_Project.getInventario2().fWD_actualitzarResum(new WDBooleen(true));
				}

			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_borrarInventario()
	{
		initExecProcGlobale("BorrarInventario");
		try
		{
			WDAPIFenetre.titreSuivant(GWDPInventario_2.ms_Project.vWD_lit.get("BorrarLosRegistrosDelInventario")
			.getString());
			if (GWDCPX_ProcedimentsSobrecarregats.fWD_xOuiNon(GWDPInventario_2.ms_Project.vWD_lit.get("BorrarLosRegistrosDelInventario_Confirmacion")).opEgal(1))
			{
				if (!WDAPIHF.hExecuteRequeteSQL(new WDSourceDonnees("ReqPosoACero"),
				"DELETE FROM Inventario").getBoolean())
				{
					WDAPIDialogue.erreur(WDAPIVM.erreurInfo().getString());
				}
				else
				{
					// Sets the title for the info dialog that follows, since the title set earlier
					// applied to the confirmation.
					WDAPIFenetre.titreSuivant(GWDPInventario_2.ms_Project.vWD_lit.get("Inventario")
					.getString());
					WDAPIDialogue.info(GWDPInventario_2.ms_Project.vWD_lit.get("ProcesoFinalizado")
					.getString());
					GWDPInventario_2.ms_Project.getInventario2().fWD_actualitzarResum(new WDBooleen(true));
				}

			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
