package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The Android side of the application: its context and what comes from it, its folders, and the activity in
 * front.
 */
public final class WDAppManager
{
	private static Activity activiteEnCours;

	private WDAppManager()
	{
	}

	/** The running application's context. */
	public static Context getContext()
	{
		try
		{
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("No application context", e);
		}
	}

	/** The activity in front, as the windows tell it (none once it is destroyed or of another run of the application). */
	public static Activity getActiviteEnCours()
	{
		Activity a = activiteEnCours;
		return a == null || a.isDestroyed() || a.getApplication() != getContext() ? null : a;
	}

	public static void setActiviteEnCours(Activity activite)
	{
		activiteEnCours = activite;
	}

	public static Resources getResources()
	{
		return getContext().getResources();
	}

	public static AssetManager getAssets()
	{
		return getContext().getAssets();
	}

	public static ContentResolver getContentResolver()
	{
		return getContext().getContentResolver();
	}

	public static PackageManager getPackageManager()
	{
		return getContext().getPackageManager();
	}

	public static ApplicationInfo getAppInfo()
	{
		return getContext().getApplicationInfo();
	}

	public static SharedPreferences getSharedPreferences(String nom)
	{
		return getContext().getSharedPreferences(nom, Context.MODE_PRIVATE);
	}

	/** The application's own files folder: where the executable's folder (fRepExe) points. */
	public static File getProjectDir()
	{
		return getContext().getFilesDir();
	}

	/** Folder for the application's data. */
	public static File getAppDataDir()
	{
		return getContext().getFilesDir();
	}

	/** The current folder by default. */
	public static File getDefaultDir()
	{
		return getContext().getFilesDir();
	}

	/** True for a file inside the application's private folders. */
	public static boolean isPrivateFile(File f)
	{
		String p = f.getAbsolutePath();
		File data = getContext().getFilesDir().getParentFile();
		return data != null && p.startsWith(data.getAbsolutePath());
	}

	/** Fails with the list of the permissions that the application has not been granted. */
	public static void checkPermissions(String[] permissions) throws AppException
	{
		List<String> manquantes = new ArrayList<>();
		for (String p : permissions)
			if (getContext().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED)
				manquantes.add(p);
		if (!manquantes.isEmpty())
			throw new AppException("Permission not granted: " + String.join(", ", manquantes));
	}
}
