/*
 * Helvetica standard font; AfmFont loads its WinAnsi widths from PDFBox's AFM.
 */
package fr.pcsoft.wdjava.print.layout;

class HelveticaFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.HELVETICA;
	}// getStandardFontName
}// HelveticaFont
