/*
 * Holds the two radii and the centre of an ellipse. setAttribute maps each Property through
 * EnumIndexMap.attributeOrdinals to codes 7 (rx), 8 (ry), 9 (cx) and 10 (cy) and logs any other
 * property. reset runs the base reset first, then clears the unit of each stored length and nulls
 * it.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class EllipseAttributes extends TransformBase {
   private static final String[] MESSAGES;
   Length rx;
   Length ry;
   Length cx;
   Length cy;

   // Decodes an obfuscated string literal in place
   private static String decodeString(char[] chars) {
      int index = 0;

      // Uses the same five-key, index-modulo-5 XOR as the sibling attribute classes, but with this
      // class's own keys, so the tables cannot be swapped between classes.
      for(int length = chars.length; length > index; ++index) {
         char c = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 98;
            break;
         case 1:
            key = 125;
            break;
         case 2:
            key = 100;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 8;
         }

         c = (char)(key ^ c);
         chars[index] = c;
      }

      String result = (new String(chars)).intern();
      return result;
   }

   /**
    * An extra XOR with the default-case key is applied only to single-character input; longer
    * input is returned as is.
    */
   private static char[] toCharArray(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 8);
      }

      return chars;
   }

   @Override
   public void setAttribute(Property property, Length value) throws SvgParseException {
      try {
         // Code 0, which covers every unlisted Property, reaches the default log branch.
         switch(EnumIndexMap.attributeOrdinals[property.ordinal()]) {
         case 7:
            this.rx = value;
            // rx and ry share MESSAGES[1] for negative values, while MESSAGES[0] is the log
            // prefix. This is the reverse of CircleAttributes' order. Zero is accepted.
            if(value.getValue() < 0.0F) {
               throw new SvgParseException(MESSAGES[1]);
            }
            break;
         case 8:
            this.ry = value;
            if(value.getValue() < 0.0F) {
               throw new SvgParseException(MESSAGES[1]);
            }
            break;
         case 9:
            this.cx = value;
            break;
         case 10:
            this.cy = value;
            break;
         default:
            DebugLog.log(MESSAGES[0] + property.name());
         }
      } catch (SvgParseException e) {
         throw e;
      }
   }

   @Override
   public void reset() {
      super.reset();
      // The null checks let reset run on a partly filled ellipse; only the lengths that were set
      // have their unit cleared.
      if(this.cx != null) {
         this.cx.clearUnit();
         this.cx = null;
      }

      if(this.cy != null) {
         this.cy.clearUnit();
         this.cy = null;
      }

      if(this.rx != null) {
         this.rx.clearUnit();
         this.rx = null;
      }

      if(this.ry != null) {
         this.ry.clearUnit();
         this.ry = null;
      }

   }

   static {
      // MESSAGES is filled at class load, so both indexes exist before setAttribute runs.
      String[] messages = new String[]{decodeString(toCharArray("")), decodeString(toCharArray(""))};
      MESSAGES = messages;
   }
}
