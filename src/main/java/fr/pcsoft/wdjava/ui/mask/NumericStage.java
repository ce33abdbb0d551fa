package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** Keeps only the digits of the text. */
class NumericStage implements TextFilter
{
	final InputMask inputMask;

	NumericStage(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return s.replaceAll("[^0-9]", "");
	}
}
