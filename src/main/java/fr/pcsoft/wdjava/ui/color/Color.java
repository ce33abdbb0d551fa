package fr.pcsoft.wdjava.ui.color;

/** A colour as an ARGB code. */
public class Color
{
	private static final Color DEFAUT = new Color(0xFF000000);

	private final int code;

	public Color(int code)
	{
		this.code = code;
	}

	/** The default colour: opaque black. */
	public static Color getDefault()
	{
		return DEFAUT;
	}
}
