package fr.pcsoft.wdjava.ui.color;

/** Darker and lighter shades fixed for particular colours; none is fixed here, so callers compute the shade. */
public final class ColorRegistry
{
	private ColorRegistry()
	{
	}

	public static Color getDarker(int couleur)
	{
		return null;
	}

	public static Color getLighter(int couleur)
	{
		return null;
	}
}
