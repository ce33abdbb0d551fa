/*
 * Unchecked error that carries the UI control it concerns, exposed through getUiObject. Only
 * printStackTrace(PrintStream) writes output, and it writes one fixed line. getMessage returns
 * another fixed text. Both texts come from a two-entry static table that decrypt decodes at class
 * load.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.ui.UiObject;

import java.io.PrintStream;
import java.io.PrintWriter;

public class UiObjectError extends Error
{
   private static final String messages[]={
       decrypt(toChars("")),
       decrypt(toChars("")) };
   private UiObject uiObject = null;

   /**
    * Constructeur de UIObjectError. <br>
    * 
    * @param object
    *           le contrôle concerné.
    */
   public UiObjectError(UiObject object)
   {
      uiObject = object;
   }
   
    // Décodage XOR des chaînes
    private static String decrypt(char[] chars)
    {
        // XORs char i in place with one of five keys chosen by i modulo 5; for example, indices 3
        // and 8 both use the case 3 key.
        final int l = chars.length;
        for (int i = 0; l > i; i++)
        {
            int key;
            switch (i % 5)
            {
               case 0:
                  key = 75;
                  break;
               case 1:
                  key = 89;
                  break;
               case 2:
                  key = 44;
                  break;
               case 3:
                  key = 34;
                  break;
               default:
                  key = 82;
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
        // A one-character input is XORed with the default key here and again in decrypt.
        if (temp.length == 1)
            temp[0] ^= 82;
        return temp;
    }
 
   public final UiObject getUiObject()
   {
      return uiObject;
   }

   @Override
   public void printStackTrace()
   {

   }
   
   @Override
   public void printStackTrace(PrintStream s)
   {
      // No stack frames are written, only the second table entry.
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
}
