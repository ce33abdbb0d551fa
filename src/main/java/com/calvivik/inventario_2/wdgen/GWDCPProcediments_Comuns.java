package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCPProcediments_Comuns extends WDCollProcAndroid
{
	/**
	 * Replaces each character that is not allowed in folder and file names with "#" plus its
	 * two-digit hex code and ";". For example, "A B/1" becomes "A#20;B#2f;1". None of the
	 * replacement texts contain a character that is replaced later, so the order of the steps does
	 * not change the result.
	 */
	public static WDObjet fWD_nomImatgeNeta(WDObjet vWD_WrkCodiProducte)
	{
		initExecProcGlobale("NomImatgeNeta");
		// The finally block pairs finExecProcGlobale with initExecProcGlobale on every path,
		// including an early return.
		try
		{
			WDObjet vWD_CodiProducte_Retornat = new WDChaineU();
			vWD_CodiProducte_Retornat.setValeur(WDParametre.traiterParametre(vWD_WrkCodiProducte,1,true,0));
			// Substitueix els caracters no permesos en carpetes i fitxers	
			// Caràcter addicional (Espai)
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU(" "), new WDChaineU("#20;")));
			// Caràcter menor
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU("<"), new WDChaineU("#3c;")));
			// Caràcter major
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU(">"), new WDChaineU("#3e;")));
			// Caràcter dos punts
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU(":"), new WDChaineU("#3a;")));
			// Caràcter barra oblíqua invertida
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU("\\"), new WDChaineU("#5c;")));
			// Caràcter barra normal
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU("/"), new WDChaineU("#2f;")));
			// Caràcter tubería vertical
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU("|"), new WDChaineU("#7c;")));
			// Caràcter asterisc
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU("*"), new WDChaineU("#2a;")));
			// Caràcter interrogant
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU("?"), new WDChaineU("#3f;")));
			// Caràcter guió abaix
			vWD_CodiProducte_Retornat.setValeur(WDAPIChaine.remplace(vWD_CodiProducte_Retornat, new WDChaineU("_"), new WDChaineU("#5f;")));
			return  vWD_CodiProducte_Retornat;// RETOURNER vWD_CodiProducte_Retornat
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	// Retorna el sistema operatiu i la seva versió, p.ex. "Android (x.y)"
	public static WDObjet fWD_sistemaOperatiuIVersio()
	{	
		initExecProcGlobale("SistemaOperatiuIVersio");
		try
		{
			WDObjet vWD_ValorRetorn = new WDChaineU();
			// Same text as fWD_versioOS but with the version in parentheses, e.g. "Android (x.y)".
			// Callers that parse either form depend on this difference.
			vWD_ValorRetorn.setValeur(new WDChaineU("Android (").opPlus(WDAPISys.sysVersionAndroid(1)).opPlus(")"));
			return vWD_ValorRetorn;// RETOURNER vWD_ValorRetorn

		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	public static WDObjet fWD_versioOS()
	{
		initExecProcGlobale("VersioOS");
		try
		{
			// Versió d'Android
			return new WDChaineU("Android ").opPlus(WDAPISys.sysVersionAndroid(1));// RETOURNER "Android " + sysVersionAndroid(1)
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	  /**
	   * Marca i model del lector
	   * 
	   * @return marca i model del lector
	   */
	public static WDObjet fWD_marcaiModelDispositiu()
	{	
		initExecProcGlobale("MarcaiModelDispositiu");
			WDObjet vWD_MarcaiModel;
		try
		{
			// In the simulator a fixed label is returned and the device query is not called.
			if(WDAPIVM.enModeSimulateur().getBoolean())
			{
				vWD_MarcaiModel = new WDChaineU("Simulateur Android");
			}
			else
			{
				vWD_MarcaiModel = new WDChaineU();
				vWD_MarcaiModel.setValeur(GWDCPProceduresGlobales_Android.And_MarcaiModelDispositiu());
			}
			return vWD_MarcaiModel;// RETOURNER vWD_MarcaiModel
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	  /**
	   * Llenguatge del lector
	   * 
	   * @return llenguatge del lector
	   */
	public static WDObjet fWD_llenguatgeDispositiu()
	{	
		initExecProcGlobale("LlenguatgeDispositiu");
		try
		{
			return new WDChaineU(GWDCPProcediments_Java.And_LlenguatgeDispositiu());// RETOURNER And_LlenguatgeDispositiu()
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	  /**
	   * Nom imatge Gris en funció del nom de la imatge que s'hi informa
	   * 
	   * @param vWD_WrkNomFitxerPNG Ruta/nom del fitxer original
	   * 
	   * @return nom fitxer PNG en GRIS
	   */
	public static WDObjet fWD_nomImatgeGris(WDObjet vWD_WrkNomFitxerPNG)
	{	
		initExecProcGlobale("NomImatgeGris");
			WDObjet vWD_NomFitxerImatgeARetornar;
		try
		{
			vWD_NomFitxerImatgeARetornar = new WDChaineU();
			// "_gris" is inserted between the two parts taken from the same path.
			vWD_NomFitxerImatgeARetornar.setValeur(WDAPIFichier.fExtraitChemin(vWD_WrkNomFitxerPNG.getString(), 4).opPlus("_gris").opPlus(WDAPIFichier.fExtraitChemin(vWD_WrkNomFitxerPNG.getString(), 8)));
			return vWD_NomFitxerImatgeARetornar;// RETOURNER vWD_NomFitxerImatgeARetornar
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	
	  /**
	   * Posa el mes en lletres a partir del parametre indicat
	   * Els mesos del any estàn en castellà
	   * 
	   * @return mes en lletres a partir del parametre indicat
	   */
	public static WDObjet fWD_mesEnLletres(WDObjet vWD_DataATreballar)
	{	
		initExecProcGlobale("MesEnLletres");
		// An invalid date gives "" instead of a month name.
		try
		{
			WDObjet prmData_ = WDParametre.traiterParametre(vWD_DataATreballar,1,false,24);
			if(!WDAPIDate.dateValide(prmData_).getBoolean())
			{
				return new WDChaineU("");// RETOURNER ""
			}
			WDObjet vWrkMes = new fr.pcsoft.wdjava.core.types.WDEntier(prmData_.getMois());
			if(vWrkMes.opEgal(1))
			{
				// The result is whatever vWD_lit holds for the Spanish key, not the key itself.
				return GWDPInventario_2.vWD_lit.get("Enero");
			}
			if(vWrkMes.opEgal(2))
			{
				return GWDPInventario_2.vWD_lit.get("Febrero");
			}
			if(vWrkMes.opEgal(3))
			{
				return GWDPInventario_2.vWD_lit.get("Marzo");
			}
			if(vWrkMes.opEgal(4))
			{
				return GWDPInventario_2.vWD_lit.get("Abril");
			}
			if(vWrkMes.opEgal(5))
			{
				return GWDPInventario_2.vWD_lit.get("Mayo");
			}
			if(vWrkMes.opEgal(6))
			{
				return GWDPInventario_2.vWD_lit.get("Junio");
			}
			if(vWrkMes.opEgal(7))
			{
				return GWDPInventario_2.vWD_lit.get("Julio");
			}
			if(vWrkMes.opEgal(8))
			{
				return GWDPInventario_2.vWD_lit.get("Agosto");
			}
			if(vWrkMes.opEgal(9))
			{
				return GWDPInventario_2.vWD_lit.get("Septiembre");
			}
			if(vWrkMes.opEgal(10))
			{
				return GWDPInventario_2.vWD_lit.get("Octubre");
			}
			if(vWrkMes.opEgal(11))
			{
				return GWDPInventario_2.vWD_lit.get("Noviembre");
			}
			if(vWrkMes.opEgal(12))
			{
				return GWDPInventario_2.vWD_lit.get("Diciembre");
			}
			// Only reached if the month of a valid date falls outside 1 to 12.
			return new WDChaineU("");// RETOURNER ""
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	

}
