/*
 * A barcode variable with one Content string property; the no-argument constructor passes "", so a
 * new barcode has empty content.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjetProprietes;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** A barcode variable: what was read (Content). */
public class WDCodeBarres extends WDObjetProprietes
{
	public WDCodeBarres()
	{
		this("");
	}

	public WDCodeBarres(String contenu)
	{
		declarer(EWDPropriete.PROP_CONTENU, new WDChaineU(contenu));
	}

	@Override
	public String getNomType()
	{
		return "CodeBarres";
	}
}
