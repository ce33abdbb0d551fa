package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Calendar;

/** A time variable; its text form is HHMMSScc (cc: hundredths of a second). */
public class WDHeure extends WDValue
{
	private String valeur = "";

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
		valeur = x.isDateHeure() && s.length() > 8 ? s.substring(8) : s;
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}
}
