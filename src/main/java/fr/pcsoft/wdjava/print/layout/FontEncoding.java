package fr.pcsoft.wdjava.print.layout;

/** The encoding a standard font is used with in a PDF. */
public enum FontEncoding
{
	WIN_ANSI("WinAnsiEncoding"),
	FONT_SPECIFIC("FontSpecific");

	private final String value;

	FontEncoding(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
