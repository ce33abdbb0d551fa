/*
 * An HTTP request variable whose constructor declares its four properties: an integer method, a
 * string URL, an associative array of headers by name, and a buffer for the content.
 */
package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjetProprietes;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/** An HTTP request variable: its method, URL, headers (by name) and content. */
public class WDHTTPRequete extends WDObjetProprietes
{
	public WDHTTPRequete()
	{
		// A new request starts with method 1, not the integer's default value.
		declarer(EWDPropriete.PROP_METHODE, new WDEntier(1));
		declarer(EWDPropriete.PROP_URL, new WDChaineU());
		declarer(EWDPropriete.PROP_ENTETE, new WDTableauAssociatif(0, null, 16, 0, 16));
		declarer(EWDPropriete.PROP_CONTENU, new WDBuffer());
	}

	@Override
	public String getNomType()
	{
		return "httpRequête";
	}
}
