/*
 * Holds five length attributes of a transformable element, filled one at a time by setAttribute as
 * each property is parsed and released by reset. The r value is checked to be non-negative before
 * it is kept; the fx, cx, fy and cy values are stored as given, and any other property only logs a
 * warning. reset clears the parent state first, then each stored length, so the instance can be
 * reused.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Classe 'interne' conservant cinq attributs de longueur de l'élément, dont un
 * qui ne peut pas être négatif.
 */
final class ShapeProperties extends SvgTransformableElement {

	/**
	 * Set from the cx property.
	 */
	public Length fillPaint = null;

	/**
	 * Set from the cy property.
	 */
	public Length strokePaint = null;

	/**
	 * Set from r; setAttribute never stores a negative value here.
	 */
	public Length xPosition = null;

	/**
	 * Set from fx.
	 */
	public Length yPosition = null;

	/**
	 * Set from fy.
	 */
	public Length transform2 = null;

	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgTransformableElement#setAttribute(fr.pcsoft.wdjava.ui.svg.Property,
	 * fr.pcsoft.wdjava.ui.svg.Length)
	 */
	@Override
	public void setAttribute(final Property property,final Length length) throws SvgParseException {
		switch(property){
			case r:
				// A negative r throws and leaves xPosition unchanged; zero is accepted.
				if(length.getValue() < 0){
					throw new SvgParseException(messages[1]);
				}
				xPosition = length;
				break;
			case fx:
				yPosition = length;
				break;
			case cx:
				fillPaint = length;
				break;
			case fy:
				transform2 = length;
				break;
			case cy:
				strokePaint = length;
				break;
			default:
				// Unknown properties do not fail the parse; they are logged with the messages[0]
				// prefix.
				DebugLog.warning(messages[0] + property.name());
				break;
		}
	}

	/*
	 * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgTransformableElement#reset()
	 */
	@Override
	public void reset(){
		super.reset();
		if(fillPaint != null){
			// The unit is cleared before the reference is dropped; the null checks skip lengths
			// never set.
			fillPaint.clearUnit();
			fillPaint = null;
		}
		if(strokePaint != null){
			strokePaint.clearUnit();
			strokePaint = null;
		}
		if(xPosition != null){
			xPosition.clearUnit();
			xPosition = null;
		}
		if(yPosition != null){
			yPosition.clearUnit();
			yPosition = null;
		}
		if(transform2 != null){
			transform2.clearUnit();
			transform2 = null;
		}
	}

	/*
	 * Chaînes chiffrées, déchiffrées au chargement de la classe.
	 */
	private static final String[] messages;
	static {

		messages = new String[2];
		String[] allMessages = messages;
		allMessages[0] = decodeString(toCharArray(""));
		allMessages[1] = decodeString(toCharArray(""));

	}

	/**
	 * Each character is XORed in place with one of five keys picked by its index modulo 5, and the
	 * interned result is returned.
	 */
	private static String decodeString(char[] chars){
		for(int i = 0,len = chars.length; len > i; i++){
			int code;
			switch(i % 5){
				case 0:
					code = 96;
					break;
				case 1:
					code = 78;
					break;
				case 2:
					code = 104;
					break;
				case 3:
					code = 44;
					break;
				default:
					code = 8;
					break;
			}

			chars[i] = (char) (chars[i] ^ code);
		}
		return (new String(chars)).intern();
	}

	private static char[] toCharArray(String s){
		char[] chars = s.toCharArray();
		if(chars.length == 1){
			chars[0] = (char) (chars[0] ^ 8);
		}
		return chars;
	}

}
