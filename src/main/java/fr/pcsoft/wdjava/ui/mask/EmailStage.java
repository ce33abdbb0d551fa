package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** An address in lower case, without surrounding spaces. */
class EmailStage implements TextFilter
{
	final InputMask inputMask;

	EmailStage(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return s.trim().toLowerCase();
	}
}
