/*
 * Times-BoldItalic standard font; AfmFont loads its WinAnsi widths from PDFBox's AFM.
 */
package fr.pcsoft.wdjava.print.layout;

class TimesBoldItalicFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.TIMES_BOLD_ITALIC;
	}// getStandardFontName
}// TimesBoldItalicFont
