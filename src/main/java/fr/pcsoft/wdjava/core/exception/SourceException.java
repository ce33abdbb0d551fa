/*
 * Checked exception that records the AndroidVersion it concerns, readable through getSource. When
 * the caller gives no message, the constructor falls back to a default message from ErrorMessages,
 * looked up with a key decoded once into the static messages field. The one-argument constructor
 * delegates with an empty message, so it always takes that fallback.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.util.StringUtils;

/**
 * Exception portant la source qui l'a provoquée.
 */
public class SourceException
extends BaseException
{
    /**
     * Static initialisation completes before the first instance is built, so the key is ready when
     * a constructor uses it.
     */
    private static final String  messages = decrypt(toChars(""));
	private AndroidVersion source;

	public SourceException(AndroidVersion source)
	{
		this("", source);
	}
// *****************************************************************************************	
	public SourceException(String msg, AndroidVersion source)
	{
		// StringUtils.isEmpty picks the fallback; a non-empty msg reaches BaseException unchanged.
		super(StringUtils.isEmpty(msg)?ErrorMessages.getDefaultMessage(messages):msg);
		this.source = source;
	}

    /***************************************************************************************/
    // Décodage XOR des chaînes
    private static String decrypt(char[] chars)
    {
        // Char i is XORed in place with the key chosen by i modulo 5, then the string is interned.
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
                  key = 49;
                  break;
               case 2:
                  key = 87;
                  break;
               case 3:
                  key = 118;
                  break;
               default:
                  key = 92;
                  break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }
   /***************************************************************************************/
    private static char[] toChars(String s)
    {
        char[] temp = s.toCharArray();
        // A one-character input gets an extra XOR with the default key before decrypt runs.
        if (temp.length == 1)
            temp[0] ^= 92;
        return temp;
    }
// ***************************************************************************************
	public final AndroidVersion getSource()
	{
		return source;
	}
}
