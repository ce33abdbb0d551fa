/*
 * Times-Italic standard font; AfmFont loads its WinAnsi widths from PDFBox's AFM.
 */
package fr.pcsoft.wdjava.print.layout;

class TimesItalicFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.TIMES_ITALIC;
	}// getStandardFontName
}// TimesItalicFont
