/*
 * Describes the bold oblique Courier standard font, taking name and encoding from
 * FontName.COURIER_BOLD_OBLIQUE and filling the inherited metrics in loadMetrics.
 */
package fr.pcsoft.wdjava.print.layout;

class CourierBoldObliqueFont extends StandardFont
{
	private CourierBoldObliqueFont()
	{
	}

	/**
	 * The argument is never read. This constructor only forwards to the private one, so
	 * StandardFont can build the instance with null.
	 */
	CourierBoldObliqueFont(FontIndexTable ignored)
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
		this.bboxLeft			= -57F;
		this.bboxBottom			= -250F;
		this.bboxRight			= 869F;
		this.bboxTop			= 801F;
		this.underlinePosition	= -100F;
		this.underlineThickness	= 50F;
		this.fixedWidth			= 600;
	}// loadMetrics

	@Override
	public FontName getStandardFontName()
	{
		return FontName.COURIER_BOLD_OBLIQUE;
	}// getStandardFontName
}// CourierBoldObliqueFont
