/*
 * Helvetica-Oblique standard font; AfmFont loads its WinAnsi widths from PDFBox's AFM.
 */
package fr.pcsoft.wdjava.print.layout;

class HelveticaObliqueFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.HELVETICA_OBLIQUE;
	}// getStandardFontName
}// HelveticaObliqueFont
