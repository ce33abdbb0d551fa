package fr.pcsoft.wdjava.net.oauth2;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjetProprietes;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** The parameters of an OAuth 2.0 sign-in: client id and secret, authorization and token URLs, extra parameters. */
public class WDOAuth2Parametres extends WDObjetProprietes
{
	public WDOAuth2Parametres()
	{
		for (EWDPropriete p : new EWDPropriete[] {EWDPropriete.PROP_CLIENTID, EWDPropriete.PROP_CLIENTSECRET,
			EWDPropriete.PROP_URLAUTH, EWDPropriete.PROP_URLTOKEN, EWDPropriete.PROP_PARAMETRESSUPPLEMENTAIRES})
			declarer(p, new WDChaineU());
	}

	@Override
	public String getNomType()
	{
		return "OAuth2Paramètres";
	}
}
