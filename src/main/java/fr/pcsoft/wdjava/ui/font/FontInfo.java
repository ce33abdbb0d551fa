package fr.pcsoft.wdjava.ui.font;

/** What a font says of itself. */
public interface FontInfo
{
	String getFontName();

	int getFontSize();

	int getStyle();

	boolean isBold();

	boolean isItalic();

	boolean isUnderline();

	boolean isStrikethrough();

	boolean isShadow();
}
