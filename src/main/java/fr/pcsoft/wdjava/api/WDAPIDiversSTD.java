package fr.pcsoft.wdjava.api;

import android.content.Intent;
import android.content.ActivityNotFoundException;
import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.file.FileShareProvider;

import java.io.File;
import java.util.Random;

/** Random numbers, and opening a file with the application that shows it. */
public final class WDAPIDiversSTD
{
	private static Random hasard = new Random();

	private WDAPIDiversSTD()
	{
	}

	public static WDObjet initHasard()
	{
		hasard = new Random();
		return new WDBooleen(true);
	}

	/** A random integer from min to max, both included. */
	public static WDObjet hasard(int min, int max)
	{
		return new WDEntier(min + hasard.nextInt(max - min + 1));
	}

	/**
	 * Opens a file with the application the device has for its type (a viewing intent). Written on Android:
	 * the first commit's IntentLauncher takes its intent action from a hidden string that is blank.
	 */
	public static WDObjet lanceAppliAssociee(String fichier)
	{
		File f = FileHelper.getFile(fichier);
		if (!f.isFile())
		{
			WDErreurManager.signalError("No such file: " + f);
			return new WDBooleen(false);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String type = FileHelper.getMimeType(f);
		intent.setDataAndType(FileShareProvider.getUri(f), type.isEmpty() ? "*/*" : type);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Context contexte = WDAppManager.getActiviteEnCours() != null ? WDAppManager.getActiviteEnCours() : WDAppManager.getContext();
		if (contexte == WDAppManager.getContext())
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			contexte.startActivity(intent);
			return new WDBooleen(true);
		}
		catch (ActivityNotFoundException e)
		{
			WDErreurManager.signalError("No application opens " + f + ": " + e.getMessage());
			return new WDBooleen(false);
		}
	}
}
