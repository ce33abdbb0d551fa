package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** A control's frame: background colour, border colour and width, rounded corners. Colours are the language's (0xBBGGRR, -1: none). */
public class Frame
{
	private int couleurFond;
	private final int couleurBord;
	private final int rayon;
	private final int epaisseur;

	Frame(int couleurFond, int couleurBord, int rayon, int epaisseur)
	{
		this.couleurFond = couleurFond;
		this.couleurBord = couleurBord;
		this.rayon = rayon;
		this.epaisseur = epaisseur;
	}

	/** A colour of the language (0xBBGGRR) as an opaque Android colour. */
	public static int versAndroid(int couleur)
	{
		return 0xFF000000 | (couleur & 0xFF) << 16 | (couleur & 0xFF00) | (couleur >> 16 & 0xFF);
	}

	public int getCouleurFond()
	{
		return couleurFond;
	}

	public int getCouleurBord()
	{
		return couleurBord;
	}

	public int getRayon()
	{
		return rayon;
	}

	public int getEpaisseur()
	{
		return epaisseur;
	}

	/** Takes an Android colour as the background. */
	public void setColor(int couleur)
	{
		couleurFond = (couleur & 0xFF) << 16 | (couleur & 0xFF00) | (couleur >> 16 & 0xFF);
	}

	public void draw(Canvas canvas, View vue, Object etat)
	{
		RectF r = new RectF(0, 0, vue.getWidth(), vue.getHeight());
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (couleurFond != -1)
		{
			p.setColor(versAndroid(couleurFond));
			canvas.drawRoundRect(r, rayon, rayon, p);
		}
		if (epaisseur > 0 && couleurBord != -1)
		{
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(epaisseur);
			p.setColor(versAndroid(couleurBord));
			canvas.drawRoundRect(r, rayon, rayon, p);
		}
	}

	public void dispose()
	{
	}
}
