package fr.pcsoft.wdjava.core.util;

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
}
