package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** Types the decimal comma as a point. */
class DecimalStage implements TextFilter
{
	final InputMask inputMask;

	DecimalStage(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return s.replace(',', '.');
	}
}
