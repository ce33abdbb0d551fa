package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/** A frame drawn from a skin image stretched over the cell. */
public class SkinFrame extends Frame
{
	private final Drawable image;

	public SkinFrame(Drawable image)
	{
		super(0, 0, 0);
		this.image = image;
	}

	@Override
	public void draw(Canvas canvas, int left, int top, int width, int height, Paint paint)
	{
		image.setBounds(left, top, left + width, top + height);
		image.draw(canvas);
	}
}
