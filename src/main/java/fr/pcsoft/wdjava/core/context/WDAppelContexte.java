package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * One running procedure, method or event: its name, the object whose code runs ("MySelf"), its window, and
 * the options that the code sets while it runs. {@link WDContexte} keeps them as a stack.
 */
public class WDAppelContexte
{
	private final String nom;
	private final WDObjet moiMeme;
	private final WDObjet fenetre;
	private boolean gestionAutoErreurNonFatale;

	WDAppelContexte(String nom, WDObjet moiMeme, WDObjet fenetre)
	{
		this.nom = nom;
		this.moiMeme = moiMeme;
		this.fenetre = fenetre;
	}

	/** The context of the code that runs now. */
	public static WDAppelContexte getContexte()
	{
		return WDContexte.courant();
	}

	public String getNom()
	{
		return nom;
	}

	public WDObjet getMoiMeme()
	{
		return moiMeme;
	}

	/** The window of the running code, or null outside any window. */
	public WDObjet getCurrentWindow()
	{
		return fenetre;
	}

	/** From here to the end of this procedure, non-fatal errors are thrown as WDErreurNonFatale. */
	public void activerGestionAutoErreurNonFatale(int options, Object traitement)
	{
		gestionAutoErreurNonFatale = true;
	}

	/** Flag 16: the code runs outside the UI thread, so UI work must be posted to it. */
	public boolean hasFlag(int drapeau, Object objet)
	{
		return (drapeau & 16) != 0 && android.os.Looper.myLooper() != android.os.Looper.getMainLooper();
	}

	public boolean isGestionAutoErreurNonFatale()
	{
		return gestionAutoErreurNonFatale;
	}
}
