package com.calvivik.inventario_2.wdgen;

import android.os.Build;
import android.util.Base64;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.FileOutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* default */ class GWDCPProceduresGlobales_Android extends WDCollProcAndroid
{
	public GWDCPProceduresGlobales_Android()
	{
	}



	// =============================================================================
	// PROCEDURE GLOBALE 'And_Decrypte_AES128_ModeECB'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_Decrypte_AES128_ModeECB(String CadenaADesencriptar ,String Password) 
	{
		String Result = "";
		try
		{
			byte[] enc = Base64.decode(CadenaADesencriptar.getBytes("UTF-8"),Base64.DEFAULT);
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] thedigest = messageDigest.digest(Password.getBytes("UTF-8"));
			SecretKeySpec key = new SecretKeySpec(thedigest, "AES/ECB/PKCS5Padding");
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, key);
			byte[] dec = new byte[c.getOutputSize(enc.length)];
			int dec_len = c.update(enc, 0, enc.length, dec, 0);
			dec_len += c.doFinal(dec, dec_len);
			Result = new String(dec, 0, dec_len);
		}
		catch (Exception e)
		{
		}
		return Result;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_Crypte_AES128_ModeECB'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_Crypte_AES128_ModeECB(String CadenaAEncriptar ,String Password) 
	{
		String Result = "";
		try
		{
			byte[] enc = CadenaAEncriptar.getBytes("UTF-8");
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] thedigest = messageDigest.digest(Password.getBytes("UTF-8"));
			SecretKeySpec key = new SecretKeySpec(thedigest, "AES/ECB/PKCS5Padding");
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, key);
			byte[] dec = new byte[c.getOutputSize(enc.length)];
			int dec_len = c.update(enc, 0, enc.length, dec, 0);
			dec_len += c.doFinal(dec, dec_len);
			dec = Base64.encode(dec,Base64.DEFAULT);
			Result = new String(dec);
		}
		catch (Exception e)
		{
		}
		return Result;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_GetNombrePlantilla'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_JSON_GetNombrePlantilla(String JSON ,String Idioma) 
	{
		String NomPlantilla = "";
		try
		{
			//Creem l'objecte principal
			JSONObject jObj = new JSONObject(JSON);
			//Obtenim el nom de la plantilla en l'idioma demanat
			NomPlantilla = jObj.getJSONObject("NombrePlantilla").getString(Idioma);
		}
		catch (Exception e)
		{
		}
		return NomPlantilla;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_GetApp'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_JSON_GetApp(String JSON ) 
	{
		String AppPlantilla = "";
		try
		{
			//Creem l'objecte principal
			JSONObject jObj = new JSONObject(JSON);
			//Obtenim l'App de la plantilla
			AppPlantilla = jObj.getString("App");
		}
		catch (Exception e)
		{
		}
		return AppPlantilla;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_GetString'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_JSON_GetString(String JSON ,String Objecte) 
	{
		String RetornTextConsultat = "";
		try
		{
			//Creem l'objecte principal
			JSONObject JSONObj = new JSONObject(JSON);
			//Obtenim el text de l'objecte consultat
			RetornTextConsultat = JSONObj.getString(Objecte);
		}
		catch (Exception e)
		{
		}
		return RetornTextConsultat;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_GetBoolean'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static boolean And_JSON_GetBoolean(String JSON ,String Objecte) 
	{
		boolean RetornBoolean = false;
		try
		{
			//Creem l'objecte principal
			JSONObject JSONObj = new JSONObject(JSON);
			//Obtenim el booleà de l'objecte consultat
			RetornBoolean = JSONObj.getBoolean(Objecte);
		}
		catch (Exception e)
		{
		}
		return RetornBoolean;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_DecrypteFileB64'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static boolean And_DecrypteFileB64(String B64 ,String RutaFitxer) 
	{
		boolean Existeix = false;
		try
		{
			byte[] enc = Base64.decode(B64.replace("\r\n","").getBytes("UTF-8"),Base64.DEFAULT);
			FileOutputStream fos = new FileOutputStream(RutaFitxer);
			try
			{
				fos.write(enc);
			}
			finally
			{
				fos.close();
			}
			Existeix = true;
		}
		catch (Exception e)
		{
		}
		return Existeix;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_GetCategoria'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_JSON_GetCategoria(String JSON ,String Idioma) 
	{
		String NomPlantilla = "";
		try
		{
			//Creem l'objecte principal
			JSONObject jObj = new JSONObject(JSON);
			NomPlantilla = jObj.getJSONObject("Categoria").getString(Idioma);
		}
		catch (Exception e)
		{
		}
		return NomPlantilla;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_GetFiltrosPersonalizados'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_JSON_GetFiltrosPersonalizados(String JSON ,int LlenguaActiva) 
	{
		String Result = "";
		try
		{
			String Filtres;
			String Idioma;
			//Creem l'objecte principal
			JSONObject jObj = new JSONObject(JSON);
			//Obtenim l'array amb els Filtres del usuari
			JSONArray arrayFiltres = jObj.getJSONArray("FiltrosPersonalizados");
			if (arrayFiltres!=null)
			{
				for ( int x = 0; x < arrayFiltres.length(); x++ ) 
				{
					if (!Result.equals(""))
					{
						
						Result = Result + "\r\n";
						
					}
					JSONObject jObjListaValorsValorFiltre = arrayFiltres.getJSONObject(x);
					Filtres = Result + jObjListaValorsValorFiltre.getInt("CodigoFiltro") + "#@#";
					Filtres = Filtres + jObjListaValorsValorFiltre.getString("Identificador") + "#@#";
					switch (LlenguaActiva)
					{
					case 5:
						Idioma = "FR";
						break;
					case 7:
						Idioma = "ES";
						break;
					case 3:
						Idioma = "EN";
						break;
					case 201:
						Idioma = "CA";
						break;
					case 202:
						Idioma = "EU";
						break;
					case 203:
						Idioma = "ES";
						break;
					case 27:
						Idioma = "GR";
						break;
					default:
						Idioma = "EN";
						break;
					}
					Filtres = Filtres + jObjListaValorsValorFiltre.getJSONObject("Descripcion").getString(Idioma) + "#@#";
					Filtres = Filtres + jObjListaValorsValorFiltre.getString("SQL").replace("\r\n"," ") + "#@#";
					Filtres = Filtres + jObjListaValorsValorFiltre.getBoolean("SeleccionMultiple") + "#@#";
					Filtres = Filtres + jObjListaValorsValorFiltre.getString("TipoValorCodigo");
					Result = Filtres;
				}
			}
		}
		catch (JSONException e)
		{
			Result = "";
		}
		return Result;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_GetSQLs'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_JSON_GetSQLs(String JSON)
	{
		String SQLsArray = "";
		try
		{
			String SQL;
			//Creem l'objecte principal
			JSONObject jObj = new JSONObject(JSON);
			//Obtenim l'array amb els SQL del usuari
			JSONArray arraySQL = jObj.getJSONArray("SQLs");
			if (arraySQL != null)
			{
				for (int x=0; x < arraySQL.length(); x++)
				{
					//verifiquem si té an algun item, sino no posem el \r\n
					if (!SQLsArray.equals(""))
					{
						SQLsArray = SQLsArray + "\r\n";
					}
					SQL = arraySQL.getString(x);
					//Afegim el SQL
					SQLsArray = SQLsArray + SQL.replace("\r\n"," ");
				}
			}
		}
		catch (JSONException e)
		{
			SQLsArray = "";
		}
		return SQLsArray;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_SetSQLs'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_JSON_SetSQLs(String JSON ,String SQLs) 
	{
		String PlantillaJSON = JSON;
		try
		{
			//Creem l'objecte principal
			JSONObject jObj = new JSONObject(JSON);
			String[] ArraySQLs;
			ArraySQLs = SQLs.split("\r\n");
			//Afegim l'array amb els SQLs del usuari
			JSONArray ArrayJSONSQLs = new JSONArray();
			for ( int x = 0; x < ArraySQLs.length; x++ ) 
			{
				ArrayJSONSQLs.put(ArraySQLs[x]);
			}
			jObj.put("SQLs",ArrayJSONSQLs);
			PlantillaJSON = jObj.toString();
		}
		catch (JSONException e)
		{
		}
		return PlantillaJSON;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_JSON_GetFiltros'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_JSON_GetFiltros(String JSON) 
	{
		String Result = "";
		try
		{
			int CodiFiltre;
			//Creem l'objecte principal
			JSONObject jObj = new JSONObject(JSON);
			//Obtenim l'array amb els Filtres que segueix la plantilla
			JSONArray arrayFiltres = jObj.getJSONArray("Filtros");
			if (arrayFiltres!=null)
			{
				for ( int x = 0; x < arrayFiltres.length(); x++ )
				{
					//verifiquem si té an algun item, sino no posem el \r\n
					if (!Result.equals(""))
					{
						Result = Result + "\r\n";
					}
					CodiFiltre = arrayFiltres.getInt(x);
					//Afegim el Filtre
					Result = Result + CodiFiltre;
				}
			}
		}
		catch (JSONException e)
		{
			Result = "";
		}
		return Result;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'And_MarcaiModelDispositiu'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static String And_MarcaiModelDispositiu() 
	{
		String MANUFACTURER = Build.MANUFACTURER;
		String MODEL = Build.MODEL;
		String MarcaiModel = MANUFACTURER + " - " + MODEL;
		return MarcaiModel;
	}




	// =============================================================================
	// PROCEDURE GLOBALE 'MediCompra2'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static WDObjet fWD_mediCompra2() 
	{
		// La méthode 'initExecProcGlobale' est utilisée par le métacode pour indiquer l'entrée
		// dans une procédure.
		// Elle ouvre le contexte d'exécution correspondant.
		// Ne supprimez pas cet appel.
		initExecProcGlobale("MediCompra2");

		try
		{

			// RESULTAT "Google Play"
			return new WDChaineU("Google Play");
		}
		finally
		{
			// La méthode 'finExecProcGlobale' est utilisée par le métacode pour indiquer la sortie
			// d'une procédure.
			// Elle ferme le contexte d'exécution correspondant.
			// Ne supprimez pas cet appel.
			finExecProcGlobale();
		}

	}


}
