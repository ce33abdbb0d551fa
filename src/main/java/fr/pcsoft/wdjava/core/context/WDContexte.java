package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayDeque;

/**
 * The stack of running procedures (one thread: the generated code runs on the main thread). Procedures,
 * class methods and window events push their context when they start and pop it when they end.
 */
public final class WDContexte
{
	private static final WDAppelContexte RACINE = new WDAppelContexte("", null, null);
	private static final ArrayDeque<WDAppelContexte> pile = new ArrayDeque<>();

	private WDContexte()
	{
	}

	/** A procedure starts: same object and window as the code that calls it. */
	public static void debut(String nom)
	{
		WDAppelContexte c = courant();
		pile.push(new WDAppelContexte(nom, c.getMoiMeme(), c.getCurrentWindow()));
	}

	/** An event of an object starts: "MySelf" is that object, in the given window. */
	public static void debut(String nom, WDObjet moiMeme, WDObjet fenetre)
	{
		pile.push(new WDAppelContexte(nom, moiMeme, fenetre));
	}

	/** The code that started last ends. */
	public static void fin()
	{
		if (!pile.isEmpty())
			pile.pop();
	}

	static WDAppelContexte courant()
	{
		WDAppelContexte c = pile.peek();
		return c == null ? RACINE : c;
	}

	/** The object whose code runs. */
	public static WDObjet getMoiMeme()
	{
		return courant().getMoiMeme();
	}

	private static WDObjet fenetreFille;

	/** The parent of the object whose code runs (the control or menu holding it). */
	public static WDObjet getMonParent()
	{
		return ((fr.pcsoft.wdjava.ui.champs.WDChamp) getMoiMeme()).getParent();
	}

	/** The child window that is closing, while its opener's "closing of a child window" event runs. */
	public static WDObjet getMaFenetreFille()
	{
		return fenetreFille;
	}

	public static void setMaFenetreFille(WDObjet fenetre)
	{
		fenetreFille = fenetre;
	}

	/** The window of the running code. */
	public static WDObjet getMaFenetre()
	{
		return courant().getCurrentWindow();
	}
}
