/*
 * Keeps what a referencing element needs: a transformation matrix set through setTransform, an
 * href string and four lengths taken from the x, y, width and height attributes. Width and height
 * must be non-negative, x and y are kept as given, and unrecognised properties in either
 * setAttribute overload only log a warning. reset drops the matrix and href, then clears and
 * releases each length so the instance can be reused.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Élément transformable qui référence un autre élément par son attribut 'href'.
 */
final class UseElement extends SvgGroupElement implements SvgTransformable {
  
  /**
   * La matrice de transformation applicable à l'élément.
   */
  private Matrix matrix = null;
  
  /**
   * Référence (href) vers l'élément utilisé.
   */
  private String href = null;
  
	/**
	 * Holds x.
	 */
	Length byValue;
	/**
	 * Holds y.
	 */
	Length toValue;
	/**
	 * Holds width, checked non-negative.
	 */
	Length endValue;
	/**
	 * Holds height, checked non-negative.
	 */
	Length fromValue;
	
  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.svg.SvgTransformable#setTransform(android.graphics.Matrix)
   */
  @Override
  public void setTransform(final Matrix matrix){
    // Kept by reference and returned as is by getTransform; null means no transform has been set
    // since the last reset.
    this.matrix = matrix;
  }

  /*
   * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#setAttribute(fr.pcsoft.wdjava.ui.svg.Property,
   * fr.pcsoft.wdjava.ui.svg.Length)
   */
  @Override
  public void setAttribute(final Property property, final Length length) throws SvgParseException {
  	switch(property){
  		case x:
  			byValue = length;
  			break;
  		case height:
  			fromValue = length;
  			// The value is stored before the check, so a negative height is already in fromValue
  			// when the exception is thrown.
  			if(fromValue.getValue() < 0){
  				throw new SvgParseException(messages[1]);
  			}
  			break;
  		case y:
  			toValue = length;
  			break;
  		case width:
  			endValue = length;
  			// Same order as for height: endValue keeps the negative width when messages[2] is
  			// thrown.
  			if(endValue.getValue() < 0){
  				throw new SvgParseException(messages[2]);
  			}
    		break;
    	default:
    		DebugLog.warning(messages[0] + property.name());
  			break;
  	}
  }

  /*
   * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#setAttribute(fr.pcsoft.wdjava.ui.svg.Property,
   * java.lang.String)
   */
  @Override
  public void setAttribute(Property property,String value) throws SvgParseException {
  	switch(property){
  		// href is the only string attribute accepted; it is stored unchanged and read back through
  		// getHref.
  		case href:
  			href = value;
  			break;
      default:
      	DebugLog.warning(messages[0] + property.name());
      	break;
  	}
  }

  /*
   * (non-Javadoc) @see fr.pcsoft.wdjava.ui.svg.SvgGroupElement#reset()
   */
  @Override
  public void reset() {
    // Parent state is cleared first, then the local matrix, href and lengths.
    super.reset();
    matrix = null;
    href = null;

		// Each length that was set has its unit cleared before the reference is released.
		if(byValue != null){
			byValue.clearUnit();
			byValue = null;
		}
		if(toValue != null){
			toValue.clearUnit();
			toValue = null;
		}
		if(endValue != null){
			endValue.clearUnit();
			endValue = null;
		}
		if(fromValue != null){
			fromValue.clearUnit();
			fromValue = null;
		}
  }
  
  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.svg.SvgTransformable#getTransform()
   */
  @Override
  public Matrix getTransform(){
    return matrix;
  }
  
  /**
   * @return the href
   */
  public final String getHref(){
    return href;
  }

	/*
	 * Chaînes chiffrées, déchiffrées au chargement de la classe.
	 */
	private static final String[] messages;
	static {

		// Index 0 is the warning prefix, 1 the negative-height error and 2 the negative-width
		// error.
		messages = new String[3];
		String[] allMessages = messages;
		allMessages[0] = decodeString(toCharArray(""));
		allMessages[1] = decodeString(toCharArray(""));
		allMessages[2] = decodeString(toCharArray(""));

	}

	/**
	 * XORs each character in place with one of five keys picked by its index modulo 5, returning
	 * the interned string.
	 */
	private static String decodeString(char[] chars){
		for(int i = 0,len = chars.length; len > i; i++){
			int code;
			switch(i % 5){
				case 0:
					code = 24;
					break;
				case 1:
					code = 11;
					break;
				case 2:
					code = 9;
					break;
				case 3:
					code = 17;
					break;
				default:
					code = 82;
					break;
			}

			chars[i] = (char) (chars[i] ^ code);
		}
		return (new String(chars)).intern();
	}

	private static char[] toCharArray(String s){
		char[] chars = s.toCharArray();
		if(chars.length == 1){
			chars[0] = (char) (chars[0] ^ 82);
		}
		return chars;
	}

}
