/*
 * Helvetica-Bold standard font; AfmFont loads its WinAnsi widths from PDFBox's AFM.
 */
package fr.pcsoft.wdjava.print.layout;

class HelveticaBoldFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.HELVETICA_BOLD;
	}// getStandardFontName
}// HelveticaBoldFont
