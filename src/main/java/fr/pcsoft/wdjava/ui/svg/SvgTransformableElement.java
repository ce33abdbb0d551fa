/*
 * Group element with a transform Matrix, a font style, a font family and a visible flag. These are
 * set through setTransform and the String attribute overload. Only TextPathOffset nodes may be
 * added as children; anything else raises SvgParseException. visibility accepts exactly two
 * strings, and font_style must name a FontStyle constant. reset clears the transform and the font
 * fields after the parent reset.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import fr.pcsoft.wdjava.core.debug.DebugLog;

abstract class SvgTransformableElement extends SvgGroupElement implements SvgTransformable
{
  /**
   * Six texts: 0 prefixes unknown attribute names, 1 reports a bad font style, 2 and 4 are the
   * accepted visibility values, 3 reports any other visibility value, and 5 reports a rejected
   * child.
   */
  private static final String[] messages = { decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) } ;

  public Matrix transform   = null ;
  public FontStyle fontStyle = null ;
  public String    fontFamily = null ;

  /**
   * The flag starts false, so an element without a visibility attribute reads as not visible.
   */
  public boolean     visible = false ;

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
        case 0:  key = 57 ; break ;
        case 1:  key = 38 ; break ;
        case 2:  key = 87 ; break ;
        case 3:  key = 118 ; break ;
        default: key = 119 ; break ;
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
      chars[0] ^= 0x77 ;
    }

    // Return the char array
    return chars ;
  }

  @Override
  public void setTransform( Matrix transform )
  {
    this.transform = transform ;
  }

  @Override
  public void addChild( SvgNodeBase child ) throws SvgParseException
  {
    // instanceof is false for null, so a null child is rejected with the same exception.
    if( child instanceof TextPathOffset )
    {
      super.addChild( child ) ;
    }
    else
    {
      throw new SvgParseException( messages[5] ) ;
    }
  }

  @Override
  public void setAttribute( Property attr , String value ) throws SvgParseException
  {
    switch( attr )
    {
      case visibility:
        // The comparison is exact and case-sensitive, and a null value throws a
        // NullPointerException. messages[2] gives false, messages[4] gives true, and anything else
        // throws.
        if( value.equals( messages[2] ) )
        {
          visible = false ;
        }
        else
        {
          if( value.equals( messages[4] ) )
          {
            visible = true ;
          }
          else
          {
            throw new SvgParseException( messages[3] ) ;
          }
        }
        break ;

      case font_style:
        try
        {
          // valueOf needs the exact constant name. Its IllegalArgumentException is turned into
          // SvgParseException. A null value throws a NullPointerException, which is not caught
          // here.
          fontStyle = FontStyle.valueOf( value ) ;
        }
        catch( IllegalArgumentException e )
        {
          throw new SvgParseException( messages[1] ) ;
        }
        break ;

      case font_family: this.fontFamily = value ; break ;

      default:
        DebugLog.log( messages[0]+attr.name() ) ;
        break ;

    }
  }

  @Override
  public void reset()
  {
    super.reset() ;

    transform = null ;

    fontStyle = null ;

    fontFamily = null ;
  }

  @Override
  public Matrix getTransform()
  {
    return transform ;
  }

  final public String getFontFamily()
  {
    return fontFamily ;
  }
}
