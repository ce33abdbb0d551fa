/*
 * Checked exception tied to a WDObjet. Its readable text is built on demand by buildMessage from
 * an error type code, because the constructor gives BaseException an empty message. Message keys
 * sit in a twenty-entry static table decoded at class load. ErrorMessages turns each key and its
 * arguments into the final string, using the object's type name, its UI name or its string value.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.UiObject;

/**
 * Exception portant sur un WDObjet, dont le message dépend du code d'erreur.
 */
public class WDObjetException
extends BaseException
{
   /**
    * buildMessage refers to entries by position, so reordering this table changes which text each
    * error type produces.
    */
   private static final String messages[]= {
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
      decrypt(toChars("")),
   };
 // *****************************************************************************************
   
   private WDObjet objet = null;
   
   public WDObjetException(WDObjet objet)
   {
      super("");
      // May be null; buildMessage then returns an empty string.
      this.objet = objet;
   }
    // Décodage XOR des chaînes
    private static String decrypt(char[] chars)
    {
        // Char i is XORed in place with the key chosen by i modulo 5, and the result is interned.
        final int l = chars.length;
        for (int i = 0; l > i; i++)
        {
            int key;
            switch (i % 5)
            {
               case 0:
                  key = 29;
                  break;
               case 1:
                  key = 107;
                  break;
               case 2:
                  key = 123;
                  break;
               case 3:
                  key = 110;
                  break;
               default:
                  key = 21;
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
        // A one-character input is XORed with the default key first, then again by decrypt.
        if (temp.length == 1)
            temp[0] ^= 21;
        return temp;
    }
// ****************************************************************
   
   public String buildMessage(int typeException)
   {
      // msg starts empty, which is the value returned when objet is null.
      String msg = "",chcount;
      // The assertion runs before the null branch; the explicit null test below still guards every
      // later use of objet.
      DebugLog.assertTrue(objet!=null,messages[9]);
      if(objet == null)
      {
    	  msg="";
      }
      else
      if(typeException < 1000 || typeException >= 2000 )
      {
    	  // Codes outside 1000..1999 use entry 4 with the type name and the code as text, so 2500
    	  // yields the type name plus "2500".
    	  chcount=PathUtils.intToString(typeException);
    	  msg=ErrorMessages.formatMessage(messages[4],objet.getNomType(),chcount);
      }
      else
      {
         // For codes 1000..1999 on objects that are not UI code objects, entry 4 gets a fixed
         // reason message in place of the code.
         if(!objet.isObjetAPCode())
         {
            msg = ErrorMessages.formatMessage(
                  messages[4],objet.getNomType(),
                  ErrorMessages.getMessage(messages[14]));
         }
         else
         {
            // Every case except 1000 casts objet to UiObject to read its name, so these branches
            // require objet to be a UiObject.
            switch(typeException)
            {
               case 1000:
                  // 1000 only needs the object's string value, so no cast is made.
                  msg = ErrorMessages.getMessage(messages[13],objet.getString());
                  break;
                  
               case 1001:
                  // 1001, 1007, 1010 and 1012 share the name-plus-reason format of entry 6, each
                  // with its own reason message.
                  msg = ErrorMessages.formatMessage(messages[6],((UiObject)objet).getName(),ErrorMessages.getMessage(messages[5]));
                  break;
            
               case 1004:
                  // 1004 joins two messages with a newline: the first names the control, the
                  // second names its type.
                  msg = ErrorMessages.getMessage(messages[2],((UiObject)objet).getName()) + "\n"
                        + ErrorMessages.getMessage(messages[11],objet.getNomType());
                  break;
                  
               case 1005:
                  msg = ErrorMessages.getMessage(messages[1],((UiObject)objet).getName());
                  break;

               case 1007:
                  msg = ErrorMessages.formatMessage(messages[6],((UiObject)objet).getName(),ErrorMessages.getMessage(messages[3]));
                  break;
                  
               case 1008:
                  msg = ErrorMessages.getMessage(messages[8],((UiObject)objet).getName());
                  break;

               case 1010:
                  msg = ErrorMessages.formatMessage(messages[6],((UiObject)objet).getName(),ErrorMessages.getMessage(messages[10]));
                  break;

               case 1011:
               // 1011, 1019 and 1020 fall through to one shared name-and-type message.
               case 1019:
               case 1020:
                  msg = ErrorMessages.formatMessage(
                        messages[15],((UiObject)objet).getName(),objet.getNomType());
                  break;

               case 1012:
                  msg = ErrorMessages.formatMessage(messages[6],((UiObject)objet).getName(),ErrorMessages.getMessage(messages[19]));
                  break;

               case 1014:
                  msg = ErrorMessages.formatMessage(messages[7],((UiObject)objet).getName(),objet.getNomType());
                  break;

               case 1015:
                  msg = ErrorMessages.formatMessage(messages[0], ((UiObject)objet).getName(),objet.getNomType());
                  break;

               case 1016:
                  msg = ErrorMessages.formatMessage(messages[12],((UiObject)objet).getName(),objet.getNomType());
                  break;

               case 1017:
                  msg = ErrorMessages.formatMessage(messages[18],((UiObject)objet).getName(),ErrorMessages.getMessage(messages[16]));
                  break;
   
               case 1018:
                  msg = ErrorMessages.formatMessage(
                        messages[17],((UiObject)objet).getName(),
                        objet.getNomType()); 
                  break;
               default :
                  // Codes in range with no case of their own, such as 1003, use entry 6 with the
                  // code text as the reason.
                  chcount=PathUtils.intToString(typeException);
                  msg = ErrorMessages.formatMessage(messages[6],((UiObject)objet).getName(),chcount);
            }
         }
      }
      return msg;
   }
   // ******************************************************************************
}
