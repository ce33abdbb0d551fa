/*
 * Times-Bold standard font; AfmFont loads its WinAnsi widths from PDFBox's AFM.
 */
package fr.pcsoft.wdjava.print.layout;

class TimesBoldFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.TIMES_BOLD;
	}// getStandardFontName
}// TimesBoldFont
