package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/** A text variable. */
public class WDChaine extends WDValue
{
	protected String valeur = "";

	public WDChaine()
	{
	}

	public WDChaine(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	/** A boolean as text: "1" or "0". */
	public WDChaine(boolean valeur)
	{
		this.valeur = valeur ? "1" : "0";
	}

	public WDChaine(WDObjet valeur)
	{
		setValeur(valeur);
	}

	/** Bytes as text, one character a byte. */
	public WDChaine(byte[] octets)
	{
		this.valeur = octets == null ? "" : new String(octets, StandardCharsets.ISO_8859_1);
	}

	@Override public boolean isChaine() { return true; }
	@Override public boolean isNull() { return valeur.isEmpty(); }
	@Override public String getNomType() { return "Chaîne"; }
	@Override public int getTypeVar() { return 16; }
	@Override public String getTypeXMLPourSerialisation() { return "string"; }
	@Override public String getString() { return valeur; }
	@Override public long getLong() { return parseNumber(valeur).longValue(); }
	@Override public double getDouble() { return parseNumber(valeur).doubleValue(); }
	@Override public BigDecimal getMonetaire() { return new BigDecimal(parseNumber()); }
	@Override public boolean getBoolean() { return toBoolean(valeur); }
	@Override public byte[] getDonneeBinaire() { return toBytes(valeur); }
	@Override public Object getJSONValue() { return valeur; }

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getValeur().getString();
	}

	@Override
	public void setValeur(String v)
	{
		valeur = v == null ? "" : v;
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}

	/** The number that the text starts with, as text ("0" when none). */
	public String parseNumber()
	{
		Number n = parseNumber(valeur);
		return n instanceof Double ? BigDecimal.valueOf(n.doubleValue()).toPlainString() : n.toString();
	}

	/**
	 * Reads the number a text starts with, the way the language's Val does: spaces first, then a sign, digits,
	 * a decimal point and an exponent, or hexadecimal after "0x"; reading stops at the first other character.
	 * A Long when there is no decimal part, a Double otherwise; 0 when no number is there.
	 */
	public static Number parseNumber(String s)
	{
		if (s == null)
			return 0L;
		int i = 0, n = s.length();
		while (i < n && Character.isWhitespace(s.charAt(i)))
			i++;
		int start = i;
		if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+'))
			i++;
		if (i + 1 < n && s.charAt(i) == '0' && (s.charAt(i + 1) == 'x' || s.charAt(i + 1) == 'X'))
		{
			int h = i + 2, e = h;
			while (e < n && Character.digit(s.charAt(e), 16) >= 0)
				e++;
			if (e == h)
				return 0L;
			long v = Long.parseUnsignedLong(s.substring(h, Math.min(e, h + 16)), 16);
			return s.charAt(start) == '-' ? -v : v;
		}
		int digits = i;
		while (i < n && Character.isDigit(s.charAt(i)))
			i++;
		boolean real = false;
		int intEnd = i;
		if (i < n && s.charAt(i) == '.')
		{
			int f = i + 1;
			while (f < n && Character.isDigit(s.charAt(f)))
				f++;
			if (f > i + 1 || intEnd > digits)
			{
				real = f > i + 1;
				i = f;
			}
		}
		if (i == digits || i == digits + 1 && s.charAt(digits) == '.')
			return 0L;
		if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E'))
		{
			int e = i + 1;
			if (e < n && (s.charAt(e) == '-' || s.charAt(e) == '+'))
				e++;
			int ed = e;
			while (e < n && Character.isDigit(s.charAt(e)))
				e++;
			if (e > ed)
			{
				real = true;
				i = e;
			}
		}
		String text = s.substring(start, i);
		if (!real)
		{
			String whole = text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
			try
			{
				return Long.parseLong(whole.startsWith("+") ? whole.substring(1) : whole);
			}
			catch (NumberFormatException e)
			{
				return Double.parseDouble(whole);
			}
		}
		return Double.parseDouble(text);
	}

	/** True when the whole text (spaces around aside) is a number. */
	public static boolean isNumber(String s)
	{
		String t = s.trim();
		if (t.isEmpty())
			return false;
		try
		{
			if (t.length() > 2 && (t.startsWith("0x") || t.startsWith("0X")))
				Long.parseUnsignedLong(t.substring(2), 16);
			else
				new BigDecimal(t.startsWith("+") ? t.substring(1) : t);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	/** A text as a boolean: a number is true when not 0, "True"/"Vrai" are true, anything else false. */
	public static boolean toBoolean(String s)
	{
		String t = s.trim();
		if (isNumber(t))
			return parseNumber(t).doubleValue() != 0;
		return t.equalsIgnoreCase("vrai") || t.equalsIgnoreCase("true");
	}

	/** Text as bytes: one byte a character when every character fits in one, UTF-8 otherwise. */
	public static byte[] toBytes(String s)
	{
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) > 0xFF)
				return s.getBytes(StandardCharsets.UTF_8);
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}
}
