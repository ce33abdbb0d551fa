package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.InputStream;

/**
 * An image: its value is a file path or the name of a packaged image (in the assets), or the bytes of a
 * picture. A missing picture shows a plain grey area. A tap runs the "click" event.
 */
public class WDChampImage extends fr.pcsoft.wdjava.ui.champs.WDChamp
{
	/** Colour of the area shown when the picture cannot be found. */
	public static final int COULEUR_ABSENTE = 0xFFC0C0C0;

	private boolean ecouteClic;
	private Bitmap image;
	private boolean demandee;

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	/** The "click" event (overridden by the generated code). */
	public void clicSurBoutonGauche()
	{
	}

	/** The user taps the image. */
	public void executerClic()
	{
		if (ecouteClic)
			executerEvenement("ClicSurBoutonGauche", this::clicSurBoutonGauche);
	}

	// Accepted as the generated code sets them.
	public void setParamImage(int mode, int a, boolean b, int c) { }
	public void setZoneClicage(boolean zone) { }
	public void setPCodeMultitouch(boolean multitouch) { }
	public void setChargementEnTacheDeFond(boolean fond) { }
	public void setOrientationExif(boolean exif) { }
	public void setParamAnimation(int a, int b, boolean c, int d, boolean e, boolean f) { }
	public void setAnimationInitiale(boolean animation) { }

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v.isMemoBinaire())
		{
			byte[] octets = v.getDonneeBinaire();
			image = octets == null ? null : BitmapFactory.decodeByteArray(octets, 0, octets.length);
			this.valeur = new WDChaineU("");
			demandee = true;
		}
		else
		{
			this.valeur = new WDChaineU(v.getString());
			image = chargerImage(this.valeur.getString());
			demandee = !this.valeur.getString().isEmpty();
		}
		majVue();
	}

	/** The picture shown, or null when there is none. */
	public Bitmap getImage()
	{
		return image;
	}

	/**
	 * A picture by file path, else a packaged one by its file name (a design-time path and its "?..." options
	 * are dropped), else null.
	 */
	public static Bitmap chargerImage(String chemin)
	{
		if (chemin == null || chemin.isEmpty())
			return null;
		Bitmap b = BitmapFactory.decodeFile(chemin);
		if (b != null)
			return b;
		String nom = chemin.replaceFirst("\\?.*$", "");
		nom = nom.substring(Math.max(nom.lastIndexOf('\\'), nom.lastIndexOf('/')) + 1);
		try (InputStream in = WDAppManager.getContext().getAssets().open(nom))
		{
			return BitmapFactory.decodeStream(in);
		}
		catch (java.io.IOException e)
		{
			return null;
		}
	}

	@Override
	protected View creerVue(Context contexte)
	{
		ImageView v = new ImageView(contexte);
		v.setScaleType(ImageView.ScaleType.FIT_CENTER);
		v.setOnClickListener(x -> executerClic());
		v.setClickable(ecouteClic);
		return v;
	}

	@Override
	protected void majContenu()
	{
		afficher((ImageView) vue, image, demandee);
	}

	/** Shows a picture in an image view, or the placeholder colour when a picture was named but not found. */
	public static void afficher(ImageView v, Bitmap b, boolean nommee)
	{
		v.setImageBitmap(b);
		boolean absente = b == null && nommee;
		if (absente)
			v.setBackgroundColor(COULEUR_ABSENTE);
		else if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == COULEUR_ABSENTE)
			v.setBackground(null);
	}
}
