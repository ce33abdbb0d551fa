/*
 * Checks the monetary type: it starts at zero, takes values from text and from numbers, stays
 * monetary after a real is added, divides exactly, and compares with integers and reals.
 */
package fr.pcsoft.wdjava.core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDMonetaireTest
{
	@Test
	public void monetaryFromTextAndNumbersAddsAndComparesWithZero()
	{
		WDObjet m = new WDMonetaire();
		assertTrue(m.opEgal(0));
		m.setValeur("10.5");
		assertTrue(m.opDiff(0));
		WDObjet somme = m.opPlus(new WDReel(4.5));
		assertTrue(somme.opEgal(15));
		assertTrue(somme.isMonetaire());

		WDObjet depuisNombre = new WDMonetaire();
		// The value of the text "2.5" is assigned, and the monetary reads it as 2.5.
		depuisNombre.setValeur(new WDChaine("2.5").getValeur());
		assertEquals(2.5, depuisNombre.getDouble(), 0);
		// 10 divided by 4 gives exactly 2.5, and 3 is not below 3.
		assertTrue(new WDMonetaire(10).opDiv(new WDEntier(4)).opEgal(new WDReel(2.5)));
		assertFalse(new WDMonetaire(3).opInf(new WDEntier(3)));
		// a real equal within the tolerance is equal and not different
		WDObjet tiers = new WDMonetaire();
		tiers.setValeur("0.3");
		// As a double, 0.1 + 0.2 is 0.30000000000000004, yet the monetary 0.3 compares equal to
		// it.
		assertTrue(tiers.opEgal(new WDReel(0.1 + 0.2)));
		assertFalse(tiers.opDiff(new WDReel(0.1 + 0.2)));
	}
}
