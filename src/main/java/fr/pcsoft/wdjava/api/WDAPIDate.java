package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.util.Calendar;

/**
 * Dates (text AAAAMMJJ) and times (text HHMMSScc). Masks: AAAA or AA the year, MM the month, JJ the day for a
 * date; HH, MM, SS and CC (hundredths) for a time; any other character is written as it is.
 */
public final class WDAPIDate
{
	private WDAPIDate()
	{
	}

	public static WDObjet dateDuJour()
	{
		return WDDate.de(Calendar.getInstance());
	}

	public static WDObjet dateSys()
	{
		return dateDuJour();
	}

	public static WDObjet maintenant()
	{
		return WDHeure.de(Calendar.getInstance());
	}

	public static WDObjet heureSys()
	{
		return maintenant();
	}

	/** True for a real calendar date (AAAAMMJJ). */
	public static WDObjet dateValide(WDObjet date)
	{
		return new WDBooleen(new WDDate(date.getValeur().getDate()).isValide());
	}

	/** True for a real time of day: HHMM, HHMMSS or HHMMSScc. */
	public static WDObjet heureValide(WDObjet heure)
	{
		String h = heure.getValeur().getHeure();
		boolean ok = h.matches("\\d{4}(\\d{2}){0,2}") && Integer.parseInt(h.substring(0, 2)) < 24 && Integer.parseInt(h.substring(2, 4)) < 60
				&& (h.length() < 6 || Integer.parseInt(h.substring(4, 6)) < 60);
		return new WDBooleen(ok);
	}

	/** A date (AAAAMMJJ) written with a mask ("JJ/MM/AAAA" -> "31/12/2024"). */
	public static WDObjet dateVersChaine(WDObjet date, String masque)
	{
		String d = date.getValeur().getDate();
		if (d.length() < 8)
			return new WDChaineU("");
		return new WDChaineU(ecrire(masque, new String[] {"AAAA", d.substring(0, 4), "AA", d.substring(2, 4), "MM", d.substring(4, 6), "JJ", d.substring(6, 8)}));
	}

	/** A date read from a text written with a mask, as AAAAMMJJ ("" when the text does not fit the mask). */
	public static WDChaine chaineVersDate(String texte, String masque)
	{
		String annee = "", mois = "", jour = "";
		int i = 0;
		for (int m = 0; m < masque.length(); )
		{
			String champ = masque.startsWith("AAAA", m) ? "AAAA" : masque.startsWith("AA", m) ? "AA" : masque.startsWith("MM", m) ? "MM" : masque.startsWith("JJ", m) ? "JJ" : null;
			int n = champ == null ? 1 : champ.length();
			if (i + n > texte.length())
				return new WDChaineU("");
			String morceau = texte.substring(i, i + n);
			if (champ != null ? !morceau.matches("\\d+") : morceau.charAt(0) != masque.charAt(m))
				return new WDChaineU("");
			if ("AAAA".equals(champ))
				annee = morceau;
			else if ("AA".equals(champ))
				annee = "20" + morceau;
			else if ("MM".equals(champ))
				mois = morceau;
			else if ("JJ".equals(champ))
				jour = morceau;
			i += n;
			m += n;
		}
		return new WDChaineU(annee + mois + jour);
	}

	/** A time (HHMMSScc) written with a mask; "HH:MM:SS" by default. */
	public static WDObjet heureVersChaine(WDObjet heure, String masque)
	{
		String h = (heure.getValeur().getHeure() + "00000000").substring(0, 8);
		return new WDChaineU(ecrire(masque, new String[] {"HH", h.substring(0, 2), "MM", h.substring(2, 4), "SS", h.substring(4, 6), "CC", h.substring(6, 8)}));
	}

	public static WDObjet heureVersChaine(WDObjet heure)
	{
		return heureVersChaine(heure, "HH:MM:SS");
	}

	/** The mask with each field (pairs name, value; longest names first) replaced by its value. */
	private static String ecrire(String masque, String[] champs)
	{
		StringBuilder sb = new StringBuilder();
		for (int m = 0; m < masque.length(); )
		{
			int n = 0;
			for (int c = 0; c < champs.length && n == 0; c += 2)
				if (masque.startsWith(champs[c], m))
				{
					sb.append(champs[c + 1]);
					n = champs[c].length();
				}
			if (n == 0)
			{
				sb.append(masque.charAt(m));
				n = 1;
			}
			m += n;
		}
		return sb.toString();
	}
}
