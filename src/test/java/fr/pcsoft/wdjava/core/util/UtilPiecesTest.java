/*
 * Exercises small core helpers: list reordering with its bounds check, a packed date built from a
 * calendar or a WDDate, two tasks that delegate to one Refresher, and error types that carry a
 * code, a detail or a field to focus. Each test builds its own objects, so no state passes between
 * tests.
 */
package fr.pcsoft.wdjava.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import fr.pcsoft.wdjava.core.exception.CodedException;
import fr.pcsoft.wdjava.core.exception.FocusError;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.UiObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UtilPiecesTest
{
	@Test
	public void listElementsMoveAndSwapWithinBounds() throws Exception
	{
		List<String> l = new ArrayList<>(Arrays.asList("a", "b", "c"));
		// Moving index 0 to 2 takes "a" out and puts it last, giving b, c, a; the swap then
		// exchanges both ends.
		ListUtils.moveElement(l, 0, 2);
		assertEquals(Arrays.asList("b", "c", "a"), l);
		ListUtils.swapElements(l, 0, 2);
		assertEquals(Arrays.asList("a", "c", "b"), l);
		try
		{
			// Target 5 lies beyond the three elements, so moveElement must throw
			// ListIndexException.
			ListUtils.moveElement(l, 0, 5);
			fail();
		}
		catch (ListIndexException expected)
		{
		}
	}

	@Test
	public void packedDateKeepsItsFieldsAndWeekday()
	{
		// GregorianCalendar counts months from zero, so month index 2 comes back from getMonth as
		// 3.
		PackedDate d = new PackedDate(new GregorianCalendar(2024, 2, 16));
		assertEquals(16, d.getDay());
		assertEquals(3, d.getMonth());
		assertEquals(2024, d.getYear());
		assertEquals("20240316", d.formatCompact());
		assertEquals("16/3/2024", d.toString());
		assertTrue(d.isSaturday());
		assertFalse(d.isFriday());
		PackedDate friday = new PackedDate(new WDDate("20240315"));
		assertTrue(friday.isFriday());
		assertEquals(1, d.compareDates(friday));
		assertTrue(friday.isOutOfRange(d, null));
	}

	@Test
	public void refreshTasksCallTheirRefresher()
	{
		int[] appels = {0};
		Refresher r = () -> appels[0]++;
		new RefreshTask(r).run();
		new ReloadTask(r).run();
		assertEquals(2, appels[0]);
	}

	@Test
	public void errorTypesCarryCodeDetailAndFocus()
	{
		CodedException e = new CodedException("m", 5);
		assertEquals(5, e.getCode());
		assertEquals("", e.getDetail());
		assertEquals("d", new CodedException("m", "d").getDetail());

		int[] focus = {0};
		UiObject champ = new UiObject()
		{
			@Override
			public void prendreFocus()
			{
				focus[0]++;
			}

			@Override
			public String getName()
			{
				return "SAI_Codi";
			}
		};
		new FocusError(champ).requestFocus();
		assertEquals(1, focus[0]);
		// Draining the main looper leaves the count at 1, so requestFocus takes the focus at once
		// and posts no second call.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, focus[0]);
	}
}
