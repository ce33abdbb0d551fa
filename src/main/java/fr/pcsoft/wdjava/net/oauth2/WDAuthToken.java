package fr.pcsoft.wdjava.net.oauth2;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjetProprietes;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** An access token given by an OAuth 2.0 sign-in; its Value is the token itself. */
public class WDAuthToken extends WDObjetProprietes
{
	public WDAuthToken()
	{
		this("");
	}

	public WDAuthToken(String jeton)
	{
		declarer(EWDPropriete.PROP_VALEUR, new WDChaineU(jeton));
	}

	@Override
	public String getNomType()
	{
		return "AuthToken";
	}
}
