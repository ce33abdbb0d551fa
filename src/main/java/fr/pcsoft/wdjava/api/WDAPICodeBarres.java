package fr.pcsoft.wdjava.api;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.media.CameraFrames;
import fr.pcsoft.wdjava.media.WDCodeBarres;

import java.util.Collections;

/** Barcode functions: a picture from the camera, decoded with ZXing. */
public final class WDAPICodeBarres
{
	private WDAPICodeBarres()
	{
	}

	/** The barcode in a picture from the camera; with an error (and an empty barcode) when none is read. */
	public static WDObjet cbCapture()
	{
		WDErreurManager.effacer();
		Bitmap image = CameraFrames.capture();
		if (image == null)
		{
			WDErreurManager.signalError("No picture from the camera");
			return new WDCodeBarres();
		}
		int largeur = image.getWidth(), hauteur = image.getHeight();
		int[] pixels = new int[largeur * hauteur];
		image.getPixels(pixels, 0, largeur, 0, 0, largeur, hauteur);
		try
		{
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(largeur, hauteur, pixels)));
			return new WDCodeBarres(new MultiFormatReader().decode(bitmap,
				Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText());
		}
		catch (NotFoundException e)
		{
			WDErreurManager.signalError("No barcode found in the picture");
			return new WDCodeBarres();
		}
	}
}
