/*
 * Gathers static helpers for the app's Android side: binding a keyboard action to a button,
 * showing the battery level, launching navigation, calendar or other apps, logging, reading
 * device, language and connectivity data, running SQLite statements and queries, and showing,
 * capturing or printing HTML in the view named "HTML1". Each SQLite helper opens the database file
 * itself for that one call, and most of them report "" for success and "ERROR" or an exception
 * message otherwise. Query helpers can stream rows to procedures called by name instead of
 * building one string. The battery code shares the static contentTxt field with its receiver.
 * GenerarPNG and ImprimirAndroid act on whatever "HTML1" currently shows, so content is loaded
 * first through ZoomWebView or ZoomWebView1.
 */
package com.calvivik.inventario_2.wdgen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

class GWDCPProcediments_Java extends WDCollProcAndroid
{
	/****************************************************************************************************************************************
		Personalitza la tecla d'acció del teclat d'un camp de text i hi associa el clic d'un botó
	****************************************************************************************************************************************/
	public static void PersonnaliseClavier(String sNomDuChampDeSaisie, final String sNomDuBouton, final int nTypeDeBouton)
	{
		EditText SAI;
    	
		// The view is looked up by name and cast without a check, so the name must refer to an
		// EditText on the current screen.
		SAI=(EditText)getView(sNomDuChampDeSaisie);
		// nTypeDeBouton is used twice: as the IME option that sets the key shown on the keyboard,
		// and as the action id compared in the listener below, so the two always match.
		SAI.setImeOptions(nTypeDeBouton);
		SAI.setOnEditorActionListener(new TextView.OnEditorActionListener() 
   	{
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
				{
					boolean		handled;
					Context		tContexte;
					
					handled = false;
					
					// Only the chosen action is handled; any other action id returns false, so the
					// system's default handling still runs.
					if(actionId == nTypeDeBouton) 
					{
						Button btn;
						InputMethodManager imm;    
						
						tContexte 	= getContexteApplication();
						imm			= (InputMethodManager) tContexte.getSystemService(Context.INPUT_METHOD_SERVICE);
						
						// The soft keyboard is hidden before the click, so whatever the button
						// does runs with the keyboard already closed.
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					 	
						btn=(Button)getView(sNomDuBouton);
						// If no button has that name, the keyboard is still hidden and the action
						// still counts as handled.
						if (btn!=null) btn.performClick();

						// Returning true consumes the action, so the default IME behaviour, such
						// as moving focus to the next field, does not also happen.
						handled 	= true;
					}
					
					return handled;
				}
    	});  			
	}

 	/****************************************************************************************************************************************
		Lectura estat bateria
	****************************************************************************************************************************************/
	static TextView contentTxt; // Estructura per mostrar el nivell de bateria

