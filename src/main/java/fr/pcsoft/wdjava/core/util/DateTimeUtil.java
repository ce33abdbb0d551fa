package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

/** Calendar numbering and the language's numbering. */
public final class DateTimeUtil
{
	private DateTimeUtil()
	{
	}

	/** A calendar month (0-11) as the language's month (1-12). */
	public static int suivant(int moisCalendrier)
	{
		return moisCalendrier + 1;
	}

	/** The language's month (1-12) as a calendar month (0-11). */
	public static int precedent(int mois)
	{
		return mois - 1;
	}

	/** A calendar day of the week (Sunday 1 .. Saturday 7) as ISO (Monday 1 .. Sunday 7). */
	public static int versJourIso(int jourCalendrier)
	{
		return jourCalendrier == Calendar.SUNDAY ? 7 : jourCalendrier - 1;
	}

	/** Milliseconds from the first moment to the second (AAAAMMJJHHMMSScc, missing parts are zero). */
	public static long differenceDateHeure(WDDateHeure de, WDDateHeure a)
	{
		return millis(a.getString()) - millis(de.getString());
	}

	/** The last day of a month (1-12). */
	public static WDDate creerDateFinMois(int annee, int mois)
	{
		return new WDDate(YearMonth.of(annee, mois).atEndOfMonth().format(DateTimeFormatter.BASIC_ISO_DATE));
	}

	private static long millis(String s)
	{
		String t = String.format("%-16s", s).replace(' ', '0');
		return LocalDateTime.parse(t.substring(0, 14), DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).toInstant(ZoneOffset.UTC).toEpochMilli()
			+ Integer.parseInt(t.substring(14, 16)) * 10L;
	}
}
