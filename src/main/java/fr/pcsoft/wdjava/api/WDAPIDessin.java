package fr.pcsoft.wdjava.api;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

import java.io.FileOutputStream;
import java.io.IOException;

/** Drawing functions: colours and saving the picture of an image control. */
public final class WDAPIDessin
{
	private WDAPIDessin()
	{
	}

	/** A colour of the language from its red, green and blue parts (0xBBGGRR). */
	public static WDObjet rvb(int rouge, int vert, int bleu)
	{
		return new WDEntier((bleu & 0xFF) << 16 | (vert & 0xFF) << 8 | (rouge & 0xFF));
	}

	/** Writes the picture the image control shows as a JPEG file of the given quality (0-100). */
	public static WDObjet dSauveImageJPEG(WDObjet champ, String fichier, int qualite)
	{
		WDChampImage image = champ.checkType(WDChampImage.class);
		Bitmap b = image == null ? null : image.getImage();
		if (b == null)
		{
			WDErreurManager.signalError("No picture to save");
			return new WDBooleen(false);
		}
		try (FileOutputStream out = new FileOutputStream(fichier))
		{
			return new WDBooleen(b.compress(Bitmap.CompressFormat.JPEG, qualite, out));
		}
		catch (IOException e)
		{
			WDErreurManager.signalError(e.getMessage());
			return new WDBooleen(false);
		}
	}
}
