/*
 * Unchecked error that carries the UI control that must take focus. A catcher calls requestFocus
 * to give focus to that control, or clear to drop the reference. getMessage and the PrintStream
 * trace return texts from a static table decoded once at class load by decrypt, so they are the
 * same for every instance. requestFocus either focuses the control on the current thread or posts
 * a FocusRunnable to the UI thread, depending on the current call context.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.UiObject;
import fr.pcsoft.wdjava.ui.thread.UiThread;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FocusError extends Error
{
   private static final String messages[]={
       decrypt(toChars("")),
       decrypt(toChars(""))
       };
   private UiObject uiObject = null;

   /**
    * Constructeur de <code>FocusError</code>. <br>
    * 
    * @param object
    *           le contrôle qui doit prendre le focus
    */
   public FocusError(UiObject object)
   {
      uiObject = object;
   }
   
   // Décodage XOR des chaînes
   private static String decrypt(char[] chars)
   {
       // Each char is XORed in place with one of five keys picked by its index modulo 5, so index
       // 7 uses the case 2 key; the result is interned.
       final int l = chars.length;
       for (int i = 0; l > i; i++)
       {
           int key;
           switch (i % 5)
           {
              case 0:
                 key = 110;
                 break;
              case 1:
                 key = 73;
                 break;
              case 2:
                 key = 88;
                 break;
              case 3:
                 key = 85;
                 break;
              default:
                 key = 26;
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
       // A one-character input gets an extra XOR with the default key here, then is XORed again by
       // decrypt.
       if (temp.length == 1)
           temp[0] ^= 26;
       return temp;
   }
   


   /**
    * Fait prendre le focus au contrôle, directement ou via le thread UI
    * selon le contexte d'appel.
    */
   public void requestFocus()
   {
      // Does nothing after clear or when the error was built with null.
      if (uiObject != null)
      {
         // When flag 16 is set for this control in the call context, focus is handed to the UI
         // thread instead of being taken on the calling thread.
         if (WDAppelContexte.getContexte().hasFlag(16,uiObject) ||
             WDAppelContexte.getContexte().hasFlag(16,uiObject))
         {
            UiThread.post(new FocusRunnable(this,uiObject));
         }
         else
         {
            uiObject.prendreFocus();
         }
      }
   }

   public void clear()
   {
      uiObject = null;
   }
   
   @Override
   public void printStackTrace()
   {

   }
   
   @Override
   public void printStackTrace(PrintStream s)
   {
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
