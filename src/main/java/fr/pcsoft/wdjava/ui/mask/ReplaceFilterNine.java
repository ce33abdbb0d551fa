package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** Display form of a code typed through DashSeparatedCheckFilter: spaces become dashes. */
class ReplaceFilterNine implements TextFilter
{
	final InputMask inputMask;

	ReplaceFilterNine(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return s.replace(' ', '-');
	}
}
