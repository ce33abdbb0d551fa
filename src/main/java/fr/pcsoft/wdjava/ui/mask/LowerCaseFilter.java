/*
 * Lower-cases the text using the default locale's rules and returns null as it is; the cursor
 * position and the control are ignored.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class LowerCaseFilter implements TextFilter
{
	final MaskController controller;

	LowerCaseFilter(MaskController maskController)
	{
		this.controller = maskController;
	}

	@Override
	public String filter( String text, int cursorPosition, TextControl textControl )
	{
		String result=text;
		if(text!=null) {
			result = result.toLowerCase();
		}
		
		return result;
	}
}
