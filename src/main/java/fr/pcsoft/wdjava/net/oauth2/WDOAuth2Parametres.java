package fr.pcsoft.wdjava.net.oauth2;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.EnumMap;
import java.util.Map;

/** The parameters of an OAuth 2.0 sign-in: client id and secret, authorization and token URLs, extra parameters. */
public class WDOAuth2Parametres extends WDObjet
{
	private final Map<EWDPropriete, WDObjet> proprietes = new EnumMap<>(EWDPropriete.class);

	public WDOAuth2Parametres()
	{
		for (EWDPropriete p : new EWDPropriete[] {EWDPropriete.PROP_CLIENTID, EWDPropriete.PROP_CLIENTSECRET,
			EWDPropriete.PROP_URLAUTH, EWDPropriete.PROP_URLTOKEN, EWDPropriete.PROP_PARAMETRESSUPPLEMENTAIRES})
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
		return "OAuth2Paramètres";
	}
}
