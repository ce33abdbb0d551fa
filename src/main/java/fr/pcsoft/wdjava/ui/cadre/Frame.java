package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** A control's frame: a background colour, a border of a colour and width, rounded corners (Android colours). */
public class Frame
{
	private int couleurFond;
	private final int couleurBordure;
	private final int epaisseur;
	private final int rayon;

	public Frame(int couleurFond, int couleurBordure, int epaisseur)
	{
		this(couleurFond, couleurBordure, epaisseur, 0);
	}

	Frame(int couleurFond, int couleurBordure, int epaisseur, int rayon)
	{
		this.couleurFond = couleurFond;
		this.couleurBordure = couleurBordure;
		this.epaisseur = epaisseur;
		this.rayon = rayon;
	}

	/** A colour of the language (0xBBGGRR) as an opaque Android colour; a negative one (none, automatic) is transparent. */
	public static int versAndroid(int couleur)
	{
		if (couleur < 0)
			return 0;
		return 0xFF000000 | (couleur & 0xFF) << 16 | (couleur & 0xFF00) | (couleur >> 16 & 0xFF);
	}

	/** A text colour of the language: the automatic ones (negative) are black. */
	public static int versAndroidTexte(int couleur)
	{
		return couleur < 0 ? 0xFF000000 : versAndroid(couleur);
	}

	public int getCouleurFond()
	{
		return couleurFond;
	}

	public int getCouleurBordure()
	{
		return couleurBordure;
	}

	public int getRayon()
	{
		return rayon;
	}

	public int getBorderWidth()
	{
		return epaisseur;
	}

	public void setColor(int couleur)
	{
		couleurFond = couleur;
	}

	/** Draws the frame over the whole view. */
	public void draw(Canvas canvas, View view, Paint paint)
	{
		draw(canvas, 0, 0, view.getWidth(), view.getHeight(), paint);
	}

	/** Draws the frame in the given cell; a null paint takes a new one. */
	public void draw(Canvas canvas, int left, int top, int width, int height, Paint paint)
	{
		if (paint == null)
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		RectF r = new RectF(left, top, left + width, top + height);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(couleurFond);
		canvas.drawRoundRect(r, rayon, rayon, paint);
		if (epaisseur > 0)
		{
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(epaisseur);
			paint.setColor(couleurBordure);
			r.inset(epaisseur / 2f, epaisseur / 2f);
			canvas.drawRoundRect(r, rayon, rayon, paint);
			paint.setStyle(Paint.Style.FILL);
		}
	}

	public void dispose()
	{
	}
}
