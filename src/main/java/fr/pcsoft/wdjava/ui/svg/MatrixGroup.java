/*
 * A container that records which matrix node applies to it. setAttributes runs the base step, then
 * requires the attributes object to be an SvgContainer. If that object is a MatrixElement2, it
 * becomes the node. Otherwise it is cast to MatrixNodeHolder and its node is copied, so a group
 * passes on the node of the group it takes attributes from. reset clears that link after the
 * container reset.
 */
package fr.pcsoft.wdjava.ui.svg;

final class MatrixGroup extends SvgContainer implements MatrixNodeHolder {
   /**
    * The message is built when the class is initialised; it is only used for the non-container
    * rejection.
    */
   private static final String ERROR_MESSAGE = decodeString(toCharArray(""));
   private MatrixElement2 matrixNode = null;

   // Decodes an obfuscated string literal in place
   private static String decodeString(char[] chars) {
      int index = 0;

      // Each char is XORed with a key chosen by index modulo 5, and the array is rewritten in
      // place.
      for(int length = chars.length; length > index; ++index) {
         char c = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 79;
            break;
         case 1:
            key = 110;
            break;
         case 2:
            key = 113;
            break;
         case 3:
            key = 85;
            break;
         default:
            key = 7;
         }

         c = (char)(key ^ c);
         chars[index] = c;
      }

      String result = (new String(chars)).intern();
      return result;
   }

   /**
    * Single-character input gets one extra XOR with the default-case key.
    */
   private static char[] toCharArray(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 7);
      }

      return chars;
   }

   @Override
   public void setMatrixNode(MatrixElement2 matrixNode) {
      this.matrixNode = matrixNode;
   }

   @Override
   public void setAttributes(SvgGroup attributes) throws SvgParseException {
      try {
         super.setAttributes(attributes);
         // This check runs after super.setAttributes, so the base step has already been applied
         // when the exception is thrown.
         if(!(attributes instanceof SvgContainer)) {
            throw new SvgParseException(ERROR_MESSAGE);
         }

         if(attributes instanceof MatrixElement2) {
            this.setMatrixNode((MatrixElement2)attributes);
         } else {
            // Requires every SvgContainer passed here, other than MatrixElement2, to implement
            // MatrixNodeHolder; any other would fail the cast with ClassCastException. The copied
            // node may be null.
            this.setMatrixNode(((MatrixNodeHolder)attributes).getMatrixNode());
         }
      } catch (SvgParseException e) {
         throw e;
      }
   }

   @Override
   public void reset() {
      super.reset();
      this.matrixNode = null;
   }

   @Override
   public MatrixElement2 getMatrixNode() {
      return this.matrixNode;
   }
}
