/*
 * Turns a typed currency code into upper case without spaces; the position argument is ignored.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** A currency code: upper case, without spaces. */
class CurrencyStage implements TextFilter
{
	final InputMask inputMask;

	CurrencyStage(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		// "us d" gives "USD".
		return s.replace(" ", "").toUpperCase();
	}
}
