/*
 * A path element that keeps the android Path given for the d property. setAttribute for a float
 * accepts only pathLength and rejects negative values, without storing anything. setAttribute for
 * a Path stores the path only for d. Both overloads log and ignore any other property. reset drops
 * the path after the base reset.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import fr.pcsoft.wdjava.core.debug.DebugLog;

final class PathElement extends TransformBase {
   /**
    * Each char value is the ASCII code of an SVG path command letter, for example 77 is 'M' and
    * 109 is 'm'. Uppercase letters are the absolute commands and lowercase letters the relative
    * ones.
    */
   public static final char SMOOTH_CURVE_ABS = 83;
   public static final char QUAD_REL = 113;
   public static final char LINE_ABS = 76;
   public static final char LINE_REL = 108;
   public static final char SMOOTH_QUAD_ABS = 84;
   public static final char QUAD_ABS = 81;
   public static final char CLOSE_REL = 122;
   public static final char MOVE_ABS = 77;
   public static final char VERTICAL_ABS = 86;
   public static final char HORIZONTAL_REL = 104;
   public static final char HORIZONTAL_ABS = 72;
   public static final char ARC_ABS = 65;
   public static final char CUBIC_ABS = 67;
   public static final char ARC_REL = 97;
   public static final char SMOOTH_QUAD_REL = 116;
   public static final char VERTICAL_REL = 118;
   public static final char CUBIC_REL = 99;
   public static final char SMOOTH_CURVE_REL = 115;
   public static final char CLOSE_ABS = 90;
   public static final char MOVE_REL = 109;
   private static final String[] MESSAGES;
   private Path path;

   public PathElement() {
      this.path = null;
   }

   // Decodes an obfuscated string literal in place
   private static String decodeString(char[] chars) {
      int index = 0;

      // Each char is XORed with one of five keys chosen by index modulo 5, and the caller's array
      // is overwritten.
      for(int length = chars.length; length > index; ++index) {
         char c = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 88;
            break;
         case 1:
            key = 118;
            break;
         case 2:
            key = 61;
            break;
         case 3:
            key = 66;
            break;
         default:
            key = 67;
         }

         c = (char)(key ^ c);
         chars[index] = c;
      }

      String result = (new String(chars)).intern();
      return result;
   }

   /**
    * Single-character input gets an extra XOR with the default-case key before decodeString runs.
    */
   private static char[] toCharArray(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 67);
      }

      return chars;
   }

   @Override
   public void setAttribute(Property property, float value) throws SvgParseException {
      try {
         // MESSAGES[1] is the unknown-property log prefix, shared by both setAttribute overloads.
         if(property != Property.pathLength) {
            DebugLog.log(MESSAGES[1] + property.name());
            return;
         }

         // Zero is accepted. A valid value is checked but not kept anywhere.
         if(value < 0.0F) {
            throw new SvgParseException(MESSAGES[0]);
         }
      } catch (SvgParseException e) {
         throw e;
      }
   }

   @Override
   public void setAttribute(Property property, Path path) throws SvgParseException {
      // The Path is stored by reference, and any earlier path is replaced.
      if(property != Property.d) {
         DebugLog.log(MESSAGES[1] + property.name());
         return;
      }

      this.path = path;
   }

   @Override
   public void reset() {
      super.reset();
      this.path = null;
   }

   /**
    * Returns null until d has been set, and again after reset.
    */
   public final Path getPath() {
      return this.path;
   }

   static {
      // Both messages are built once at class load; index 0 is the negative-pathLength error.
      String[] messages = new String[]{decodeString(toCharArray("")), decodeString(toCharArray(""))};
      MESSAGES = messages;
   }
}
