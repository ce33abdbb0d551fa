/*
 * Upper-cases the inserted text. When it is a single digit or space typed while the displayed text
 * holds 4, 9 or 20 non-space characters, a space is appended and both InputMask.positions entries
 * are set to the text length plus 2.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class SpacedUpperCaseFilter implements TextFilter{

	final InputMask inputMask;

	SpacedUpperCaseFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie) {
		String sUC=s.toUpperCase();

		if(1==sUC.length()){
			final char c=sUC.charAt(0);
			if(Character.isDigit(c) || c==' '){
				final String sTextComplete=p_zoneSaisie.getTexteAffiche();
				final String s_sTextSansEspaces=StringUtils.replace(sTextComplete, " ", "");
				if (s_sTextSansEspaces.length()==4 || s_sTextSansEspaces.length()==9 || s_sTextSansEspaces.length()==20){
					sUC+=" ";
					InputMask.positions[0]=(sTextComplete.length()+2);
					InputMask.positions[1]=(sTextComplete.length()+2);
				}
			}
		}
				
		return sUC;
	}

}
