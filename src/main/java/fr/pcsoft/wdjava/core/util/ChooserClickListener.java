/*
 * Dialog click handler that sets the stored intent's data to a shareable URI for the stored file
 * and its type to the table entry matching the picked index. The intent is only changed here; it
 * is not started.
 */
package fr.pcsoft.wdjava.core.util;

import android.content.DialogInterface;
import android.content.Intent;

import fr.pcsoft.wdjava.file.FileShareProvider;

import java.io.File;

final class ChooserClickListener implements DialogInterface.OnClickListener
{
	/**
	 * Built once at class load. onClick reads it in reverse, so the first dialog item takes entry
	 * 3 and the fourth takes entry 0.
	 */
	private static final String[] encodedStrings =
    {
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars("")),
		decodeChars(encodeChars(""))
    };
    
	final Intent	intent;
	final File		file;

	ChooserClickListener(Intent intent, File file)
	{
		this.intent = intent;
		this.file = file;
	}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String mimeType = "";
        // Any which outside 0 to 3 leaves mimeType at its initial value, and the URI is still set.
        switch (which)
        {
            case 0 :
                mimeType = encodedStrings[3];
                break;
            case 1 :
                mimeType = encodedStrings[2];
                break;
            case 2 :
                mimeType = encodedStrings[1];
                break;
            case 3 :
                mimeType = encodedStrings[0];
                break;
        }
        this.intent.setDataAndType(FileShareProvider.getUri(this.file), mimeType);
    }
    
    // Decodage des chaines de la table
	private static String decodeChars(char[] chars) 
	{
		// XORs each char with a key picked by its position mod 5, writes it back into the given
		// array, then returns the interned string.
		int nb = chars.length;
		for (int i = 0; nb > i; i++) {
			char c = chars[i];
			switch (i % 5) {
				case 0:
					c ^= 103;
					break;
				case 1:
					c ^= 114;
					break;
				case 2:
					c ^= 106;
					break;
				case 3:
					c ^= 91;
					break;
				default:
					c ^= 46;
					break;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}
	
    private static char[] encodeChars(String text) {
		// Only a one-character input is changed here: it is XORed with 46 before decodeChars
		// applies its own position-0 key.
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 46);
		}
		return chars;
	}
}
