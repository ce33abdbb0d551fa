package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.SourceHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDRubriqueHF;
import fr.pcsoft.wdjava.database.hf.locator.HFException;

/**
 * The language's HF functions (H*), on the data files of the analysis and on queries, over the connections'
 * databases (SQLite, or a MariaDB server for the client/server type). A function that fails answers False and
 * hErreurInfo tells why; when a server connection is lost (error 1024) the procedure given to hSurErreur is
 * called by its name, and the function is run once more if it answers "retry". Given SQL runs as written.
 */
public final class WDAPIHF
{
	/** What an error procedure answers: run the function again, or end the program. */
	private static final long REESSAYER = -2147483648L;
	private static final long FIN_PROGRAMME = -2147483644L;
	private static final int CONNEXION_PERDUE = 1024;

	private interface Action
	{
		boolean faire() throws HFException;
	}

	private WDAPIHF()
	{
	}

	private static WDHF_Contexte contexte()
	{
		return WDHF_Manager.getContexte();
	}

	private static WDObjet appel(Action action)
	{
		WDHF_Contexte c = contexte();
		c.setErreur("");
		HFException erreur;
		try
		{
			return new WDBooleen(action.faire());
		}
		catch (HFException e)
		{
			erreur = e;
		}
		if (erreur.getCode() == CONNEXION_PERDUE && reessayer(c))
		{
			try
			{
				return new WDBooleen(action.faire());
			}
			catch (HFException e)
			{
				erreur = e;
			}
		}
		erreur(c, erreur);
		return new WDBooleen(false);
	}

	private static void erreur(WDHF_Contexte c, HFException e)
	{
		c.setErreur(e.getMessage());
		WDErreurManager.handleError(e);
	}

	/** Calls the procedure of a lost connection: true when it asks to retry (after ending the program when asked). */
	private static boolean reessayer(WDHF_Contexte c)
	{
		String procedure = c.getProcedureErreur(CONNEXION_PERDUE);
		if (procedure == null)
			return false;
		WDObjet r = WDProjet.getInstance().appelProcedure(procedure);
		long choix = r == null ? 0 : r.getLong();
		if (choix == FIN_PROGRAMME)
			WDProjet.getInstance().terminer();
		return choix == REESSAYER;
	}

	// ---------------------------------------------------------------- names

	private static WDFichierHF fichier(WDObjet x) throws HFException
	{
		WDFichierHF f = x.checkType(WDFichierHF.class);
		if (f == null)
			f = contexte().getFichier(x.getString());
		if (f == null)
			throw new HFException("Unknown data file: " + x.getString(), 70000);
		return f;
	}

	/** A data file, or a query (the variable or its name). */
	private static SourceHF source(WDObjet x) throws HFException
	{
		SourceHF s = x.checkType(WDFichierHF.class);
		if (s == null)
			s = x.checkType(WDSourceDonnees.class);
		if (s == null)
			s = contexte().getRequete(x.getString());
		return s != null ? s : fichier(x);
	}

	private static WDHF_Connexion connexion(WDObjet x) throws HFException
	{
		WDHF_Connexion c = x.checkType(WDHF_Connexion.class);
		if (c != null)
		{
			contexte().addConnexion(c);
			return c;
		}
		return connexion(x.getString());
	}

	private static WDHF_Connexion connexion(String nom) throws HFException
	{
		WDHF_Connexion c = contexte().getConnexion(nom);
		if (c == null)
			throw new HFException("Unknown connection: " + nom, 70000);
		return c;
	}

	/** The data file of that name (without case or accents). */
	public static WDObjet getFichierSansCasseNiAccent(String nom)
	{
		WDFichierHF f = contexte().getFichier(nom);
		if (f == null)
			throw WDErreurManager.erreurFatale("Unknown data file: " + nom);
		return f;
	}

