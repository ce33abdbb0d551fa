/*
 * Plays a sound from a file path or, when no file exists there, from the application's packaged
 * assets, with a new MediaPlayer for each call.
 */
package fr.pcsoft.wdjava.api;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.File;
import java.io.IOException;

/** Sound functions. */
public final class WDAPIMedia
{
	private WDAPIMedia()
	{
	}

	/** Plays a sound file (a path, or a file packaged with the application); false, with the error, when it cannot. */
	public static WDObjet son(String fichier)
	{
		WDErreurManager.effacer();
		MediaPlayer lecteur = new MediaPlayer();
		try
		{
			File f = FileHelper.getFile(fichier);
			if (f.exists())
				lecteur.setDataSource(f.getPath());
			else
			{
				// The asset descriptor is closed when this block ends, after the player has been
				// given its offset and length.
				try (AssetFileDescriptor afd = WDAppManager.getAssets().openFd(fichier))
				{
					lecteur.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				}
			}
			// Once started, the player releases itself when playback ends; on any failure it is
			// released at once in the catch block instead.
			lecteur.setOnCompletionListener(MediaPlayer::release);
			lecteur.prepare();
			lecteur.start();
			return new WDBooleen(true);
		}
		catch (IOException | RuntimeException e)
		{
			lecteur.release();
			WDErreurManager.signalError("Cannot play " + fichier + ": " + e.getMessage());
			return new WDBooleen(false);
		}
	}
}
