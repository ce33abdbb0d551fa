package fr.pcsoft.wdjava.api;

import android.text.Html;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Rich text functions. */
public final class WDAPIRtf
{
	private WDAPIRtf()
	{
	}

	/** The text of an HTML fragment: tags dropped, entities read, no trailing line breaks. */
	public static WDObjet htmlVersTexte(String html)
	{
		String texte = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
		return new WDChaineU(texte.replaceAll("\\s+$", ""));
	}
}
