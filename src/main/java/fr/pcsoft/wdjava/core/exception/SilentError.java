/*
 * Unchecked error with no state that keeps stack traces quiet. The no-argument and PrintWriter
 * printStackTrace print nothing, the PrintStream variant prints one fixed line, and getMessage
 * returns a fixed text. Both texts come from a static table filled at class load by XOR-decoding
 * with decrypt.
 */
package fr.pcsoft.wdjava.core.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SilentError 
extends Error
{
   // *************************** Table des messages associés ***********************************************
   private static final String messages[]={
	   decrypt(toChars("")),
	   decrypt(toChars("")),
								               
	   };
	// Décodage XOR des chaînes
	private static String decrypt(char[] chars)
	{
	    // Char i is XORed in place with the key chosen by i modulo 5 (indices 0 and 5 share the
	    // case 0 key), and the resulting string is interned.
	    final int l = chars.length;
	    for (int i = 0; l > i; i++)
	    {
	        int key;
	        switch (i % 5)
	        {
	           case 0:
	              key = 127;
	              break;
	           case 1:
	              key = 94;
	              break;
	           case 2:
	              key = 9;
	              break;
	           case 3:
	              key = 122;
	              break;
	           default:
	              key = 101;
	              break;
	        }
	        chars[i] ^= key;
	    }
	    return new String(chars).intern();
	}
	// ****************************************************************
	private static char[] toChars(String s)
	{
	    char[] temp = s.toCharArray();
	    // A one-character input is XORed with the default key before decrypt XORs it again.
	    if (temp.length == 1)
	        temp[0] ^= 101;
	    return temp;
	}
		
   @Override
   public void printStackTrace()
   {

   }
   
   @Override
   public void printStackTrace(PrintStream s)
   {
      // Writes only the second table entry and no stack frames.
      s.println(messages[1]);
   }
   
   @Override
   public void printStackTrace(PrintWriter s)
   {

   }
   
   @Override
   public String getMessage()
   {
	   return messages[0];
   }
   // *************************************************************************************
}
