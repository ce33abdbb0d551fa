/*
 * Times-Roman standard font; AfmFont loads its WinAnsi widths from PDFBox's AFM.
 */
package fr.pcsoft.wdjava.print.layout;

class TimesFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.TIMES;
	}// getStandardFontName
}// TimesFont
