/*
 * Stores a date as its eight-digit AAAAMMJJ text and derives everything from that text. toCalendar
 * turns the text into a strict calendar, or null. Validity, day and month names, day of week and
 * day arithmetic all go through toCalendar. Year, month and day are read from fixed positions of
 * the text, and each setter rebuilds the whole text from the other two parts. Adding or
 * subtracting an integer moves the date by days, and subtracting a valid date gives the days
 * between them. Other operands fall back to the parent operators.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** A date variable; its text form is AAAAMMJJ ("" for an empty date). Adding an integer adds days. */
public class WDDate extends WDValue
{
	private String valeur = "";

	public WDDate()
	{
	}

	public WDDate(String aaaammjj)
	{
		valeur = aaaammjj == null ? "" : aaaammjj;
	}

	/** The date of a calendar. */
	public static WDDate de(Calendar c)
	{
		// Calendar.MONTH counts from 0, hence the +1; month index 2 with day 5 gives "…0305".
		return new WDDate(String.format("%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
	}

	@Override public boolean isDate() { return true; }
	@Override public boolean isNull() { return valeur.isEmpty(); }
	@Override public String getNomType() { return "Date"; }
	@Override public int getTypeVar() { return 24; }
	@Override public String getTypeXMLPourSerialisation() { return "date"; }
	@Override public String getString() { return valeur; }
	@Override public String getDate() { return valeur; }

	@Override
	public void setValeur(WDObjet v)
	{
		WDObjet x = v.getValeur();
		String s = x.isDateHeure() ? x.getDateHeure() : x.getString();
		// From a date-time only the first eight characters, the date, are kept. Any other value is
		// stored as its text unchanged, so an invalid text can be held, and toCalendar then
		// returns null.
		valeur = x.isDateHeure() && s.length() >= 8 ? s.substring(0, 8) : s;
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}

	/** True when the text is a real calendar date. */
	public boolean isValide()
	{
		return toCalendar() != null;
	}

	/** The date as a calendar, or null when it is not a valid date. */
	public GregorianCalendar toCalendar()
	{
		// Checking length and digits first means the parseInt calls below cannot fail.
		if (valeur.length() != 8 || !valeur.chars().allMatch(Character::isDigit))
			return null;
		GregorianCalendar c = new GregorianCalendar();
		// clear drops the current time of day, so the calendar stands at midnight and day
		// differences in opMoins are not skewed by it.
		c.clear();
		// Non-lenient, so month 13 or day 31 of a 30-day month is rejected instead of rolling
		// over. The error only surfaces when the fields are computed, which is why getTimeInMillis
		// is called below.
		c.setLenient(false);
		c.set(Integer.parseInt(valeur.substring(0, 4)), Integer.parseInt(valeur.substring(4, 6)) - 1, Integer.parseInt(valeur.substring(6, 8)));
		try
		{
			c.getTimeInMillis();
			return c;
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}

	public int getYear() { return part(0, 4); }
	public int getMonth() { return part(4, 6); }
	public int getDay() { return part(6, 8); }

	public String getYearString() { return String.format("%04d", getYear()); }
	public String getMonthString() { return String.format("%02d", getMonth()); }
	public String getDayString() { return String.format("%02d", getDay()); }

	/**
	 * A missing or unreadable part reads as 0; setYear(5) on an empty date gives "00050000".
	 */
	public void setYear(int annee) { valeur = String.format("%04d%02d%02d", annee, getMonth(), getDay()); }
	public void setMonth(int mois) { valeur = String.format("%04d%02d%02d", getYear(), mois, getDay()); }
	public void setDay(int jour) { valeur = String.format("%04d%02d%02d", getYear(), getMonth(), jour); }

	/** Names of the day and month in the device's language ("" for an invalid date). */
	public String getDayOfWeekName() { return nom(DateFormatSymbols.getInstance().getWeekdays(), Calendar.DAY_OF_WEEK); }
	public String getShortDayOfWeekName() { return nom(DateFormatSymbols.getInstance().getShortWeekdays(), Calendar.DAY_OF_WEEK); }
	public String getMonthName() { return nom(DateFormatSymbols.getInstance().getMonths(), Calendar.MONTH); }
	public String getShortMonthName() { return nom(DateFormatSymbols.getInstance().getShortMonths(), Calendar.MONTH); }

	private String nom(String[] noms, int champ)
	{
		GregorianCalendar c = toCalendar();
		// DAY_OF_WEEK (1 to 7) indexes the weekday arrays, which start at index 1. MONTH (0 to 11)
		// indexes the month arrays directly.
		return c == null ? "" : noms[c.get(champ)];
	}

	@Override
	public int getMois()
	{
		return getMonth();
	}

	/** Day of the week, 1 = Monday to 7 = Sunday. */
	public int getDayOfWeek()
	{
		GregorianCalendar c = toCalendar();
		// Calendar numbers Sunday 1 to Saturday 7: Sunday gives (1+5)%7+1 = 7 and Monday gives
		// (2+5)%7+1 = 1. An invalid date gives 0.
		return c == null ? 0 : (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	private int part(int from, int to)
	{
		return valeur.length() >= to ? (int) WDChaine.parseNumber(valeur.substring(from, to)).longValue() : 0;
	}

	@Override
	public h opPlus(WDObjet o)
	{
		WDObjet b = o.getValeur();
		// An integer moves the date only when the date is valid; otherwise the parent operator
		// handles it.
		if (b.isEntier() && toCalendar() != null)
			return ajouterJours(b.getInt());
		return super.opPlus(o);
	}

	@Override
	public h opMoins(WDObjet o)
	{
		WDObjet b = o.getValeur();
		GregorianCalendar c = toCalendar();
		if (b.isEntier() && c != null)
			return ajouterJours(-b.getInt());
		if (b.isDate() && c != null)
		{
			// The other date's text goes through a new WDDate, so it is validated the same way as
			// this one.
			GregorianCalendar d = new WDDate(b.getDate()).toCalendar();
			// Rounding absorbs days of 23 or 25 hours when local time shifts between the two
			// dates, so they still count as one day.
			if (d != null)
				return new WDEntier((int) Math.round((c.getTimeInMillis() - d.getTimeInMillis()) / 86400000.0));
		}
		return super.opMoins(o);
	}

	private WDDate ajouterJours(int jours)
	{
		GregorianCalendar c = toCalendar();
		// add carries into month and year: day 31 of month 01 plus 1 gives day 01 of month 02.
		c.add(Calendar.DAY_OF_MONTH, jours);
		return de(c);
	}
}
