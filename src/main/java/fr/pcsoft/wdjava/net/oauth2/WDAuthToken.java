package fr.pcsoft.wdjava.net.oauth2;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** An access token given by an OAuth 2.0 sign-in; its Value is the token itself. */
public class WDAuthToken extends WDObjet
{
	private final WDObjet valeur;

	public WDAuthToken()
	{
		this("");
	}

	public WDAuthToken(String jeton)
	{
		valeur = new WDChaineU(jeton);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_VALEUR ? valeur : super.getProp(propriete);
	}

	@Override
	public boolean isNull()
	{
		return false;
	}

	@Override
	public String getNomType()
	{
		return "AuthToken";
	}
}
