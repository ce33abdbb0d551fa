/*
 * Keeps one shared instance per standard font name and hands these out. getFont loads a font's
 * metrics on first request, and resolveFont maps a family name plus bold and italic flags onto a
 * matching variant. Every standard font covers char codes 32 to 255.
 */
package fr.pcsoft.wdjava.print.layout;

import java.util.HashMap;
import java.util.Map;

public abstract class StandardFont extends FontMetricsBase
{
	protected static final int FIRST_CHAR = 32;
	protected static final int LAST_CHAR = 255;
	/**
	 * Instances are shared: loadMetrics writes into the shared object, and reset clears it until
	 * the next getFont reloads it.
	 */
	private static Map<FontName, StandardFont> fonts = new HashMap<FontName, StandardFont>(14);

	static
	{
		// The Courier classes take a table argument they never read, hence null.
		fonts.put(FontName.COURIER, new CourierFont(null));
		fonts.put(FontName.COURIER_BOLD, new CourierBoldFont(null));
		fonts.put(FontName.COURIER_OBLIQUE, new CourierObliqueFont(null));
		fonts.put(FontName.COURIER_BOLD_OBLIQUE, new CourierBoldObliqueFont(null));
		fonts.put(FontName.HELVETICA, new HelveticaFont());
		fonts.put(FontName.HELVETICA_BOLD, new HelveticaBoldFont());
		fonts.put(FontName.HELVETICA_OBLIQUE, new HelveticaObliqueFont());
		fonts.put(FontName.HELVETICA_BOLD_OBLIQUE, new HelveticaBoldObliqueFont());
		fonts.put(FontName.TIMES, new TimesFont());
		fonts.put(FontName.TIMES_BOLD, new TimesBoldFont());
		fonts.put(FontName.TIMES_ITALIC, new TimesItalicFont());
		fonts.put(FontName.TIMES_BOLD_ITALIC, new TimesBoldItalicFont());
		fonts.put(FontName.SYMBOL, new SymbolFont());
		fonts.put(FontName.ZAPFDINGBATS, new ZapfDingbatsFont());
	}// static

	public static final StandardFont getFont(FontName name)
	{
		StandardFont font = StandardFont.fonts.get(name);
		// Metrics load only while the bounding box is all zero, so the first call after a reset
		// reloads them. A name with no entry gives null.
		if(font != null && !font.hasMetrics())
		{
			font.loadMetrics();
		}// if
		return font;
	}// getFont

	public static final StandardFont resolveFont(String family, boolean bold, boolean italic,
			FontName backup)
	{
		StandardFont font = null;
		// An unknown family falls back to backup. If both give nothing, the method returns null.
		FontName name = FontName.getFontByName(family);
		if(name == null)
		{
			name = backup;
		}// if
		if(name != null)
		{
			// FontIndexTable.INDEX maps the name's ordinal to a case. Cases 3 to 6 pick among
			// Courier variants, 7 to 10 among Helvetica and 11 to 14 among Times, each according
			// to the flags. For example, case 3 with bold true and italic false yields
			// COURIER_BOLD, and the requested name is kept only when no branch replaces it.
			switch(FontIndexTable.INDEX[name.ordinal()])
			{
				case 3:
					name = bold && italic ?
							FontName.COURIER_BOLD_OBLIQUE :
							bold ?
							FontName.COURIER_BOLD :
							italic ?
							FontName.COURIER_OBLIQUE :
							name;
					break;

				case 4:
					name = bold && italic ?
							FontName.COURIER_BOLD_OBLIQUE :
							italic ?
							FontName.COURIER_OBLIQUE :
							!bold ?
							FontName.COURIER :
							name;
					break;

				case 5:
					name = bold && italic ?
							FontName.COURIER_BOLD_OBLIQUE :
							bold ?
							FontName.COURIER_BOLD :
							!italic ?
							FontName.COURIER :
							name;
					break;

				case 6:
					name = !bold && !italic ?
							FontName.COURIER :
							!bold ?
							FontName.COURIER_OBLIQUE :
							!italic ?
							FontName.COURIER_BOLD :
							name;
					break;

				case 7:
					name = bold && italic ?
							FontName.HELVETICA_BOLD_OBLIQUE :
							bold ?
							FontName.HELVETICA_BOLD :
							italic ?
							FontName.HELVETICA_OBLIQUE :
							name;
					break;

				case 8:
					name = bold && italic ?
							FontName.HELVETICA_BOLD_OBLIQUE :
							italic ?
							FontName.HELVETICA_OBLIQUE :
							!bold ?
							FontName.HELVETICA :
							name;
					break;

				case 9:
					name = bold && italic ?
							FontName.HELVETICA_BOLD_OBLIQUE :
							bold ?
							FontName.HELVETICA_BOLD :
							!italic ?
							FontName.HELVETICA :
							name;
					break;

				case 10:
					name = !bold && !italic ?
							FontName.HELVETICA :
							!bold ?
							FontName.HELVETICA_OBLIQUE :
							!italic ?
							FontName.HELVETICA_BOLD :
							name;
					break;

				case 11:
					name = bold && italic ?
							FontName.TIMES_BOLD_ITALIC :
							bold ?
							FontName.TIMES_BOLD :
							italic ?
							FontName.TIMES_ITALIC :
							name;
					break;

				case 12:
					name = bold && italic ?
							FontName.TIMES_BOLD_ITALIC :
							italic ?
							FontName.TIMES_ITALIC :
							!bold ?
							FontName.TIMES :
							name;
					break;

				case 13:
					name = bold && italic ?
							FontName.TIMES_BOLD_ITALIC :
							bold ?
							FontName.TIMES_BOLD :
							!italic ?
							FontName.TIMES :
							name;
					break;

				case 14:
					name = !bold && !italic ?
							FontName.TIMES :
							!bold ?
							FontName.TIMES_ITALIC :
							!italic ?
							FontName.TIMES_BOLD :
							name;
					break;

				// A name whose index falls outside 3 to 14 is kept whatever the flags say.
				default:
					break;
			}// switch
			// name is non-null here, but getFont still returns null for a name with no registered
			// instance.
			font = StandardFont.getFont(name);
		}// if
		return font;
	}// resolveFont

	public abstract FontName getStandardFontName();

	@Override
	public final int getLastChar()
	{
		return LAST_CHAR;
	}// getLastChar

	@Override
	public final int getFirstChar()
	{
		return FIRST_CHAR;
	}// getFirstChar
}// StandardFont
