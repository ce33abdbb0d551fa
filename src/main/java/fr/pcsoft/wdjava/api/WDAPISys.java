package fr.pcsoft.wdjava.api;

import android.os.Environment;
import android.provider.Settings;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.util.DeviceUtils;

/**
 * System functions. The version comes from DeviceUtils; storage state, storage folder and device id are read
 * from Android here, because DeviceUtils' versions rest on its blank strings (state names, permission and
 * service names).
 */
public final class WDAPISys
{
	private WDAPISys()
	{
	}

	/** The Android release ("15", "8.1.0"): a number when it reads as one, so that comparisons compare numbers. */
	public static WDObjet sysVersionAndroid(int information)
	{
		String version = DeviceUtils.getAndroidRelease();
		return WDChaine.isNumber(version) ? new WDReel(Double.parseDouble(version)) : new WDChaineU(version);
	}

	/** State of the external storage: 1 usable, 2 read only, 0 absent or not mounted. */
	public static WDObjet sysEtatCarteStockage()
	{
		String etat = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(etat))
			return new WDEntier(1);
		return new WDEntier(Environment.MEDIA_MOUNTED_READ_ONLY.equals(etat) ? 2 : 0);
	}

	/** Folder of the external storage. */
	public static WDObjet sysRepCarteStockage()
	{
		return new WDChaineU(Environment.getExternalStorageDirectory().getPath());
	}

	/** The device's identifier (Android id). */
	public static WDObjet sysIdentifiant()
	{
		String id = Settings.Secure.getString(WDAppManager.getContentResolver(), Settings.Secure.ANDROID_ID);
		return new WDChaineU(id == null ? "" : id);
	}
}
