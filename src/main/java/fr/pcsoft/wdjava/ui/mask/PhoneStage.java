package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** Lets through the characters a phone number is typed with: digits, spaces and a leading +. */
class PhoneStage implements TextFilter
{
	final InputMask inputMask;

	PhoneStage(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return i==0 ? s.replaceAll("[^0-9 +]", "").replaceAll("(?<=.)\\+", "") : s.replaceAll("[^0-9 ]", "");
	}
}
