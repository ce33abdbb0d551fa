package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** A postal code in upper case, without surrounding spaces. */
class ZipStage implements TextFilter
{
	final InputMask inputMask;

	ZipStage(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return s.trim().toUpperCase();
	}
}
