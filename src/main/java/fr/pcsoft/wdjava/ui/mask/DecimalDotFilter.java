/*
 * Appends '.' to a single digit typed at the end of the displayed text, right after another digit,
 * when nothing is selected and at most 12 characters are present. Both InputMask.positions entries
 * then become the selection start plus 2.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class DecimalDotFilter implements TextFilter{
	final InputMask inputMask;

	DecimalDotFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie) {
		if(1==s.length()){
			{
				final String sTextComplete=p_zoneSaisie.getTexteAffiche();

				if (p_zoneSaisie.getDebutSelection()==p_zoneSaisie.getFinSelection() && i>=1 && i==sTextComplete.length() && Character.isDigit(sTextComplete.charAt(i-1)) && Character.isDigit(s.charAt(0)) && sTextComplete.length()+1<14){
					s+=".";
					InputMask.positions[0]=p_zoneSaisie.getDebutSelection()+2;
					InputMask.positions[1]=p_zoneSaisie.getDebutSelection()+2;
				}
			}
		}
		return s;
	}

}
