package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * A gauge: its value runs from the lower to the upper bound and fills the control in proportion, drawn
 * by {@link JaugeView}; with an animation set, a new value is reached through {@link JaugeAnimator}.
 */
public class WDJauge extends WDChamp implements ProgressModel
{
	JaugeView view;
	JaugeAnimator animator;
	int progress;
	int minProgress;
	int maxProgress = 100;
	private int couleurJauge = -1;
	private Frame cadreInterne;
	private String image = "";
	private String imageFond = "";
	private int dureeAnimation;

	/** Bounds and initial value. */
	public void setParamJauge(int min, int max, int valeur, boolean a, boolean b)
	{
		minProgress = min;
		maxProgress = max;
		progress = valeur;
	}

	/** The fill colour (the language's), then colours and options the gauge does not draw. */
	public void setStyleJauge(int couleur, int a, int b, int c, boolean d)
	{
		couleurJauge = couleur;
	}

	public void setImage(String image, int mode, int a, int b)
	{
		this.image = image;
	}

	public void setImageFond(String image, int mode, int a, int b)
	{
		imageFond = image;
	}

	@Override
	public void setCadreInterne(Frame cadre)
	{
		cadreInterne = cadre;
	}

	/** Animation type, its parameter and its duration (ms): a change of value then slides. */
	public void setParamAnimationChamp(int type, int parametre, int duree)
	{
		dureeAnimation = duree;
	}

	public void setBorneMax(WDObjet max)
	{
		setMaxProgress(max.getInt());
	}

	boolean isVertical()
	{
		return hauteur > largeur;
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(progress);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setProgressValue(valeur.getInt());
	}

	@Override
	public int getMaxProgress()
	{
		return maxProgress;
	}

	@Override
	public int getMinProgress()
	{
		return minProgress;
	}

	@Override
	public int getProgressValue()
	{
		return progress;
	}

	@Override
	public void setMaxProgress(int value)
	{
		maxProgress = value;
		majVue();
	}

	@Override
	public void setMinProgress(int value)
	{
		minProgress = value;
		majVue();
	}

	@Override
	public void setProgressValue(int value)
	{
		int avant = animator != null && animator.isRunning() ? animator.getCurrentValue() : progress;
		progress = Math.max(minProgress, Math.min(maxProgress, value));
		if (animator != null && view.isShown())
		{
			animator.setStartValue(avant);
			animator.start(dureeAnimation);
		}
		majVue();
	}

	@Override
	public void setProgressValue(int value, int maxVal, int minVal)
	{
		minProgress = minVal;
		maxProgress = maxVal;
		setProgressValue(value);
	}

	@Override
	protected View creerVue(Context contexte)
	{
		view = new JaugeView(this, contexte);
		animator = dureeAnimation > 0 ? new JaugeAnimator(this) : null;
		if (cadreInterne != null)
			view.setFrame(cadreInterne);
		if (couleurJauge != -1)
			view.setFillColor(Frame.versAndroid(couleurJauge));
		Bitmap b = WDChampImage.chargerImage(image);
		if (b != null)
			view.setProgressDrawable(new BitmapDrawable(contexte.getResources(), b));
		Bitmap fond = WDChampImage.chargerImage(imageFond);
		if (fond != null)
			view.setBackground(new BitmapDrawable(contexte.getResources(), fond));
		return view;
	}

	@Override
	protected void majContenu()
	{
		view.invalidate();
	}
}
