/*
 * Rebuilds the whole text, inserting a space before the fourth, seventh and tenth characters, and
 * adds no spaces after that.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class GroupingSpaceFilter implements TextFilter
{
	final MaskController controller;

	GroupingSpaceFilter(MaskController maskController)
	{
		this.controller = maskController;
	}
	
	@Override
	public String filter( String text, int cursorPosition, TextControl textControl )
	{
		String source=text;
		int length=source.length();
		// At most three spaces are added (at counts 3, 6 and 9), so length+3 is enough capacity.
		StringBuffer buffer=new StringBuffer(length+3);
		int count=0;
		for(int index=0;length>index;index++) {
			char ch=source.charAt(index);
			// Un espace tous les 3 caractères, jusqu'au 9ème
			if(count>0 && count%3==0 && count<=9) {
				// For example, "12345678901" becomes "123 456 789 01".
				buffer.append(' ');
			}
			buffer.append(ch);
			count++;
		}
		
		return buffer.toString();
	}
}
