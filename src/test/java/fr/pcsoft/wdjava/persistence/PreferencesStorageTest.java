/*
 * Writes, reads, removes and clears entries through separate PreferencesStorage instances, so each
 * check must read back what the shared preferences hold.
 */
package fr.pcsoft.wdjava.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L8: entries kept in the shared preferences outlive the storage object that wrote them. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesStorageTest
{
	@Test
	public void entryWrittenIsReadByANewStorageUntilRemoved()
	{
		new PreferencesStorage("").writeEntry("Llengua", "7");

		PreferencesStorage autre = new PreferencesStorage("");
		assertEquals("7", autre.readEntry("Llengua"));
		// Keys match regardless of case: LLENGUA finds the entry written as Llengua.
		assertEquals("7", autre.readEntry("LLENGUA"));
		assertNull(autre.readEntry("Absent"));

		assertTrue(autre.removeEntry("Llengua"));
		assertNull(new PreferencesStorage("").readEntry("Llengua"));
		// removeEntry returns true when the entry existed; a second removal gives false.
		assertFalse(autre.removeEntry("Llengua"));
	}

	@Test
	public void clearAllEmptiesEveryEntry()
	{
		PreferencesStorage s = new PreferencesStorage("");
		s.writeEntry("a", "1");
		s.writeEntry("b", "2");

		assertTrue(s.clearAll());

		assertNull(s.readEntry("a"));
		assertNull(s.readEntry("b"));
	}
}
