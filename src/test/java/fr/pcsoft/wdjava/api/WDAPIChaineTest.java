/*
 * Pins down the edge cases of the runtime's text functions that the procedures rely on: one-based
 * positions and pieces, empty and out-of-range results, options that reverse direction or relax
 * matching, leading-number parsing, and conversions between UTF-8, ANSI and Unicode text. The
 * helpers t and str only wrap a Java string into a string object and read one back.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Rules of the text functions that the procedures rely on. */
public class WDAPIChaineTest
{
	private static WDObjet t(String s)
	{
		return new WDChaineU(s);
	}

	private static String str(WDObjet o)
	{
		return o.getString();
	}

	@Test
	public void extraitChaineCutsAtTabsByDefaultAndGivesEotPastTheLastPiece()
	{
		// The default separator is the tab; pieces are numbered from 1, and the piece between two
		// adjacent tabs comes back as "".
		assertEquals("b", str(WDAPIChaine.extraitChaine(t("a\tb\tc"), 2)));
		assertEquals("", str(WDAPIChaine.extraitChaine(t("a\t\tc"), 2)));
		// Asking past the last piece gives the EOT marker rather than "", so an empty piece and
		// the end of the text can be told apart; piece 0 gives "".
		assertEquals(WDAPIChaine.EOT, str(WDAPIChaine.extraitChaine(t("a\tb"), 3)));
		assertEquals("", str(WDAPIChaine.extraitChaine(t("a\tb"), 0)));
		// licence file lines: CR LF as a separator of two characters
		assertEquals("2", str(WDAPIChaine.extraitChaine(t("usuari\r\nclau\r\n2"), 3, t("\r\n"))));
		// A separator that never occurs leaves the whole text as piece 1, so piece 2 is already
		// EOT.
		assertEquals(WDAPIChaine.EOT, str(WDAPIChaine.extraitChaine(t("Proc"), 2, t(".."))));
	}

	@Test
	public void extraitChaineOptionOneCountsFromTheEnd()
	{
		// Option 1 numbers pieces from the end: in "/data/docs/img.jpg" piece 1 is "img.jpg" and
		// piece 2 "docs"; with option 0 piece 2 is "data", because the leading slash makes piece 1
		// empty.
		assertEquals("docs", str(WDAPIChaine.extraitChaine(t("/data/docs/img.jpg"), 2, t("/"), 1)));
		assertEquals("img.jpg", str(WDAPIChaine.extraitChaine(t("/data/docs/img.jpg"), 1, t("/"), 1)));
		assertEquals("data", str(WDAPIChaine.extraitChaine(t("/data/docs/img.jpg"), 2, t("/"), 0)));
	}

	@Test
	public void extraitChaineWithSeveralSeparatorsCutsAtEachOfThem()
	{
		WDSerie seps = new WDSerie(new WDObjet[] {t("<Key>"), t("</Key>")});
		// With a series of separators every occurrence of any of them cuts, giving "<r>", the
		// JSON, "</r>", so piece 2 is the content between the two tags.
		assertEquals("{\"a\":1}", str(WDAPIChaine.extraitChaine(t("<r><Key>{\"a\":1}</Key></r>"), 2, seps)));
	}

	@Test
	public void positionIsOneBasedForwardFromAStartOrBackwardsWithOptionOne()
	{
		// Positions are one-based and 0 means not found; with a start of 4 the search skips the
		// "=" at 3 and finds the one at 5.
		assertEquals(3, WDAPIChaine.position(t("ab=c=d"), t("=")).getInt());
		assertEquals(0, WDAPIChaine.position(t("abc"), t("=")).getInt());
		assertEquals(5, WDAPIChaine.position(t("ab=c=d=e"), t("="), 4).getInt());
		assertEquals(7, WDAPIChaine.position(t("a@b.co.uk"), t("."), 9, 1).getInt());
		assertEquals(0, WDAPIChaine.position(t("a@bcom"), t("."), 6, 1).getInt());
	}

	@Test
	public void valReadsTheLeadingNumberRealsWithExponentsAndHexadecimal()
	{
		// Reading stops at the first non-numeric character, so "2\t" gives 2, and the result stays
		// an integer rather than a real.
		assertEquals(2, WDAPIChaine.val(t("2\t")).getInt());
		assertTrue(WDAPIChaine.val(t("2\t")).isEntier());
		assertEquals(12345678.0, WDAPIChaine.val(t("1.2345678E7")).getDouble(), 0);
		// Leading spaces are skipped, reading stops at the unit, and the real 2.50 reads back as
		// text without its trailing zero.
		assertEquals("2.5", str(WDAPIChaine.val(t(" 2.50 kg"))));
		assertEquals(0, WDAPIChaine.val(t("abc")).getInt());
		// A second argument "x" reads the text as hexadecimal, so "FF" is 255; "d" reads it as
		// decimal.
		assertEquals(255, WDAPIChaine.val(t("FF"), t("x")).getInt());
		assertEquals(12, WDAPIChaine.val(t("12"), t("d")).getInt());
		assertEquals(7, WDAPIChaine.val("7").getInt());
	}

	@Test
	public void chaineConstruitFillsNumberedParameters()
	{
		// %1 and %2 are replaced by the array's items in order; a single string object also fills
		// %1.
		assertEquals("SELECT * WHERE a='x' AND b='y'", str(WDAPIChaine.chaineConstruit(t("SELECT * WHERE a='%1' AND b='%2'"), new String[] {"x", "y"})));
		assertEquals("Codi 42 no trobat", str(WDAPIChaine.chaineConstruit(t("Codi %1 no trobat"), t("42"))));
	}

