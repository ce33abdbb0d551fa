package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.util.StringUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text functions. Positions are 1-based; "not found" is 0. A piece asked past the last one by ExtractString is
 * EOT (character 4). Search options: 1 (or 4) ignores case, 2 takes whole words only; in ExtractString and
 * Position, 1 searches from the end.
 */
public final class WDAPIChaine
{
	/** What ExtractString returns past the last piece. */
	public static final String EOT = "\u0004";

	private WDAPIChaine()
	{
	}

	private static String s(WDObjet o)
	{
		return o.getValeur().getString();
	}

	// ---------------------------------------------------------------- pieces and positions

	/** The n-th piece of a text cut at tabs. */
	public static WDObjet extraitChaine(WDObjet texte, int rang)
	{
		return extraitChaine(texte, rang, new WDChaine("\t"), 0);
	}

	public static WDObjet extraitChaine(WDObjet texte, int rang, WDObjet separateur)
	{
		return extraitChaine(texte, rang, separateur, 0);
	}

	/** The n-th piece; direction 1 counts the pieces from the end. Rank 0 gives "", past the last EOT. */
	public static WDObjet extraitChaine(WDObjet texte, int rang, WDObjet separateur, int sens)
	{
		WDObjet sep = separateur.getValeur();
		List<String> seps = new ArrayList<>();
		if (sep instanceof WDSerie)
			for (WDObjet e : ((WDSerie) sep).getElements())
				seps.add(e.getString());
		else
			seps.add(sep.getString());
		List<String> morceaux = decouper(s(texte), seps);
		if (rang <= 0)
			return new WDChaineU("");
		if (rang > morceaux.size())
			return new WDChaineU(EOT);
		return new WDChaineU(morceaux.get(sens == 1 ? morceaux.size() - rang : rang - 1));
	}

	public static WDObjet extraitChaine(WDObjet texte, int rang, WDSerie separateurs)
	{
		return extraitChaine(texte, rang, (WDObjet) separateurs, 0);
	}

	/** Pieces between the separators (any of them; an empty separator does not cut). */
	private static List<String> decouper(String texte, List<String> seps)
	{
		List<String> morceaux = new ArrayList<>();
		int debut = 0, i = 0;
		while (i < texte.length())
		{
			String trouve = null;
			for (String sep : seps)
				if (!sep.isEmpty() && texte.startsWith(sep, i) && (trouve == null || sep.length() > trouve.length()))
					trouve = sep;
			if (trouve != null)
			{
				morceaux.add(texte.substring(debut, i));
				i += trouve.length();
				debut = i;
			}
			else
				i++;
		}
		morceaux.add(texte.substring(debut));
		return morceaux;
	}

	/** Position of a text in another (1-based), 0 when absent. */
	public static WDObjet position(WDObjet texte, WDObjet cherche)
	{
		return position(texte, cherche, 1, 0);
	}

	public static WDObjet position(WDObjet texte, WDObjet cherche, int depart)
	{
		return position(texte, cherche, depart, 0);
	}

	/** From a start position; direction 1 searches backwards from there. */
	public static WDObjet position(WDObjet texte, WDObjet cherche, int depart, int sens)
	{
		String t = s(texte), c = s(cherche);
		int p = sens == 1 ? t.lastIndexOf(c, depart - 1) : t.indexOf(c, Math.max(depart, 1) - 1);
		return new WDEntier(c.isEmpty() ? 0 : p + 1);
	}

	/** How many times a text is in another (without overlapping). */
	public static WDObjet chaineOccurrence(WDObjet texte, WDObjet cherche)
	{
		return chaineOccurrence(texte, cherche, 0);
	}

	public static WDObjet chaineOccurrence(WDObjet texte, WDObjet cherche, int options)
	{
		Matcher m = motif(s(cherche), options).matcher(s(texte));
		int n = 0;
		while (!s(cherche).isEmpty() && m.find())
			n++;
		return new WDEntier(n);
	}

	/** Every occurrence replaced. */
	public static WDObjet remplace(WDObjet texte, WDObjet ancien, WDObjet nouveau)
	{
		return remplace(texte, ancien, nouveau, 0);
	}

	public static WDObjet remplace(WDObjet texte, WDObjet ancien, WDObjet nouveau, int options)
	{
		String t = s(texte), a = s(ancien);
		if (a.isEmpty())
			return new WDChaineU(t);
		return new WDChaineU(motif(a, options).matcher(t).replaceAll(Matcher.quoteReplacement(s(nouveau))));
	}

