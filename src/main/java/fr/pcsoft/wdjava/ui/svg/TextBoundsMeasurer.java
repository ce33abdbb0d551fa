/*
 * RectF that grows to cover the text fed to it as a TextSink, while advancing a horizontal pen
 * position. accumulateText measures each string with the renderer's fill paint. Only when the
 * style's antiAlias flag is set does it union the glyph box, offset to the pen, into itself. It
 * always advances penX by the measured width. penY stays fixed.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Rect;
import android.graphics.RectF;

class TextBoundsMeasurer extends RectF implements TextSink
{
  final SvgRenderer renderer ;
  private Rect      textBounds  = new Rect() ;
  private RectF     glyphBounds = new RectF();
  private float     penX        = 0;
  private float     penY        = 0;

  public TextBoundsMeasurer( SvgRenderer renderer , float startX , float startY )
  {
    // The bounds start empty at 0,0,0,0. RectF.union replaces an empty rectangle with the first
    // non-empty glyph box, so the origin is not pulled into the result.
    super() ;
    this.renderer = renderer ;
    this.penX = startX ;
    this.penY = startY ;
  }

  final public float getPenX()
  {
    return penX ;
  }

  @Override
  public void accumulateText( String s )
  {
    // The bounds union depends on antiAlias, but the pen still advances afterwards in either case.
    if( renderer.paintState.style.antiAlias )
    {
      renderer.paintState.fillPaint.getTextBounds( s , 0 , s.length() , textBounds ) ;
      glyphBounds.set( textBounds ) ;
      // getTextBounds gives a box relative to the baseline origin. With the pen at (10,20), a box
      // (0,-8,30,2) becomes (10,12,40,22).
      glyphBounds.offset( penX , penY ) ;
      union( glyphBounds ) ;
    }
    penX += renderer.paintState.fillPaint.measureText( s ) ;
  }
}
