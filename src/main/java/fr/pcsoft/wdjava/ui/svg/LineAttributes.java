/*
 * Holds the two end points of a line as x1, y1, x2 and y2 lengths. setAttribute maps each Property
 * through EnumIndexMap.attributeOrdinals to codes 12 to 15 and only logs other properties. Unlike
 * the circle and ellipse, no value is range-checked, so negative coordinates are kept. reset runs
 * the base reset, then clears each stored length's unit and nulls it.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class LineAttributes extends TransformBase {
   /**
    * Built when the class is initialised, before any setAttribute call reads it as the log prefix.
    */
   private static final String KEY_PREFIX = decodeString(toCharArray(""));
   Length y1;
   Length y2;
   Length x1;
   Length x2;

   // Decodes an obfuscated string literal in place
   private static String decodeString(char[] chars) {
      int index = 0;

      // Each char is XORed with one of five class-specific keys chosen by index modulo 5,
      // overwriting the array.
      for(int length = chars.length; length > index; ++index) {
         char c = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 55;
            break;
         case 1:
            key = 113;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 8;
            break;
         default:
            key = 43;
         }

         c = (char)(key ^ c);
         chars[index] = c;
      }

      String result = (new String(chars)).intern();
      return result;
   }

   /**
    * Single-character input gets one extra XOR with the default-case key; longer input is
    * unchanged.
    */
   private static char[] toCharArray(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 43);
      }

      return chars;
   }

   @Override
   public void setAttribute(Property property, Length value) throws SvgParseException {
      switch(EnumIndexMap.attributeOrdinals[property.ordinal()]) {
      case 12:
         this.x1 = value;
         break;
      case 13:
         this.y1 = value;
         break;
      case 14:
         this.x2 = value;
         break;
      case 15:
         this.y2 = value;
         break;
      default:
         // Unlisted properties, which have code 0, land here. They are logged by name and
         // otherwise ignored.
         DebugLog.log(KEY_PREFIX + property.name());
      }
   }

   @Override
   public void reset() {
      super.reset();
      // Each end point is cleared only if it was set, so a line with missing coordinates still
      // resets.
      if(this.x1 != null) {
         this.x1.clearUnit();
         this.x1 = null;
      }

      if(this.y1 != null) {
         this.y1.clearUnit();
         this.y1 = null;
      }

      if(this.x2 != null) {
         this.x2.clearUnit();
         this.x2 = null;
      }

      if(this.y2 != null) {
         this.y2.clearUnit();
         this.y2 = null;
      }

   }
}
