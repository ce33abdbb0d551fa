/*
 * Runs StringUtils.normalize first and then upper-cases its output, so the case change acts on the
 * normalized text. Null is returned as it is, and the cursor and control are ignored.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class UpperCaseFilter2 implements TextFilter
{
	final MaskController controller;

	UpperCaseFilter2(MaskController maskController)
	{
		this.controller = maskController;
	}

	@Override
	public String filter( String text, int cursorPosition, TextControl textControl )
	{
		String result=text;
		if(text!=null) {
			result = StringUtils.normalize(result).toUpperCase();
		}
		
		return result;
	}
}
