package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * An attribute of a looper: one value per row, shown through a property of a control of the row (or
 * through no control). Read or assigned outside a row, it is the value of the looper's current row.
 */
public class WDAttributZR extends WDChamp
{
	WDZoneRepetee zone;
	private WDChamp champAssocie;
	private EWDPropriete proprieteAssociee = EWDPropriete.PROP_VALEUR;

	public void setChampAssocie(WDChamp champ)
	{
		champAssocie = champ;
	}

	public WDChamp getChampAssocie()
	{
		return champAssocie;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		proprieteAssociee = propriete;
	}

	public EWDPropriete getProprieteAssociee()
	{
		return proprieteAssociee;
	}

	@Override
	public WDObjet getValeur()
	{
		return zone.getValeurCourante(this);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		zone.setValeurCourante(this, valeur);
	}
}
