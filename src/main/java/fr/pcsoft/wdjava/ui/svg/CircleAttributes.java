/*
 * Holds the centre and radius lengths of a circle and fills them one property at a time.
 * setAttribute looks up each Property in EnumIndexMap.attributeOrdinals and keeps the value for
 * codes 9 (cx), 10 (cy) and 11 (r); any other code is only logged. reset first runs the base
 * reset, then clears the unit of each stored length and drops it, so the instance can be filled
 * again.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class CircleAttributes extends TransformBase {
   private static final String[] MESSAGES;
   Length cy;
   Length cx;
   Length radius;

   // Decodes an obfuscated string literal in place
   private static String decodeString(char[] chars) {
      int index = 0;

      // Each char is XORed with one of five keys chosen by index modulo 5, so index 7 uses the
      // case 2 key. The caller's array is overwritten, and the interned result shares one instance
      // with any equal string.
      for(int length = chars.length; length > index; ++index) {
         char c = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 88;
            break;
         case 1:
            key = 44;
            break;
         case 2:
            key = 114;
            break;
         case 3:
            key = 113;
            break;
         default:
            key = 118;
         }

         c = (char)(key ^ c);
         chars[index] = c;
      }

      String result = (new String(chars)).intern();
      return result;
   }

   /**
    * Only a one-character array gets this extra XOR with the default-case key, and decodeString
    * then applies its index-0 key to it. Longer input passes through untouched.
    */
   private static char[] toCharArray(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 118);
      }

      return chars;
   }

   @Override
   public void setAttribute(Property property, Length value) throws SvgParseException {
      try {
         // A Property that EnumIndexMap never listed keeps code 0, so it falls to the default
         // branch, which only logs the property name.
         switch(EnumIndexMap.attributeOrdinals[property.ordinal()]) {
         case 9:
            this.cx = value;
            break;
         case 10:
            this.cy = value;
            break;
         case 11:
            this.radius = value;
            // The radius is assigned before this check. A zero radius is accepted; only a value
            // below 0 throws.
            if(value.getValue() < 0.0F) {
               throw new SvgParseException(MESSAGES[0]);
            }
            break;
         default:
            DebugLog.log(MESSAGES[1] + property.name());
         }
      } catch (SvgParseException e) {
         throw e;
      }
   }

   @Override
   public void reset() {
      super.reset();
      // Each length is cleared only if set, so reset on a never-filled instance does nothing
      // beyond super.reset.
      if(this.cx != null) {
         this.cx.clearUnit();
         this.cx = null;
      }

      if(this.cy != null) {
         this.cy.clearUnit();
         this.cy = null;
      }

      if(this.radius != null) {
         this.radius.clearUnit();
         this.radius = null;
      }

   }

   static {
      // Both messages are built once at class load, before any setAttribute call reads MESSAGES[0]
      // (negative radius) or MESSAGES[1] (unknown-property log prefix).
      String[] messages = new String[]{decodeString(toCharArray("")), decodeString(toCharArray(""))};
      MESSAGES = messages;
   }
}
