/*
 * Passes the inserted string through StringUtils.replaceChars with a fixed pair of strings built
 * once at class load. Index 0 goes as the second argument and index 1 as the third. The displayed
 * text and the insertion index are not used.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class ReplaceCharFilter implements TextFilter {

	final InputMask inputMask;

	/**
	 * Each entry goes through prepareChars and then decodeChars.
	 */
	static private final String[] replacementPair=new String[]{decodeChars(prepareChars("")),decodeChars(prepareChars(""))};
	
	ReplaceCharFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	/**
	 * Only a single-character string is changed, by XOR with a fixed constant. Any other length is
	 * returned as its char array.
	 */
	static private char[] prepareChars(String p_sMessage){
		final char[] message=p_sMessage.toCharArray();
		if (message.length == 1){
			message[0]^=0x35;
			return message;
		}
		return message;
	}

	/**
	 * XORs each char in place with a five-character repeating key, then interns the result.
	 */
	static private String decodeChars(char[] input){
		for(int i=0,j=input.length;j>i;++i){
			switch(i%5){
				case 0:input[i]^='G';break;
				case 1:input[i]^='\u001C';break;
				case 2:input[i]^='E';break;
				case 3:input[i]^='\u0010';break;
				default:input[i]^='5';break;
			}
		}
		return new String(input).intern();
	}
	@Override
	public String filter(final String s, final int i, final TextControl p_zoneSaisie) {
		return StringUtils.replaceChars( s, replacementPair[0], replacementPair[1]);
	}
}
