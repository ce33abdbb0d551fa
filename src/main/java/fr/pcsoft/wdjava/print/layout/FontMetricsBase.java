/*
 * Holds the metrics every layout font shares: a bounding box, underline values, and either a fixed
 * width or a width table indexed from getFirstChar. Subclasses fill these in loadMetrics and
 * resetMetrics clears them. hasMetrics treats a non-zero bounding box as the sign that metrics are
 * loaded.
 */
package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.core.util.StringUtils;

public abstract class FontMetricsBase
{
	protected float bboxLeft;
	protected float bboxRight;
	protected float bboxBottom;
	protected float bboxTop;
	protected float underlinePosition;
	protected float underlineThickness;
	protected int[] charWidths;
	protected int fixedWidth;

	protected FontMetricsBase()
	{
		this.bboxTop = 0;
		this.underlinePosition = 0;
		this.underlineThickness = 0;
		this.charWidths = null;
		// -1 means there is no fixed width, so charWidth reads charWidths instead.
		this.fixedWidth = -1;
	}// FontMetricsBase

	public final int charWidth(char c)
	{
		int l  ;
		if(this.fixedWidth > 0)
		{
			l = this.fixedWidth;
		}
		else
		{
			int min = this.getFirstChar();
			int max = this.getLastChar();
			int n2 = StringUtils.charCode(c);
			// The table index is the code minus the first char. For example, code 65 with first
			// char 32 reads charWidths[33]. Codes outside the range get width 0.
			l = n2 >= min && n2 <= max ? this.charWidths[n2 - min] : 0;
		}// if
		return l;
	}// charWidth

	public void reset()
	{
		this.resetMetrics();
	}// reset

	protected abstract void loadMetrics();

	protected final void resetMetrics()
	{
		this.fixedWidth			= -1;
		this.charWidths			= null;
		this.bboxTop			= 0;
		this.underlinePosition	= 0;
		this.underlineThickness	= 0;
		this.bboxBottom			= 0;
		this.bboxRight			= 0;
		this.bboxLeft			= 0;
	}// resetMetrics

	public final boolean hasMetrics()
	{
		return this.bboxLeft != 0 || this.bboxBottom != 0 || this.bboxRight != 0 || this.bboxTop != 0;
	}// hasMetrics

	public final double getBboxTop()
	{
		return this.bboxTop;
	}// getBboxTop

	public final double getBboxBottom()
	{
		return this.bboxBottom;
	}// getBboxBottom

	public final double getBboxLeft()
	{
		return this.bboxLeft;
	}// getBboxLeft

	public final double getBboxRight()
	{
		return this.bboxRight;
	}// getBboxRight

	public abstract FontEncoding getEncoding2();

	public abstract String getFontName();

	public abstract int getFirstChar();

	public abstract int getLastChar();
}// Class
