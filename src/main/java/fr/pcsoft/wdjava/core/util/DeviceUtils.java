/*
 * Static helpers that report on the running device: model checks against Build fields, Android
 * version labels, storage and memory sizes, a device identifier, a Play Services check, and
 * logging to android.util.Log under the application's name as tag. Every string constant comes
 * from one shared table that is built when the class loads, and the methods read it by index.
 * Reads of external storage and of the device identifier first pass through
 * WDAppManager.checkPermissions. A failed permission check is turned into a FileException or a
 * CodedException.
 */
package fr.pcsoft.wdjava.core.util;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import fr.pcsoft.wdjava.core.application.AppException;
import fr.pcsoft.wdjava.core.application.ShellRunner;
import fr.pcsoft.wdjava.core.application.ShellScope;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.CodedException;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.ui.dialogue.DialogueManager;
import fr.pcsoft.wdjava.ui.display.Metrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceUtils
{
	/**
	 * Levels read by logAtLevel, which maps them to logging calls as follows: LEVEL_INFO goes to
	 * logError, LEVEL_DEBUG to logAssert, LEVEL_VERBOSE to logDebug, and LEVEL_SILENT or any other
	 * value to logInfo.
	 */
	public static final int LEVEL_VERBOSE = 2;
	public static final int LEVEL_INFO = 4;
	public static final int LEVEL_DEBUG = 3;
	public static final int LEVEL_SILENT = 1;
	
	/**
	 * Each entry runs through decodeChars at class load. Methods below read fixed indices from 0
	 * to 36, so inserting or reordering entries changes what every one of those methods compares
	 * against.
	 */
	private static final String[] encodedStrings = 
	{ 
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")),
		decodeChars(encodeChars("")), decodeChars(encodeChars("")) };

	public static final int getProcessId()
	{
		return Process.myPid();
	}
	
	/**
	 * KINDLE_FIRE is checked against the joined name from getDeviceName, and the others against
	 * Build.MODEL. NEXUS_10 and NEXUS_7 also require a matching Build.BRAND. Any other enum value
	 * returns false, so the initial true is never returned as it stands.
	 */
	public static final boolean matchesDevice(DeviceModel modele) 
	{
		boolean vrai = true;
		switch (modele)
		{
			case KINDLE_FIRE 	:
				vrai = getDeviceName().equals(encodedStrings[28]);
				break;
			case KINDLE_FIRE_HD :
				vrai = Build.MODEL.equals(encodedStrings[25]);
				break;
			case XOOM :
				vrai = Build.MODEL.equals(encodedStrings[31]);
				break;
			case NEXUS :
				vrai = Build.MODEL.equals(encodedStrings[32]);
				break;
			case NEXUS_10 :
				vrai = Build.MODEL.equals(encodedStrings[30]) && Build.BRAND.equals(encodedStrings[29]);
				break;
			case NEXUS_7 :
				vrai = Build.MODEL.equals(encodedStrings[27])  && Build.BRAND.equals(encodedStrings[26]);
				break;
			default:
				vrai = false;
				break;
		}
		return vrai;
	}

	public static final String getDeviceName()
	{
		// Joins BRAND, PRODUCT and DEVICE in that order. matchesDevice compares this exact text,
		// so changing the joining changes the KINDLE_FIRE result.
		StringBuffer s = new StringBuffer();
		s.append(Build.BRAND).append("").append(Build.PRODUCT).append("").append(Build.DEVICE);
		return s.toString();
	}

	public static final boolean isOptionalClassAvailable()
	{
		boolean classAvailable = false;

		// Class.forName also initializes the class. Only ClassNotFoundException is caught, so an
		// error thrown while loading or initializing it reaches the caller.
		try {
			Class.forName(encodedStrings[33]);
			classAvailable = true;
		}
		catch (ClassNotFoundException e) {}

		return classAvailable;
	}

	public static final boolean isLegacyClassAvailable()
	{
		boolean isOk = false;
		try {
			Class.forName(encodedStrings[24]);
			isOk = true;
		}
		catch (ClassNotFoundException e) {}
		return isOk;
	}

	/**
	 * The shell output is lower-cased before the prefix test. When skipFileCheck is false, the
	 * file is scanned line by line, and the first line that starts with entry 5 and contains entry
	 * 3 clears the flag. A missing file leaves the flag true. An IOException is reported and keeps
	 * whatever value the flag had at that point.
	 */
	public static final boolean hasPropertyFlag(boolean skipFileCheck)
	{
		boolean hasPropertyFlag = false;

		String outputText = ShellRunner.execute(ShellScope.SYSTEM,encodedStrings[6],encodedStrings[8]);
		if (outputText.toLowerCase().startsWith(encodedStrings[8]))
		{
			hasPropertyFlag = true;
			if (!skipFileCheck)
			{
				File file = new File(encodedStrings[4]);
				if (file.exists()) 
				{
					BufferedReader reader = null;
					try { 

						reader = new BufferedReader(new FileReader(file));

						String s;
						while ((s = reader.readLine()) != null) 
						{
							s = s.toLowerCase();
							if (s.startsWith(encodedStrings[5]) && s.contains(encodedStrings[3]))
							{
								// Ligne trouvee : le test est negatif
								hasPropertyFlag = false;
								break;						
							}
						}							
					} 
					catch (IOException e) {
						DebugLog.reportException(encodedStrings[7],e);
					} 
					finally {
						if (reader != null) {
							try {
								reader.close();
							} 
							catch (IOException e) {}
						}
					}
				}
				else {
					// Fichier absent : le test est considere positif
					hasPropertyFlag = true;
				}
			}
		}

		return hasPropertyFlag;
	}

	public static final String getSystemSettingValue()
	{
		// Never returns null: both a missing resolver and an unset setting yield the initial
		// value.
		String value = "";
		ContentResolver r = WDAppManager.getContentResolver();
		if (r != null) 
		{
			value = Settings.System.getString(r, encodedStrings[34]);
			if (value == null) 
			{
				value = "";
			}
		}
		return value;
	}

	public static final void logInfo(String message)
	{
		logMessage(message, Log.INFO);
	}

	public static final void logError(String message)
	{
		logMessage(message, Log.ERROR);
	}

	public static final void logDebug(String message)
	{
		logMessage(message, Log.DEBUG);
	}

	public static final void logAssert(String message)
	{
		logMessage(message, Log.ASSERT);
	}

	/**
	 * Example: logAtLevel(LEVEL_INFO, "x") logs "x" at Log.ERROR, not Log.INFO.
	 */
	public static final void logAtLevel(int level, String message)
	{
		switch(level)
		{
			case LEVEL_INFO :
				logError(message);
				break;
			case LEVEL_DEBUG :
				logAssert(message);
				break;
			case LEVEL_VERBOSE :
				logDebug(message);
				break;
			default :
				logInfo(message);
				break;
		}
	}

	public static final int getSdkVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	public static final String getAndroidRelease()
	{
		return Build.VERSION.RELEASE;
	}

	public static final String getAndroidVersionLabel()
	{
		return getAndroidVersionName(getSdkVersion());
	}
	
	public static final String getAndroidVersionName(int sdkInt)
	{
		// N, N_MR1 and M return the literal written in their case, not a table entry. Any level
		// not listed, including those above N_MR1, falls to entry 14.
		String androidNom = "";
		switch(sdkInt)
		{
			case Build.VERSION_CODES.N :
			case Build.VERSION_CODES.N_MR1 :
				androidNom = "";
				break;
			case Build.VERSION_CODES.M :
				// Android 6
				androidNom = "";
				break;
			case Build.VERSION_CODES.LOLLIPOP_MR1 :
			case Build.VERSION_CODES.LOLLIPOP :
				// Android 5.
				androidNom = encodedStrings[15];
				break;
			case Build.VERSION_CODES.KITKAT_WATCH :
			case Build.VERSION_CODES.KITKAT :
				// Android 4.4
				androidNom = encodedStrings[16];
				break;
			case Build.VERSION_CODES.JELLY_BEAN_MR2 :
			case Build.VERSION_CODES.JELLY_BEAN_MR1 :
			case Build.VERSION_CODES.JELLY_BEAN :
				// Android 4.2 et 4.3 et 4.1
				androidNom = encodedStrings[18];
				break;
			case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 :
			case Build.VERSION_CODES.ICE_CREAM_SANDWICH :
				// Android 4.0.x
				androidNom = encodedStrings[22];
				break;
			case Build.VERSION_CODES.HONEYCOMB_MR2 :
			case Build.VERSION_CODES.HONEYCOMB_MR1 :
			case Build.VERSION_CODES.HONEYCOMB :
				// Android 3.0, 3.1 et 3.2
				androidNom = encodedStrings[21];
				break;
			case Build.VERSION_CODES.GINGERBREAD_MR1 :
			case Build.VERSION_CODES.GINGERBREAD :
				// Android 2.3 et 2.3.3
				androidNom = encodedStrings[20];
				break;
			case Build.VERSION_CODES.FROYO :
				// Android 2.2.x
				androidNom = encodedStrings[12];
				break;
			case Build.VERSION_CODES.ECLAIR_MR1 :
			case Build.VERSION_CODES.ECLAIR_0_1 :
			case Build.VERSION_CODES.ECLAIR :
				// Android 2.0 et 2.1
				androidNom = encodedStrings[13];
				break;
			case Build.VERSION_CODES.DONUT :
				// Android 1.6
				androidNom = encodedStrings[19];
				break;
			case Build.VERSION_CODES.CUPCAKE :
				// Android 1.5
				androidNom = encodedStrings[17];
				break;
			default :
				androidNom = encodedStrings[14];
				break;			
		}		
		return androidNom;
	}

	public static final boolean isAndroidNougatOrLater()
	{
		boolean isOk = false;
		// Relies on Metrics.getVersion() being 7 or more and does not read Build.VERSION.SDK_INT
		// itself.
		double verSDK = Metrics.getVersion();
		if(verSDK>=7)
		{
			isOk = true;
		}
		return isOk;
	}  	

	public static final void checkGooglePlayServices() throws CodedException
	{
		// Throws when Play Services is unavailable and the error is not user-resolvable, or when
		// showErrorDialog returns false. Because of the short-circuit, the dialog is attempted
		// only for resolvable errors, and a shown dialog makes the method return normally.
		int codeErreur = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(WDAppManager.getContext());
		if (codeErreur != ConnectionResult.SUCCESS) 
		{
			String messageErreur = GoogleApiAvailability.getInstance().getErrorString(codeErreur);
			
			boolean afficherDlg = GoogleApiAvailability.getInstance().isUserResolvableError(codeErreur);
			
			if(!afficherDlg || !DialogueManager.getInstance().showErrorDialog(codeErreur,messageErreur))
			{
				throw new CodedException(messageErreur,codeErreur);
			}
		}                   
	}
	
	public static final int getStorageMountState()
	{
		// Returns 1 or 2 for the two recognized states and 0 for any other. The constant is on the
		// left of equals, so a null state gives 0 instead of throwing.
		int mountState = 0;

		String state = Environment.getExternalStorageState();
		if (encodedStrings[36].equals(state))
		{ 
			mountState = 1;
		}
		else if (encodedStrings[35].equals(state))
		{
			mountState = 2;
		}
		return mountState;
	} 

	public static final File getExternalStorageRoot() throws FileException
	{
		File rootPath;

		// From Marshmallow on, a refused permission becomes FileException 101794 carrying the
		// AppException message. Below that level, no check is made.
		if(DeviceUtils.isApiLevelAtLeast(AndroidVersion.MARSHMALLOW))
		{
			// Verification de la permission
			try
			{
				WDAppManager.checkPermissions(new String[] { encodedStrings[23] });		 
			}
			catch (AppException e)
			{
				throw new FileException(101794,e.getMessage());
			}
		}

		rootPath = Environment.getExternalStorageDirectory();
		return rootPath;
	}

	public static long getDataPartitionFreeSize()
	{
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize;
		long availableBlocks;

		// From API 18 the long getters are used. The older int results are stored in long
		// variables, so the product below is computed in long. Example: 1,000,000 blocks of 4096
		// bytes gives 4,096,000,000, which is beyond the int range.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			blockSize = stat.getBlockSizeLong();
			availableBlocks = stat.getAvailableBlocksLong();
		}
		else
		{
			blockSize = stat.getBlockSize();
			availableBlocks = stat.getAvailableBlocks();
		}

		return availableBlocks * blockSize;
	}

	public static long getDataPartitionSize()
	{
		// Same approach as getDataPartitionFreeSize, but using the total block count instead of
		// the available blocks.
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize;
		long blockCount;

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			blockSize = stat.getBlockSizeLong();
			blockCount = stat.getBlockCountLong();
		}
		else
		{
			blockSize = stat.getBlockSize();
			blockCount = stat.getBlockCount();
		}

		return blockCount * blockSize;
	}

	/**
	 * typeadr 4 asks for the total capacity, and any other value for the free space. Both are
	 * computed as block count times block size after casting to long. The result is 0 when the
	 * root is null or missing, and a FileException from the permission check is passed on.
	 */
	public static final long getStorageBytes(int typeadr) throws FileException
	{
		long taille = 0;
		File cheminSdCard = getExternalStorageRoot();
		if (cheminSdCard != null && cheminSdCard.exists())
		{
			StatFs statsSdCard = new StatFs(cheminSdCard.getPath());
			if (statsSdCard != null)
			{
				if (typeadr == 4) {
					taille = ((long) statsSdCard.getBlockCount() * (long) statsSdCard.getBlockSize());
				}
				else {
					taille = ((long) statsSdCard.getAvailableBlocks() * (long) statsSdCard.getBlockSize());
				}
			}
		}

		return taille;
	}
	
	public static final File getCacheDir()
	{
		return WDAppManager.getContext().getCacheDir();
	}

	public static final boolean isApiLevelAtLeast(AndroidVersion version)
	{
		// Compares the running SDK_INT with the numeric API level that the AndroidVersion constant
		// carries.
		return getSdkVersion() >= version.getNumero();
	}

	public static final String getDeviceIdentifier() throws CodedException
	{
		// A refused permission is rethrown as a CodedException carrying only the message. A null
		// TelephonyManager gives the initial value instead of failing.
		String deviceId = "";
		try {
			// Verification de la permission avant la lecture de l'identifiant
			WDAppManager.checkPermissions(new String[] { encodedStrings[1] });
			TelephonyManager telephonyManager = (TelephonyManager)WDAppManager.getContext().getSystemService(encodedStrings[2]);
			if (telephonyManager == null) {
				deviceId = "";
			}
			else {
				deviceId = telephonyManager.getDeviceId();
			}
		}
		catch (AppException exception)
		{
			throw new CodedException(exception.getMessage());
		}

		return deviceId; 
	}

	public static final long getTotalMemory()
	{
		long totalMem = 0;

		// From Jelly Bean on, the value is read from ActivityManager.MemoryInfo. Earlier levels
		// read the first line of the file in entry 9 with an 8 KB buffer and split it by entry 11.
		// The second field is taken as kilobytes and multiplied by 1024. Each field is also logged
		// with the whole line as tag.
		if(isApiLevelAtLeast(AndroidVersion.JELLY_BEAN))
		{
			ActivityManager manager = (ActivityManager) WDAppManager.getContext().getSystemService(encodedStrings[10]);
			ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
			manager.getMemoryInfo(outInfo);
			totalMem = outInfo.totalMem;
		}
		else
		{
			BufferedReader reader = null;
			String load; 
			try {
				reader = new BufferedReader(new FileReader(encodedStrings[9]), 8 * 1024);

				load = reader.readLine(); 
				String[] valeurs = load.split(encodedStrings[11]);
				for (String s : valeurs)
				{
					Log.i(load, s + "\t");
				}

				// Only IOException is caught. A non-numeric second field, or a line with fewer
				// than two fields, throws out of this method.
				totalMem = Integer.valueOf( valeurs[1]).intValue() * 1024;

				reader.close(); 
			}
			catch (IOException e)
			{
			}
			finally
			{
				// Closes the reader on every exit path, including after an IOException. On the
				// normal path the reader was already closed just above.
				IoUtils.closeQuietly(reader);
			}

		}
		return totalMem;
	}

	private static final void logMessage(String message, int level)
	{
		// The tag is the application name from WDProjet. A null message is replaced so that Log
		// never receives null.
		String tag = WDProjet.getInstance().getNomApplication();
		if (message == null) {
			message = "";
		}
		switch(level)
		{
			case Log.DEBUG : 
				Log.d(tag, message);
				break;
			case Log.ERROR :
				Log.e(tag, message);
				break;
			case Log.ASSERT :
				// Assert level is written through Log.println with an explicit priority.
				Log.println(Log.ASSERT, tag, message);
				break;
			case Log.INFO :
				Log.i(tag, message);
				break;
			case Log.VERBOSE :
				Log.v(tag, message);
				break;
			case Log.WARN :
				Log.w(tag, message);
				break;
			default :
				// Niveau inconnu : signalement puis trace en verbose
				DebugLog.reportError(encodedStrings[0]);
				Log.v(tag, message);
				break;
		}
	}
	
	// Decodage des chaines de la table
	private static String decodeChars(char[] chars) 
	{
		// XORs each char with 71, 56, 15, 126 or 46 chosen by its position mod 5, changes the
		// array in place, and returns the interned result.
		int nb = chars.length;
		for (int i = 0; nb > i; i++) {
			char c = chars[i];
			switch (i % 5) {
				case 0:
					c ^= 71;
					break;
				case 1:
					c ^= 56;
					break;
				case 2:
					c ^= 15;
					break;
				case 3:
					c ^= 126;
					break;
				default:
					c ^= 46;
					break;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}
	
    private static char[] encodeChars(String text) {
		// Only one-character inputs are changed, XORed with 46, before decodeChars applies its
		// position-0 key of 71.
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 46);
		}
		return chars;
	}
}
