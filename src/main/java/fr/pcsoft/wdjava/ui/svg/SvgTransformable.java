/*
 * Contract for nodes that carry an android Matrix transform, which can be set and read back.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

interface SvgTransformable extends SvgNode
{
  public void setTransform( Matrix transform ) ;

  public Matrix getTransform() ;
}
