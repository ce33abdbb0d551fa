package com.calvivik.inventario_2.wdgen;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.EnumMap;
import java.util.Map;

/* default */ class GWDCPProceduresGenerarPDF_WindevMobile extends WDCollProcAndroid
{
	public GWDCPProceduresGenerarPDF_WindevMobile()
	{
	}



	// =============================================================================
	// PROCEDURE GLOBALE 'ColorHTMLToRGB'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static WDObjet fWD_colorHTMLToRGB(WDObjet vWD_ColorHTML ) 
	{
		// La méthode 'initExecProcGlobale' est utilisée par le métacode pour indiquer l'entrée
		// dans une procédure.
		// Elle ouvre le contexte d'exécution correspondant.
		// Ne supprimez pas cet appel.
		initExecProcGlobale("ColorHTMLToRGB");

		try
		{

			vWD_ColorHTML = WDParametre.traiterParametre(vWD_ColorHTML,1,false,16);

			// 1-2 : Début du code de la procédure

			// SI ColorHTML = "" ALORS
			if ((vWD_ColorHTML.opEgal(""))) {
				// ColorHTML="#000000"
				vWD_ColorHTML.setValeur("#000000");
			}

			// RESULTAT RVB(Val(Milieu(ColorHTML,2,2),"x"), Val(Milieu(ColorHTML,4,2),"x"), Val(Droite(ColorHTML,2),"x"))
			return WDAPIDessin.rvb(WDAPIChaine.val(WDAPIChaine.milieu(vWD_ColorHTML,2,2),new WDChaineU("x")).getInt(), WDAPIChaine.val(WDAPIChaine.milieu(vWD_ColorHTML,4,2),new WDChaineU("x")).getInt(), WDAPIChaine.val(WDAPIChaine.droite(vWD_ColorHTML,2),new WDChaineU("x")).getInt());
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




	// =============================================================================
	// PROCEDURE GLOBALE 'DeseriealisePlantilla'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static WDObjet fWD_deseriealisePlantilla(WDObjet vWD_RutaPlantilla ) 
	{
		// La méthode 'initExecProcGlobale' est utilisée par le métacode pour indiquer l'entrée
		// dans une procédure.
		// Elle ouvre le contexte d'exécution correspondant.
		// Ne supprimez pas cet appel.
		initExecProcGlobale("DeseriealisePlantilla");

		try
		{

			// 1-1 : Initialisation du résultat de la procédure
			// unaAltraPlantilla est un CPlantilla
			WDObjet vWD_unaAltraPlantilla = WDVarNonAllouee.ref;

			// PlantillaJSON est une Chaîne
			WDObjet vWD_PlantillaJSON = new WDChaineU();

			vWD_RutaPlantilla = WDParametre.traiterParametre(vWD_RutaPlantilla,1,false,16);

			// 1-2 : Début du code de la procédure

			try
			{
				// unaAltraPlantilla = nouveau CPlantilla
				vWD_unaAltraPlantilla = new WDInstance(new GWDCPlantilla());

				// PlantillaJSON=fChargeTexte(RutaPlantilla)
				vWD_PlantillaJSON.setValeur(WDAPIFichier.fChargeTexte(vWD_RutaPlantilla.getString()));

				// SI PlantillaJSON[[1]] <> "{" ALORS
				if ((vWD_PlantillaJSON.extraireChaine(1).opDiff("{"))) {
					// PlantillaJSON=And_Decrypte_AES128_ModeECB(PlantillaJSON,"<PLANTILLA_PASSWORD>")
					vWD_PlantillaJSON.setValeur(GWDCPProceduresGlobales_Android.And_Decrypte_AES128_ModeECB(vWD_PlantillaJSON.getString(),"<PLANTILLA_PASSWORD>"));
				}

				// Désérialise(unaAltraPlantilla, ChaîneVersUTF8(PlantillaJSON), psdJSON)
				WDAPISerialise.deserialise(vWD_unaAltraPlantilla,WDAPIChaine.chaineVersUTF8(vWD_PlantillaJSON),1024);
			}
			catch (WDException e)
			{
				// En cas d'erreur, le résultat est Null
				vWD_unaAltraPlantilla = WDObjet.NULL;
				return vWD_unaAltraPlantilla;
			}

			// RESULTAT unaAltraPlantilla
			return vWD_unaAltraPlantilla;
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




	// =============================================================================
	// PROCEDURE GLOBALE 'Traduccio'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static WDObjet fWD_traduccio(WDObjet vWD_LiteralOriginal )
	{
		// La méthode 'initExecProcGlobale' est utilisée par le métacode pour indiquer l'entrée
		// dans une procédure.
		// Elle ouvre le contexte d'exécution correspondant.
		// Ne supprimez pas cet appel.
		initExecProcGlobale("Traduccio");

		try
		{

			// 1-1 : Initialisation du résultat de la procédure
			// Resultat est une Chaîne
			WDObjet vWD_Resultat;

			vWD_LiteralOriginal = WDParametre.traiterParametre(vWD_LiteralOriginal,1,false,16);

			// 1-2 : Début du code de la procédure

			// Literal1 est une Chaîne
			WDObjet vWD_Literal = new WDChaineU();

			// Literal1= Remplace(LiteralOriginal,"@","")
			vWD_Literal.setValeur(WDAPIChaine.remplace(vWD_LiteralOriginal,new WDChaineU("@"),new WDChaineU("")));

			// SI (vWD_lit[Literal1])= ChaîneVide  RETOURNER (LiteralOriginal)  SINON  RETOURNER (vWD_lit[Literal1]) FIN
			if (GWDPInventario_2.ms_Project.vWD_lit.get(vWD_Literal).opEgal("")) {
				vWD_Resultat = vWD_LiteralOriginal;
			}
			else {
				vWD_Resultat = GWDPInventario_2.ms_Project.vWD_lit.get(vWD_Literal);
			}    
			return vWD_Resultat;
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




	// =============================================================================
	// PROCEDURE GLOBALE 'GenerarPDF_WM'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static WDObjet fWD_generarPDF_WM(WDObjet vWD_RutaPlantilla, WDObjet vWD_RutaPDF)
	{
		// La méthode 'initExecProcGlobale' est utilisée par le métacode pour indiquer l'entrée
		// dans une procédure.
		// Elle ouvre le contexte d'exécution correspondant.
		// Ne supprimez pas cet appel.
		initExecProcGlobale("GenerarPDF_WM");

		try
		{

			vWD_RutaPlantilla = WDParametre.traiterParametre(vWD_RutaPlantilla,1,false,16);
			vWD_RutaPDF = WDParametre.traiterParametre(vWD_RutaPDF,2,false,16);

			// 1-2 : Début du code de la procédure

			// vWD_glIdioma=IDLlengua_zReports()
			GWDPInventario_2.ms_Project.vWD_glIdioma.setValeur(fWD_iDLlengua_zReports());

			// vWD_glSeparadorDecimales=vWD_SHP_CaracterSeparadorDecimals
			GWDPInventario_2.ms_Project.vWD_glSeparadorDecimales.setValeur(GWDPInventario_2.ms_Project.vWD_SHP_CaracterSeparadorDecimals);

			// vWD_glSimboloMoneda=vWD_SHP_CaracterSimbolMoneda
			GWDPInventario_2.ms_Project.vWD_glSimboloMoneda.setValeur(GWDPInventario_2.ms_Project.vWD_SHP_CaracterSimbolMoneda);

			// vWD_glFormatoFechas=vWD_SHP_FormatDates
			GWDPInventario_2.ms_Project.vWD_glFormatoFechas.setValeur(GWDPInventario_2.ms_Project.vWD_SHP_FormatDates);

			// vWD_CarpetaImagenes=vWD_gbRutaDocumentos
			GWDPInventario_2.ms_Project.vWD_CarpetaImagenes.setValeur(GWDPInventario_2.ms_Project.vWD_gbRutaDocumentos);

			// vWD_CarpetaHome=vWD_gbRutaAplicacioSD
			GWDPInventario_2.ms_Project.vWD_CarpetaHome.setValeur(GWDPInventario_2.ms_Project.vWD_gbRutaAplicacioSD);

			// vWD_UnaPlantilla=DeseriealisePlantilla(RutaPlantilla)
			GWDPInventario_2.ms_Project.vWD_UnaPlantilla.setValeur(fWD_deseriealisePlantilla(vWD_RutaPlantilla));

			// RESULTAT GenerarPDF(RutaPDF)
			return GWDCPProceduresGenerarPDF.fWD_generarPDF(vWD_RutaPDF);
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




	// =============================================================================
	// PROCEDURE GLOBALE 'RemplaceSQL'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static WDObjet fWD_remplaceSQL(WDObjet vWD_SQL, WDObjet vWD_App ) 
	{
		// La méthode 'initExecProcGlobale' est utilisée par le métacode pour indiquer l'entrée
		// dans une procédure.
		// Elle ouvre le contexte d'exécution correspondant.
		// Ne supprimez pas cet appel.
		initExecProcGlobale("RemplaceSQL");

		try
		{

			vWD_SQL = WDParametre.traiterParametre(vWD_SQL,1,false,16);
			vWD_App = WDParametre.traiterParametre(vWD_App,2,false,16);

			// 1-2 : Début du code de la procédure

			// SQL=Remplace(SQL,"%Existencias%","%50%") 
			vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL,new WDChaineU("%Existencias%"),new WDChaineU("%50%")));


			// SI vWD_GLIConExistencias="E" ALORS 
			if ((GWDPInventario_2.ms_Project.vWD_GLIConExistencias.opEgal("E"))) {

				// SQL=Remplace(SQL,"%50%"," <>0") 
				vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL,new WDChaineU("%50%"),new WDChaineU(" <>0")));

				// vWD_GLISubtitulo1=vWD_lit.ProductosConExistencias
				GWDPInventario_2.ms_Project.vWD_GLISubtitulo1.setValeur(GWDPInventario_2.ms_Project.vWD_lit.get("ProductosConExistencias"));
				// SINON SI vWD_GLIConExistencias="S" ALORS
			}
			else if ((GWDPInventario_2.ms_Project.vWD_GLIConExistencias.opEgal("S"))) { 

				// SQL=Remplace(SQL,"%50%"," =0") 
				vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL,new WDChaineU("%50%"),new WDChaineU(" =0")));

				// vWD_GLISubtitulo1=vWD_lit.ProductosSinExistencias
				GWDPInventario_2.ms_Project.vWD_GLISubtitulo1.setValeur(GWDPInventario_2.ms_Project.vWD_lit.get("ProductosSinExistencias"));
				// SINON
			}
			else {

				// SQL=Remplace(SQL,"%50%"," <>999999999999999") 
				vWD_SQL.setValeur(WDAPIChaine.remplace(vWD_SQL,new WDChaineU("%50%"),new WDChaineU(" <>999999999999999")));

				// vWD_GLISubtitulo1=""
				GWDPInventario_2.ms_Project.vWD_GLISubtitulo1.setValeur("");
				// FIN
			}
			// RESULTAT SQL

			return vWD_SQL;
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




	// =============================================================================
	// PROCEDURE GLOBALE 'IDLlengua_zReports'
	// =============================================================================
	// -----------------------------------------------------------------------------

	// Déclaration de la procédure
	public static WDObjet fWD_iDLlengua_zReports() 
	{
		// La méthode 'initExecProcGlobale' est utilisée par le métacode pour indiquer l'entrée
		// dans une procédure.
		// Elle ouvre le contexte d'exécution correspondant.
		// Ne supprimez pas cet appel.
		initExecProcGlobale("IDLlengua_zReports");

		try
		{

			// 1-1 : Initialisation du résultat de la procédure
			// ValorRetornat est une Chaîne
			WDObjet vWD_ValorRetornat = new WDChaineU();

			// 1-2 : Début du code de la procédure

			// SI vWD_SHP_LlenguaActiva = 5 ALORS 
			if ((GWDPInventario_2.ms_Project.vWD_SHP_LlenguaActiva.opEgal(5))) {

				// ValorRetornat="FR"
				vWD_ValorRetornat.setValeur("FR");
				// SINON SI vWD_SHP_LlenguaActiva = 7 ALORS 
			}
			else if ((GWDPInventario_2.ms_Project.vWD_SHP_LlenguaActiva.opEgal(7))) {

				// ValorRetornat="ES"
				vWD_ValorRetornat.setValeur("ES");
				// SINON SI vWD_SHP_LlenguaActiva = 201 ALORS 
			}
			else if ((GWDPInventario_2.ms_Project.vWD_SHP_LlenguaActiva.opEgal(201))) {

				// ValorRetornat="CA"
				vWD_ValorRetornat.setValeur("CA");
				// SINON SI vWD_SHP_LlenguaActiva = 3 ALORS 
			}
			else if ((GWDPInventario_2.ms_Project.vWD_SHP_LlenguaActiva.opEgal(3))) {

				// ValorRetornat="EN"
				vWD_ValorRetornat.setValeur("EN");
				// SINON SI vWD_SHP_LlenguaActiva = 202 ALORS 
			}
			else if ((GWDPInventario_2.ms_Project.vWD_SHP_LlenguaActiva.opEgal(202))) {

				// ValorRetornat="EU"
				vWD_ValorRetornat.setValeur("EU");
				// SINON SI vWD_SHP_LlenguaActiva = 27 ALORS 
			}
			else if ((GWDPInventario_2.ms_Project.vWD_SHP_LlenguaActiva.opEgal(27))) {

				// ValorRetornat="GR"
				vWD_ValorRetornat.setValeur("GR");
				// SINON SI vWD_SHP_LlenguaActiva = 203 ALORS 
			}
			else if ((GWDPInventario_2.ms_Project.vWD_SHP_LlenguaActiva.opEgal(203))) {

				// ValorRetornat="ES"
				vWD_ValorRetornat.setValeur("ES");
				// SINON 
			}
			else {

				// ValorRetornat="EN"
				vWD_ValorRetornat.setValeur("EN");
				// FIN
			}


			// RESULTAT ValorRetornat
			return vWD_ValorRetornat;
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


	/**
	 * in :
	 * - BarCodeString --> String text string in the barcode
	 * - Tipo --> String tipus de barecode
	 * - img_width --> Int amplada de la imatge del barcode
	 * - img_height --> Int alçaria de la imatge del barcode
	 * - RutaBarCodeImagePNG --> String Ruta + Nom del fitxer amb extensió PNG
	 * out : Buida --> "": No hi ha error, altres textos venen dels catch
	 */
	public static String GenerarBarCode(String BarCodeString, String Tipo, int img_width, int img_height, String RutaBarCodeImagePNG)
	{
		int WHITE = 0xFFFFFFFF;
		int BLACK = 0xFF000000;
		BarcodeFormat format;

		if (Tipo.equals("CodaBar"))
		{
			format = BarcodeFormat.CODABAR;
		}
		else
		{
			if (Tipo.equals("Code39"))
			{
				format = BarcodeFormat.CODE_39;
			}
			else
			{
				if (Tipo.equals("Code93"))
				{
					format = BarcodeFormat.CODE_93;
				}
				else
				{
					if (Tipo.equals("Code128"))
					{
						format = BarcodeFormat.CODE_128;
					}
					else
					{
						if (Tipo.equals("Ean8"))
						{
							format = BarcodeFormat.EAN_8;
						}
						else
						{
							if (Tipo.equals("Ean13"))
							{
								format = BarcodeFormat.EAN_13;
							}
							else
							{
								if (Tipo.equals("Ean128"))
								{
									format = BarcodeFormat.CODE_128;
								}
								else
								{
									if (Tipo.equals("PDF417"))
									{
										format = BarcodeFormat.PDF_417;
									}
									else
									{
										if (Tipo.equals("UPCA"))
										{
											format = BarcodeFormat.UPC_A;
										}
										else
										{
											if (Tipo.equals("UPCE"))
											{
												format = BarcodeFormat.UPC_E;
											}
											else
											{
												return "Unknown barcode type";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		String contentsToEncode = BarCodeString;
		String Buida = "";
		try
		{
			if (contentsToEncode == null)
			{
				Buida = "";
			}
			else
			{
				Map<EncodeHintType,Object> hints = null;
				String encoding = null;
				// Els caràcters fora de Latin-1 requereixen UTF-8
				for (int i = 0; i < contentsToEncode.length(); i++)
				{
					if (contentsToEncode.charAt(i) > 0xFF)
					{
						encoding = "UTF-8";
						break;
					}
				}
				if (encoding != null)
				{
					hints = new EnumMap<>(EncodeHintType.class);
					hints.put(EncodeHintType.CHARACTER_SET, encoding);
				}
				MultiFormatWriter writer = new MultiFormatWriter();
				BitMatrix result;
				try
				{
					result = writer.encode(contentsToEncode, format, img_width, img_height, hints);
				}
				catch (IllegalArgumentException iae)
				{
					// Unsupported format
					Buida = "Unsupported format";
					return Buida;
				}
				int width = result.getWidth();
				int height = result.getHeight();
				int[] pixels = new int[width * height];
				for (int y = 0; y < height; y++)
				{
					int offset = y * width;
					for (int x = 0; x < width; x++)
					{
						pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
					}
				}
				Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
				File f = new File(RutaBarCodeImagePNG);
				if (f.exists())
				{
					f.delete();
				}
				f.createNewFile();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
				byte[] bitmapdata = bos.toByteArray();
				FileOutputStream fos = new FileOutputStream(f);
				try
				{
					fos.write(bitmapdata);
					fos.flush();
				}
				finally
				{
					fos.close();
				}
				Buida = "";
			}
		}
		catch (WriterException e)
		{
			Buida = " " + e.getMessage();
		}
		catch (Exception e)
		{
			Buida = " " + e.getMessage();
		}
		return Buida;
	}


}
