/*
 * Covers array functions on a simple array and on an associative array, and memory zones addressed
 * by name. The simple-array test chains add, count, search, sort and delete on one array, so each
 * step depends on the contents left by the one before. The memory test shows that zone names match
 * regardless of case and that recreating a zone restarts its numbering.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;


import org.junit.Test;

/** Arrays, associative arrays and memory zones. */
public class WDAPITableauMemTest
{
	@Test
	public void markedRecordsAreAddedFoundSortedAndRemoved()
	{
		// The array starts empty, so the first tableauAjoute returns 1, the 1-based index of "30".
		WDObjet t = new WDTableauSimple(1, new int[] {0}, 0, 16);

		assertEquals(1, WDAPITableau.tableauAjoute(t, new WDChaineU("30")).getInt());
		WDAPITableau.tableauAjoute(t, new WDChaineU("10"));
		WDAPITableau.tableauAjoute(t, new WDChaineU("20"));
		assertEquals(3, WDAPITableau.tableauOccurrence(t).getInt());
		// Searching column 1 for "20" gives 3 because it was added third; a value not present
		// gives -1.
		assertEquals(3, WDAPITableau.tableauCherche(t, 1, new WDObjet[] {new WDChaineU("20")}).getInt());
		assertEquals(-1, WDAPITableau.tableauCherche(t, 1, new WDObjet[] {new WDChaineU("40")}).getInt());

		// After sorting the order is 10, 20, 30, so index 1 holds "10" and index 3 holds "30".
		// Deleting index 1 then moves "20" to the front.
		WDAPITableau.tableauTrie(t);
		assertEquals("10", t.get(1).getString());
		assertEquals("30", t.get(3).getString());

		WDAPITableau.tableauSupprime(t, new WDEntier(1));
		assertEquals("20", t.get(1).getString());
		WDAPITableau.tableauSupprimeTout(t);
		assertEquals(0, WDAPITableau.tableauOccurrence(t).getInt());
	}

	@Test
	public void associativeArraysLoseAKeyOrAllOfThem()
	{
		WDTableauAssociatif a = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
		a.get("FEN_A").setValeur("Proc\t1");
		a.get("FEN_B").setValeur("Proc\t2");

		// supprime removes one key and returns true; the other key stays until tableauSupprimeTout
		// empties the whole array.
		assertTrue(WDAPICollection.supprime(a, new WDChaineU("FEN_A")).getBoolean());
		assertFalse(a.existe("FEN_A"));
		assertTrue(a.existe("FEN_B"));

		WDAPITableau.tableauSupprimeTout(a);
		assertFalse(a.existe("FEN_B"));
	}

	@Test
	public void memoryZonesNumberTheirValuesInOrder()
	{
		WDAPIMem.memCree("Llengues");
		// memAjoute returns the value's position in the zone. The second call spells the name in
		// capitals and still gets 2, so names match regardless of case. Calling memCree again on
		// the same name empties the zone, so the next value is numbered 1 again.
		assertEquals(1, WDAPIMem.memAjoute("Llengues", new WDEntier(7), new WDChaineU("Español")).getInt());
		assertEquals(2, WDAPIMem.memAjoute("LLENGUES", new WDEntier(201), new WDChaineU("Català")).getInt());
		WDAPIMem.memCree("Llengues");
		assertEquals(1, WDAPIMem.memAjoute("Llengues", new WDEntier(3), new WDChaineU("English")).getInt());
	}
}
