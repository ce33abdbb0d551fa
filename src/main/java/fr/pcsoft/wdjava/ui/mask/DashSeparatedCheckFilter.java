/*
 * Screens a single typed character against the dash-separated groups of the displayed text. A
 * digit that would overfill the current group is dropped, and the digit that completes a group
 * gets a '-' appended. The digit that ends the fourth group gets a '-' plus a computed check
 * digit. Other characters and longer strings pass through unchanged, and after any addition both
 * static InputMask.positions entries are set just past the added text.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class DashSeparatedCheckFilter implements TextFilter{

	final InputMask inputMask;

	DashSeparatedCheckFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	@Override
	public String filter(String s, int i, TextControl p_zoneSaisie) {

		if(1==s.length()){
			final char c=s.charAt(0);
			if(Character.isDigit(c) || c=='-'){

				final String sTextComplete=p_zoneSaisie.getTexteAffiche();
				// Limit -1 keeps a trailing empty group, so "123-" splits into two parts and
				// iNbGroupes is the number of dashes already typed.
				final String[] arrayTexte=sTextComplete.split("-",-1);
				final int iNbGroupes=arrayTexte.length-1;
				final int iNbCharGroupes=arrayTexte[iNbGroupes].length();

				switch(iNbGroupes){
					case 0:
						if(iNbCharGroupes==3 && c!='-'){
							s="";
						}else if(Character.isDigit(c)){
							// A digit typed into "12" completes the first group: it returns "3-"
							// for '3' and sets both positions to 2+2 = 4.
							if(iNbCharGroupes==2){
								s+="-";
								InputMask.positions[0]=sTextComplete.length()+2;
								InputMask.positions[1]=sTextComplete.length()+2;
							}
						}
					break;
					case 1:
						if(iNbCharGroupes==5 && c!='-'){
							s="";
						}else if(Character.isDigit(c)){
							if(iNbCharGroupes==4){
								s+="-";
								InputMask.positions[0]=sTextComplete.length()+2;
								InputMask.positions[1]=sTextComplete.length()+2;
							}
						}
					break;
					case 2:
						// With a 5-digit second group, the third group is full at 8-5 = 3
						// characters and gets its dash on the digit typed at 7-5 = 2.
						if(iNbCharGroupes==(8-arrayTexte[1].length()) && c!='-'){
							s="";
						}else if(Character.isDigit(c)){
							if (iNbCharGroupes==(7-arrayTexte[1].length())){
								s+="-";
								InputMask.positions[0]=sTextComplete.length()+2;
								InputMask.positions[1]=sTextComplete.length()+2;
							}
						}
					break;
					case 3:
						// With groups of 5 and 3, the fourth group holds 9-8 = 1 digit, and typing
						// it at length 0 (8-8) adds the dash and check digit.
						if(iNbCharGroupes==(9-(arrayTexte[1].length()+arrayTexte[2].length())) && c!='-'){
							s="";
						}else if(Character.isDigit(c)){
							if(iNbCharGroupes==(8-(arrayTexte[1].length()+arrayTexte[2].length()))){
								final String sNouveauTexteAvecDeuxiemeTiret=s+"-";
								final String sDernierGroupeSansTire=StringUtils.replace(sTextComplete.substring(0,i) + sNouveauTexteAvecDeuxiemeTiret + sTextComplete.substring(i) , "-", "");
								final int iLengDernierGroupeSansTire=sDernierGroupeSansTire.length();
								// Clé de contrôle : chiffres de rang impair pondérés par 3
								int iTotal=0;
								// The sum runs over the text as it will be after insertion at i,
								// with every dash removed. Even indexes weigh 1 and odd ones 3:
								// digits 1,2,3 give 1+6+3 = 10, so the check digit is 0, while a
								// total of 23 gives 7.
								for(int j=0;j<iLengDernierGroupeSansTire;++j){
									final char c2=sDernierGroupeSansTire.charAt(j);
									if(j%2==0){
										iTotal+=Character.digit(c2, 10);
									}else{
										iTotal+=3*(Character.digit(c2, 10));
									}
								}
								int iCleVerification=10-(iTotal%10);
								if(iCleVerification==10){
									iCleVerification=0;
								}
								if(iCleVerification!=10){
									s=sNouveauTexteAvecDeuxiemeTiret+iCleVerification;
								}else{
									s=sNouveauTexteAvecDeuxiemeTiret+"";
								}
								InputMask.positions[0]=sTextComplete.length()+s.length();
								InputMask.positions[1]=sTextComplete.length()+s.length();
							}
						}
					break;
					case 4:
						if(!Character.isDigit(c)){
							s="";
						}
					break;
				}
			}
		}
				
		return s;
	}
}
