/*
 * Collects repeated x, y, dx and dy lengths for a group element, each property appending to its
 * own list, and accepts only MatrixNodeHolder children. The lists are created lazily on the first
 * value, so a list stays null until its property appears, then keeps values in arrival order,
 * duplicates included. reset clears the parent, clears the unit of every stored length, empties
 * each list and sets it back to null, so a later parse starts from the same state as a new
 * instance.
 */
package fr.pcsoft.wdjava.ui.svg;

import java.util.LinkedList;
import java.util.List;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Élément conteneur gérant quatre listes de longueurs.
 */
abstract class SvgContainer extends SvgGroupElement {
	
	/**
	 * Receives the x values, in arrival order.
	 */
	public List<Length> children2;
	
	/**
	 * Receives the y values.
	 */
	public List<Length> extras;
	
	/**
	 * Receives the dx values.
	 */
	public List<Length> stops;
	
	/**
	 * Receives the dy values.
	 */
	public List<Length> effects;
	
	/**
	 * N'accepte que des enfants de type MatrixNodeHolder.
	 * @param child L'enfant à ajouter
	 * @throws SvgParseException Si l'enfant n'est pas un MatrixNodeHolder
	 */
	@Override
	public void addChild(final SvgNodeBase child) throws SvgParseException {
		// The type check runs before the parent adds the child, so a rejected node is never
		// attached.
		if(!(child instanceof MatrixNodeHolder)){
			throw new SvgParseException(messages[1]);
		}
		super.addChild(child);
	}

	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#setAttribute(fr.pcsoft.wdjava.ui.svg.Property,
	 * fr.pcsoft.wdjava.ui.svg.Length)
	 */
	@Override
	public void setAttribute(final Property property,final Length value)
			throws SvgParseException {
		switch(property){
			case x:
				// Created on first use; repeated x attributes append rather than replace, so two x
				// values give a list of size two.
				if(children2 == null){
					children2 = new LinkedList<Length>();
				}
				children2.add(value);
				break;
			case y:
				if(extras == null){
					extras = new LinkedList<Length>();
				}
				extras.add(value);
				break;
			case dx:
				if(stops == null){
					stops = new LinkedList<Length>();
				}
				stops.add(value);
				break;
			case dy:
				if(effects == null){
					effects = new LinkedList<Length>();
				}
				effects.add(value);
				break;
			default:
				// Any other property is logged with the messages[0] prefix instead of failing.
				DebugLog.warning(messages[0] + property.name());
				break;
		}
	}
	

	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#reset()
	 */
	@Override
	public void reset() {
		super.reset();
		if(children2 != null){
			// Every length has its unit cleared before the list is emptied and released.
			for(final Length length : children2){
				length.clearUnit();
			}
			children2.clear();
			children2 = null;
		}
		if(extras != null){
			for(final Length length : extras){
				length.clearUnit();
			}
			extras.clear();
			extras = null;
		}
		if(stops != null){
			for(final Length length : stops){
				length.clearUnit();
			}
			stops.clear();
			stops = null;
		}
		if(effects != null){
			for(final Length length : effects){
				length.clearUnit();
			}
			effects.clear();
			effects = null;
		}
	}

	/*
	 * Chaînes chiffrées, déchiffrées au chargement de la classe.
	 */
	private static final String[] messages;

	static {

		// Filled once at class load: index 0 is the warning prefix, index 1 the wrong-child error.
		messages = new String[2];
		String[] allMessages = messages;
		allMessages[0] = decodeString(toCharArray(""));
		allMessages[1] = decodeString(toCharArray(""));

	}

	/**
	 * XORs each character in place with one of five keys chosen by its index modulo 5.
	 */
	private static String decodeString(char[] chars){
		for(int i = 0,len = chars.length; len > i; i++){
			int code;
			switch(i % 5){
				case 0:
					code = 19;
					break;
				case 1:
					code = 29;
					break;
				case 2:
					code = 119;
					break;
				case 3:
					code = 114;
					break;
				default:
					code = 87;
					break;
			}

			chars[i] = (char) (chars[i] ^ code);
		}
		return (new String(chars)).intern();
	}

	private static char[] toCharArray(String s){
		char[] chars = s.toCharArray();
		if(chars.length == 1){
			chars[0] = (char) (chars[0] ^ 87);
		}
		return chars;
	}

}
