package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.locator.HFException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state of the data layer: the analysis (the data files and their items), the connections by name, the
 * queries by name, the connection the files use, the last error and the error procedures.
 */
public class WDHF_Contexte
{
	private static final Pattern TABLE = Pattern.compile("(?is)CREATE\\s+TABLE\\s+\"?([^\"(\\s]+)\"?\\s*\\((.*)\\)");
	private static final Pattern INDEX = Pattern.compile("(?is)CREATE\\s+INDEX\\s+\\S+\\s+ON\\s+\"?([^\"(\\s]+)\"?\\s*\\(\\s*\"?([^\")\\s]+)\"?\\s*\\)");
	private static final Pattern COLONNE = Pattern.compile("(?is)\\s*\"?([^\"\\s]+)\"?\\s+(\\w+)(?:\\s*\\(\\s*(\\d+)\\s*\\))?(.*)");

	private final Map<String, WDHF_Connexion> connexions = new HashMap<>();
	private final Map<String, WDFichierHF> fichiers = new LinkedHashMap<>();
	private final Map<String, WDSourceDonnees> requetes = new HashMap<>();
	private final Map<Integer, String> proceduresErreur = new HashMap<>();
	private WDHF_Connexion connexionFichiers;
	private String nomContexte = "";
	private String erreur = "";

	// ---------------------------------------------------------------- analysis

	/**
	 * Reads the analysis from its SQLite script: each CREATE TABLE declares a data file and its items (type from
	 * the declared SQL type, key from PRIMARY KEY), each CREATE INDEX an indexed item.
	 */
	void chargerAnalyse(String script)
	{
		Map<String, List<String>> scripts = new HashMap<>();
		Map<String, Table> tables = new LinkedHashMap<>();
		for (String instruction : script.replaceAll("(?m)^--.*$", "").split(";"))
		{
			String s = instruction.trim(), nom;
			Matcher t = TABLE.matcher(s), i = INDEX.matcher(s);
			if (t.matches())
			{
				Table table = new Table(nom = t.group(1));
				for (String definition : t.group(2).split(","))
					table.addColumn(colonne(definition));
				tables.put(cle(nom), table);
				scripts.put(cle(nom), new ArrayList<>());
			}
			else if (i.matches())
				tables.get(cle(nom = i.group(1))).getColumns().get(i.group(2)).setEnabled(true);
			else
				continue;
			scripts.get(cle(nom)).add(s);
		}
		for (Map.Entry<String, Table> e : tables.entrySet())
			fichiers.put(e.getKey(), new WDFichierHF(e.getValue(), scripts.get(e.getKey())));
	}

	private static Column colonne(String definition)
	{
		Matcher m = COLONNE.matcher(definition);
		m.matches();
		Column c = new Column(m.group(1));
		String type = m.group(2).toUpperCase(), reste = m.group(4).toUpperCase();
		c.setType(type.startsWith("INT") ? 5 : type.equals("REAL") ? 7 : type.equals("DATE") ? 34 : type.equals("TIME") ? 14 : m.group(3) != null ? 2 : 12);
		if (m.group(3) != null)
			c.setSize(Integer.parseInt(m.group(3)));
		c.setRoot(reste.contains("PRIMARY KEY"));
		c.setIdentity(reste.contains("AUTOINCREMENT"));
		return c;
	}

	/** Adds a data file described elsewhere (it has no creation script). */
	public void addTable(Table table)
	{
		fichiers.put(cle(table.getName()), new WDFichierHF(table, new ArrayList<>()));
	}

	public void setContext(String nom)
	{
		nomContexte = nom;
	}

	private static String cle(String nom)
	{
		return StringUtils.normalize(nom.trim());
	}

	// ---------------------------------------------------------------- names

	/** A data file by its name (without case or accents); null when the analysis has none. */
	public WDFichierHF getFichier(String nom)
	{
		return fichiers.get(cle(nom));
	}

