package fr.pcsoft.wdjava.print;

/** Paper sizes in millimetres (portrait), with their Windows DMPAPER codes. */
public enum PaperFormat
{
	LETTER(1, 215.9, 279.4),
	TABLOID(3, 279.4, 431.8),
	LEGAL(5, 215.9, 355.6),
	A3(8, 297, 420),
	A4(9, 210, 297),
	A5(11, 148, 210),
	B4(12, 257, 364),
	B5(13, 182, 257),
	FOLIO(14, 215.9, 330.2);

	private final int code;
	private final double largeur;
	private final double hauteur;

	PaperFormat(int code, double largeur, double hauteur)
	{
		this.code = code;
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public double getWith()
	{
		return largeur;
	}

	public double getHeight()
	{
		return hauteur;
	}

	/** The format of a DMPAPER code, null when unknown. */
	public static PaperFormat deCode(int code)
	{
		for (PaperFormat f : values())
			if (f.code == code)
				return f;
		return null;
	}
}
