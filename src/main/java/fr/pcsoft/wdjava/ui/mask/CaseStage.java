package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** Display form of a number typed through DecimalDotFilter: its digits in pairs joined by points. */
class CaseStage implements TextFilter
{
	final InputMask inputMask;

	CaseStage(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return Mode61FormatFilter.grouper(s.replaceAll("[^0-9]", ""), '.', 2, 2, 2, 2, 2, 2, 2);
	}
}
