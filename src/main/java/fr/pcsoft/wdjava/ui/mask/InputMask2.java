package fr.pcsoft.wdjava.ui.mask;

import java.util.Arrays;

public class InputMask2
{
	/**
	 * char[] maskChars : Liste des caractères de masque spéciaux, triés pour recherche dichotomique
	 */
	private final char[] maskChars={'#', 'U'};
	/**
	 * char escapeChar : Caractère d'échappement
	 */
	private final char escapeChar='\'';
	/**
	 * maskText Texte du masque
	 */
	private String maskText="";
	/**
	 * txt Texte formaté
	 */
	private String txt ="";
	/**
	 * cursorPosition Position du curseur (caractère formaté)
	 */
	private int cursorPosition=0;

	/**
	 * Constructeur par défaut
	 */
	public InputMask2()
	{
	}

	/**
	 * Applique le caractère spécial (de masque) au caractère passé en paramètre
	 * @param ch char caractère à insérer
	 * @param maskChar char caractère de masque
	 * @return char caractère formaté ou '\u0004' si le caractère ne correspond pas au masque, ce qui empêche l'insertion du ch
	 */
	private char applyMaskChar(char ch, char maskChar)
	{
		switch(maskChar) {
			case '#':
				ch=(Character.isDigit(ch))?(char) ch:(char) '\u0004'; // EOT
				break;
			case 'U':
				ch=(Character.isLetter(ch))?(char)Character.toUpperCase(ch):(char) '\u0004';
				break;
			default:
				ch=(char) '\u0004';
		}
		return ch;
	}

	/**
	 * Retourne le texte formaté
	 * @return String texte formaté
	 */
	public String getFormattedText()
	{
		return txt;
	}

	/**
	 * Applique un texte dans le texte existant à la position demandée
	 * @param cursorPosition int Position de départ du texte à insérer
	 * @param max int nombre maximal de caractères à remplacer
	 * @param text String texte à insérer
	 */
	public void applyText(int cursorPosition, int max, String text)
	{
		int i;
		char c;
		char n;
		int ml = maskText.length();
		int offs = 0;
		StringBuffer txtBuff = new StringBuffer(txt);
		int txtIdx = 0;
txtLoop:
		for (i = 0; i < ml; i++) {
			/* Itération sur le masque ! */
			n = maskText.charAt(i);
			// bloc de traitement des caractères formatés
			if (Arrays.binarySearch(maskChars, n) > -1) {
				// i est suffisement grand, donc il est censé etre modifié
				if (i >= cursorPosition) {
					// le texte contient encore qqchose
					if (txtIdx < text.length()) {
						// si le caractère de format spécial n'est valide,
						// ceci implique que le caractètre n' pas être ajouté
						if (applyMaskChar(text.charAt(txtIdx), n) == (char) '\u0004') {
							return;
						}
						// le texte + masque sont compatibles
						txtBuff.setCharAt(i - offs, applyMaskChar(text.charAt(txtIdx), n));
						// on passe au caractère suivant
						txtIdx++;
					} else {
						// on remplace le caractère formaté par un "_"
						// tant que max caractères n'ont pas été modifiés
						if (txtIdx < max) {
							txtBuff.setCharAt (i - offs, '_');
							// on passe au caractère suivant
							txtIdx++;
						} else {
							break txtLoop;
						}
					}
				}
			// bloc de traitement des caractères littéraux du masque
			} else {
				// échappement, caractère n suivant quelconque
				if (n == escapeChar) {
					offs++;
					i++;
				} else {
					// si i trop petit, ne pas le prendre en compte
					if (i >= cursorPosition && txtIdx < text.length()) {
						c = text.charAt(txtIdx);
						// les caractères non numériques du texte sont ignorés,
						// sauf A, M et P tant qu'un 'U' reste à venir dans le masque
						if (!Character.isDigit(c)) {
							switch (c) {
								case 'A':
								case 'M':
								case 'P':
									if (maskText.indexOf('U') >= i) {
										continue;
									}
									break;
								default:
									break;
							}
							txtIdx++;
						}
					}
				}
			}
		}
		this.cursorPosition = Math.min(ml, text.length() + cursorPosition);
		txt = txtBuff.toString();
	}

	/**
	 * Set le texte
	 * @param text String texte à définir
	 */
	public void setText(String text)
	{
		applyText(0, txt.length(), text);
	}

	/**
	 * Efface le texte
	 */
	public void clear()
	{
		maskText = "";
		txt = "";
	}

	/**
	 * Définit le texte du masque de saisie
	 * @param maskTxt String masque
	 */
	public void setRawText(String maskTxt)
	{
		this.maskText = maskTxt;
		int maskLen = maskTxt.length();
		// on mémorise le texte formaté
		StringBuffer txtBuff = new StringBuffer(maskTxt.length());
		for (int idx = 0; idx < maskLen; idx++) {
			char c = maskTxt.charAt(idx);
			// gestion du caractère escape (' par défaut)
			if (Arrays.binarySearch(maskChars, c) > -1) {
				txtBuff.append('_');
			} else {
				if (c == escapeChar) {
					idx++;
					if (idx < maskLen) {
						txtBuff.append(maskTxt.charAt(idx));
					}
				} else {
					txtBuff.append(c);
				}
			}
		}
		this.txt = txtBuff.toString();
	}

	/**
	 * Retourne la position du curseur (position dans le texte formaté)
	 * @return int cursorPosition
	 */
	public int getCursorPosition()
	{
		return cursorPosition;
	}

}
