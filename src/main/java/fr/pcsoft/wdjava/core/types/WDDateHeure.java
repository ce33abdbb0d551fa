package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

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
		else
			valeur = x.getString();
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}
}
