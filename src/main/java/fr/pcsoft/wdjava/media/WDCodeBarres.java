package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** A barcode variable: what was read (Content). */
public class WDCodeBarres extends WDObjet
{
	private final WDObjet contenu;

	public WDCodeBarres()
	{
		this("");
	}

	public WDCodeBarres(String contenu)
	{
		this.contenu = new WDChaineU(contenu);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_CONTENU ? contenu : super.getProp(propriete);
	}

	@Override
	public boolean isNull()
	{
		return false;
	}

	@Override
	public String getNomType()
	{
		return "CodeBarres";
	}
}
