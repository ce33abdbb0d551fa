/*
 * Plain JUnit tests, with no Android runtime, of number-to-text formats, the numeric check, and
 * the integer part, decimal part and absolute value functions.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.Test;

/** Number formats and the integer and decimal parts. */
public class WDAPINumMathTest
{
	@Test
	public void numeriqueVersChaineFollowsWidthZerosDecimalsAndGrouping()
	{
		// "06d" pads to width 6 with zeros, while "3d" pads with spaces.
		assertEquals("004217", WDAPINum.numeriqueVersChaine(new WDEntier(4217), "06d").getString());
		assertEquals(" 45", WDAPINum.numeriqueVersChaine(new WDEntier(45), "3d").getString());
		// "01d" rounds 2.5 up to 3 instead of cutting it to 2.
		assertEquals("3", WDAPINum.numeriqueVersChaine(new WDReel(2.5), "01d").getString());
		// "13.2f" gives two decimals in a width of 13, padded with spaces on the left.
		assertEquals("      1234.50", WDAPINum.numeriqueVersChaine(new WDReel(1234.5), "13.2f").getString());
		// As the expected strings show, the comma and S give a space between thousands and a comma
		// as the decimal mark; the text "-1234567" is read as a number first.
		assertEquals("  1 234,50", WDAPINum.numeriqueVersChaine(new WDReel(1234.5), "10,2fS").getString());
		assertEquals("-1 234 567,00", WDAPINum.numeriqueVersChaine(new WDChaineU("-1234567"), ",2fS").getString());
		// "?" gives the shortest form with no padding.
		assertEquals("12.5", WDAPINum.numeriqueVersChaine(new WDReel(12.5), "?").getString());
	}

	@Test
	public void numeriqueVersChaineWithoutFormatDropsUselessZeros()
	{
		// Without a format, trailing zeros go: 12.50 gives 12.5 and 3.0 gives 3.
		assertEquals("12.5", WDAPINum.numeriqueVersChaine(new WDReel(12.50)).getString());
		assertEquals("3", WDAPINum.numeriqueVersChaine(new WDReel(3.0)).getString());
		assertEquals("17", WDAPINum.numeriqueVersChaine(17).getString());
	}

	@Test
	public void estNumeriqueForNumbersAndNumericTexts()
	{
		// Spaces around a numeric text are allowed, while "12a" is not numeric.
		assertTrue(WDAPINum.estNumerique(new WDChaineU(" 12.5 ")).getBoolean());
		assertTrue(WDAPINum.estNumerique(new WDEntier(3)).getBoolean());
		assertFalse(WDAPINum.estNumerique(new WDChaineU("12a")).getBoolean());
	}

	@Test
	public void integerAndDecimalPartsKeepTheSign()
	{
		// 2 divided by 3 is not an integer division: times 100 it gives 66.66…, whose integer part
		// is 66.
		assertEquals(66, WDAPIMath.partieEntiere(new WDEntier(2).opDiv(new WDEntier(3)).opMult(100)).getInt());
		// The integer part of -12.7 is -12, toward zero, not -13.
		assertEquals(-12, WDAPIMath.partieEntiere(new WDReel(-12.7)).getInt());
		assertEquals(0.75, WDAPIMath.partieDecimale(new WDReel(12.75)).getDouble(), 0);
		// Zero tolerance: the result must be exactly the double 0.1, while plain double
		// subtraction 1.1 - 1 gives 0.10000000000000009.
		assertEquals(0.1, WDAPIMath.partieDecimale(new WDReel(1.1)).getDouble(), 0);
		assertTrue(WDAPIMath.partieDecimale(new WDEntier(4)).opEgal(0));
		assertEquals(5, WDAPIMath.abs(new WDEntier(-5)).getInt());
		// The absolute value of an integer stays an integer.
		assertTrue(WDAPIMath.abs(new WDEntier(-5)).isEntier());
		assertEquals(2.5, WDAPIMath.abs(new WDReel(-2.5)).getDouble(), 0);
	}
}
