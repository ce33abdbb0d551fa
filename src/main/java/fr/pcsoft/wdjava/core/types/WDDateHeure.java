package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Calendar;

/** A date-time variable; its text form is AAAAMMJJHHMMSScc. */
public class WDDateHeure extends WDValue
{
	private String valeur = "";

	public WDDateHeure()
	{
	}

	public WDDateHeure(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	/** The date and time of a calendar. */
	public static WDDateHeure de(Calendar c)
	{
		return new WDDateHeure(WDDate.de(c).getString() + WDHeure.de(c).getString());
	}

	@Override public boolean isDateHeure() { return true; }
	@Override public boolean isNull() { return valeur.isEmpty(); }
	@Override public String getNomType() { return "DateHeure"; }
	@Override public String getTypeXMLPourSerialisation() { return "dateTime"; }
	@Override public String getString() { return valeur; }
	@Override public String getDateHeure() { return valeur; }
	@Override public String getDate() { return valeur.length() >= 8 ? valeur.substring(0, 8) : valeur; }
	@Override public String getHeure() { return valeur.length() > 8 ? valeur.substring(8) : ""; }

	@Override
	public void setValeur(WDObjet v)
	{
		WDObjet x = v.getValeur();
		if (x.isDate())
			valeur = x.getDate() + "00000000";
		else if (x instanceof WDHeure)
			valeur = (valeur.length() >= 8 ? getDate() : WDDate.de(Calendar.getInstance()).getString()) + x.getString();
		else
			valeur = x.getString();
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}

	/** True when the date is a real calendar date and the time, if any, a real time. */
	public boolean estValide()
	{
		if (valeur.length() < 8 || !valeur.chars().allMatch(Character::isDigit) || jour() == null)
			return false;
		return valeur.length() < 14 || part(8, 10) < 24 && part(10, 12) < 60 && part(12, 14) < 60;
	}

	/** Negative, zero or positive as this moment is before, at or after the other. */
	public int comparer(WDDateHeure autre)
	{
		return Integer.signum(String.format("%-16s", valeur).replace(' ', '0').compareTo(String.format("%-16s", autre.valeur).replace(' ', '0')));
	}

	public int getAnnee() { return part(0, 4); }
	@Override public int getMois() { return part(4, 6); }
	public int getJour() { return part(6, 8); }

	/** Number of the day, counted from 1 January 1970. */
	public int getNumeroJour()
	{
		LocalDate d = jour();
		return d == null ? 0 : (int) d.toEpochDay();
	}

	/** Day of the week, 1 = Monday to 7 = Sunday. */
	public int getJourSemaine()
	{
		LocalDate d = jour();
		return d == null ? 0 : d.getDayOfWeek().getValue();
	}

	private LocalDate jour()
	{
		try
		{
			return LocalDate.of(getAnnee(), getMois(), getJour());
		}
		catch (DateTimeException e)
		{
			return null;
		}
	}

	private int part(int from, int to)
	{
		return valeur.length() >= to ? (int) WDChaine.parseNumber(valeur.substring(from, to)).longValue() : 0;
	}
}