	private static Pattern motif(String cherche, int options)
	{
		String regex = Pattern.quote(cherche);
		if ((options & 2) != 0)
			regex = "(?<![\\p{L}\\p{N}_])" + regex + "(?![\\p{L}\\p{N}_])";
		return Pattern.compile(regex, (options & 5) != 0 ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
	}

	// ---------------------------------------------------------------- parts, case, spaces

	public static WDObjet gauche(WDObjet texte, int n)
	{
		String t = s(texte);
		return new WDChaineU(t.substring(0, Math.max(0, Math.min(n, t.length()))));
	}

	public static WDObjet droite(WDObjet texte, int n)
	{
		String t = s(texte);
		return new WDChaineU(t.substring(t.length() - Math.max(0, Math.min(n, t.length()))));
	}

	/** n characters from a 1-based position. */
	public static WDObjet milieu(WDObjet texte, int debut, int n)
	{
		String t = s(texte);
		int a = Math.min(Math.max(debut, 1) - 1, t.length());
		return new WDChaineU(t.substring(a, Math.min(t.length(), a + Math.max(0, n))));
	}

	public static WDObjet taille(WDObjet texte)
	{
		return new WDEntier(s(texte).length());
	}

	public static WDObjet majuscule(WDObjet texte)
	{
		return new WDChaineU(s(texte).toUpperCase(Locale.ROOT));
	}

	/** Without the spaces, tabs and line breaks at both ends. */
	public static WDObjet sansEspace(WDObjet texte)
	{
		return new WDChaineU(s(texte).replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", ""));
	}

	/** Option 1: the spaces around are taken away. */
	public static WDObjet chaineFormate(WDObjet texte, int options)
	{
		return (options & 1) != 0 ? sansEspace(texte) : new WDChaineU(s(texte));
	}

	/** Letters without their accents (case kept). */
	public static WDObjet sansAccent(WDObjet texte)
	{
		return new WDChaineU(Normalizer.normalize(s(texte), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
	}

	public static WDObjet repete(WDObjet texte, int n)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
			sb.append(s(texte));
		return new WDChaineU(sb.toString());
	}

	/** A path with its separator at the end. */
	public static WDObjet completeRep(String chemin)
	{
		if (chemin == null || chemin.isEmpty() || chemin.endsWith("/") || chemin.endsWith("\\"))
			return new WDChaineU(chemin);
		return new WDChaineU(chemin + "/");
	}

	/** The format with %1, %2... replaced by the arguments. */
	public static WDObjet chaineConstruit(WDObjet format, String[] arguments)
	{
		return new WDChaineU(StringUtils.format(s(format), arguments));
	}

	public static WDObjet chaineConstruit(WDObjet format, WDObjet argument)
	{
		return chaineConstruit(format, new String[] {s(argument)});
	}

	// ---------------------------------------------------------------- characters and numbers

	public static WDObjet caract(int code)
	{
		return new WDChaineU(new String(Character.toChars(code)));
	}

	public static WDObjet caract(WDObjet code)
	{
		return caract(code.getInt());
	}

	/** Code of the first character, 0 for an empty text. */
	public static WDObjet asc(WDObjet texte)
	{
		String t = s(texte);
		return new WDEntier(t.isEmpty() ? 0 : t.codePointAt(0));
	}

	/** The number a text starts with (integer or real). */
	public static WDObjet val(WDObjet texte)
	{
		return nombre(WDChaine.parseNumber(s(texte)));
	}

	public static WDObjet val(String texte)
	{
		return val(new WDChaine(texte));
	}

	/** The number in a base: "x" hexadecimal, "d" decimal. */
	public static WDObjet val(WDObjet texte, WDObjet base)
	{
		if (!s(base).equalsIgnoreCase("x"))
			return val(texte);
		Matcher m = Pattern.compile("^\\s*([0-9A-Fa-f]+)").matcher(s(texte));
		return nombre(m.find() ? Long.parseUnsignedLong(m.group(1).substring(Math.max(0, m.group(1).length() - 16)), 16) : 0L);
	}

	private static WDObjet nombre(Number n)
	{
		if (n instanceof Double)
			return new WDReel(n.doubleValue());
		long l = n.longValue();
		return l == (int) l ? new WDEntier((int) l) : new WDEntier8(l);
	}

	// ---------------------------------------------------------------- character sets

	/** Text as its UTF-8 bytes; a buffer holds bytes already and is given as it is. */
	public static WDObjet chaineVersUTF8(WDObjet texte)
	{
		WDObjet v = texte.getValeur();
		return new WDBuffer(v.isMemoBinaire() ? v.getDonneeBinaire() : s(texte).getBytes(StandardCharsets.UTF_8));
	}

	/** UTF-8 bytes (a buffer, or a text of one character a byte) as text. */
	public static WDObjet UTF8VersChaine(WDObjet utf8)
	{
		return new WDChaineU(depuisUTF8(utf8));
	}

	public static WDObjet UTF8VersAnsi(WDObjet utf8)
	{
		return new WDChaineA(depuisUTF8(utf8), null);
	}

	private static String depuisUTF8(WDObjet utf8)
	{
		WDObjet v = utf8.getValeur();
		byte[] octets = v.isMemoBinaire() ? v.getDonneeBinaire() : v.getString().getBytes(StandardCharsets.ISO_8859_1);
		try
		{
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(octets)).toString();
		}
		catch (CharacterCodingException e)
		{
			// not UTF-8: the text is kept as it is
			return v.getString();
		}
	}

	/** Text in the one-byte set of Windows for the character set (161 Greek, default Western). */
	public static WDObjet UnicodeVersAnsi(WDObjet texte, int jeuDeCaracteres)
	{
		Charset cs = Charset.forName(jeuDeCaracteres == 161 ? "windows-1253" : "windows-1252");
		return new WDChaineA(new String(s(texte).getBytes(cs), StandardCharsets.ISO_8859_1), null);
	}

	public static WDObjet UnicodeVersAnsi(WDObjet texte)
	{
		return UnicodeVersAnsi(texte, 0);
	}
}
