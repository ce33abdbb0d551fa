package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaine;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

/** Conversions between texts, numbers and bytes that the runtime pieces share. */
public final class PathUtils
{
	private PathUtils()
	{
	}

	/** The number a text reads as (the language's Val). */
	public static BigDecimal toBigDecimal(String s)
	{
		return new BigDecimal(new WDChaine(s).parseNumber());
	}

	/** Text as bytes: one byte a character when every character fits in one, UTF-8 otherwise. */
	public static byte[] toBytes(String s)
	{
		return WDChaine.toBytes(s);
	}

	public static int toInt(String s)
	{
		return (int) WDChaine.parseNumber(s).longValue();
	}

	public static String intToString(int i)
	{
		return Integer.toString(i);
	}

	/** Bytes read in the given character set (the default one when blank or unknown). */
	public static String bytesToString(byte[] octets, String charset)
	{
		try
		{
			return charset == null || charset.isEmpty() ? bytesToString(octets) : new String(octets, charset);
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			return bytesToString(octets);
		}
	}

	/** Bytes as text, one character a byte. */
	public static String bytesToString(byte[] octets)
	{
		return new WDChaine(octets).getString();
	}

	/** Text as bytes: one byte a character when every character fits in one, UTF-8 otherwise. */
	public static byte[] stringToBytes(String s)
	{
		return WDChaine.toBytes(s);
	}

	/** Now, in a calendar. */
	public static GregorianCalendar getCalendar()
	{
		return new GregorianCalendar();
	}

	/** A number written with at least the given number of digits, zeros first. */
	public static String formatNumber(int nombre, int chiffres)
	{
		String s = Integer.toString(Math.abs(nombre));
		StringBuilder sb = new StringBuilder(nombre < 0 ? "-" : "");
		for (int i = s.length(); i < chiffres; i++)
			sb.append('0');
		return sb.append(s).toString();
	}

	/** The name Android gives a packaged file as a resource: no folder, no extension, lower case, [a-z0-9_]. */
	public static String toResourceName(String nomFichier)
	{
		String n = nomFichier.replace('\\', '/');
		n = n.substring(n.lastIndexOf('/') + 1);
		int point = n.lastIndexOf('.');
		if (point > 0)
			n = n.substring(0, point);
		return n.toLowerCase().replaceAll("[^a-z0-9_]", "_");
	}
}
