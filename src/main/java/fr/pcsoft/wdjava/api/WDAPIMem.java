package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Named memory zones: lists of (value, label) pairs that list controls show. */
public final class WDAPIMem
{
	private static final Map<String, List<WDObjet[]>> zones = new HashMap<>();

	private WDAPIMem()
	{
	}

	/** Creates the zone, or empties it when it exists. */
	public static WDObjet memCree(String nom)
	{
		zones.put(nom.toLowerCase(), new ArrayList<>());
		return new WDBooleen(true);
	}

	/** Adds a value with its label to a zone (made if needed); returns its 1-based place. */
	public static WDObjet memAjoute(String nom, WDObjet valeur, WDObjet libelle)
	{
		List<WDObjet[]> zone = zones.computeIfAbsent(nom.toLowerCase(), k -> new ArrayList<>());
		zone.add(new WDObjet[] {valeur.getValeur(), libelle.getValeur()});
		return new WDEntier(zone.size());
	}
}
