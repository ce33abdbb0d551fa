/*
 * Stores a time as HHMMSScc text, with each two-digit field read at a fixed offset. Any setter
 * rewrites the whole text as eight digits, so once a field is set, an empty or shorter value is
 * filled with zeros. An AM/PM marker is kept beside the text and is not part of it.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;

/** A time variable; its text form is HHMMSScc (cc: hundredths of a second). */
public class WDHeure extends WDValue
{
	private String valeur = "";
	private String meridien = "";

	public WDHeure()
	{
	}

	public WDHeure(String hhmmsscc)
	{
		valeur = hhmmsscc == null ? "" : hhmmsscc;
	}

	/** The time of a calendar. */
	public static WDHeure de(Calendar c)
	{
		// Milliseconds divided by 10 keep hundredths only: 987 ms gives "98".
		return new WDHeure(String.format("%02d%02d%02d%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND) / 10));
	}

	@Override public boolean isHeure() { return true; }
	@Override public boolean isNull() { return valeur.isEmpty(); }
	@Override public String getNomType() { return "Heure"; }
	@Override public String getTypeXMLPourSerialisation() { return "time"; }
	@Override public String getString() { return valeur; }
	@Override public String getHeure() { return valeur; }

	@Override
	public void setValeur(WDObjet v)
	{
		WDObjet x = v.getValeur();
		String s = x.isDateHeure() ? x.getDateHeure() : x.getString();
		// From a date-time, only the characters after the eight-character date are kept.
		valeur = x.isDateHeure() && s.length() > 8 ? s.substring(8) : s;
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}

	public String getHourString() { return String.format("%02d", part(0)); }
	public String getMinuteString() { return String.format("%02d", part(2)); }
	public String getSecondString() { return String.format("%02d", part(4)); }
	/** Milliseconds, three digits (the value keeps hundredths). */
	public String getMillisecondString() { return String.format("%03d", part(6) * 10); }

	public void setHour(int h) { set(0, h); }
	public void setMinute(int m) { set(2, m); }
	public void setSecond(int s) { set(4, s); }
	/**
	 * Only hundredths are stored: 455 ms is stored as 45 and read back as "450".
	 */
	public void setMillisecond(int ms) { set(6, ms / 10); }

	/** The AM/PM marker of a 12-hour time ("" for a 24-hour time). */
	public String getMeridiem() { return meridien; }
	public void setMeridiem(String m) { meridien = m == null ? "" : m; }

	private int part(int debut)
	{
		// A field beyond the end of the text reads as 0.
		return valeur.length() >= debut + 2 ? (int) WDChaine.parseNumber(valeur.substring(debut, debut + 2)).longValue() : 0;
	}

	private void set(int debut, int n)
	{
		StringBuilder sb = new StringBuilder();
		// Walks the four fields at offsets 0, 2, 4 and 6, putting n in the chosen one and the
		// current value in the others; setMinute(5) on "" gives "00050000".
		for (int i = 0; i < 8; i += 2)
			sb.append(String.format("%02d", i == debut ? n : part(i)));
		valeur = sb.toString();
	}
}
