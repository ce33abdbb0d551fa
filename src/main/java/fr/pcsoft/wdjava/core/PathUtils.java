package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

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

	/** A date and time written "AAAA-MM-JJ HH:MM:SS" or "AAAAMMJJHHMMSS" (JDBC's timestamp). */
	public static java.sql.Timestamp parseDateTime(String s)
	{
		String d = s.replaceAll("[^0-9]", "") + "00000000000000";
		return java.sql.Timestamp.valueOf(d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8) + " "
				+ d.substring(8, 10) + ":" + d.substring(10, 12) + ":" + d.substring(12, 14));
	}

	/** A time written "HH:MM:SS" or "HHMMSS" (JDBC's time). */
	public static java.sql.Time parseTime(String s)
	{
		String d = s.replaceAll("[^0-9]", "") + "000000";
		return java.sql.Time.valueOf(d.substring(0, 2) + ":" + d.substring(2, 4) + ":" + d.substring(4, 6));
	}

	/** A date written "AAAA-MM-JJ" or "AAAAMMJJ" (JDBC's date). */
	public static java.sql.Date parseDate(String s)
	{
		String d = s.replaceAll("[^0-9]", "");
		return java.sql.Date.valueOf(d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8));
	}

	/** Bytes written in hexadecimal, each XOR-ed with the key's bytes in turn (the bytes as they are with a blank key). */
	public static byte[] decrypt(String hexa, String cle)
	{
		byte[] k = WDChaine.toBytes(cle == null ? "" : cle);
		byte[] r = new byte[hexa.length() / 2];
		for (int i = 0; i < r.length; i++)
			r[i] = (byte) (Integer.parseInt(hexa.substring(2 * i, 2 * i + 2), 16) ^ (k.length == 0 ? 0 : k[i % k.length]));
		return r;
	}

	/** Bytes as text, one character a byte. */
	public static String asString(byte[] octets)
	{
		return bytesToString(octets);
	}

	/** A moment as the language's date-time text (AAAAMMJJHHMMSScc). */
	public static String convertirDate(java.util.Date date)
	{
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		return WDDateHeure.de(c).getString();
	}

	/** A duration of the given milliseconds (the format says how it is shown; it is not kept). */
	public static WDDuree creerDuree(long millisecondes, String format)
	{
		return new WDDuree(millisecondes);
	}
}
