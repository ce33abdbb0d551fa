package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class SpaceAppendFilter implements TextFilter
{
	final MaskController controller;

	SpaceAppendFilter(MaskController maskController)
	{
		this.controller = maskController;
	}
	
	@Override
	public String filter( String text, int cursorPosition, TextControl textControl )
	{
		String result=text;
		result=result.toUpperCase();
		if(result.length()==1) {
			// 1. vérifie que le texte ajouté est valide
			char ch = result.charAt(0);
			if(Character.isDigit(ch) || ch==' ') {
				String displayed=textControl.getTexteAffiche();
				// 2. longueur du texte affiché sans les espaces
				String compact=StringUtils.replace(displayed," ","");
				int length=compact.length();
				// 3. Ajoute un espace après chaque groupe de 4 caractères, tant que la longueur reste inférieure à 42
				if ( length%4==3 && length<42 ){
					result=result+' ';
					// 4. Modifie la position du curseur
					MaskController.selection[0]=displayed.length()+2;
					MaskController.selection[1]=displayed.length()+2;
				}
			}
		}
		
		return result;
	}
}
