package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/** An HTTP request variable: its method, URL, headers (by name) and content. */
public class WDHTTPRequete extends WDObjet
{
	private final WDObjet methode = new WDEntier(1);
	private final WDObjet url = new WDChaineU();
	private final WDObjet entete = new WDTableauAssociatif(0, null, 16, 0, 16);
	private final WDObjet contenu = new WDBuffer();

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_METHODE: return methode;
			case PROP_URL: return url;
			case PROP_ENTETE: return entete;
			case PROP_CONTENU: return contenu;
			default: return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_METHODE:
			case PROP_URL:
			case PROP_CONTENU:
				getProp(propriete).setValeur(valeur);
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	@Override
	public boolean isNull()
	{
		return false;
	}

	@Override
	public String getNomType()
	{
		return "httpRequête";
	}
}
