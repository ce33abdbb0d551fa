package fr.pcsoft.wdjava.print.layout;

import org.apache.fontbox.afm.CharMetric;
import org.apache.fontbox.afm.FontMetrics;
import org.apache.fontbox.util.BoundingBox;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.font.encoding.WinAnsiEncoding;

/**
 * A proportional standard font: its metrics are those of the font's Adobe AFM file as PDFBox ships it, the
 * widths of codes 32..255 in the font's PDF encoding.
 */
abstract class AfmFont extends StandardFont
{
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
		FontMetrics afm = Standard14Fonts.getAFM(this.getFontName());
		BoundingBox bbox = afm.getFontBBox();
		this.bboxLeft			= bbox.getLowerLeftX();
		this.bboxBottom			= bbox.getLowerLeftY();
		this.bboxRight			= bbox.getUpperRightX();
		this.bboxTop			= bbox.getUpperRightY();
		this.underlinePosition	= afm.getUnderlinePosition();
		this.underlineThickness	= afm.getUnderlineThickness();
		this.charWidths			= new int[LAST_CHAR - FIRST_CHAR + 1];
		if(this.getEncoding2() == FontEncoding.WIN_ANSI)
		{
			for(int code = FIRST_CHAR; code <= LAST_CHAR; code++)
			{
				this.charWidths[code - FIRST_CHAR] = Math.round(afm.getCharacterWidth(WinAnsiEncoding.INSTANCE.getName(code)));
			}// for
		}
		else
		{
			for(CharMetric m : afm.getCharMetrics())
			{
				if(m.getCharacterCode() >= FIRST_CHAR && m.getCharacterCode() <= LAST_CHAR)
				{
					this.charWidths[m.getCharacterCode() - FIRST_CHAR] = Math.round(m.getWx());
				}// if
			}// for
		}// if
	}// loadMetrics
}// AfmFont
