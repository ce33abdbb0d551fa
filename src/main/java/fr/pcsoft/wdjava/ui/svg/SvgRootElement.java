/*
 * Root node of an SVG tree. It stores a viewBox from a RectF attribute, plus fill, stroke, width
 * and height as Length values. Width is kept in strokeOpacity and height in strokeWidth. A
 * negative width or height raises SvgParseException. The version string is forwarded to the owning
 * SvgImage only when this node is that image's root. Any other attribute only produces a debug log
 * entry. reset drops the viewBox and calls clearUnit on each Length.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class SvgRootElement extends SvgGroupElement
{
  /**
   * Five texts: index 0 prefixes unsupported attribute names, 1 and 2 are logged when version
   * handling cannot reach the image, and 4 and 3 are the exception messages for a negative width
   * and a negative height.
   */
  private static final String[] messages = { decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) ,
                                             decodeString( toCharArray( "" ) ) } ;

  private RectF viewBox = null ;

  Length fill          = null ;
  Length stroke        = null ;
  Length strokeOpacity = null ;
  Length strokeWidth   = null ;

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
        case 0:  key = 110 ; break ;
        case 1:  key = 6 ; break ;
        case 2:  key = 27 ; break ;
        case 3:  key = 60 ; break ;
        default: key = 19 ; break ;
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
      chars[0] ^= 0x13 ;
    }

    // Return the char array
    return chars ;
  }

  // ---------- class SvgRootElement public members ----------

  @Override
  public void setAttribute( Property attribute , RectF value ) throws SvgParseException
  {
    // Only viewBox is accepted as a RectF. The rectangle is stored by reference.
    if( attribute == Property.viewBox )
    {
      viewBox = value ;
    }
    else
    {
      DebugLog.log( messages[0]+attribute.name() ) ;
    }
  }

  @Override
  public void setAttribute( Property attribute , Length value ) throws SvgParseException
  {
    switch( attribute )
    {

      case fill:    fill   = value ; break ;

      case stroke:
        stroke = value ;
        break ;

      // The value is stored before the sign check, so a width of -5 stays in strokeOpacity while
      // the exception propagates. A null value fails with a NullPointerException at getValue.
      case width: strokeOpacity = value ;
        if( value.getValue() < 0 )
        {
          throw new SvgParseException( messages[4] ) ;
        }
        break ;

      // Same order as width: the height is stored first, then a negative value raises the
      // exception with messages[3].
      case height: strokeWidth = value ;
        if( value.getValue() < 0 )
        {
          throw new SvgParseException( messages[3] ) ;
        }
        break ;

      default:
        DebugLog.log( messages[0]+attribute.name() ) ;
        break ;

    }
  }

  @Override
  public void setAttribute( Property attribute , String value ) throws SvgParseException
  {
    if( attribute == Property.version )
    {
      // getElement may return null, which the check below handles by logging messages[2].
      SvgImage image = getElement() ;
      if( image != null )
      {
        // Reference comparison: the source is set only when this very node is the image's root. A
        // nested root only logs messages[1].
        if( image.getRoot() == this )
        {
          image.setSource( value ) ;
        }
        else
        {
          DebugLog.log( messages[1] ) ;
        }
      }
      else
      {
        DebugLog.log( messages[2] ) ;
      }
    }
    else
    {
      DebugLog.log( messages[0]+attribute.name() ) ;
    }
  }

  @Override
  public void reset()
  {
    super.reset() ;

    // viewBox is only dropped. It is a RectF, so it has no unit to clear, unlike the Length
    // fields.
    viewBox = null ;
    if( fill != null )
    {
      fill.clearUnit() ;
      fill = null ;
    }
    if( stroke != null )
    {
      stroke.clearUnit() ;
      stroke = null ;
    }
    if( strokeOpacity != null )
    {
      strokeOpacity.clearUnit() ;
      strokeOpacity = null ;
    }
    if( strokeWidth != null )
    {
      strokeWidth.clearUnit() ;
      strokeWidth = null ;
    }
  }

  final public RectF getViewBox()
  {
    return viewBox ;
  }
}
