package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Drawing helpers shared by the controls. */
public final class DrawUtils
{
	private DrawUtils()
	{
	}

	/** A downward chevron inside the size x size square at (left, top), with lines of the given thickness. */
	public static void drawChevron(Canvas canvas, int left, int top, int size, int thickness, int color, Paint paint)
	{
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(thickness);
		paint.setColor(color);
		final float milieu = left + size / 2f;
		final Path path = new Path();
		path.moveTo(left, top + size / 4f);
		path.lineTo(milieu, top + size * 3 / 4f);
		path.lineTo(left + size, top + size / 4f);
		canvas.drawPath(path, paint);
	}

	/** Text whose baseline is at y, anchored at x as the alignment says. */
	public static void drawText(Canvas canvas, String text, int x, int y, Paint.Align align, Paint paint)
	{
		paint.setTextAlign(align);
		canvas.drawText(text, x, y, paint);
	}
}
