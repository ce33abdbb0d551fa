/*
 * A button control whose tap runs its "click" event, but only once the generated code has turned
 * on click listening and while the button is active. It keeps the resting caption colour, font
 * size and frame, shows them on an Android Button, and falls back to its name when it has no
 * caption.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDFont;

/** A button: a tap runs its "click" event. */
public class WDBouton extends WDChamp
{
	private boolean ecouteClic;
	private int couleurTexte = 0;
	private float taillePolice = 12;
	private Frame cadreRepos;

	/**
	 * Called by the generated code when the button has a click event; until then taps do nothing.
	 */
	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	/** The "click" event (overridden by the generated code). */
	public void clicSurBoutonGauche()
	{
	}

	/** The user taps the button. */
	public void executerClic()
	{
		// State 0 is active; display-only (1) and greyed (4) buttons ignore taps.
		if (ecouteClic && etat == 0)
			executerEvenement("ClicSurBoutonGauche", this::clicSurBoutonGauche);
	}

	@Override
	public void executerTraitement(int traitement)
	{
		// The event number is not read: any number runs the click.
		executerClic();
	}

	public void setStyleLibelleRepos(int couleur, WDFont police, int a, int b)
	{
		couleurTexte = couleur;
		// Only the font's size is kept; its name and style are not used.
		taillePolice = police.getTaille();
	}

	public void setCadreRepos(Frame cadre)
	{
		cadreRepos = cadre;
		// Set as the control's frame as well, so getVue draws it as the background; that happens
		// only when the view is made, so it must come before the first getVue.
		this.cadre = cadre;
	}

	// Accepted as the generated code sets them.
	public void setStyleLibelleSurvol(int couleur, WDFont police, int a, int b) { }
	public void setStyleLibelleEnfonce(int couleur, WDFont police, int a, int b) { }
	public void setCadreSurvol(Frame cadre) { }
	public void setCadreEnfonce(Frame cadre) { }
	public void setImage(String image)
	{
		// Only stored for the image property; the view is not refreshed.
		this.image = image;
	}

	public void setImage(String image, int mode, int a, int b, Object c, Object d, Object e) { }
	public void setImageEtat(int etat) { }
	public void setImageFond(String image, int mode, int a, int b, int c) { }
	public void setImageFond9Images(int[] modes, int a, int b, int c, int d) { }
	public void setImageFondTroisImage() { }
	public void setImageFondEtat(int etat) { }
	public void setTypeBouton(int type) { }
	public void setTypeActionPredefinie(int type) { }
	public void setBoutonOnOff(boolean onOff) { }
	public void setLibelleHAlign(int align) { }
	public void setLibelleVAlign(int align) { }

	@Override
	protected View creerVue(Context contexte)
	{
		Button b = new Button(contexte);
		// No padding, so the caption fits in the button's designed size.
		b.setAllCaps(false);
		b.setPadding(0, 0, 0, 0);
		b.setOnClickListener(v -> executerClic());
		return b;
	}

	@Override
	protected void majContenu()
	{
		Button b = (Button) vue;
		// A button drawn only by its image (a placeholder here) shows its name instead.
		b.setText(libelle.isEmpty() ? nom.replaceFirst("^BTN_", "") : libelle);
		// The default colour 0 is not negative, so it becomes opaque black through versAndroid.
		b.setTextColor(Frame.versAndroidTexte(couleurTexte));
		b.setTextSize(taillePolice);
	}
}
