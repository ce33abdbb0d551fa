package fr.pcsoft.wdjava.api;

import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Information on the running application. */
public final class WDAPIExe
{
	private WDAPIExe()
	{
	}

	/** "VERSION": the application's version name; "" for anything else or when it has none. */
	public static WDObjet exeInfo(String information)
	{
		if (!information.equalsIgnoreCase("VERSION"))
			return new WDChaineU("");
		try
		{
			String version = WDAppManager.getPackageManager().getPackageInfo(WDAppManager.getContext().getPackageName(), 0).versionName;
			return new WDChaineU(version == null ? "" : version);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return new WDChaineU("");
		}
	}
}
