package fr.pcsoft.wdjava.print.layout;

import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/** The 14 standard PDF fonts, by their PDF base font names. */
public enum FontName
{
	COURIER("Courier"),
	COURIER_BOLD("Courier-Bold"),
	COURIER_OBLIQUE("Courier-Oblique"),
	COURIER_BOLD_OBLIQUE("Courier-BoldOblique"),
	HELVETICA("Helvetica"),
	HELVETICA_BOLD("Helvetica-Bold"),
	HELVETICA_OBLIQUE("Helvetica-Oblique"),
	HELVETICA_BOLD_OBLIQUE("Helvetica-BoldOblique"),
	TIMES("Times-Roman"),
	TIMES_BOLD("Times-Bold"),
	TIMES_ITALIC("Times-Italic"),
	TIMES_BOLD_ITALIC("Times-BoldItalic"),
	SYMBOL("Symbol"),
	ZAPFDINGBATS("ZapfDingbats");

	private final String name;

	FontName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public FontEncoding getEncoding()
	{
		return this == SYMBOL || this == ZAPFDINGBATS ? FontEncoding.FONT_SPECIFIC : FontEncoding.WIN_ANSI;
	}

	/**
	 * The standard font of a name: a base font name (case ignored) or a family that PDF readers replace by a
	 * standard font (Arial, Times New Roman, Courier New...); null for another name.
	 */
	public static FontName getFontByName(String name)
	{
		if (name == null)
			return null;
		Standard14Fonts.FontName remplacement = Standard14Fonts.getMappedFontName(name.replace(" ", ""));
		for (FontName f : values())
			if (f.name.equalsIgnoreCase(name) || (remplacement != null && f.name.equals(remplacement.getName())))
				return f;
		return null;
	}
}
