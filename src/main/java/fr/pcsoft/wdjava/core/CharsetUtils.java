package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.UnsupportedEncodingException;

/** Texts to bytes in a named character set. */
public final class CharsetUtils
{
	private CharsetUtils()
	{
	}

	/** The bytes of a text in the given character set (the runtime's own rule when blank or unknown). */
	public static byte[] getBytes(String texte, String charset)
	{
		try
		{
			return charset == null || charset.isEmpty() ? WDChaine.toBytes(texte) : texte.getBytes(charset);
		}
		catch (UnsupportedEncodingException e)
		{
			return WDChaine.toBytes(texte);
		}
	}
}
