/*
 * Rewrites the whole inserted string, putting a space before characters 4, 7, 10 and so on, so
 * "1234567" becomes "123 456 7". The displayed text and the index are not consulted.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

// Insère une espace tous les trois caractères
class GroupBySpaceFilter implements TextFilter{
	final InputMask inputMask;

	GroupBySpaceFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, final int i, final TextControl p_zoneSaisie) {
		final int taille=s.length();
		final StringBuffer buffer=new StringBuffer(taille+2);

		char c;
		int j=0;
		
		for(int k=0;k<taille;k++){
			c=s.charAt(k);
			if(j>0 && j%3==0){
				buffer.append(' ');
			}
			buffer.append(c);
			j++;
		}
		s=buffer.toString();
		return s;
	}

}
