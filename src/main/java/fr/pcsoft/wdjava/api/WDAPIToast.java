package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.toast.Toaster;

/** Short messages that show for a while over the screen. */
public final class WDAPIToast
{
	private WDAPIToast()
	{
	}

	/** Shows the text for a short time, at the bottom, centred. */
	public static WDObjet toastAffiche(String texte)
	{
		Toaster.show(texte, 0, 2, 1);
		return new WDBooleen(true);
	}
}
