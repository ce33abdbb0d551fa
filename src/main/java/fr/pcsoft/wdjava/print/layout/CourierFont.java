/*
 * Describes the regular Courier standard font: its name and encoding come from FontName.COURIER,
 * and loadMetrics sets the inherited bounding box, underline values and fixed width.
 */
package fr.pcsoft.wdjava.print.layout;

class CourierFont extends StandardFont
{
	private CourierFont()
	{
	}

	CourierFont(FontIndexTable ignored)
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

	/**
	 * StandardFont.getFont calls this only while hasMetrics is false, that is, while all four
	 * bounding box fields are zero.
	 */
	@Override
	protected void loadMetrics()
	{
		this.bboxLeft			= -23F;
		this.bboxBottom			= -250F;
		this.bboxRight			= 715F;
		this.bboxTop			= 805F;
		this.underlinePosition	= -100F;
		this.underlineThickness	= 50F;
		this.fixedWidth			= 600;
	}// loadMetrics

	@Override
	public FontName getStandardFontName()
	{
		return FontName.COURIER;
	}// getStandardFontName
}// CourierFont
