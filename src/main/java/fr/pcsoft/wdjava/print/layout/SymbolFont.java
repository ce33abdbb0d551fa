/*
 * Symbol font: its font-specific encoding makes AfmFont read widths by AFM character code.
 */
package fr.pcsoft.wdjava.print.layout;

class SymbolFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.SYMBOL;
	}// getStandardFontName
}// SymbolFont
