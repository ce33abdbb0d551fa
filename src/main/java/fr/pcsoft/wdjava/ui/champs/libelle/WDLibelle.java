/*
 * A label whose value is its caption text. The style and alignment setters only store colour,
 * size, gravity and ellipsis in fields. majContenu applies all of them to the TextView on each
 * refresh.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDFont;

/** A label: its value is the text it shows. */
public class WDLibelle extends WDChamp
{
	private int couleurTexte = 0;
	private float taillePolice = 12;
	private int gravite = Gravity.START | Gravity.TOP;
	private boolean ellipse;

	public void setStyleLibelle(int couleur, int couleurFond, WDFont police, int a, int b, int c)
	{
		couleurTexte = couleur;
		if (police != null)
			taillePolice = police.getTaille();
		// A background colour of -1 or 0xffffffff leaves the background unchanged.
		if (couleurFond != -1 && couleurFond != 0xffffffff)
			setCouleurFond(couleurFond);
	}

	/** 0 left, 1 centre, 2 right (3 justified: left). */
	public void setCadrageHorizontal(int cadrage)
	{
		// Keeps the vertical bits and replaces only the horizontal ones. For example, cadrage 2 on
		// START|TOP gives END|TOP. Every value other than 1 or 2, including 3, gives START.
		gravite = (gravite & Gravity.VERTICAL_GRAVITY_MASK) | (cadrage == 1 ? Gravity.CENTER_HORIZONTAL : cadrage == 2 ? Gravity.END : Gravity.START);
	}

	/** 0 top, 1 centre, 2 bottom. */
	public void setCadrageVertical(int cadrage)
	{
		// Mirrors setCadrageHorizontal: the horizontal bits are kept, and any value other than 1
		// or 2 gives TOP.
		gravite = (gravite & Gravity.HORIZONTAL_GRAVITY_MASK) | (cadrage == 1 ? Gravity.CENTER_VERTICAL : cadrage == 2 ? Gravity.BOTTOM : Gravity.TOP);
	}

	public void setEllipse(int ellipse)
	{
		this.ellipse = ellipse != 0;
	}

	// Accepted as the generated code sets them.
	public void setTypeSaisie(int type) { }
	public void setMasqueSaisie(WDChaineU masque) { }

	@Override
	public WDObjet getValeur()
	{
		// The value is rebuilt from libelle, so setValeur and getValeur both go through the
		// caption.
		return new WDChaineU(libelle);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setLibelle(valeur.getString());
	}

	@Override
	protected View creerVue(Context contexte)
	{
		return new TextView(contexte);
	}

	@Override
	protected void majContenu()
	{
		TextView t = (TextView) vue;
		t.setText(libelle);
		t.setTextColor(Frame.versAndroidTexte(couleurTexte));
		// Without a unit, TextView.setTextSize reads the size as scaled pixels (sp).
		t.setTextSize(taillePolice);
		t.setGravity(gravite);
		// Single-line ellipsis is applied only when set; with false, the view's line settings are
		// left as they are.
		if (ellipse)
		{
			t.setSingleLine(true);
			t.setEllipsize(TextUtils.TruncateAt.END);
		}
	}
}
