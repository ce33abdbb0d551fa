package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.locator.HFException;
import fr.pcsoft.wdjava.database.hf.locator.RecordBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * A data file of the analysis: its record buffer (one value an item, read and written by name) and the record
 * functions on its table. Records are walked in the order of the file's key; the current record is the last one
 * read or added. Dates are kept in the buffer as AAAAMMJJ and in the database as AAAA-MM-JJ, times as HH:MM:SS.
 */
public class WDFichierHF extends WDObjet implements SourceHF
{
	private final Table table;
	private final Column[] colonnes;
	private final WDRubriqueHF[] rubriques;
	private final List<String> script;
	private final RecordBuffer buffer = new RecordBuffer();
	private int cle = -1;
	private long courant = -1;
	String physique;
	private WDHF_Connexion connexion;

	WDFichierHF(Table table, List<String> script)
	{
		this.table = table;
		this.script = script;
		physique = table.getName();
		colonnes = table.getColumns().values().toArray(new Column[0]);
		rubriques = new WDRubriqueHF[colonnes.length];
		for (int i = 0; i < colonnes.length; i++)
		{
			rubriques[i] = new WDRubriqueHF(this, i);
			if (colonnes[i].isPrimaryKey())
				cle = i;
		}
		raz();
	}

	@Override
	public String getString()
	{
		return table.getName();
	}

	@Override
	public String getNomType()
	{
		return "Fichier";
	}

