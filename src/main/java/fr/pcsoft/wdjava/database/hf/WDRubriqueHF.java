package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;

/** An item of a data file: its value in the file's record buffer; ..Type is the item's type code. */
public class WDRubriqueHF extends WDObjet
{
	private final WDFichierHF fichier;
	private final int index;

	WDRubriqueHF(WDFichierHF fichier, int index)
	{
		this.fichier = fichier;
		this.index = index;
	}

	@Override
	public WDObjet getNom()
	{
		return new WDChaine(fichier.getColonne(index).getName());
	}

	@Override
	public WDObjet getValeur()
	{
		return fichier.getValeur(index);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		fichier.setValeur(index, valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_TYPE ? new WDEntier(fichier.getColonne(index).getType()) : super.getProp(propriete);
	}
}