	public Iterable<WDFichierHF> getFichiers()
	{
		return fichiers.values();
	}

	public WDSourceDonnees getRequete(String nom)
	{
		return requetes.get(cle(nom));
	}

	/** Registers a query under its name, replacing the one that had it. */
	public void addRequete(WDSourceDonnees requete)
	{
		requetes.put(cle(requete.getString()), requete);
	}

	public void supprimerRequete(WDSourceDonnees requete)
	{
		requetes.remove(cle(requete.getString()));
		requete.setResultat(new String[0], new ArrayList<>());
	}

	/** A connection by its name; null when none has been described or opened under that name. */
	public WDHF_Connexion getConnexion(String nom)
	{
		return connexions.get(cle(nom));
	}

	public Iterable<WDHF_Connexion> getConnexions()
	{
		return connexions.values();
	}

	/** Registers a connection under its name; one that had that name is closed. */
	public void addConnexion(WDHF_Connexion connexion)
	{
		WDHF_Connexion ancienne = connexions.put(cle(connexion.getString()), connexion);
		if (ancienne != null && ancienne != connexion)
			ancienne.fermer();
	}

	/** The connection of the data files, which queries run on when they name none. */
	public WDHF_Connexion getConnexionFichiers()
	{
		return connexionFichiers;
	}

	public void setConnexionFichiers(WDHF_Connexion connexion)
	{
		connexionFichiers = connexion;
		for (WDFichierHF f : fichiers.values())
			f.setConnexion(connexion);
	}

	// ---------------------------------------------------------------- queries

	/** Runs SQL on a connection, a data file named as on HF (its logical name, any case) reading the table it is in; a query's rows go to the data source. */
	public void executerRequete(WDSourceDonnees requete, WDHF_Connexion connexion, String sql) throws HFException
	{
		AccesBase a = connexion.getAcces();
		for (WDFichierHF f : fichiers.values())
			sql = Pattern.compile("(?i)\\b(FROM|JOIN|UPDATE|INTO)(\\s+)" + Pattern.quote(f.getString()) + "\\b").matcher(sql).replaceAll("$1$2" + Matcher.quoteReplacement(a.nomSQL(f.physique)));
		AccesBase.Resultat r = a.executer(sql);
		List<WDObjet[]> lignes = new ArrayList<>();
		for (int i = 0; r != null && i < r.lignes.size(); i++)
		{
			Object[] brute = r.lignes.get(i);
			WDObjet[] ligne = new WDObjet[brute.length];
			for (int j = 0; j < ligne.length; j++)
				ligne[j] = valeur(brute[j]);
			lignes.add(ligne);
		}
		requete.setResultat(r == null ? new String[0] : r.colonnes, lignes);
		addRequete(requete);
	}

	private static WDObjet valeur(Object brut)
	{
		if (brut instanceof Long || brut instanceof Integer || brut instanceof Short || brut instanceof Byte)
			return new WDEntier8(((Number) brut).longValue());
		if (brut instanceof Double || brut instanceof Float || brut instanceof BigDecimal)
			return new WDReel(((Number) brut).doubleValue());
		if (brut instanceof byte[])
			return new WDBuffer((byte[]) brut);
		return WDFichierHF.valeurTexte(brut);
	}

	// ---------------------------------------------------------------- errors

	public String getErreur()
	{
		return erreur;
	}

	public void setErreur(String erreur)
	{
		this.erreur = erreur == null ? "" : erreur;
	}

	/** The procedure called on an error of that code ("" removes it). */
	public void setProcedureErreur(int code, String procedure)
	{
		if (procedure.isEmpty())
			proceduresErreur.remove(code);
		else
			proceduresErreur.put(code, procedure);
	}

	public String getProcedureErreur(int code)
	{
		return proceduresErreur.get(code);
	}

	/** Closes every connection (the project ends). */
	void fermer()
	{
		for (WDHF_Connexion c : connexions.values())
			c.fermer();
	}
}
