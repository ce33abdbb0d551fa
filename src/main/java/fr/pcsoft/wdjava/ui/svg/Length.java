/*
 * Pairs a float value with an SvgUnit, with px as the unit when none is given. toPixels converts
 * the value to pixels at a given resolution, using the codes from EnumIndexMap.unitOrdinals to
 * pick the factor. clearUnit drops the unit when the owning node is reset.
 */
package fr.pcsoft.wdjava.ui.svg;

public final class Length {
   private float value = 0.0F;
   private SvgUnit unit;

   public Length(float value) {
      this.unit = SvgUnit.px;
      this.value = value;
   }

   public Length(float value, SvgUnit unit) {
      this.unit = SvgUnit.px;
      this.value = value;
      this.unit = unit;
   }

   public final float getValue() {
      return this.value;
   }

   // Converts the value to pixels for the given resolution (dots per inch)
   public final float toPixels(float dpi) {
      float pixels;
      // Code 1 (in) gives value * dpi, 2 (cm) divides that by 2.54, 3 (mm) by 25.4, 4 (pt) by 72
      // and 5 (pc) by 6. For example, 2.54 cm at 96 dpi gives 96 px. Code 0 and codes 6 to 9
      // return the value unchanged.
      switch(EnumIndexMap.unitOrdinals[this.unit.ordinal()]) {
      case 0:
      default:
         pixels = this.value;
         break;
      case 1:
         pixels = this.value * dpi;
         break;
      case 2:
         pixels = this.value * dpi / 2.54F;
         break;
      case 3:
         pixels = this.value * dpi / 25.4F;
         break;
      case 4:
         pixels = this.value * dpi / 72.0F;
         break;
      case 5:
         pixels = this.value * dpi / 6.0F;
      }

      return pixels;
   }

   /**
    * toPixels reads unit.ordinal(), so it must not be called on a Length after this.
    */
   public void clearUnit() {
      this.unit = null;
   }

   public final SvgUnit getUnit() {
      return this.unit;
   }
}
