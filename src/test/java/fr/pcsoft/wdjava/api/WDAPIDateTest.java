/*
 * Converts dates and times between their stored digit form and text laid out by a mask, checks
 * which dates and times are real calendar ones, and compares today's date and the current time
 * with the device clock. In the date masks JJ, MM and AAAA or AA place the day, month and year.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.util.Calendar;

import org.junit.Test;

/** Date and time masks, and what counts as a valid date or time. */
public class WDAPIDateTest
{
	@Test
	public void dateVersChaineWritesTheSettingsMasks()
	{
		WDDate d = new WDDate("20240305");
		// The same date comes out in day-month or month-day order purely as the mask places JJ and
		// MM.
		assertEquals("05-03-2024", WDAPIDate.dateVersChaine(d, "JJ-MM-AAAA").getString());
		assertEquals("05/03/2024", WDAPIDate.dateVersChaine(d, "JJ/MM/AAAA").getString());
		assertEquals("03-05-2024", WDAPIDate.dateVersChaine(d, "MM-JJ-AAAA").getString());
		// Year-month-day digit text is accepted in place of a date object, and AA keeps only the
		// last two digits of the year.
		assertEquals("05/03/24", WDAPIDate.dateVersChaine(new WDChaineU("20240305"), "JJ/MM/AA").getString());
		// An empty date is written as "" instead of a placeholder.
		assertEquals("", WDAPIDate.dateVersChaine(new WDDate(), "JJ/MM/AAAA").getString());
	}

	@Test
	public void chaineVersDateReadsByTheMaskAndGivesAaaammjjText()
	{
		// chaineVersDate reads the text through the mask and returns the date as year-month-day
		// digits.
		WDChaine d = WDAPIDate.chaineVersDate("20241231", "AAAAMMJJ");
		assertEquals("20241231", d.getString());
		assertEquals("20240115", WDAPIDate.chaineVersDate("15/01/2024", "JJ/MM/AAAA").getString());
		// Text too short for the mask yields "".
		assertEquals("", WDAPIDate.chaineVersDate("2024", "AAAAMMJJ").getString());
		// The result of chaineVersDate can be passed straight back to dateVersChaine as a date.
		assertEquals("31/12/2024", WDAPIDate.dateVersChaine(d, "JJ/MM/AAAA").getString());
	}

	@Test
	public void validDatesAndTimesAreRealCalendarOnes()
	{
		// The 29th of February is valid only in a leap year, and an empty text is not a valid
		// date.
		assertTrue(WDAPIDate.dateValide(new WDChaineU("20240229")).getBoolean());
		assertFalse(WDAPIDate.dateValide(new WDChaineU("20230229")).getBoolean());
		assertFalse(WDAPIDate.dateValide(new WDChaineU("")).getBoolean());
		// Both six-digit and four-digit times are accepted, from a string or a time object.
		assertTrue(WDAPIDate.heureValide(new WDChaineU("235959")).getBoolean());
		assertTrue(WDAPIDate.heureValide(new WDHeure("0930")).getBoolean());
		// "2460" fails because neither hour 24 nor minute 60 is in range; an empty text also
		// fails.
		assertFalse(WDAPIDate.heureValide(new WDChaineU("2460")).getBoolean());
		assertFalse(WDAPIDate.heureValide(new WDChaineU("")).getBoolean());
	}

	@Test
	public void heureVersChaineWritesHoursMinutesSeconds()
	{
		// A time holding hundredths is cut down to the mask's hours and minutes; without a mask,
		// hours, minutes and seconds are written.
		assertEquals("09:05", WDAPIDate.heureVersChaine(new WDHeure("09051234"), "HH:MM").getString());
		assertEquals("09:05:12", WDAPIDate.heureVersChaine(new WDChaineU("090512")).getString());
	}

	@Test
	public void todayAndNowAreTheClocks()
	{
		Calendar c = Calendar.getInstance();
		// dateDuJour gives the local date as eight digits; Calendar's months start at 0, hence the
		// +1.
		assertEquals(String.format("%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)), WDAPIDate.dateDuJour().getString());
		assertTrue(WDAPIDate.dateSys().isDate());
		assertTrue(WDAPIDate.heureValide(WDAPIDate.maintenant()).getBoolean());
		assertTrue(WDAPIDate.heureSys().isHeure());
	}
}
