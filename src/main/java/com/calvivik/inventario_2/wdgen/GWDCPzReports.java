/*
 * Static helpers that work on report text and SQLite files. One decrypts a report string unless it
 * already begins with "{". One checks that an SQLite file can be opened or created. One runs
 * CRLF-separated SQL statements in a single transaction.
 */
package com.calvivik.inventario_2.wdgen;

import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;

import java.util.Arrays;
import java.util.List;

class GWDCPzReports extends WDCollProcAndroid
{
	public static WDObjet fWD_desencriptarInformeszReports(WDObjet vWD_StringInforme)
	{
		WDObjet result = null;

		initExecProcGlobale("DesencriptarInformeszReports");

		try
		{
			result = WDParametre.traiterParametre(vWD_StringInforme, 1, false, 16);

			// A report not starting with "{" is encrypted
			if(result.extraireChaine(1).opDiff("{"))
			{
result.setValeur(GWDCPProceduresGlobales_Android.And_Decrypte_AES128_ModeECB(result.getString(), "ENCRYPTION_KEY_PLACEHOLDER"));

			}
		}
		finally
		{
			// Runs even when decryption throws, so finExecProcGlobale always pairs with
			// initExecProcGlobale.
			finExecProcGlobale();
		}

		return result;
	}

	public static String Crear_BaseDeDadesTemporal_zReports(String RutaiNomBaseDeDades)
	{
		String result = "";
		SQLiteDatabase LaMevaBd;
		
		// Returns "" when the database opens and "ERROR" only if the call yields null. The handle
		// is closed at once, so the call only ensures the file exists.
		LaMevaBd = SQLiteDatabase.openOrCreateDatabase(RutaiNomBaseDeDades, null, null);
		if (LaMevaBd == null)
		{
			result = "ERROR";
		}
		else
		{
			LaMevaBd.close();
		}

		return result;
	}

	public static String JExecutaInsertsSQL(String FitxerDB, String InstruccionsSQL)
	{
		String result = "";
		SQLiteDatabase db;
		
		db = SQLiteDatabase.openDatabase(FitxerDB, null, 0);
		if (db == null)
		{
			return "ERROR";
		}
		
        db.beginTransaction();
		try {
			
			// Only "\r\n" separates statements: "A\r\n\r\nB" gives A, "" and B, and the empty
			// middle entry is skipped.
			List<String> Instruccions = Arrays.asList(InstruccionsSQL.split("\r\n"));

			for(int i=0;i<Instruccions.size();i++)
			{
				String unaInstruccio = Instruccions.get(i);
				
				if(!unaInstruccio.equals(""))				
				{
					db.execSQL(unaInstruccio);
				}
			}

			// Reached only if every statement ran. Otherwise endTransaction rolls back, close
			// still runs, and the exception propagates to the caller.
			db.setTransactionSuccessful();
		}
		finally
		{
			try
			{
				db.endTransaction();
			}
			finally
			{
				db.close();
			}
		}
			
		return result;
	}	
}
