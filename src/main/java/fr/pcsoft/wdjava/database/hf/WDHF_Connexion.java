package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.locator.HFException;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * A connection of the data layer (the language's Connection type): its name, its provider and where its data
 * is. "WinDevSQLite": an SQLite file; "WinDevHF7": a folder holding the data (an SQLite file, and one marker file
 * "name.fic" a data file, by which the application tells the files exist); "WinDevClientServeurHF": a database on
 * a server ("host[:port]"), which a MariaDB server stands in for. Read as text, it is its name.
 */
public class WDHF_Connexion extends WDObjet
{
	static final String SQLITE = "WinDevSQLite";
	static final String HF7 = "WinDevHF7";
	static final String CLIENT_SERVEUR = "WinDevClientServeurHF";

	private final String nom;
	private String provider = "";
	private String utilisateur = "";
	private String motDePasse = "";
	private String serveur = "";
	private String baseDeDonnees = "";
	private int port;
	private AccesBase acces;

	public WDHF_Connexion(String nom)
	{
		this.nom = nom;
	}

	/** As the connection description gives it: a name and the server's port. */
	public WDHF_Connexion(String nom, int port)
	{
		this(nom);
		this.port = port;
	}

	@Override
	public String getString()
	{
		return nom;
	}

	@Override
	public String getNomType()
	{
		return "Connexion";
	}

	@Override public void setProvider(String provider) { this.provider = provider; }
	@Override public void setUtilisateur(String utilisateur) { this.utilisateur = utilisateur; }
	@Override public void setMotDePasse(WDObjet motDePasse) { this.motDePasse = motDePasse.getString(); }
	@Override public void setServeur(String serveur) { this.serveur = serveur; }
	@Override public void setBaseDeDonnees(String base) { baseDeDonnees = base; }

	// The same properties under the names the connection description reader gives them.
	public void setUser(String utilisateur) { setUtilisateur(utilisateur); }
	public void setData(String motDePasse) { this.motDePasse = motDePasse; }
	public void setServer(String serveur) { setServeur(serveur); }
	public void setConnectionValue(String base) { setBaseDeDonnees(base); }

	public boolean isClientServeur()
	{
		return CLIENT_SERVEUR.equalsIgnoreCase(provider);
	}

	public boolean isOuverte()
	{
		return acces != null;
	}

	/**
	 * Opens the data. Without creation an SQLite file or an HF folder must exist already; a server database is
	 * created when it does not exist yet.
	 */
	public void ouvrir(boolean creer) throws HFException
	{
		if (acces != null)
			return;
		if (isClientServeur())
			acces = new AccesMariaDB(serveur, port, utilisateur, motDePasse, baseDeDonnees);
		else if (SQLITE.equalsIgnoreCase(provider))
			acces = new AccesSQLite(FileHelper.getFile(serveur), creer);
		else if (HF7.equalsIgnoreCase(provider))
		{
			File rep = FileHelper.getFile(serveur);
			if (!rep.isDirectory() && !(creer && rep.mkdirs()))
				throw new HFException("The folder " + rep + " does not exist", AccesBase.ERREUR_BASE);
			acces = new AccesSQLite(new File(rep, "donnees.hfd"), true);
		}
		else
			throw new HFException("Unknown provider: " + provider, AccesBase.ERREUR_BASE);
	}

	public void fermer()
	{
		if (acces != null)
			acces.fermer();
		acces = null;
	}

	/** The open database (opened on first use). */
	AccesBase getAcces() throws HFException
	{
		ouvrir(false);
		return acces;
	}

	/** Takes a new description: the connection is closed until it is used again. */
	public void decrire(String utilisateur, String motDePasse, String source, String base, String provider) throws HFException
	{
		if (!SQLITE.equalsIgnoreCase(provider) && !HF7.equalsIgnoreCase(provider) && !CLIENT_SERVEUR.equalsIgnoreCase(provider))
			throw new HFException("Unknown provider: " + provider, AccesBase.ERREUR_BASE);
		fermer();
		this.utilisateur = utilisateur;
		this.motDePasse = motDePasse;
		serveur = source;
		baseDeDonnees = base;
		this.provider = provider;
	}

	/** Creates a data file's table when it is missing (and, in an HF folder, its marker file). */
	void creerFichier(Table table, String physique, List<String> script) throws HFException
	{
		ouvrir(true);
		if (!acces.tableExiste(physique))
			acces.creer(table, physique, script);
		if (HF7.equalsIgnoreCase(provider))
		{
			try
			{
				new File(FileHelper.getFile(serveur), table.getName().toLowerCase() + ".fic").createNewFile();
			}
			catch (IOException e)
			{
				throw new HFException(e.getMessage(), AccesBase.ERREUR_BASE);
			}
		}
	}
}
