package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** Looper functions. The looper is given as the control or by its name. Rows are numbered from 1. */
public final class WDAPIZoneRepetee
{
	private WDAPIZoneRepetee()
	{
	}

	private static WDZoneRepetee zone(WDObjet zone)
	{
		WDZoneRepetee z = zone.checkType(WDZoneRepetee.class);
		if (z == null)
			z = WDIndirection.get(zone.getString(), 4).checkType(WDZoneRepetee.class);
		if (z == null)
			throw WDErreurManager.erreurFatale(zone.getString() + " is not a looper");
		return z;
	}

	/** Adds a row from its values separated by tabs; the row's number. */
	public static WDObjet zoneRepeteeAjoute(WDObjet zone, String ligne)
	{
		String[] parties = ligne.split("\t", -1);
		WDObjet[] valeurs = new WDObjet[parties.length];
		for (int i = 0; i < parties.length; i++)
			valeurs[i] = new WDChaineU(parties[i]);
		return zoneRepeteeAjouteLigne(zone, valeurs);
	}

	/** Adds a row with one value an attribute, in the attributes' order; the row's number. */
	public static WDObjet zoneRepeteeAjouteLigne(WDObjet zone, WDObjet... valeurs)
	{
		WDZoneRepetee z = zone(zone);
		return new WDEntier(z.insererLigne(z.getNombreLignes() + 1, valeurs));
	}

	public static WDObjet zoneRepeteeInsereLigne(WDObjet zone, int position, WDObjet... valeurs)
	{
		return new WDEntier(zone(zone).insererLigne(position, valeurs));
	}

	public static void zoneRepeteeModifieLigne(WDObjet zone, int position, WDObjet... valeurs)
	{
		zone(zone).modifierLigne(position, valeurs);
	}

	public static void zoneRepeteeSupprime(WDObjet zone, int position)
	{
		zone(zone).supprimerLigne(position);
	}

	public static void zoneRepeteeSupprimeTout(WDObjet zone)
	{
		zone(zone).supprimerTout();
	}

	public static WDObjet zoneRepeteeOccurrence(WDObjet zone)
	{
		return new WDEntier(zone(zone).getNombreLignes());
	}

	/** Redraws the looper. */
	public static void zoneRepeteeAffiche(WDObjet zone)
	{
		zone(zone).majVue();
	}

	public static void zoneRepeteeAffiche(WDObjet zone, WDObjet mode)
	{
		zoneRepeteeAffiche(zone);
	}

	/** Sorts the looper of the current window that has the attribute the criteria name ("-ATT_x": descending). */
	public static void zoneRepeteeTrie(String criteres)
	{
		String attribut = criteres.split("\t")[0].replaceFirst("^[+-]", "");
		WDObjet fenetre = WDContexte.getMaFenetre();
		if (fenetre instanceof WDFenetre)
			for (WDChamp c : ((WDFenetre) fenetre).getChamps())
				if (c instanceof WDZoneRepetee && ((WDZoneRepetee) c).aAttribut(attribut))
				{
					((WDZoneRepetee) c).trier(criteres);
					return;
				}
		throw WDErreurManager.erreurFatale("No looper with the attribute " + attribut);
	}
}