	@Override
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		int i = index(nom);
		if (i < 0)
			throw WDErreurManager.erreurFatale("The item " + nom + " does not belong to the file " + table.getName());
		return rubriques[i];
	}

	int index(String nom)
	{
		String n = StringUtils.normalize(nom);
		for (int i = 0; i < colonnes.length; i++)
			if (StringUtils.normalize(colonnes[i].getName()).equals(n))
				return i;
		return -1;
	}

	Column getColonne(int i)
	{
		return colonnes[i];
	}

	WDObjet getValeur(int i)
	{
		return (WDObjet) buffer.getValues()[i];
	}

	void setValeur(int i, WDObjet valeur)
	{
		buffer.getValues()[i] = versHF(colonnes[i], versBase(colonnes[i], valeur));
	}

	public void setConnexion(WDHF_Connexion connexion)
	{
		this.connexion = connexion;
	}

	/** The table's name in the database ("" gives back the file's own name). */
	public void setNomPhysique(String nom)
	{
		physique = nom.isEmpty() ? table.getName() : nom;
	}

	private AccesBase acces() throws HFException
	{
		if (connexion == null)
			throw new HFException("The file " + table.getName() + " has no connection", AccesBase.ERREUR_BASE);
		return connexion.getAcces();
	}

	private String select(AccesBase a, String condition)
	{
		String k = a.nomSQL(colonnes[cle].getName());
		return "SELECT * FROM " + a.nomSQL(physique) + condition + " ORDER BY " + k + " LIMIT 1";
	}

	// ---------------------------------------------------------------- reading

	@Override
	public boolean lirePremier() throws HFException
	{
		AccesBase a = acces();
		return charger(a.lire(select(a, "")));
	}

	/** The record after the current one (the first when none is current). */
	@Override
	public boolean lireSuivant() throws HFException
	{
		if (courant < 0)
			return lirePremier();
		AccesBase a = acces();
		return charger(a.lire(select(a, " WHERE " + a.nomSQL(colonnes[cle].getName()) + " > ?"), courant));
	}

	/** The first record whose item has the value; the buffer is left as it was when there is none. */
	public boolean lireRecherche(String rubrique, WDObjet valeur) throws HFException
	{
		int i = index(rubrique);
		if (i < 0)
			throw new HFException("The item " + rubrique + " does not belong to the file " + table.getName(), AccesBase.ERREUR_BASE);
		AccesBase a = acces();
		return charger(a.lire(select(a, " WHERE " + a.nomSQL(colonnes[i].getName()) + " = ?"), versBase(colonnes[i], valeur)));
	}

	/** Reads the current record again. */
	public boolean lire() throws HFException
	{
		if (courant < 0)
			throw new HFException("No current record in the file " + table.getName(), AccesBase.ERREUR_BASE);
		AccesBase a = acces();
		return charger(a.lire(select(a, " WHERE " + a.nomSQL(colonnes[cle].getName()) + " = ?"), courant));
	}

	private boolean charger(AccesBase.Resultat r)
	{
		boolean trouve = !r.lignes.isEmpty();
		buffer.setFound(trouve);
		buffer.setOutside(!trouve);
		if (trouve)
		{
			Object[] ligne = r.lignes.get(0);
			for (int j = 0; j < r.colonnes.length; j++)
			{
				int i = index(r.colonnes[j]);
				if (i >= 0)
					buffer.getValues()[i] = versHF(colonnes[i], ligne[j]);
			}
			courant = getValeur(cle).getLong();
		}
		return trouve;
	}

	@Override
	public boolean isEnDehors()
	{
		return buffer.isOutside();
	}

	@Override
	public String[] getRubriques()
	{
		String[] noms = new String[colonnes.length];
		for (int i = 0; i < noms.length; i++)
			noms[i] = colonnes[i].getName();
		return noms;
	}

	@Override
	public WDObjet getValeurRubrique(String nom)
	{
		int i = index(nom);
		return i < 0 ? null : getValeur(i);
	}

	// ---------------------------------------------------------------- writing

	/** Every item back to its empty value. */
	public void raz()
	{
		Object[] valeurs = new Object[colonnes.length];
		for (int i = 0; i < valeurs.length; i++)
			valeurs[i] = versHF(colonnes[i], null);
		buffer.setValues(valeurs);
	}

	/** Adds the buffer as a new record (an automatic key is always a new one), which becomes the current one. */
	public boolean ajoute() throws HFException
	{
		AccesBase a = acces();
		StringBuilder noms = new StringBuilder(), marques = new StringBuilder();
		List<Object> valeurs = new ArrayList<>();
		for (int i = 0; i < colonnes.length; i++)
		{
			if (i == cle && colonnes[i].isIdentity())
				continue;
			noms.append(noms.length() > 0 ? ", " : "").append(a.nomSQL(colonnes[i].getName()));
			marques.append(marques.length() > 0 ? ", ?" : "?");
			valeurs.add(versBase(colonnes[i], getValeur(i)));
		}
		long id = a.ecrire("INSERT INTO " + a.nomSQL(physique) + " (" + noms + ") VALUES (" + marques + ")", valeurs.toArray());
		buffer.getValues()[cle] = versHF(colonnes[cle], id);
		courant = id;
		return true;
	}

	/** Writes the buffer over the current record. */
	public boolean modifie() throws HFException
	{
		if (courant < 0)
			throw new HFException("No current record in the file " + table.getName(), AccesBase.ERREUR_BASE);
		AccesBase a = acces();
		StringBuilder sql = new StringBuilder("UPDATE ").append(a.nomSQL(physique)).append(" SET ");
		List<Object> valeurs = new ArrayList<>();
		for (int i = 0; i < colonnes.length; i++)
		{
			if (i == cle)
				continue;
			sql.append(valeurs.isEmpty() ? "" : ", ").append(a.nomSQL(colonnes[i].getName())).append(" = ?");
			valeurs.add(versBase(colonnes[i], getValeur(i)));
		}
		valeurs.add(courant);
		a.ecrire(sql.append(" WHERE ").append(a.nomSQL(colonnes[cle].getName())).append(" = ?").toString(), valeurs.toArray());
		return true;
	}

	/** Copies the current record of a file or a query into the buffer, item by item of the same name. */
	public void copieDe(SourceHF source)
	{
		for (int i = 0; i < colonnes.length; i++)
		{
			WDObjet v = source.getValeurRubrique(colonnes[i].getName());
			if (v != null)
				setValeur(i, v);
		}
		if (source.getValeurRubrique(colonnes[cle].getName()) != null)
			courant = getValeur(cle).getLong();
	}

	/** Creates the file in its connection's database when it is missing. */
	public void creerSiInexistant() throws HFException
	{
		if (connexion == null)
			throw new HFException("The file " + table.getName() + " has no connection", AccesBase.ERREUR_BASE);
		connexion.creerFichier(table, physique, script);
	}

	// ---------------------------------------------------------------- values

	/** A value as the database gives it, as the buffer holds it. */
	static WDObjet versHF(Column c, Object brut)
	{
		switch (c.getType())
		{
			case 5:
				return new WDEntier8(brut instanceof Number ? ((Number) brut).longValue() : brut == null ? 0 : WDChaine.parseNumber(brut.toString()).longValue());
			case 7:
				return new WDReel(brut instanceof Number ? ((Number) brut).doubleValue() : brut == null ? 0 : WDChaine.parseNumber(brut.toString()).doubleValue());
			case 34:
				return valeurTexte(brut);
			default:
				return new WDChaine(brut == null ? "" : brut.toString());
		}
	}

	/** A value of the buffer as the database keeps it. */
	static Object versBase(Column c, WDObjet v)
	{
		switch (c.getType())
		{
			case 5:
				return v.getLong();
			case 7:
				return v.getDouble();
			case 34:
			{
				String d = v.getString();
				return d.matches("\\d{8}") ? d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6) : d;
			}
			case 14:
			{
				String h = v.getString();
				return h.matches("\\d{6,9}") ? h.substring(0, 2) + ":" + h.substring(2, 4) + ":" + h.substring(4, 6) : h;
			}
			default:
				return v.getString();
		}
	}

	/** A text from the database; a date (AAAA-MM-JJ) comes back as AAAAMMJJ (in a query's rows, any text of that form). */
	public static WDObjet valeurTexte(Object brut)
	{
		String s = brut == null ? "" : brut.toString();
		return new WDChaine(s.matches("\\d{4}-\\d{2}-\\d{2}") ? s.replace("-", "") : s);
	}
}
