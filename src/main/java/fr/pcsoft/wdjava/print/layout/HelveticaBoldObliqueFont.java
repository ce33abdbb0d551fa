/*
 * Helvetica-BoldOblique standard font; AfmFont loads its WinAnsi widths from PDFBox's AFM.
 */
package fr.pcsoft.wdjava.print.layout;

class HelveticaBoldObliqueFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.HELVETICA_BOLD_OBLIQUE;
	}// getStandardFontName
}// HelveticaBoldObliqueFont