	/** An item named on its own (the key of a search). */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDChaine(nom);
	}

	// ---------------------------------------------------------------- connections

	public static WDObjet hDecritConnexion(WDObjet nom, String utilisateur, String motDePasse, String source, String base, String provider)
	{
		return hDecritConnexion(nom, utilisateur, motDePasse, source, base, provider, 3);
	}

	/** Describes a connection (replacing the description of that name); it opens on first use. */
	public static WDObjet hDecritConnexion(WDObjet nom, String utilisateur, String motDePasse, String source, String base, String provider, int acces)
	{
		return appel(() -> {
			WDHF_Connexion c = contexte().getConnexion(nom.getString());
			if (c == null)
				c = new WDHF_Connexion(nom.getString());
			c.decrire(utilisateur, motDePasse, source, base, provider);
			contexte().addConnexion(c);
			return true;
		});
	}

	public static WDObjet hOuvreConnexion(WDObjet connexion)
	{
		return appel(() -> {
			connexion(connexion).ouvrir(false);
			return true;
		});
	}

	public static WDObjet hFermeConnexion(WDObjet connexion)
	{
		return appel(() -> {
			connexion(connexion).fermer();
			return true;
		});
	}

	/** Gives a data file ("*": every file, and the queries that name no connection) a connection. */
	public static WDObjet hChangeConnexion(WDObjet fichier, WDObjet connexion)
	{
		return appel(() -> {
			WDHF_Connexion c = connexion(connexion);
			if (fichier.getString().equals("*"))
				contexte().setConnexionFichiers(c);
			else
				fichier(fichier).setConnexion(c);
			return true;
		});
	}

	/** Gives a data file its table's name in the database ("" for its own name). */
	public static WDObjet hChangeNom(WDObjet fichier, String nom)
	{
		return appel(() -> {
			fichier(fichier).setNomPhysique(nom);
			return true;
		});
	}

	/** Creates a data file ("*": every one) in its connection's database when missing. */
	public static WDObjet hCreationSiInexistant(WDObjet fichier)
	{
		return appel(() -> {
			if (fichier.getString().equals("*"))
			{
				for (WDFichierHF f : contexte().getFichiers())
					f.creerSiInexistant();
			}
			else
				fichier(fichier).creerSiInexistant();
			return true;
		});
	}

	/** Opens again the server connections that were open. */
	public static WDObjet hReconnecte()
	{
		return appel(() -> {
			for (WDHF_Connexion c : contexte().getConnexions())
			{
				if (c.isClientServeur() && c.isOuverte())
				{
					c.fermer();
					c.ouvrir(false);
				}
			}
			return true;
		});
	}

	/** The procedure called (by its name) on an error of that code, whatever the file. */
	public static WDObjet hSurErreur(WDObjet fichier, int code, WDObjet procedure)
	{
		contexte().setProcedureErreur(code, procedure.getString());
		return new WDBooleen(true);
	}

	public static WDObjet hErreurInfo()
	{
		return new WDChaine(contexte().getErreur());
	}

	public static WDObjet hErreurInfo(int information)
	{
		return hErreurInfo();
	}

	// ---------------------------------------------------------------- queries

	/** Runs SQL as written on the named connection, its rows going to the query (a variable or a name). */
	public static WDObjet hExecuteRequeteSQL(WDObjet requete, String connexion, int mode, String sql)
	{
		return appel(() -> {
			contexte().executerRequete(declarer(requete), connexion(connexion), sql);
			return true;
		});
	}

	/** The same on the data files' connection. */
	public static WDObjet hExecuteRequeteSQL(WDObjet requete, String sql)
	{
		return appel(() -> {
			WDHF_Connexion c = contexte().getConnexionFichiers();
			if (c == null)
				throw new HFException("No connection", 70000);
			contexte().executerRequete(declarer(requete), c, sql);
			return true;
		});
	}

	private static WDSourceDonnees declarer(WDObjet requete)
	{
		WDSourceDonnees r = requete.checkType(WDSourceDonnees.class);
		if (r == null)
			r = contexte().getRequete(requete.getString());
		return r != null ? r : new WDSourceDonnees(requete.getString());
	}

	/** Forgets a query and its rows (a name no query has is nothing to forget). */
	public static WDObjet hAnnuleDeclaration(WDObjet requete)
	{
		return appel(() -> {
			WDSourceDonnees r = requete.checkType(WDSourceDonnees.class);
			if (r == null)
				r = contexte().getRequete(requete.getString());
			if (r != null)
				contexte().supprimerRequete(r);
			return true;
		});
	}

	/** The items of a file or the columns of a query, one a line. */
	public static WDObjet hListeRubrique(WDObjet source)
	{
		try
		{
			return new WDChaine(String.join("\r\n", source(source).getRubriques()));
		}
		catch (HFException e)
		{
			erreur(contexte(), e);
			return new WDChaine("");
		}
	}

	// ---------------------------------------------------------------- records

	public static WDObjet hLitPremier(WDObjet source)
	{
		return appel(() -> source(source).lirePremier());
	}

	public static WDObjet hLitSuivant(WDObjet source)
	{
		return appel(() -> source(source).lireSuivant());
	}

	/** True when the last read found no record (an unknown source is outside too). */
	public static WDObjet hEnDehors(WDObjet source)
	{
		try
		{
			return new WDBooleen(source(source).isEnDehors());
		}
		catch (HFException e)
		{
			erreur(contexte(), e);
			return new WDBooleen(true);
		}
	}

	/** Reads the first record whose item has the value: true when found. */
	public static WDObjet hLitRecherche(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		return appel(() -> {
			WDRubriqueHF r = rubrique.checkType(WDRubriqueHF.class);
			return fichier(fichier).lireRecherche(r != null ? r.getNom().getString() : rubrique.getString(), valeur);
		});
	}

	/** Reads the current record again. */
	public static WDObjet hLit(WDObjet fichier)
	{
		return appel(() -> fichier(fichier).lire());
	}

	public static WDObjet hRaz(WDObjet fichier)
	{
		return appel(() -> {
			fichier(fichier).raz();
			return true;
		});
	}

	public static WDObjet hAjoute(WDObjet fichier)
	{
		return appel(() -> fichier(fichier).ajoute());
	}

	public static WDObjet hModifie(WDObjet fichier)
	{
		return appel(() -> fichier(fichier).modifie());
	}

	/** Copies the current record of a file or a query into a file's buffer. */
	public static WDObjet hCopieEnreg(WDObjet destination, WDObjet source)
	{
		return appel(() -> {
			fichier(destination).copieDe(source(source));
			return true;
		});
	}
}
