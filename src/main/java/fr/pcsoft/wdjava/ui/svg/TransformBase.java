/*
 * The base for shape attribute classes. It stores an android Matrix transform by reference and
 * returns it unchanged. reset clears the matrix after the element's base reset, and subclasses
 * call super.reset before clearing their own lengths.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

abstract class TransformBase extends SvgBaseElement implements SvgTransformable {
   private Matrix matrix;

   @Override
   public void setTransform(Matrix matrix) {
      this.matrix = matrix;
   }

   @Override
   public void reset() {
      super.reset();
      this.matrix = null;
   }

   @Override
   public Matrix getTransform() {
      return this.matrix;
   }
}
