package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableau;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

/** Objects read back from their serialised form. */
public final class WDAPISerialise
{
	private WDAPISerialise()
	{
	}

	/**
	 * Fills an object of a class from JSON (a buffer in UTF-8, or a text): each serialisable member takes the
	 * value of the key of its name (case ignored); members without a key keep their value. Objects fill the
	 * member objects, arrays fill the member arrays (a new element each). Text that is not JSON is a fatal error.
	 */
	public static WDObjet deserialise(WDObjet cible, WDObjet donnees, int format)
	{
		WDObjet d = donnees.getValeur();
		String json = d.isMemoBinaire() ? new String(d.getDonneeBinaire(), StandardCharsets.UTF_8) : d.getString();
		try
		{
			remplir(cible, new JSONObject(json));
		}
		catch (JSONException e)
		{
			throw WDErreurManager.erreurFatale("Deserialisation failed: " + e.getMessage());
		}
		return new WDBooleen(true);
	}

	private static void remplir(WDObjet cible, JSONObject json) throws JSONException
	{
		WDClasse objet = cible.checkType(WDClasse.class);
		if (objet == null)
			throw WDErreurManager.erreurFatale("Cannot deserialise into " + cible.getNomType());
		for (WDClasse.Membre m : objet.getMembres())
		{
			if (!m.m_bSerialisable)
				continue;
			String cle = cle(json, m.m_strNomMembreWL);
			if (cle != null)
				affecter(m.m_refMembre, json.get(cle));
		}
	}

	/** The key of the JSON object that names the member, case ignored. */
	private static String cle(JSONObject json, String nom)
	{
		for (Iterator<String> it = json.keys(); it.hasNext(); )
		{
			String k = it.next();
			if (k.equalsIgnoreCase(nom))
				return k;
		}
		return null;
	}

	private static void affecter(WDObjet membre, Object valeur) throws JSONException
	{
		if (valeur instanceof JSONObject)
			remplir(membre, (JSONObject) valeur);
		else if (valeur instanceof JSONArray)
		{
			WDTableau tableau = membre.checkType(WDTableau.class);
			if (tableau == null)
				throw WDErreurManager.erreurFatale("Cannot deserialise an array into " + membre.getNomType());
			JSONArray a = (JSONArray) valeur;
			List<WDObjet> elements = tableau.getElements();
			elements.clear();
			for (int i = 0; i < a.length(); i++)
			{
				WDObjet e = tableau.creerElement();
				affecter(e, a.get(i));
				elements.add(e);
			}
		}
		else if (valeur == JSONObject.NULL)
			membre.razVariable();
		else if (valeur instanceof Boolean)
			membre.setValeur(new WDBooleen((Boolean) valeur));
		else if (valeur instanceof Integer || valeur instanceof Long)
			membre.setValeur(new WDEntier8(((Number) valeur).longValue()));
		else if (valeur instanceof Number)
			membre.setValeur(new WDReel(((Number) valeur).doubleValue()));
		else
		{
			String s = valeur.toString();
			// a date member takes an ISO date ("2024-12-31...") as AAAAMMJJ
			if (membre.isDate() && s.matches("\\d{4}-\\d{2}-\\d{2}.*"))
				s = s.substring(0, 10).replace("-", "");
			membre.setValeur(new WDChaine(s));
		}
	}
}
