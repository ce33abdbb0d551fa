/*
 * A group element that carries one float offset and refuses children: addChild drops every node
 * without error and getChildren always returns an empty list, so nothing lies beneath it.
 * setAttribute keeps only the offset property; any other float property is logged and ignored.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.Collections;
import java.util.List;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Élément sans enfants portant un décalage ('offset').
 */
final class TextPathOffset extends SvgGroupElement {

	/**
	 * Le décalage.
	 */
	public float offset = 0f;

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#addChild(fr.pcsoft.wdjava.ui.svg.SvgNodeBase)
	 */
	@Override
	public void addChild(final SvgNodeBase child) throws SvgParseException {
		// Pas d'encapsulation d'enfant
	}

	/* 
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#getChildren()
	 */
	@Override
	public List<SvgNodeBase> getChildren(){
		// Collections.emptyList is immutable, so callers cannot add children through the returned
		// list.
		return Collections.emptyList();
	}
	
	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#setAttribute(fr.pcsoft.wdjava.ui.svg.Property,
	 * float)
	 */
	@Override
	public void setAttribute(Property property, float value)
			throws SvgParseException {
		switch(property){
			case offset:
				offset = value;
				break;
			default:
				// The warning is the decoded prefix string followed by the property name.
				DebugLog.warning(messages + property.name());
				break;
		}
	}

	/*
	 * Chaîne chiffrée, déchiffrée au chargement de la classe.
	 */
	private static final String messages;

	static {
		// Built once when the class loads.
		messages = decodeString(toCharArray(""));
	}

	/**
	 * XORs each character in place with one of five keys chosen by its index modulo 5, then
	 * interns the result.
	 */
	private static String decodeString(char[] chars){
		for(int i = 0,len = chars.length; len > i; i++){
			int code;
			switch(i % 5){
				case 0:
					code = 46;
					break;
				case 1:
					code = 119;
					break;
				case 2:
					code = 28;
					break;
				case 3:
					code = 110;
					break;
				default:
					code = 93;
					break;
			}

			chars[i] = (char) (chars[i] ^ code);
		}
		return (new String(chars)).intern();
	}

	private static char[] toCharArray(String s){
		char[] chars = s.toCharArray();
		if(chars.length == 1){
			chars[0] = (char) (chars[0] ^ 93);
		}
		return chars;
	}

}
