package fr.pcsoft.wdjava.ui.champs.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.media.CameraFrames;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;

/**
 * A camera control: a dark preview area while shown; it reads the camera's frames (the stand-in
 * {@link CameraFrames}) every {@link #INTERVALLE} ms, and a barcode found in a frame is handed to the
 * procedure registered by the "barcode decoding" event ({@link #setCallbackPCodeDecodage}).
 */
public class WDChampCamera extends WDChamp
{
	/** Time between two frames, in ms. */
	public static final int INTERVALLE = 200;

	private String callbackDecodage = "";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable lecture = this::lireImage;

	/** The "barcode decoding" event: the generated code registers its procedure here. */
	public void decodageCodeBarres()
	{
	}

	/** The procedure (a method of this control, or of the window or project by name) that receives each code read. */
	public void setCallbackPCodeDecodage(String nom)
	{
		callbackDecodage = nom;
	}

	// Accepted as the generated code sets it.
	public void setParamDecodageCodeBarres(int types, int a, int b) { }

	@Override
	protected View creerVue(Context contexte)
	{
		View v = new View(contexte);
		v.setBackgroundColor(0xFF202020);
		v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
		{
			@Override
			public void onViewAttachedToWindow(View x)
			{
				handler.postDelayed(lecture, INTERVALLE);
			}

			@Override
			public void onViewDetachedFromWindow(View x)
			{
				handler.removeCallbacks(lecture);
			}
		});
		executerEvenement("DecodageCodeBarres", this::decodageCodeBarres);
		return v;
	}

	private void lireImage()
	{
		if (vue == null || !vue.isAttachedToWindow())
			return;
		if (vue.isShown())
			analyserImage();
		if (vue != null && vue.isAttachedToWindow())
			handler.postDelayed(lecture, INTERVALLE);
	}

	/** Reads one frame; a barcode found in it goes to the registered procedure. True when one was found. */
	public boolean analyserImage()
	{
		Bitmap image = CameraFrames.capture();
		if (image == null || callbackDecodage.isEmpty())
			return false;
		int largeur = image.getWidth(), hauteur = image.getHeight();
		int[] pixels = new int[largeur * hauteur];
		image.getPixels(pixels, 0, largeur, 0, 0, largeur, hauteur);
		String code;
		try
		{
			code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(largeur, hauteur, pixels))),
				Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
		}
		catch (NotFoundException e)
		{
			return false;
		}
		WDCodeBarres cb = new WDCodeBarres(code);
		executerEvenement("DecodageCodeBarres", () -> appeler(cb));
		return true;
	}

	/** The registered procedure: a method of this control or of its window, else a procedure of the project. */
	private void appeler(WDCodeBarres cb)
	{
		for (Object cible : new Object[] {this, fenetre})
			if (cible != null && invoquer(cible, cb))
				return;
		WDProjet.getInstance().appelProcedure(callbackDecodage, cb);
	}

	private boolean invoquer(Object cible, WDCodeBarres cb)
	{
		for (Class<?> c = cible.getClass(); c != WDChamp.class && c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getParameterCount() == 1 && (m.getName().equalsIgnoreCase(callbackDecodage) || m.getName().equalsIgnoreCase("fWD_" + callbackDecodage)))
				{
					try
					{
						m.setAccessible(true);
						m.invoke(cible, cb);
						return true;
					}
					catch (InvocationTargetException e)
					{
						if (e.getCause() instanceof RuntimeException)
							throw (RuntimeException) e.getCause();
						throw new IllegalStateException(e.getCause());
					}
					catch (IllegalAccessException e)
					{
						throw new IllegalStateException(e);
					}
				}
		return false;
	}
}
