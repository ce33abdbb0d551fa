package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** Display form of a social security number: groups of 3, 2 and 4 joined by dashes. */
class SsnStage implements TextFilter
{
	final InputMask inputMask;

	SsnStage(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return Mode61FormatFilter.grouper(s.replaceAll("[ -]", ""), '-', 3, 2, 4);
	}
}
