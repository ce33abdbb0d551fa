package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class ReplaceFilterEight implements TextFilter
{
	final MaskController controller;

	ReplaceFilterEight(MaskController maskController)
	{
		this.controller = maskController;
	}
	
	/**
	 * Décode une chaîne de caractères à l'aide d'une clé XOR définie dans la méthode decode
	 * @param chars char[] tableau de caractères à décoder
	 * @return String la chaîne décodée
	 */
	private static String decode(char[] chars)
	{
		int i=chars.length;
		for (int j=0; i>j; j++) {
			char c1=chars[j];
			int k=-1;
			switch(j%5) {
				case 0: k = 116; break;
				case 1: k = 17; break;
				case 2: k = 41; break;
				case 3: k = 96; break;
				default:k = 12;
			}
			chars[j]=(char) (c1^k);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Transforme une chaîne en tableau de caractères ; pour une chaîne de moins de 2 caractères, le premier caractère est masqué par XOR
	 */
	private static char[] toSeed( String s )
	{
		char[] chars=s.toCharArray();
		if (chars.length == 1) chars[0]=(char) (chars[0]^12);
		return chars;
	}
	
	// Valeurs décodées en statique
	private static final String[] decoded={
		decode(toSeed(""))
	  , decode(toSeed(""))
	};
	
	@Override
	public String filter( String text, int cursorPosition, TextControl textControl )
	{
		String result=text;		
		String from=decoded[0];
		String to=decoded[1];
		result =StringUtils.replaceChars(result,from,to);
			
		return result;
	}
}
