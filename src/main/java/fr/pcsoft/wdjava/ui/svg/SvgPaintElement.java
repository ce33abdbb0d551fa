/*
 * Transformable element that records opacity, color, font and font size as Length values. Any
 * other Length attribute only produces a debug log entry. Attributes of other value types go to
 * the inherited overloads. reset calls clearUnit on each Length it holds, then drops it, after the
 * parent classes have reset.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class SvgPaintElement extends SvgTransformableElement
{
  /**
   * Log prefix placed before the name of a Length attribute this element does not store.
   */
  private static final String message = decodeString( toCharArray( "" ) ) ;

  public Length  opacity      = null ;
  public Length  color        = null ;
  public Length  font         = null ;
  public Length  fontSize     = null ;

  private static String decodeString( char[] data )
  {
    // Get the string length
    int len = data.length ;

    // XOR each char with a five-char repeating key
    for( int i=0 ; i<len ; i++ )
    {
      int key ;
      switch( i%5 )
      {
        case 0:  key = 8 ; break ;
        case 1:  key = 52 ; break ;
        case 2:  key = 51 ; break ;
        case 3:  key = 59 ; break ;
        default: key = 2 ; break ;
      }
      data[i] = (char)(key ^ data[i]) ;
    }

    // Return the decoded string
    return new String( data ).intern() ;
  }


  private static char[] toCharArray( String data )
  {
    char[] chars = data.toCharArray() ;

    // Strings shorter than two chars get an extra XOR on their first char
    if( chars.length == 1 )
    {
      chars[0] ^= 2 ;
    }

    // Return the char array
    return chars ;
  }

  @Override
  public void setAttribute( Property attribute , Length value ) throws SvgParseException
  {
    // The enum constant font_size maps to the fontSize field. Values are stored by reference, not
    // copied.
    switch( attribute )
    {
      case opacity:    opacity = value ; break ;
      case color:      color = value ; break ;
      case font:       font = value ; break ;
      case font_size:  fontSize = value ; break ;
      default:
        DebugLog.log( message+attribute.name() ) ;
    }
  }

  @Override
  public void reset()
  {
    super.reset() ;
    // Each field is checked for null because attributes that were never set stay null.
    if( opacity != null )
    {
      opacity.clearUnit() ;
      opacity = null ;
    }
    if( color != null )
    {
      color.clearUnit() ;
      color = null ;
    }
    if( font != null )
    {
      font.clearUnit() ;
      font = null ;
    }
    if( fontSize != null )
    {
      fontSize.clearUnit() ;
      fontSize = null ;
    }
  }
}
