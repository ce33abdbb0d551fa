/*
 * ZapfDingbats font: its font-specific encoding makes AfmFont read widths by AFM character code.
 */
package fr.pcsoft.wdjava.print.layout;

class ZapfDingbatsFont extends AfmFont
{
	@Override
	public FontName getStandardFontName()
	{
		return FontName.ZAPFDINGBATS;
	}// getStandardFontName
}// ZapfDingbatsFont
