/*
 * Appends a key at two lengths: a digit typed when the displayed text has 7 or 12 characters gets
 * the StringUtils.calculerCle key of the text plus that digit. Positions then become 8 and 9, or
 * 13 and 14.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class ExtendedChecksumFilter implements TextFilter{

	final InputMask inputMask;

	ExtendedChecksumFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_ZoneSaisie) {
		if(1==s.length()){
			final char c=s.charAt(0);
			// Character.isDigit also accepts non-ASCII digits, but the '/' and ':' bounds below
			// limit the key case to '0' through '9'.
			if(Character.isDigit(c)){
				{
					final String sTextComplete=p_ZoneSaisie.getTexteAffiche();

					// Ajoute la clé calculée sur le texte complet après 7 ou 12 caractères
					if (7==sTextComplete.length() && c>'/' && c<':'){
						s+= StringUtils.calculerCle( sTextComplete + s );
						InputMask.positions[0]=8;
						InputMask.positions[1]=9;
					}else if (12==sTextComplete.length() && c>'/' && c<':'){
						s+= StringUtils.calculerCle( sTextComplete + s );
						InputMask.positions[0]=13;
						InputMask.positions[1]=14;
					}
				}
			}
		}
		return s;
	}
}
