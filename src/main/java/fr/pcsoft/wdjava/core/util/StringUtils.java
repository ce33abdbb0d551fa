package fr.pcsoft.wdjava.core.util;

import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.Base64;

/** Text helpers that the runtime pieces share. */
public final class StringUtils
{
	private static final SecureRandom RANDOM = new SecureRandom();

	private StringUtils()
	{
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.isEmpty();
	}

	/** A name key: lower case, accents removed ("Écran" gives "ecran"). */
	public static String normalize(String s)
	{
		if (s == null)
			return "";
		String d = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
		return d.toLowerCase();
	}

	/** Folds case and accents for comparisons (the options say which; every fold is applied). */
	public static String convert(String s, int options, int reserve)
	{
		return normalize(s);
	}

	/** Fills %1, %2... with the arguments. */
	public static String format(String texte, String[] arguments)
	{
		String t = texte == null ? "" : texte;
		for (int i = arguments.length; i >= 1; i--)
			t = t.replace("%" + i, arguments[i - 1] == null ? "" : arguments[i - 1]);
		return t;
	}

	/** Every occurrence of a text replaced by another; an empty text to find leaves the text as it is. */
	public static String replace(String s, String cherche, String remplace)
	{
		if (isEmpty(s) || isEmpty(cherche))
			return s;
		return s.replace(cherche, remplace == null ? "" : remplace);
	}

	/** The elements joined by the separator ("" for no array). */
	public static String join(String[] elements, String separateur)
	{
		return elements == null ? "" : String.join(separateur == null ? "" : separateur, elements);
	}

	/** A text as a JSON string body (without the quotes unless asked). */
	public static String escape(String s, boolean guillemets)
	{
		StringBuilder sb = new StringBuilder();
		if (guillemets)
			sb.append('"');
		for (char c : s.toCharArray())
		{
			switch (c)
			{
				case '"': sb.append("\\\""); break;
				case '\\': sb.append("\\\\"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				case '\b': sb.append("\\b"); break;
				case '\f': sb.append("\\f"); break;
				default:
					if (c < 0x20)
						sb.append(String.format("\\u%04x", (int) c));
					else
						sb.append(c);
			}
		}
		if (guillemets)
			sb.append('"');
		return sb.toString();
	}

	/** A random name of letters and digits. */
	public static String generateName(int longueur)
	{
		String lettres = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < longueur; i++)
			sb.append(lettres.charAt(RANDOM.nextInt(lettres.length())));
		return sb.toString();
	}

	/** Bytes as text-safe bytes (Base64). */
	public static byte[] encode(byte[] octets)
	{
		return Base64.getEncoder().encode(octets);
	}

	/** The bytes that {@link #encode} turned into text. */
	public static byte[] decode(byte[] texte)
	{
		return Base64.getMimeDecoder().decode(texte);
	}

	/** The code of a character in the one-byte set the fonts are measured in (Latin-1). */
	public static int charCode(char c)
	{
		return c <= 0xFF ? c : '?';
	}

	/** A wildcard pattern (* any text, ? one character) as a regular expression. */
	public static String wildcardToRegex(String motif, boolean entier)
	{
		StringBuilder sb = new StringBuilder(entier ? "^" : "");
		for (char c : motif.toCharArray())
		{
			if (c == '*')
				sb.append(".*");
			else if (c == '?')
				sb.append('.');
			else
				sb.append(java.util.regex.Pattern.quote(String.valueOf(c)));
		}
		return sb.append(entier ? "$" : "").toString();
	}

	/** Each character of the text found in the first set replaced by the one at the same place in the second; dropped when the second is shorter. */
	public static String replaceChars(String s, String de, String vers)
	{
		if (isEmpty(s) || isEmpty(de))
			return s;
		String v = vers == null ? "" : vers;
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray())
		{
			int i = de.indexOf(c);
			if (i < 0)
				sb.append(c);
			else if (i < v.length())
				sb.append(v.charAt(i));
		}
		return sb.toString();
	}

	/** The text filled on the right with the filler up to the length (unchanged with no filler). */
	public static String pad(String s, int longueur, String remplissage)
	{
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < longueur && !isEmpty(remplissage))
			sb.append(remplissage);
		return sb.toString();
	}

	/** The text with its first letter in upper case. */
	public static String capitalize(String s)
	{
		return isEmpty(s) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	/** The Luhn key of the digits of a text: the digit that makes the digits followed by it pass the Luhn check. */
	public static int calculerCle(String s)
	{
		int somme = 0;
		boolean doubler = true;
		for (int i = s.length() - 1; i >= 0; i--)
		{
			int d = Character.digit(s.charAt(i), 10);
			if (d < 0)
				continue;
			if (doubler)
				d = d * 2 > 9 ? d * 2 - 9 : d * 2;
			somme += d;
			doubler = !doubler;
		}
		return (10 - somme % 10) % 10;
	}
}
