package fr.pcsoft.wdjava.ui.dessin;

/** A colour variable of the language (0xBBGGRR); black until a colour is assigned. */
public class WDCouleurWL extends fr.pcsoft.wdjava.core.WDObjet
{
	@Override
	public long getLong()
	{
		return 0;
	}

	@Override
	public String getString()
	{
		return "0";
	}
}
