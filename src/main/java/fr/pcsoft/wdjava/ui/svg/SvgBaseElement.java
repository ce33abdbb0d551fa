/*
 * Base class for SVG element nodes. It holds an id, a class name, bounds and a GraphicsState style
 * that is created on first request. Each setAttribute overload handles one value type and by
 * default only writes a debug log entry naming the attribute and the concrete class, so subclasses
 * override the types they accept. reset runs the parent reset first, then clears the id, the class
 * name and the style.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public abstract class SvgBaseElement extends SvgNodeBase
{
  /**
   * Two log text pieces, built once at class load; setAttribute puts the attribute name between
   * them and the runtime class name after them.
   */
  private static final String[] messages = { decodeString( toCharArray( "" ) ) ,
                                                 decodeString( toCharArray( "" ) ) };

  private String id    = null ;

  private String className = null ;

  private GraphicsState style = null ;

  private RectF bounds = null ;

  /**
   * The passed array is changed in place: each char is XORed with the key chosen by i%5, so index
   * 7 uses 7%5=2 and key 44. The result is interned.
   */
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
        case 0:  key = 97 ; break ;
        case 1:  key = 26 ; break ;
        case 2:  key = 44 ; break ;
        case 3:  key = 106 ; break ;
        default: key = 9 ; break ;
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
      // For a one-char input, this XOR is applied before decodeString XORs index 0 with 97, so
      // that char is XORed with 97^9 = 104 in total.
      chars[0] ^= 9 ;
    }

    // Return the char array
    return chars ;
  }

  final public void setBounds( RectF bounds )
  {
    this.bounds = bounds ;
  }

  /**
   * Default for float values: no field of the element changes. Only the debug log entry is
   * written, so an attribute that no subclass accepts is ignored rather than rejected.
   */
  public void setAttribute( Property attribute , float value ) throws SvgParseException
  {
    DebugLog.log( messages[0]+attribute.name()+messages[1]+getClass().getName() ) ;
  }

  public void setAttribute( Property attribute , Path value )  throws SvgParseException
  {
    DebugLog.log( messages[0]+attribute.name()+messages[1]+getClass().getName() ) ;
  }

  public void setAttribute( Property attribute , RectF value )  throws SvgParseException
  {
    DebugLog.log( messages[0]+attribute.name()+messages[1]+getClass().getName() ) ;
  }

  public void setAttribute( Property attribute , Length value )  throws SvgParseException
  {
    DebugLog.log( messages[0]+attribute.name()+messages[1]+getClass().getName() ) ;
  }

  public void setAttribute( Property attribute , String value ) throws SvgParseException
  {
    DebugLog.log( messages[0]+attribute.name()+messages[1]+getClass().getName() ) ;
  }

  final public void setClassName( String className )
  {
    this.className = className ;
  }

  final public void setId( String id )
  {
    this.id = id ;
  }

  @Override
  public void reset()
  {
    super.reset() ;

    id = null ;
    className = null ;

    // The style is recycled before the reference is dropped, so the next getOrCreateStyle call
    // builds a new GraphicsState rather than reusing this one.
    if( style != null )
    {
      style.recycle() ;
      style = null ;
    }
  }

  final public String getId()
  {
    return id ;
  }

  final public GraphicsState getOrCreateStyle()
  {
    // The style is created lazily on the first call and reused afterwards. Callers that must not
    // allocate should use peekStyle, which returns null until then.
    if( style == null )
    {
      style = new GraphicsState() ;
    }

    return style ;
  }

  final public RectF getBounds()
  {
    return bounds ;
  }

  final public GraphicsState peekStyle()
  {
    return style ;
  }
}
