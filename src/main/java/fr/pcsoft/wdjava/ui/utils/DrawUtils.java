package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Drawing helpers shared by the controls. */
public final class DrawUtils
{
	private DrawUtils()
	{
	}

	/** Text whose baseline is at y, anchored at x as the alignment says. */
	public static void drawText(Canvas canvas, String text, int x, int y, Paint.Align align, Paint paint)
	{
		paint.setTextAlign(align);
		canvas.drawText(text, x, y, paint);
	}
}
