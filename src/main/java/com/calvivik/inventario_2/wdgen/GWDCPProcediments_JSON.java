package com.calvivik.inventario_2.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GWDCPProcediments_JSON extends WDCollProcAndroid
{
	/****************************************************************************************************************************************
		Retorna el contingut d'un camp tipus double dins d'un objecte JSON
	****************************************************************************************************************************************/
	public static double 		JSONGetDouble(String JSON, String Camp)
	{
		JSONObject	jObj;
		double 		value=0;

		try 
		{
			jObj 	= new JSONObject(JSON);
			value 	= jObj.getDouble(Camp);
		} catch (JSONException e) {}

		// Unparsable JSON or a missing or non-numeric field returns 0, so a real 0 and a failure
		// look the same to the caller.
		return value;				
	}

	/****************************************************************************************************************************************
		Retorna el contingut d'un camp tipus int dins d'un objecte JSON
	****************************************************************************************************************************************/
	public static int 			JSONGetInt(String JSON, String Camp)
	{
		JSONObject	jObj;
		int 		value=0;

		try 
		{
			jObj 	= new JSONObject(JSON);
			value 	= jObj.getInt(Camp);
		} catch (JSONException e) {}

		// Failures return 0, indistinguishable from a stored 0.
		return value;				
	}

	/****************************************************************************************************************************************
		Retorna el contingut d'un camp tipus boolean dins d'un objecte JSON
	****************************************************************************************************************************************/
	public static boolean 			JSONGetBoolean(String JSON, String Camp)
	{
		JSONObject	jObj;
		boolean 		value=false;

		try 
		{
			jObj 	= new JSONObject(JSON);
			value 	= jObj.getBoolean(Camp);
		} catch (JSONException e) {}

		// Failures return false, indistinguishable from a stored false.
		return value;				
	}

	/****************************************************************************************************************************************
		Retorna el contingut d'un filtre a un string
	****************************************************************************************************************************************/
	public static String JSONGetFiltroszReports(String JSON)
	{
		String			s;
		JSONObject		ObjecteJSON;
		JSONArray		arrayFiltres;
		
		try 
		{
			s					="";
			ObjecteJSON 	= new JSONObject(JSON);
			arrayFiltres	= ObjecteJSON.getJSONArray("Filtros");

			for (int x=0;x<arrayFiltres.length();x++)
			{
				// Example: {"Filtros":[4,7,12]} gives "4,7,12", and an empty array gives "". Any
				// bad element discards the partial result and returns "".
				if (s.equals("")) s=String.valueOf(arrayFiltres.getInt(x));
				else				   s+=","+arrayFiltres.getInt(x);
			}
		} 
		catch (JSONException e) 
		{
			s="";
		}
		
		return s;	
	}


	/****************************************************************************************************************************************
		Retorna el contingut d'un camp tipus string multidioma din d'un JSON, en base a la llengua activa
	****************************************************************************************************************************************/
	public static String 		JSONGetStringMultiidioma(String JSON, String Camp,int LlenguaActiva)
	{
		JSONObject		ObjecteJSON;
		JSONObject		Multiidioma;
		String			s,Idioma;

		try 
		{
			s					="";
			ObjecteJSON 	= new JSONObject(JSON);
			
			// Codes 7 and 203 both map to ES. Unknown codes fall back to EN.
			switch (LlenguaActiva)
			{
			case 3:	  Idioma = "EN"; // Anglès
						  break;
			case 5:	  Idioma = "FR"; // Francès
						  break;
			case 7:	  Idioma = "ES";
						  break;
			case 27 :Idioma = "GR"; // Grec
						  break;
			case 201:Idioma = "CA"; // Catalan
						  break;
			case 202:Idioma = "EU"; // Basc
						  break;
			case 203:Idioma = "ES"; // Castella
						  break;
			default	: Idioma = "EN"; // Si es desconeix la llengua, agafa angles com a multiidioma
			}

			Multiidioma	= ObjecteJSON.getJSONObject(Camp);
			// If the chosen language key is missing, the result is "" and no other language is
			// tried.
			s					= Multiidioma.getString(Idioma);
		} catch (JSONException e) {s="";}

		return s;				
	}


	/****************************************************************************************************************************************
		Retorna tots els formats dins un array JSON a un tableig (camps Nombre i DataB64 separats per tabulador)
		No comprobem la validesa del format Base64
	****************************************************************************************************************************************/
	public static String JSONGetFormats(String JSON)
	{
		String			s;
		JSONObject		ObjecteJSON;
		JSONArray		arrayFormats;
		JSONObject		unFormat;
			
		try 
		{
			s=""; ObjecteJSON	= new JSONObject(JSON);
			arrayFormats		= ObjecteJSON.getJSONArray("Formats");

			for (int x=0;x<arrayFormats.length();x++)
			{
				unFormat  = arrayFormats.getJSONObject(x);
				// Each entry adds "Nombre<TAB>DataB64\r\n", trailing CRLF included. One entry
				// missing either field empties the whole result.
				s			+= unFormat.getString("Nombre") + "\t" + unFormat.getString("DataB64") + "\r\n";
			}
		} 
		catch (JSONException e) 
		{
			s="";
		}

		return s;
	}	

	/***********************************************************************************************
	Retorna el valor d'un camp d'un estructura JSON.
	Si el JSON és incorrecte o no te el camp retorna una cadena buida.
	***********************************************************************************************/
	public static WDObjet fWD_jSON_GetString(WDObjet vWD_JSON, WDObjet vWD_Objecte)
	{
		// initExecProcGlobale is always paired with finExecProcGlobale in the finally block, even
		// when parameter conversion throws.
		initExecProcGlobale("JSON_GetString");
		try
		{
			// Traitement des paramètres
			vWD_JSON = WDParametre.traiterParametre(vWD_JSON, 1, false, 16);
			// The parameters are converted in order by position, 1 then 2, before the native call
			// reads them as strings.
			vWD_Objecte = WDParametre.traiterParametre(vWD_Objecte, 2, false, 16);

			// Appel de la procédure globale
			WDObjet vWD_JSON_GetString = new WDChaineU(GWDCPProceduresGlobales_Android.And_JSON_GetString(vWD_JSON.getString(),vWD_Objecte.getString()));

			return vWD_JSON_GetString;
		}
		finally
		{
			finExecProcGlobale();
		}

	}

}
