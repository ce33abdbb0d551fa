package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.EnumMap;
import java.util.Map;

/** A postal address variable: type, label, street, city, region, postal code and country. */
public class GeoAddress extends WDObjet
{
	private final Map<EWDPropriete, WDObjet> proprietes = new EnumMap<>(EWDPropriete.class);

	public GeoAddress()
	{
		proprietes.put(EWDPropriete.PROP_TYPE, new WDEntier());
		for (EWDPropriete p : new EWDPropriete[] {EWDPropriete.PROP_ETIQUETTE, EWDPropriete.PROP_RUE, EWDPropriete.PROP_VILLE,
			EWDPropriete.PROP_REGION, EWDPropriete.PROP_CODEPOSTAL, EWDPropriete.PROP_PAYS})
			proprietes.put(p, new WDChaineU());
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		WDObjet v = proprietes.get(propriete);
		return v != null ? v : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		WDObjet v = proprietes.get(propriete);
		if (v != null)
			v.setValeur(valeur);
		else
			super.setProp(propriete, valeur);
	}

	@Override
	public boolean isNull()
	{
		return false;
	}

	@Override
	public String getNomType()
	{
		return "adresse";
	}
}
