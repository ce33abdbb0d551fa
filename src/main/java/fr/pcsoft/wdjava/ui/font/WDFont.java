package fr.pcsoft.wdjava.ui.font;

/** A font as the generated code describes it: name, size (negative: in points) and style flags. */
public class WDFont
{
	private final String nom;
	private final double taille;
	private final int style;

	public WDFont(String nom, double taille, int style)
	{
		this.nom = nom;
		this.taille = taille;
		this.style = style;
	}

	public String getNom()
	{
		return nom;
	}

	/** Size in points. */
	public float getTaille()
	{
		return (float) Math.abs(taille);
	}

	public int getStyle()
	{
		return style;
	}
}
