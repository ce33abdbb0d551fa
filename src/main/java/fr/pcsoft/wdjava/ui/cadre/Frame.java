package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A control's frame: a background colour and a border of a colour and width. */
public class Frame
{
	private final int couleurFond;
	private final int couleurBordure;
	private final int epaisseur;

	public Frame(int couleurFond, int couleurBordure, int epaisseur)
	{
		this.couleurFond = couleurFond;
		this.couleurBordure = couleurBordure;
		this.epaisseur = epaisseur;
	}

	public int getBorderWidth()
	{
		return epaisseur;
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
			paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(couleurFond);
		canvas.drawRect(left, top, left + width, top + height, paint);
		if (epaisseur > 0)
		{
			paint.setColor(couleurBordure);
			canvas.drawRect(left, top, left + width, top + epaisseur, paint);
			canvas.drawRect(left, top + height - epaisseur, left + width, top + height, paint);
			canvas.drawRect(left, top, left + epaisseur, top + height, paint);
			canvas.drawRect(left + width - epaisseur, top, left + width, top + height, paint);
		}
	}
}
