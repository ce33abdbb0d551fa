/*
 * Stand-in for the device's camera (this machine has none): a capture gives the picture stored in the file that
 * the system property "wd.camera.image" names, or null when the property is unset or the file is not a picture.
 */
package fr.pcsoft.wdjava.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class CameraFrames
{
	private CameraFrames()
	{
	}

	public static Bitmap capture()
	{
		String fichier = System.getProperty("wd.camera.image");
		try
		{
			byte[] octets = fichier == null || fichier.isEmpty() ? new byte[0] : Files.readAllBytes(Paths.get(fichier));
			return BitmapFactory.decodeByteArray(octets, 0, octets.length);
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
