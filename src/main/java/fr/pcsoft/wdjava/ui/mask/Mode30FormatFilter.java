package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** Display form of an account number typed through SpaceAppendFilter: upper case, in groups of four. */
class Mode30FormatFilter implements TextFilter
{
	final InputMask inputMask;

	Mode30FormatFilter(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return Mode61FormatFilter.grouper(s.replace(" ", "").toUpperCase(), ' ', 4, 4, 4, 4, 4, 4, 4, 4, 4);
	}
}