	public static void LitEtatBatterie(String champDeSaisie)
	{
		// The target field is stored in the shared static before the receiver is registered,
		// because the receiver writes into whatever contentTxt holds when it fires.
		contentTxt = (TextView) getView(champDeSaisie);

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
		// at once and then every later change. Each call registers the same receiver again on the
		// current activity.
		getActiviteEnCours().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	static BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver()
	{
		 @Override
    	 public void onReceive(Context arg0, Intent intent)
		 {
    		 // The raw "level" extra is written as is, with 0 if the extra is absent. It is not
    		 // divided by the "scale" extra.
    		 int level = intent.getIntExtra("level", 0);
    		 
    		 contentTxt.setText(String.valueOf(level));
    	 }
	};
 
	/****************************************************************************************************************************************
		Crida a l'aplicació de navegació del mòbil passant com a paràmetre la ubicació 
	****************************************************************************************************************************************/
	public static boolean LanceNavigation(String sDestination)
	{
		Intent I;
		boolean Resultat;
		
		Resultat	= false;
		
		I = new Intent();
		I.setAction(android.content.Intent.ACTION_VIEW);
		// The destination is appended directly to the navigation URI, so "Barcelona" gives
		// "google.navigation:q=Barcelona".
		I.setData(Uri.parse("google.navigation:q="+sDestination));
		
		try
		{
			// If no installed app handles the intent, startActivity throws and the method returns
			// false. True only means the activity was started.
			getActiviteEnCours().startActivity(I);
			Resultat=true;
		} catch (Exception e) {}
		
  		return Resultat;
	}

	/*****************************************************************************************************************************************
		Permet fer un log en Android
	*****************************************************************************************************************************************/
	public static void Log(String sTag, String sMessage, int nType)
	{
// nType :  1 ->LOG_DEBUG
//				2 ->LOG_ERROR
//				3 ->LOG_INFO
//				4 ->LOG_VERBOSE
//				5 ->LOG_WARN

		switch (nType)
		{
			// Codes 1 to 5 map to debug, error, info, verbose and warn. Any other value, such as 0
			// or 6, falls to the default and logs as info.
			case 1:
				Log.d(sTag,sMessage);
				break;
			case 2:
				Log.e(sTag,sMessage);
				break;
			case 3:
				Log.i(sTag,sMessage);
				break;
			case 4:
				Log.v(sTag,sMessage);
				break;
			case 5:
				Log.w(sTag,sMessage);
				break;
			default:
				Log.i(sTag,sMessage);
		}
	}
	
	/****************************************************************************************************************************************
		Recupera l'informació de connectivitat del dispositiu
	****************************************************************************************************************************************/
	public static String RécupèreInfoConnectivité()
	{
		// Reads the network that is active now, which is null when the device has no connection.
		ConnectivityManager 				connMgr = (ConnectivityManager) getActiviteEnCours().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo 	tNetworkInfo = connMgr.getActiveNetworkInfo();
		
		if(tNetworkInfo != null)
		{
			// Joins type, subtype and extra info with " - ", for example "MOBILE - LTE -
			// internet". A null part appears as the text "null".
			return tNetworkInfo.getTypeName()+" - "+tNetworkInfo.getSubtypeName()+" - "+tNetworkInfo.getExtraInfo();
		}
		else
		{
			return "";
		}
	}

	/****************************************************************************************************************************************
		Genera un string basat en el hard d'un dispositiu
	****************************************************************************************************************************************/
	public static String NumSerieBasatEnHard()
	{
	// Because the expression starts with the String "35", each + appends a digit instead of adding
	// numbers. Each of the 13 Build fields contributes the last digit of its length, so a
	// 7-character BOARD adds '7', giving a 15-character result.
	String m_szDevIDShort = "35" +

	(Build.BOARD.length() % 10)+            (Build.BRAND.length() % 10)          +

	(Build.CPU_ABI.length() % 10)        +   (Build.DEVICE.length() % 10)      +

	(Build.DISPLAY.length() % 10)        +   (Build.HOST.length() % 10)          +

	(Build.ID.length() % 10)              +     (Build.MANUFACTURER.length() % 10) +

	(Build.MODEL.length() % 10)          +   (Build.PRODUCT.length() % 10)          +

	(Build.TAGS.length() % 10)            +     (Build.TYPE.length() % 10)            +

	(Build.USER.length() % 10)         ;                 //13 digits 

	return m_szDevIDShort;
	}

	/****************************************************************************************************************************************
		Recuperam el nom de l'idioma del dispositiu
	****************************************************************************************************************************************/
	public static String And_LlenguatgeDispositiu()
	{
		// Returns the language name of the default locale, shown in that same locale, for example
		// "català" rather than a code.
		return Locale.getDefault().getDisplayLanguage();
	}	

	/****************************************************************************************************************************************
	  Executa un SQL
	****************************************************************************************************************************************/
	public static String JExecutaSQL(String FitxerDB,String InstruccioSQL)
	{
		String Resultat;
		SQLiteDatabase db;

		Resultat="";

		// OPEN_READWRITE opens an existing file only; it does not create the database.
		db = android.database.sqlite.SQLiteDatabase.openDatabase(FitxerDB,null,android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);

		if (db==null) Resultat="ERROR";
		else
		{
			// The connection is closed in finally even when execSQL throws, and the exception then
			// reaches the caller instead of turning into a result string.
			try { db.execSQL(InstruccioSQL); }
			finally { db.close(); }
		}

		return Resultat;
	}

	/****************************************************************************************************************************************
	  Traspassa els registres d'una taula a una altre taula contingute en una altre BBDD sqlait
	  Es imprescindible que la taula destí existeixi
	****************************************************************************************************************************************/
	public static String JExecutaSQLTraspassaRegistres(String FitxerDB,String FitxerDBTmp,String NomFitxer)
	{
		String 					Resultat;
		SQLiteDatabase 	db;

		Resultat="";

		db = SQLiteDatabase.openDatabase(FitxerDB,null,SQLiteDatabase.OPEN_READWRITE);

		if (db==null) Resultat="ERROR";
		else
		{
			try
			{
				// The attached database is named "tmp" only for this connection and is detached
				// when the connection closes in the finally block.
				db.execSQL("attach database '" + FitxerDBTmp + "' as tmp");
				// select * copies columns by position, so the destination table must already exist
				// with the same number of columns in a compatible order. With NomFitxer "Articles"
				// this runs "insert into tmp.Articles select * from Articles".
				db.execSQL("insert into tmp." + NomFitxer + " select * from " + NomFitxer );
			}
			finally
			{
				db.close();
			}
		}
		return Resultat;
	}

	/****************************************************************************************************************************************
	  Tanca la transacció en curs marcant-la com a correcta
	****************************************************************************************************************************************/
	public static String JExecutaSQLEndTransaction(String FitxerDB)
	{
		String 					Resultat;
		SQLiteDatabase 	db;

		Resultat="";

		db = SQLiteDatabase.openDatabase(FitxerDB,null,SQLiteDatabase.OPEN_READWRITE);

		if (db==null) Resultat="ERROR";
		else
		{
			// setTransactionSuccessful must come before endTransaction, so that ending commits the
			// transaction instead of rolling it back.
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		return Resultat;
	}

	/****************************************************************************************************************************************
	 Obre una app donat el nom del seu paquet
	****************************************************************************************************************************************/
	public static void ObreApp(String aplicacio)
	{
		Activity act = getActiviteEnCours();
		// getLaunchIntentForPackage returns null when the package is not installed or has no
		// launcher activity, and then nothing is started.
		Intent i =act.getPackageManager().getLaunchIntentForPackage(aplicacio);
		if (i != null) act.startActivity(i);
	}

	/****************************************************************************************************************************************
	 Obtenim el número de serie del dispositiu (propietat del sistema ro.serialno)
	****************************************************************************************************************************************/
	public static String SerialNo()
	{
	 String 		s="";

   try
   {
			// android.os.SystemProperties is reached by reflection because it is not part of the
			// public SDK.
			Class<?> c				= Class.forName("android.os.SystemProperties");
			Method get 				= c.getMethod("get", String.class, String.class );
			// get(key, default) is static, so the target object passed to invoke does not matter.
			// A missing property yields the "" default, and any reflection failure is caught and
			// also yields "".
			s = (String) get.invoke(c, "ro.serialno","");
		} 
   catch (Exception e) {s="";}

   return s;
	}

	/****************************************************************************************************************************************
		Imatge a Base64
		Pot llançar un OutOfMemoryError en el cas d'imatges molt grans
	****************************************************************************************************************************************/
	public static String ImatgeABase64(String RutaImatge)
	{
			String Resultat="";

			try
			{
				// decodeFile returns null for a missing or unreadable file. The following compress
				// call then throws, which is caught, and the method returns "".
				Bitmap bitmap = BitmapFactory.decodeFile(RutaImatge);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// The image is always re-encoded as JPEG at quality 100, whatever its original
				// format, so a PNG's transparency is not kept.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				// Base64.DEFAULT inserts line breaks into the output, so callers receive
				// multi-line text.
				Resultat = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
			}
			catch (Exception e){}

			return Resultat;
	}

	/****************************************************************************************************************************************
		Consultem si es tablet o mobil
	****************************************************************************************************************************************/
	public static boolean isTablet()
	{
		int 	portrait_width_pixel;
		int 	dots_per_virtual_inch;
		float 	virtual_width_inch;
		
		// The shorter screen side is used, so the result is the same in portrait and landscape.
		portrait_width_pixel=Math.min(getActiviteEnCours().getResources().getDisplayMetrics().widthPixels, getActiviteEnCours().getResources().getDisplayMetrics().heightPixels);
		dots_per_virtual_inch = getActiviteEnCours().getResources().getDisplayMetrics().densityDpi;
		// Converts pixels to inches. A 1080 px short side at 480 dpi gives 2.25 inches, which
		// counts as a phone; 1200 px at 213 dpi gives about 5.6 inches, a tablet.
		virtual_width_inch = (float) portrait_width_pixel / dots_per_virtual_inch;
		
		// Any width above 3 inches counts as a tablet; exactly 3 counts as a phone.
		return (!(virtual_width_inch<=3));
	}

	/****************************************************************************************************************************************
		Plotegem dades HTML en WebView
	****************************************************************************************************************************************/
	public static void ZoomWebView(String HTML)
	{
		// Fem Zoom
		android.webkit.WebView web	= (android.webkit.WebView)getView("HTML1");		
		
		// Overview mode together with a wide viewport makes the page fit the view's width, zoomed
		// out to its full width.
		web.getSettings().setLoadWithOverviewMode(true);
		web.getSettings().setUseWideViewPort(true);
		
    web.getSettings().setJavaScriptEnabled(true);
		
		// reload acts on the page shown so far, before the new file URL replaces it.
		web.reload();
		
		// mostrem HTML
		web.loadUrl("file:///" + HTML );
	}

	/**
	 * Applies the same view settings as ZoomWebView, but HTML is the markup itself, loaded
	 * directly, and not a file path.
	 */
	public static void ZoomWebView1(String HTML)
	{
		// Fem Zoom
		android.webkit.WebView web	= (android.webkit.WebView)getView("HTML1");		
		
		web.getSettings().setLoadWithOverviewMode(true);
		web.getSettings().setUseWideViewPort(true);
		
    web.getSettings().setJavaScriptEnabled(true);

		// mostrem HTML
		web.loadData(HTML, "text/html", "UTF-8");		
	}

	/****************************************************************************************************************************************
	 Genera a partir d'un WebView el corresponent PNG
	****************************************************************************************************************************************/
	public static String GenerarPNG(String NomFitxerPNG)
	{
			String 			Resultat="";
			WebView webView;
			
			// Captures whatever "HTML1" currently shows, so a page must already be loaded and laid
			// out.
			webView = (android.webkit.WebView)getView("HTML1");
			
			try 
			{
				Picture picture 		= webView.capturePicture();
				// The bitmap covers the whole captured content, not only the visible part, at 4
				// bytes per pixel: 1080 by 5000 pixels needs about 21.6 MB. A width or height of 0
				// makes createBitmap throw, and its message is returned.
				Bitmap  b 					= Bitmap.createBitmap( picture.getWidth(),picture.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas 	c 					= new Canvas( b );
				FileOutputStream 		fOut;	
				
				picture.draw( c );
				
				// Esborrem el PNG si ja existeix
				File fichero = new File(NomFitxerPNG);
				// Deleting first ensures the PNG written below replaces any existing file.
				if (fichero.exists()) fichero.delete();

		    fOut = new FileOutputStream(fichero);
		    try
		    {
		    b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		
		    fOut.flush();
		    }
		    finally
		    {
		    // The stream is closed in finally, so a failing compress or flush still releases the
		    // file before the exception is turned into the returned message.
		    fOut.close();
		    }
			}
			catch (Exception e) {Resultat=e.getMessage();}
				
			// "" means the PNG was written; anything else is the exception message, which may
			// itself be null.
			return Resultat;
	}

	/****************************************************************************************************************************************
	  Traspassa els contadors d'una taula a una altre taula contingute en una altre BBDD sqlait
	****************************************************************************************************************************************/
	public static String JExecutaSQLTraspassaContadores(String FitxerDB,String FitxerDBTmp,String NomFitxer)
	{
		String 					Resultat;
		SQLiteDatabase 	db;

		Resultat="";

		db = SQLiteDatabase.openDatabase(FitxerDB,null,SQLiteDatabase.OPEN_READWRITE);

		if (db==null) Resultat="ERROR";
		else
		{
			try
			{
				db.execSQL("attach database '" + FitxerDBTmp + "' as tmp");
				// Runs the same attach and positional insert as JExecutaSQLTraspassaRegistres,
				// with the same requirement that the destination table already exists with
				// matching columns.
				db.execSQL("insert into tmp." + NomFitxer + " select * from " + NomFitxer );
			}
			finally
			{
				db.close();
			}
		}

		return Resultat;
	}

	/****************************************************************************************************************************************
		Obrim Calendari del mòbil
	****************************************************************************************************************************************/
	public static void ObrirCalendari(int dia, int mes, int any,String TitolEvent, String Descripcio, String Lloc)
	{
	    // getInstance starts from the current moment, so the seconds and milliseconds of the call
	    // time stay in the start time.
	    java.util.Calendar cal = java.util.Calendar.getInstance();

	    cal.set(java.util.Calendar.DATE, dia); // dia del mes
	    // The caller passes a 1-based month, so mes 1 becomes Calendar.MONTH 0.
	    cal.set(java.util.Calendar.MONTH, mes-1); // mes (Calendar comença pel 0)
	    cal.set(java.util.Calendar.YEAR, any); // any

	    // The event always starts at 09:00 local time on the given day.
	    cal.set(java.util.Calendar.HOUR_OF_DAY, 9);
	    cal.set(java.util.Calendar.MINUTE, 0);

	    Intent intent = new Intent(Intent.ACTION_EDIT);

	    intent.setType("vnd.android.cursor.item/event");
	    intent.putExtra("beginTime", cal.getTimeInMillis());

	    // 60*60*1000 is 3,600,000 ms, so the event lasts exactly one hour.
	    intent.putExtra("endTime", cal.getTimeInMillis() + 60*60*1000);
	    intent.putExtra("allDay", false);

	    intent.putExtra("title", TitolEvent);
	    intent.putExtra("description", Descripcio);
	    intent.putExtra("eventLocation", Lloc );

			// The calendar app opens in edit mode with these fields filled in; nothing is saved
			// until the user confirms.
			getActiviteEnCours().startActivity(intent);
	}

	/****************************************************************************************************************************************
		Obtenim el DensityDpi
	****************************************************************************************************************************************/
	public static int densityDPIDispositiu()
	{
		// Returns the screen density in dots per inch, for example 160 or 480.
		int nResultat=getActiviteEnCours().getResources().getDisplayMetrics().densityDpi;

		return nResultat;
	}

	/****************************************************************************************************************************************
		Fem una query SQL enviant els resultats a un tableig
	****************************************************************************************************************************************/
	public static String JExecutaQuerySQL_Old(String FitxerDB,String InstruccioSQL)
	{
		SQLiteDatabase 	db;
		Cursor  	cinv;
		String 					Resultat;
		
		try
		{
			Resultat="";
			db=SQLiteDatabase.openDatabase(FitxerDB,null,SQLiteDatabase.OPEN_READWRITE);

			if (db==null) Resultat="ERROR";
			else
			{
	  			// rawQuery gets no bind arguments, so the SQL text must already contain every
	  			// value.
	  			cinv=db.rawQuery(InstruccioSQL,null);
	    			    		    			
	  			if (cinv.moveToFirst()) 
	    		{
					do 
					{
						// Records are separated by "\n", and each field, the last one included, is
						// followed by a tab.
						if (Resultat!="") Resultat+="\n";
						// Recorrem els diversos camps
						for (int i=0;i<cinv.getColumnCount();i++)
						{
							// tipus de dada
							switch (cinv.getType(i))
							{
							// Type 2 is Cursor.FIELD_TYPE_FLOAT; every other type, integers
							// included, is read as text, so a NULL field becomes the text "null".
							case 2:   //TIPUS_RECEL
									  Resultat+=cinv.getDouble(i)+ "\t";
									  
									  break;
									  
							default: //TIPUS TEXT T (els mostrem en format TIP
									  Resultat+=cinv.getString(i)+ "\t";
									  
									  break;
									  
							}// Del swithc
							
						}// del for
						
					}while (cinv.moveToNext()); // Del while
					cinv.close();
					db.close();
					
				}//Del moveFirst
				else db.close();
			}// Del db!=null
			
		}
		catch (Exception e) {Resultat="ERROR";}

		// "" is returned both for an empty result and for a query with no rows; "ERROR" means an
		// exception was thrown.
		return Resultat;
	}

	/****************************************************************************************************************************************
		Fem una query SQL enviant els resultats a un tableig
	****************************************************************************************************************************************/
	public static String JExecutaQuerySQL(String FitxerDB,String InstruccioSQL, String CallbakRegistre)
	{
		SQLiteDatabase 	db;
		Cursor  	cinv;
		String 					Resultat,ResultatRegistre;
		int 						numeroRegistre=0;

		try
		{
			Resultat="";
			db=SQLiteDatabase.openDatabase(FitxerDB,null,SQLiteDatabase.OPEN_READWRITE);

			if (db==null) Resultat="ERROR";
			else
			{
	  			cinv=db.rawQuery(InstruccioSQL,null);
	    			    		    			
	  			if (cinv.moveToFirst())
	    		{
					do
					{
						// Each row is built on its own, so it can go to the callback or be added
						// to the total. A row (5, 2.5, "abc") becomes "5\t2.5\tabc\t".
						ResultatRegistre="";
						
						// Recorrem els diversos camps
						for (int i=0;i<cinv.getColumnCount();i++)
						{
							// tipus de dada
							switch (cinv.getType(i))
							{
							case 2:   //TIPUS_RECEL
									  ResultatRegistre+=cinv.getDouble(i)+ "\t";
									  
									  break;
									  
							default: //TIPUS TEXT T (els mostrem en format TIP
									  ResultatRegistre+=cinv.getString(i)+ "\t";
														  
									  break;
									  
							}// Del switch
							
						}// del for
						// Numbering starts at 1 and counts every row, whether or not a callback is
						// given.
						numeroRegistre++;
						
						if (!TextUtils.isEmpty(CallbakRegistre)) 
						{
	 						// With a callback, each row goes to the procedure named in
	 						// CallbakRegistre along with its 1-based number, and Resultat stays
	 						// "", so the method returns "" on success.
	 						appelProcedureWL(CallbakRegistre, numeroRegistre, ResultatRegistre);
						}
						else
						{
							// Without a callback, rows are joined with "\n" into the returned
							// string.
							if (Resultat!="") Resultat+="\n";
							
							Resultat+=ResultatRegistre;
						}
						
					}
					  while (cinv.moveToNext()); // Del while
				}//Del moveFirst
				// The cursor and the database are closed after an empty result as well, but not
				// when an exception jumps to the catch.
				cinv.close();
				db.close();
			}// Del db!=null
		}
		catch (Exception e) {Resultat="ERROR";}

		// Returns "ERROR" on any exception, including one thrown by the callback procedure.
		return Resultat;
	}

	/****************************************************************************************************************************************
		Llança a imprimir l'HTML mostrat amb el component HTML1
	****************************************************************************************************************************************/
	public static String ImprimirAndroid(String nomfitxer)
	{
		String 			Resultat="";
		android.webkit.WebView web;
		PrintManager 		printManager;
		PrintDocumentAdapter printAdapter;
		PrintAttributes 	printAttrs;

		try
		{			
			// Prints whatever "HTML1" currently shows, so the content must already be loaded.
			web	= (android.webkit.WebView)getView("HTML1");		

			// Recuperem el servei d'impressió del sistema operatiu Android
			printManager = (PrintManager) getActiviteEnCours().getSystemService(Context.PRINT_SERVICE);
			
			// The adapter is taken from the WebView, so the print matches the loaded page, laid
			// out again for the page size.
			printAdapter = web.createPrintDocumentAdapter();
    	   printAttrs = new PrintAttributes.Builder().
    	           setMediaSize(PrintAttributes.MediaSize.ISO_A4).
    	           setMinMargins(PrintAttributes.Margins.NO_MARGINS).
    	           build();
    	
    	   // nomfitxer is used as the print job name. This opens the system print dialog and
    	   // returns at once; "" means only that the job was handed over.
    	   printManager.print(nomfitxer, printAdapter, printAttrs);
		}
		catch (Exception e) {Resultat=e.getMessage();}
		
		return Resultat;
	}

	/****************************************************************************************************************************************
		Funció que retorna en un string separat per salt de linia els diversos path de memoria externa
	****************************************************************************************************************************************/
	public static String getStorageDirectories() 
	{
		Pattern 			DIR_SEPORATOR;
		Set<String> 	rv;
		String 				rawExternalStorage;
		String 				rawSecondaryStoragesStr;
		String 				rawEmulatedStorageTarget;

		// Final set of paths
		DIR_SEPORATOR = Pattern.compile("/");
		// The HashSet removes duplicate paths, and its iteration order, not insertion order,
		// decides the order of the output.
		rv = new HashSet<String>();
		// Primary physical SD-CARD (not emulated)
		rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
		// All Secondary SD-CARDs (all exclude primary) separated by ":"
		rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
		// Primary emulated SD-CARD
		rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");
		// Without an emulated storage target, EXTERNAL_STORAGE is used, with "/storage/sdcard0" as
		// the fallback when it is empty.
		if(TextUtils.isEmpty(rawEmulatedStorageTarget))
		{
			// External storage (physical SD-CARD) will be first in the list
			if (TextUtils.isEmpty(rawExternalStorage)) rv.add( "/storage/sdcard0" );
			else																			 rv.add(rawExternalStorage);
		}
		else
		{
			// Device has emulated storage; external storage paths should have
			// userId burned into them.
			final String rawUserId;
			
			// Before JELLY_BEAN_MR1 there is no per-user storage, so no user id is added.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) rawUserId = "";
			else
			{
				String path = Environment.getExternalStorageDirectory().getAbsolutePath();
				String[] folders = DIR_SEPORATOR.split(path);
				// The last segment of the external storage path is taken as the user id only if it
				// parses as an integer: "/storage/emulated/0" gives "0", so the target path gets
				// "/0" appended.
				String lastFolder = folders[folders.length - 1];
				boolean isDigit = false;
				
				try	{ Integer.valueOf(lastFolder);  isDigit = true; }
				catch (NumberFormatException ignored){}
				
				rawUserId = isDigit ? lastFolder : "";
			}
			// Didn't find a usable userId so use the legacy path
			if(TextUtils.isEmpty(rawUserId)) rv.add(rawEmulatedStorageTarget);
			else rv.add(rawEmulatedStorageTarget + File.separator + rawUserId);
		}
		// Add all secondary storages
		if(!TextUtils.isEmpty(rawSecondaryStoragesStr))
		{
			// All Secondary SD-CARDs split into array
			final String[] rawSecondaryStorages = rawSecondaryStoragesStr.split(File.pathSeparator);

			// SECONDARY_STORAGE holds several paths joined by File.pathSeparator (":"), and each
			// path becomes its own entry.
			Collections.addAll(rv, rawSecondaryStorages);
		}
		
		String 				separator = "\n";
		StringBuilder 		sb;
		
		// Assemble string with a simple Java 1.4 way
		int total = rv.size() * separator.length();
		for (String s : rv) total += s.length();

		sb = new StringBuilder(total);

		// Each path gets a leading "\n", for example "\n/a\n/b".
		for (String s : rv) sb.append(separator).append(s);
		
		// Dropping the first separator turns "\n/a\n/b" into "/a\n/b". The set always holds at
		// least one path, so the substring is safe.
		return sb.substring(separator.length());
	}
 
	/****************************************************************************************************************************************
	 Executa una query i envia els noms dels camps i els registres als procediments WL SqliteCampsSelect i SqliteRegistre
	****************************************************************************************************************************************/
	public static String JExecutaSQLiReports(String FitxerDB, String InstruccioSQL,String CallbakActualitzarProgres)
 	{
 		try
 		{
 			SQLiteDatabase db;
 			int x;
 			Cursor cinv;
 			String Resultat;
 			
 			int numeroRegistre=0;
 	
 	 	   db = SQLiteDatabase.openDatabase(FitxerDB,null,SQLiteDatabase.OPEN_READWRITE);
 	 
 	 	   if (db!=null)
 	 	   {
 	 	 	 	// The cursor's column names are available before any row is read, so they are sent
 	 	 	 	// first.
 	 	 	 	cinv = db.rawQuery(InstruccioSQL,null);
 	 	 	 	
 	 		   	for (x = 0; x<cinv.getColumnNames().length; x++)
 	 		   	{
 	 		   		// SqliteCampsSelect is called once per column, in column order, before any row
 	 		   		// reaches SqliteRegistre.
 	 		   		callWLProcedure("SqliteCampsSelect",cinv.getColumnName(x));
 	 		   	}	
 	 			
 	 	   		if (cinv.moveToFirst()) 
 	 			{
 			  	 		do 
 			  	 		{
 			  	 			Resultat="";

 			  	 			for (int i=0;i<cinv.getColumnCount();i++) 
 			  	 			{
 			  	 				//Caracter de separació dels camps
 			  	 				if (i!=0) Resultat+="\t";
 			  	 				
 			  	 				// tipus de dada
 			  	 				switch (cinv.getType(i))
 			  	 				{
 			  	 					// Types 0 to 2 are Cursor.FIELD_TYPE_NULL, INTEGER and FLOAT.
 			  	 					// A NULL field adds nothing, so it shows as an empty field
 			  	 					// between tabs.
 			  	 					case 0:   //TIPUS_INCONNU
 			  	 					Resultat = "" + Resultat;
 			  	 
 			  	 					break;
 	
 			  	 					case 1:   //TIPUS_ENTIER
 			  	 					// Integers are read with getLong, so values beyond the int
 			  	 					// range keep all their digits.
 			  	 					Resultat = Resultat + cinv.getLong(i);
 			  	 
 			  	 					break;
 	
 			  	 					case 2:   //TIPUS_RECEL
 			  	 					Resultat = Resultat + cinv.getDouble(i);
 			  	 
 			  	 					break;
 	
 			  	 					default: //TIPUS TEXT (els mostrem en format TIP
 			  	 					Resultat = Resultat + cinv.getString(i);
 			  	 
 			  	 					break;
 			  	 				}// Del switch
 			  	 			}// del for
 			  	 			
 		  	 	 	 		// Every row goes to SqliteRegistre whether or not a progress callback
 		  	 	 	 		// is given.
 		  	 	 	 		callWLProcedure("SqliteRegistre",Resultat);
 			  	 			
 		  	 	 	 	if (!TextUtils.isEmpty(CallbakActualitzarProgres)) 
 		  	 	 		{
 		  	 	 			// The counter only moves when a progress callback exists, so it starts
 		  	 	 			// at 1 for the first row.
 		  	 	 			numeroRegistre++;
 		 						appelProcedureWL(CallbakActualitzarProgres, numeroRegistre);
 		  	 	 		}
 			  	 		} 
 			  	 		while (cinv.moveToNext()); // Del while
 	 			} // Del moveToFirst()
 	 			cinv.close();
 	 			db.close();
 	 		} // Del db!=null
 	 	}
 		catch (Exception e) { return e.getMessage();}
 	 	
 	 	// "" means the query ran, or the database could not be opened; an exception returns its
 	 	// message, and the cursor and database are not closed on that path.
 	 	return "";
 	}

 	/****************************************************************************************************************************************
 		Retorna el nom del mitjà de compra
 	****************************************************************************************************************************************/
 	public static WDObjet fWD_mediCompra1()
 	{
 		// initExecProcGlobale and finExecProcGlobale are paired through try/finally, so the end
 		// call runs on every exit path.
 		initExecProcGlobale("MediCompra1");
 		try
 		{
			// Always returns the fixed text "Google Play", wrapped as a WDChaineU.
			return new WDChaineU("Google Play");
 		}
 		finally
 		{
 			finExecProcGlobale();
 		}
 	}
}
