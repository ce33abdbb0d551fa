/*
 * Holds up to three text lines that label one pie slice, and places them just outside the circle
 * at the slice's middle angle. The constructor picks a horizontal and a vertical anchoring from
 * that angle. The setters record non-empty lines and widen the measured text width. layout turns
 * the anchor point, that width and the line count into a rectangle, and draw writes the lines
 * inside it. The setters must run before layout, because the rectangle depends on their width and
 * line count.
 */
package fr.pcsoft.wdjava.ui.champs.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;
import fr.pcsoft.wdjava.ui.utils.LayoutRect;
import fr.pcsoft.wdjava.ui.champs.chart.ChartConstants;

final class PieLabel {
	final ChartRenderer												chart;
	private String													middleLine;
	private String													topLine;
	private String													bottomLine;
	private int														alignment;
	private int														verticalAlign;
	private double													angle;
	private double													textWidth;

	public PieLabel(ChartRenderer chartType,final double startAngle,final double endAngle) {
		middleLine = null;
		topLine = null;
		bottomLine = null;
		alignment = 0;
		verticalAlign = 0;
		angle = 0;
		textWidth = 0;
		chart=chartType;
		final double midAngle=(startAngle+endAngle) / 2.0;
		
		// alignement du libellé selon le huitième de cercle où tombe l'angle médian
		final int octant=(int)Math.round((Math.toRadians(midAngle % 360.0))/(Math.PI / 4.0));
		
		switch (octant) {
			case 1:
				this.alignment = 0;
				this.verticalAlign = 0;
				break;
			case 2:
				this.alignment = 1;
				this.verticalAlign = 0;
				break;
			case 3:
			case 4:
				this.alignment = 2;
				this.verticalAlign = 0;
				break;
			case 5:
				this.alignment = 2;
				this.verticalAlign = 2;
			break;
			case 6:
				this.alignment = 1;
				this.verticalAlign = 2;
				break;
			case 7:
				this.alignment = 0;
				this.verticalAlign = 2;
				break;
			case 0:
			case 8:
				this.alignment = 0;
				this.verticalAlign = 1;
				break;
			
		}
		// Stored as 90 minus the mid angle, so the sin and cos in layout give the cos and sin of
		// the mid angle. Because y grows downward, 90 degrees (octant 2) lands straight below the
		// center.
		this.angle = Math.toRadians(90 - (midAngle));
	}
	
	private final int lineCount() {
		int count = 0;
		if (middleLine != null)
			count++;
		if (topLine != null)
			count++;
		if (bottomLine != null)
			count++;

		return count;
	}

	/**
	 * Keeps the widest line seen so far. The width only grows, so replacing a line with a shorter
	 * one keeps the old width.
	 */
	private final void measureLine(final String line) {
		final double width = chart.textPaint.measureText(line);
		if (width > textWidth) {
			textWidth = width;
		}
	}


	/**
	 * alignment 0 puts the left edge on the anchor x, 1 centers the label on it and 2 puts the
	 * right edge on it. verticalAlign does the same for top, middle and bottom. The height is one
	 * vertPadding per non-null line.
	 */
	public final void layout(final int vertPadding, final int horzPadding, final LayoutRect layout) {
		final int myWidth = (int) Math.ceil(textWidth);
		final int cx = (int) Math.round(chart.centerX + (chart.radius + ChartConstants.LABEL_GAP + horzPadding) * Math.sin(angle));
		switch (alignment) {
			case 1:
				layout.setLeft(cx - (myWidth / 2));
				layout.setRight(cx + (myWidth / 2));
				break;

			case 2:
				layout.setLeft(cx - myWidth);
				layout.setRight(cx);
				break;

			default:
				layout.setLeft(cx);
				layout.setRight(cx + myWidth);
				break;
		}
		// The distance is the same radius + LABEL_GAP + horzPadding used for x.
		final int cy = (int) Math.round(chart.centerY + (chart.radius + ChartConstants.LABEL_GAP + horzPadding) * Math.cos(angle));
		final int myHeight = lineCount() * vertPadding;

		switch (verticalAlign) {
			case 1:
				layout.setTop(cy - (myHeight / 2));
				layout.setBottom(cy + (myHeight / 2));
				break;

			case 2:
				layout.setTop(cy - myHeight);
				layout.setBottom(cy);
				break;

			default:
				layout.setTop(cy);
				layout.setBottom(cy + myHeight);
				break;
		}
	}

	/**
	 * x is taken as the left edge of the laid-out rectangle and is moved to its center or right
	 * edge to match the Paint alignment. Lines go top, middle, bottom, and y advances by gap only
	 * after a line is drawn, so missing lines leave no blank row.
	 */
	final void draw(final Canvas canvas, int x, int y,  final int gap) {
		Paint.Align textAlign = Paint.Align.LEFT;
		if (alignment == 1) {
			x = (int)(x + textWidth / 2.0);
			textAlign = Paint.Align.CENTER;
		} else if (alignment == 2) {
			x = (int)(x + textWidth);
			textAlign = Paint.Align.RIGHT;
		}
		if (topLine != null) {
			DrawUtils.drawText(canvas, topLine, x, y, textAlign, chart.textPaint);
			y += gap;
		}
		if (middleLine != null) {
			DrawUtils.drawText(canvas, middleLine, x, y, textAlign, chart.textPaint);
			y += gap;
		}
		if (bottomLine != null) {
			DrawUtils.drawText(canvas, bottomLine, x, y, textAlign, chart.textPaint);
		}
	}

	/**
	 * Null or empty text is ignored and any earlier line stays, as in the two other setters.
	 */
	final void setTopLine(final String topText) {
		if (!StringUtils.isEmpty(topText)) {
			this.topLine = topText;
			measureLine(topText);
		}

	}

	final void setBottomLine(final String bottomText) {
		if (!StringUtils.isEmpty(bottomText)) {
			this.bottomLine = bottomText;
			measureLine(bottomText);
		}
	}

	final void setMiddleLine(final String middleText) {
		if (!StringUtils.isEmpty(middleText)) {
			this.middleLine = middleText;
			measureLine(middleText);
		}

	}

}
