/*
 * Works on one typed character only. When seven characters are already displayed and the key is an
 * ASCII digit, it appends a check character computed from the displayed text plus that digit. Any
 * other input passes through unchanged.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class CheckDigitFilter implements TextFilter
{
	final MaskController controller;

	CheckDigitFilter(MaskController maskController)
	{
		this.controller = maskController;
	}
		
		@Override
		public String filter( String text, int cursorPosition, TextControl textControl )
		{
			String result=text;
			if(text.length()==1) {
				int ch=text.charAt(0);
				if(Character.isDigit((char)ch)) {
					String displayed=textControl.getTexteAffiche();
					int length=displayed.length();
					// 7 caractères déjà saisis : ajout du chiffre de contrôle
					if(length==7 && ch>47 && ch<58) {
						// The key is computed on the full eight characters. For example, "1234567"
						// plus a typed '8' gives "8" followed by the key from "12345678".
						result=result+StringUtils.calculerCle(displayed+result);
						// Modifier la position du curseur
						MaskController.selection[0]=8;
						MaskController.selection[1]=9;
					}
				}
			}
			
			return result;
		}
}
