/*
 * Element that keeps an ordered list of child nodes. The list is created on the first addChild
 * call and discarded on reset. setChildren replaces the whole list at once. The readers return an
 * empty list, null or zero when no list exists, so callers never see a null list.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

abstract class SvgGroupElement extends SvgBaseElement implements SvgGroup
{
  /**
   * Text handed to DebugLog when setChildren is called on a group that already holds children.
   */
  private   static final String       message   = decodeString( toCharArray( "" ) ) ;
  private LinkedList<SvgNodeBase> children  = null ;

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
        case 0:  key = 30 ; break ;
        case 1:  key = 117 ; break ;
        case 2:  key = 106 ; break ;
        case 3:  key = 122 ; break ;
        default: key = 33 ; break ;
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
      chars[0] ^= 0x21 ;
    }

    // Return the char array
    return chars ;
  }

  @Override
  public void addChild( SvgNodeBase child ) throws SvgParseException
  {
    if( children == null )
    {
      children = new LinkedList<SvgNodeBase>() ;
    }

    children.add( child ) ;
  }

  final public void setChildren( List<SvgNodeBase> children )
  {
    // DebugLog receives the condition "no children held yet", paired with the message.
    DebugLog.log( ( (this.children == null) || (this.children.size() == 0) ) , message ) ;
    // Input that is not a LinkedList is copied so the field keeps its LinkedList type, which
    // getLastChild relies on. A LinkedList argument is stored as is and stays shared with the
    // caller. A null argument fails in the LinkedList copy constructor with a
    // NullPointerException.
    if( !(children instanceof LinkedList) )
    {
      children = new LinkedList<SvgNodeBase>( children ) ;
    }
    this.children = (LinkedList<SvgNodeBase>)children ;
  }

  @Override
  public void reset()
  {
    super.reset() ;

    if( children != null )
    {
      // Each child is reset before the list is cleared, so nested groups release their own
      // children depth first.
      for( SvgNodeBase rn : children )
      {
        rn.reset() ;
      }

      children.clear() ;
      children = null ;
    }
  }

  @Override
  public List<SvgNodeBase> getChildren()
  {
    // With no children, an immutable empty list is returned instead of null.
    return (children != null) ? children : Collections.<SvgNodeBase> emptyList() ;
  }

  final public SvgNodeBase getLastChild()
  {
    // If setChildren stored an empty list, getLast throws NoSuchElementException instead of
    // returning null.
    return (children != null) ? children.getLast() : null ;
  }

  final public int getChildCount()
  {
    return (children != null) ? children.size() : 0 ;
  }
}
