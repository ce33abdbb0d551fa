/*
 * On construction, declares an integer Type property and six string properties, each backed by its
 * own new object; getNomType reports the language type name "adresse".
 */
package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjetProprietes;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/** A postal address variable: type, label, street, city, region, postal code and country. */
public class GeoAddress extends WDObjetProprietes
{
	public GeoAddress()
	{
		declarer(EWDPropriete.PROP_TYPE, new WDEntier());
		// A new WDChaineU is made on each pass, so no two string properties share a value object.
		for (EWDPropriete p : new EWDPropriete[] {EWDPropriete.PROP_ETIQUETTE, EWDPropriete.PROP_RUE, EWDPropriete.PROP_VILLE,
			EWDPropriete.PROP_REGION, EWDPropriete.PROP_CODEPOSTAL, EWDPropriete.PROP_PAYS})
			declarer(p, new WDChaineU());
	}

	@Override
	public String getNomType()
	{
		return "adresse";
	}
}
