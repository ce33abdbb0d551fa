/*
 * Returns the inserted value upper-cased in the default locale and passes null through. The action
 * code and the control are ignored.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class UpperCaseFilter implements TextFilter {

	final InputMask inputMask;

	UpperCaseFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	@Override
	public String filter(final String p_sValeur, final int p_iAction,
			final TextControl p_ZoneSaisie) {
		return p_sValeur!=null?p_sValeur.toUpperCase():p_sValeur;
	}
	
}
