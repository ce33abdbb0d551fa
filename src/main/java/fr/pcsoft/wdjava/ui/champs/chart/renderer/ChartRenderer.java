package fr.pcsoft.wdjava.ui.champs.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fr.pcsoft.wdjava.ui.champs.chart.ChartConstants;
import fr.pcsoft.wdjava.ui.utils.LayoutRect;

/** Draws one series as a pie (slices clockwise from the top, each with its label) or as bars. */
public final class ChartRenderer
{
	final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	int centerX;
	int centerY;
	int radius;

	/** Text size in pixels and colour (Android) of the labels. */
	public void setTextStyle(float size, int color)
	{
		textPaint.setTextSize(size);
		textPaint.setColor(color);
	}

	/**
	 * Draws the values with their colours (Android); each value's label has a top line (category) and a
	 * middle line (value), either may be null.
	 */
	public void draw(Canvas canvas, int width, int height, boolean pie, double[] values, int[] colors, String[] topLines, String[] middleLines)
	{
		double total = 0, max = 0;
		for (double v : values)
		{
			total += Math.max(0, v);
			max = Math.max(max, v);
		}
		if (total <= 0)
			return;
		Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
		int lineHeight = fm.descent - fm.ascent;
		if (!pie)
		{
			drawBars(canvas, width, height, lineHeight, values, max, colors, topLines);
			return;
		}
		centerX = width / 2;
		centerY = height / 2;
		radius = Math.max(1, Math.min(width, height) / 2 - 2 * lineHeight - ChartConstants.LABEL_GAP);
		RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		double start = 270;
		LayoutRect layout = new LayoutRect();
		for (int i = 0; i < values.length; i++)
		{
			double sweep = 360 * Math.max(0, values[i]) / total;
			paint.setColor(colors[i]);
			canvas.drawArc(oval, (float) start, (float) sweep, true, paint);
			PieLabel label = new PieLabel(this, start, start + sweep);
			label.setTopLine(topLines[i]);
			label.setMiddleLine(middleLines[i]);
			label.layout(lineHeight, 0, layout);
			label.draw(canvas, layout.getLeft(), layout.getTop() - fm.ascent, lineHeight);
			start += sweep;
		}
	}

	private void drawBars(Canvas canvas, int width, int height, int lineHeight, double[] values, double max, int[] colors, String[] labels)
	{
		int slot = width / values.length;
		int base = height - lineHeight;
		for (int i = 0; i < values.length; i++)
		{
			int top = base - (int) Math.round((base - lineHeight) * Math.max(0, values[i]) / max);
			paint.setColor(colors[i]);
			canvas.drawRect(i * slot + slot / 6f, top, (i + 1) * slot - slot / 6f, base, paint);
			if (labels[i] != null)
			{
				textPaint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(labels[i], i * slot + slot / 2f, height - textPaint.getFontMetricsInt().descent, textPaint);
			}
		}
	}
}
