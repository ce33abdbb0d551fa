/*
 * Checks value rules of the typed objects: how + joins text or adds numbers, how comparisons treat
 * numbers and text, 1-based substrings with an inclusive end, conversion on assignment, number
 * parsing, optional separators and the unallocated variable. Each assertion builds fresh values
 * and reads them with getString, getInt or a comparison.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueRulesTest
{
	@Test
	public void plusJoinsTextAndAddsNumbers()
	{
		// Evaluation runs left to right: 8 + 2 is the number 10, and then adding "," joins text,
		// giving "10,". Inside the parentheses 50 + 1 is added to 51 first and then joined.
		assertEquals("10,", new WDEntier(8).opPlus(2).opPlus(",").getString());
		assertEquals("LIMIT 51", new WDChaineU("LIMIT ").opPlus(new WDEntier(50).opPlus(1)).getString());
		// An integer plus a real gives a real. Dividing integers gives 0.25 rather than 0, and
		// opMod gives the remainder 3 for 7 mod 4.
		assertEquals("2.5", new WDEntier(2).opPlus(new WDReel(0.5)).getString());
		assertEquals("0.25", new WDEntier(1).opDiv(4).getString());
		assertEquals("3", new WDEntier(7).opMod(4).getString());
	}

	@Test
	public void comparisonsTakeNumbersAsNumbersAndTextAsText()
	{
		assertTrue(new WDEntier(10).opSup(9));
		// An integer equals the text "10", but two texts compare as text, so "10" is below "9"
		// because '1' sorts before '9'.
		assertTrue(new WDEntier(10).opEgal("10"));
		assertTrue(new WDChaineU("10").opInf(new WDChaineU("9")));
		assertTrue(new WDReel(2.0).opEgal(new WDEntier(2)));
		assertTrue(new WDBooleen(false).opEgal(false));
		// opEgalSouple ignores surrounding spaces and case, while opEgal between texts is
		// case-sensitive. opDans matches 3 against the text "3" in the list.
		assertTrue(new WDChaineU(" select ").opEgalSouple("SELECT"));
		assertFalse(new WDChaineU("SELECT").opEgal("select"));
		assertTrue(new WDEntier(3).opDans(new WDObjet[] {new WDEntier(1), new WDChaineU("3")}));
	}

	@Test
	public void subStringsAreOneBasedWithAnInclusiveEnd()
	{
		WDObjet s = new WDChaineU("abcdef");
		// Start and end positions are 1-based and inclusive, so 2 to 4 gives "bcd"; an end before
		// the start gives empty text.
		assertEquals("bcd", s.extraireSousChaine(2, 4).getString());
		assertEquals("", s.extraireSousChaine(5, 2).getString());
		// extraireDebutChaine takes the first 3 characters and extraireFinChaine(4) runs from
		// position 4 to the end. extraireChaine(5) is the single character at position 5, and with
		// a second argument it replaces the character at position 2 in place.
		assertEquals("abc", s.extraireDebutChaine(3).getString());
		assertEquals("def", s.extraireFinChaine(4).getString());
		assertEquals("e", s.extraireChaine(5).getString());
		s.extraireChaine(2, new WDChaineU("X"));
		assertEquals("aXcdef", s.getString());
	}

	@Test
	public void assignmentConvertsToTheVariablesType()
	{
		WDObjet entier = new WDEntier();
		// Assignment converts to the variable's type: "3" becomes 3, the real 7.9 is truncated to
		// 7, "1" becomes true, and the real 3.0 becomes the text "3".
		entier.setValeur("3");
		assertEquals(3, entier.getInt());
		entier.setValeur(new WDReel(7.9));
		assertEquals(7, entier.getInt());
		WDObjet booleen = new WDBooleen();
		booleen.setValeur("1");
		assertTrue(booleen.getBoolean());
		WDObjet texte = new WDChaineU();
		texte.setValeur(new WDReel(3.0));
		assertEquals("3", texte.getString());
		WDObjet date = new WDDate();
		// A date assigned from "20251231" keeps that year-month-day text, and adding 1 crosses
		// into the next year, giving "20260101".
		date.setValeur(new WDChaineU("20251231"));
		assertEquals("20251231", date.getString());
		assertEquals(12, date.getMois());
		assertEquals("20260101", date.opPlus(1).getString());
		// parseNumber ignores the tab after 2, reads the exponent form as 12345678 and reads the
		// hexadecimal 0x1F as 31.
		assertEquals(2L, WDChaine.parseNumber("2\t"));
		assertEquals("12345678", new WDReel(WDChaine.parseNumber("1.2345678E7").doubleValue()).getString());
		assertEquals(31L, WDChaine.parseNumber("0x1F"));
	}

	@Test
	public void optionalSeparatorOnlyAfterNonEmptyText()
	{
		// The optional separator is kept only after text that is not empty: "" gives "b" and "a"
		// gives "a, b". After "a" it is kept even when nothing follows it.
		assertEquals("b", new WDChaineU("").opPlus(new WDChaineOptionnelle(", ").opPlus("b")).getString());
		assertEquals("a, b", new WDChaineU("a").opPlus(new WDChaineOptionnelle(", ").opPlus("b")).getString());
		assertEquals("a\t", new WDChaineU("a").opPlus(new WDChaineOptionnelle("\t")).getString());
	}

	@Test
	public void unallocatedVariableCannotBeUsed()
	{
		// WDVarNonAllouee.ref reports isNull, and reading its text throws WDException.
		assertTrue(WDVarNonAllouee.ref.isNull());
		try
		{
			WDVarNonAllouee.ref.getString();
			fail();
		}
		catch (WDException expected)
		{
		}
	}
}
