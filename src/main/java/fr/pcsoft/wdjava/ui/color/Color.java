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

	public Color(int rouge, int vert, int bleu, int alpha)
	{
		this((alpha & 0xFF) << 24 | (rouge & 0xFF) << 16 | (vert & 0xFF) << 8 | (bleu & 0xFF));
	}

	public int getCode()
	{
		return code;
	}

	/** The predefined colour a code names; the tree defines none, so a code is always taken as a colour value. */
	public static Color getPredefined(int code)
	{
		return null;
	}

	/** The default colour: opaque black. */
	public static Color getDefault()
	{
		return DEFAUT;
	}
}
