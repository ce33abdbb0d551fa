package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class ReplaceSeparatorFilter implements TextFilter{

	final InputMask inputMask;

	static private final String[] replacementPair=new String[]{decodeChars(prepareChars("")),decodeChars(prepareChars(""))};
		
	ReplaceSeparatorFilter(InputMask p_inputMask) {
		inputMask=p_inputMask;
	}

	static private char[] prepareChars(String p_sMessage){
		final char[] message=p_sMessage.toCharArray();
		if (message.length == 1){
			message[0]^=0x2e;
			return message;
		}
		return message;
	}

	static private String decodeChars(char[] input){
		for(int i=0,j=input.length;j>i;++i){
			switch(i%5){
				case 0:input[i]^='\u0008';break;
				case 1:input[i]^='\u0011';break;
				case 2:input[i]^='{';break;
				case 3:input[i]^='a';break;
				default:input[i]^='.';break;
			}
		}
		return new String(input).intern();
	}
	@Override
	public String filter(final String s, final int i, final TextControl p_zoneSaisie) {
		return StringUtils.replaceChars(s, replacementPair[1],replacementPair[0]);
	}
	
}
