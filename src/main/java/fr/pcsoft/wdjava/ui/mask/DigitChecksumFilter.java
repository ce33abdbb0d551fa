/*
 * When a digit is typed while the displayed text has exactly 7 characters, appends the key that
 * StringUtils.calculerCle computes over those 8 characters and sets InputMask.positions to 8 and
 * 9. Any other input comes back unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class DigitChecksumFilter implements TextFilter{
	final InputMask inputMask;

	DigitChecksumFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_ZoneSaisie) {
		if(1==s.length()){
			final char c=s.charAt(0);
			if(Character.isDigit(c)){
				{
					final String sTextComplete=p_ZoneSaisie.getTexteAffiche();

					if (7==sTextComplete.length() && c>'/' && c<':'){
						// Ajoute la clé calculée sur le texte complet
						s+= StringUtils.calculerCle( sTextComplete + s );
						InputMask.positions[0]=8;
						InputMask.positions[1]=9;
					}
				}
			}
		}
		return s;
	}
}
