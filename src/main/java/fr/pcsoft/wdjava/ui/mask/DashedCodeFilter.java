package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class DashedCodeFilter implements TextFilter
{
	final MaskController controller;

	DashedCodeFilter(MaskController maskController)
	{
		this.controller = maskController;
	}

	@Override
	public String filter( String text, int cursorPosition, TextControl textControl )
	{
		String result=text;
		if(result.length()==1) {
			// 1. vérifier que le caractère saisi est valide
			char ch=text.charAt(0);
			if(Character.isDigit(ch) || ch=='-' || ch=='X') {
				String displayed=textControl.getTexteAffiche();
				// Eclatement de la chaîne en sous-chaînes
				String[] groups=displayed.split("-",-1);
				// Récupération de la longueur de la sous-chaîne en cours de saisie
				int groupIndex=groups.length-1;
				int groupLength=groups[groupIndex].length();
				// 'X' n'est accepté que comme caractère de contrôle
				if(ch=='X' && groupIndex!=3) result="";
				else switch(groupIndex) { // Index du groupe en cours de saisie
					case 0: // 1er groupe
						// Groupe complet : seul un '-' est accepté
						if(groupLength==5 && ch!='-') {
							result="";
						}
						else
							// Un chiffre complétant le groupe déclenche l'ajout d'un '-'
							if(groupLength==4 && Character.isDigit(ch)) {
								result = result+'-';
								// Placement du point d'insertion en fin de chaîne
								MaskController.selection[0]=displayed.length()+2;
								MaskController.selection[1]=displayed.length()+2;
							}
							break;
					case 1: // 2ème groupe, dont la longueur dépend du 1er
						// Groupe complet : seul un '-' est accepté
						if(groupLength==8-groups[0].length() && ch!='-') {
							result="";
						}
						else
							// Un chiffre complétant le groupe déclenche l'ajout d'un '-'
							if(groupLength==7-groups[0].length() && Character.isDigit(ch)) {
								result = result+'-';
								// Placement du point d'insertion en fin de chaîne
								MaskController.selection[0]=displayed.length()+2;
								MaskController.selection[1]=displayed.length()+2;
							}
							break;
					case 2: // 3ème groupe, dont la longueur dépend des deux premiers
						// Groupe complet : seul un '-' est accepté
						if(groupLength==9-(groups[0].length()+groups[1].length()) && ch!='-') {
							result="";
						}
						else
							// Un chiffre complétant le groupe déclenche l'ajout d'un '-' et le calcul du caractère de contrôle
							if(groupLength==8-(groups[0].length()+groups[1].length()) && Character.isDigit(ch)) {
								String withDash = result+'-';
								String digits=StringUtils.replace(displayed.substring(0,cursorPosition)+withDash+displayed.substring(cursorPosition),"-","");
								int digitCount=digits.length();
								int sum=0;
								// Somme pondérée des chiffres (poids 10, 9, 8...) modulo 11
								for(int index=0; index<digitCount; index++) sum=sum+(Character.digit(digits.charAt(index),10)*(10-index));
								int key=11-sum%11;
								if(key==11) key=0;
								if(key!=10) {
									withDash += key;
								} else withDash += "";
								// Placement du point d'insertion en fin de champ
								MaskController.selection[0]=displayed.length()+withDash.length();
								MaskController.selection[1]=displayed.length()+withDash.length();
								result = withDash;
							}
							break;
					case 3: // Caractère de contrôle : un chiffre ou 'X'
						if(!Character.isDigit(ch) && ch!='X') {
							result="";
						}
						break;
				}
			}
			else result="";
		}
				
			return result;
	}
}