	@Test
	public void remplaceAndChaineOccurrenceFollowTheirOptions()
	{
		assertEquals("a-b-c", str(WDAPIChaine.remplace(t("a.b.c"), t("."), t("-"))));
		// The replacement text is inserted literally, so "$1" is not treated as a group reference.
		assertEquals("x$1y", str(WDAPIChaine.remplace(t("xzy"), t("z"), t("$1"))));
		// With option 6 the lower-case "coalesce" is replaced but "COALESCEX" is not, so matching
		// ignores case and needs a whole word.
		assertEquals("IFNULL(a) + COALESCEX", str(WDAPIChaine.remplace(t("coalesce(a) + COALESCEX"), t("COALESCE"), t("IFNULL"), 6)));
		// An empty search text leaves the string unchanged instead of inserting between
		// characters.
		assertEquals("abc", str(WDAPIChaine.remplace(t("abc"), t(""), t("x"))));
		assertEquals(2, WDAPIChaine.chaineOccurrence(t("a//b//c"), t("//")).getInt());
		// Counting is case-sensitive by default, finding no ".png" in "IMG.PNG"; with option 4 the
		// one occurrence is found.
		assertEquals(0, WDAPIChaine.chaineOccurrence(t("IMG.PNG"), t(".png")).getInt());
		assertEquals(1, WDAPIChaine.chaineOccurrence(t("IMG.PNG"), t(".png"), 4).getInt());
	}

	@Test
	public void partsCaseAndSpaces()
	{
		// sansEspace removes spaces, tabs and CR LF at both ends but keeps the inner space.
		assertEquals("SELECT", str(WDAPIChaine.gauche(WDAPIChaine.sansEspace(t(" \t select * \r\n")), 6)).toUpperCase());
		assertEquals("select *", str(WDAPIChaine.sansEspace(t(" \t select * \r\n"))));
		// With option 1, chaineFormate removes the spaces around "8410".
		assertEquals("8410", str(WDAPIChaine.chaineFormate(t("  8410 "), 1)));
		// A length beyond the text gives the whole text rather than an error.
		assertEquals("ab", str(WDAPIChaine.gauche(t("ab"), 5)));
		assertEquals("56", str(WDAPIChaine.droite(t("123456"), 2)));
		// milieu takes 2 characters starting at one-based position 4, which is "A0" in "#FFA0B1".
		assertEquals("A0", str(WDAPIChaine.milieu(t("#FFA0B1"), 4, 2)));
		// taille counts characters, not UTF-8 bytes, so "Català" is 6.
		assertEquals(6, WDAPIChaine.taille(t("Català")).getInt());
		assertEquals("CATALÀ", str(WDAPIChaine.majuscule(t("Català"))));
		assertEquals("Cafe Nino", str(WDAPIChaine.sansAccent(t("Café Niño"))));
		assertEquals("999", str(WDAPIChaine.repete(t("9"), 3)));
		// A negative count repeats nothing and gives "".
		assertEquals("", str(WDAPIChaine.repete(t("9"), -1)));
	}

	@Test
	public void charactersCodesAndFolders()
	{
		// caract accepts a code as a number or as digit text: 13 and "10" together give CR LF.
		assertEquals("\r\n", str(WDAPIChaine.caract(13)) + str(WDAPIChaine.caract(new WDChaineU("10"))));
		assertEquals(65, WDAPIChaine.asc(t("AB")).getInt());
		// asc gives the code of the first character only, and 0 for an empty text.
		assertEquals(0, WDAPIChaine.asc(t("")).getInt());
		// completeRep adds a trailing slash only when the path lacks one.
		assertEquals("/data/app/", str(WDAPIChaine.completeRep("/data/app")));
		assertEquals("/data/app/", str(WDAPIChaine.completeRep("/data/app/")));
	}

	@Test
	public void utf8ConversionsAreInverseAndAnsiUsesTheCharacterSet()
	{
		// chaineVersUTF8 returns a buffer holding exactly the UTF-8 bytes, and UTF8VersChaine
		// turns that buffer back into the same text.
		WDObjet utf8 = WDAPIChaine.chaineVersUTF8(t("Català Ελληνικά"));
		assertTrue(utf8 instanceof WDBuffer);
		assertArrayEquals("Català Ελληνικά".getBytes(StandardCharsets.UTF_8), utf8.getDonneeBinaire());
		assertEquals("Català Ελληνικά", str(WDAPIChaine.UTF8VersChaine(utf8)));
		// The input holds the UTF-8 bytes of "Català" as one character per byte; UTF8VersAnsi
		// decodes them back to the accented text.
		assertEquals("Català", str(WDAPIChaine.UTF8VersAnsi(t(new String("Català".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1)))));

		// With character set 161 each Greek character becomes the same byte that windows-1253
		// gives it, held one byte per character, which is why the result is compared through
		// ISO-8859-1.
		String grec = str(WDAPIChaine.UnicodeVersAnsi(t("Αβ"), 161));
		assertArrayEquals("Αβ".getBytes(Charset.forName("windows-1253")), grec.getBytes(StandardCharsets.ISO_8859_1));
		// Without a character set, Latin text comes back unchanged.
		assertEquals("Català", str(WDAPIChaine.UnicodeVersAnsi(t("Català"))));
	}
}
