package fr.pcsoft.wdjava.ui.cadre;

/** Makes the frames that the generated code gives its controls. */
public final class WDCadreFactory
{
	private WDCadreFactory()
	{
	}

	/** A drawn frame: type, background, border, third colour, corner radii, border width, border style. */
	public static Frame creerCadre_GEN(int type, int couleurFond, int couleurBord, int couleur3, int rayonX, int rayonY, int epaisseur, int style)
	{
		return new Frame(Frame.versAndroid(couleurFond), Frame.versAndroid(couleurBord), epaisseur, Math.max(rayonX, rayonY));
	}

	/** A frame made of a nine-part image: drawn as its plain area (the image files are placeholders). */
	public static Frame creerCadre_GEN(String image, int[] modes, int[] marges, int a, int b, int c)
	{
		return new Frame(0, 0, 0, 0);
	}
}
