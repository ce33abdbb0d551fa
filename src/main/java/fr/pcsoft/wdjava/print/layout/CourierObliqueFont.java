/*
 * Courier-Oblique as a fixed-pitch standard font: loadMetrics sets one width of 600 for every
 * character, with constant bounding box and underline values, instead of a per-character table;
 * name and WinAnsi encoding come from FontName.COURIER_OBLIQUE.
 */
package fr.pcsoft.wdjava.print.layout;

class CourierObliqueFont extends StandardFont
{
	private CourierObliqueFont()
	{
	}

	/**
	 * Ignores its argument and runs the private constructor.
	 */
	CourierObliqueFont(FontIndexTable ignored)
	{
		this();
	}

	@Override
	public String getFontName()
	{
		return this.getStandardFontName().getName();
	}// getFontName

	@Override
	public FontEncoding getEncoding2()
	{
		return this.getStandardFontName().getEncoding();
	}// getEncoding2

	@Override
	protected void loadMetrics()
	{
		this.bboxLeft			= -27F;
		this.bboxBottom			= -250F;
		this.bboxRight			= 849F;
		this.bboxTop			= 805F;
		this.underlinePosition	= -100F;
		this.underlineThickness	= 50F;
		this.fixedWidth			= 600;
	}// loadMetrics

	@Override
	public FontName getStandardFontName()
	{
		return FontName.COURIER_OBLIQUE;
	}// getStandardFontName
}// CourierObliqueFont
