package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The language's indirection {name}: reaches a global variable, a control, a data file, an item ("File.Item")
 * or a query column ("Query.Column") by its name. Global variables are declared here; the layers that own
 * controls and data add a resolver for their names. The flags say what kind of thing is looked for
 * (3 a data file, 4 a control, 6 an item); a resolver may use them or not.
 */
public final class WDIndirection
{
	/** Finds an object by its name, or answers null. */
	public interface Resolveur
	{
		WDObjet resoudre(String nom, int options);
	}

	private static final Map<String, WDObjet> variables = new HashMap<>();
	private static final List<Resolveur> resolveurs = new ArrayList<>();

	private WDIndirection()
	{
	}

	public static void declarerVariable(String nom, WDObjet variable)
	{
		variables.put(nom.toLowerCase(), variable);
	}

	public static void ajouterResolveur(Resolveur resolveur)
	{
		resolveurs.add(resolveur);
	}

	public static WDObjet get(String nom)
	{
		return get(nom, 0);
	}

	/** The object of that name; a fatal error when nothing answers to it. */
	public static WDObjet get(String nom, int options)
	{
		String n = nom.trim();
		WDObjet v = variables.get(n.toLowerCase());
		if (v != null)
			return v;
		for (Resolveur r : resolveurs)
		{
			WDObjet o = r.resoudre(n, options);
			if (o != null)
				return o;
		}
		throw WDErreurManager.erreurFatale("Unknown element: " + nom);
	}
}
