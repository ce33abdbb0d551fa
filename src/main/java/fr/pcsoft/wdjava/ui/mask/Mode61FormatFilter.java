package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

/** Display form of a bank account key typed through SpacedUpperCaseFilter: upper case, in groups of 5, 5, 11 and 2. */
class Mode61FormatFilter implements TextFilter
{
	final InputMask inputMask;

	Mode61FormatFilter(InputMask p_inputMask)
	{
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie)
	{
		return grouper(s.replace(" ", "").toUpperCase(), ' ', 5, 5, 11, 2);
	}

	/** The text cut into groups of the given sizes joined by the separator; what is left after the last group is appended to it. */
	static String grouper(String s, char separateur, int... tailles)
	{
		StringBuilder sb=new StringBuilder();
		int debut=0;
		for(int k=0; k<tailles.length && debut<s.length(); k++)
		{
			if(debut>0)
				sb.append(separateur);
			int fin=k==tailles.length-1 ? s.length() : Math.min(s.length(), debut+tailles[k]);
			sb.append(s, debut, fin);
			debut=fin;
		}
		return sb.toString();
	}
}
