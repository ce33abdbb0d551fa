package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.locator.HFSession;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the data layer's context. It is made on first use: the analysis is read from the application's packaged
 * file "analyse.sql" (the SQLite script of its data files), names of files, items ("File.Item") and query columns
 * ("Query.Column") become reachable by indirection, and the project's end closes the connections.
 */
public final class WDHF_Manager
{
	/** The packaged analysis. */
	static final String ANALYSE = "analyse.sql";

	private static WDHF_Contexte contexte;
	private static boolean resolveur;

	private WDHF_Manager()
	{
	}

	public static synchronized WDHF_Contexte getContexte()
	{
		if (contexte == null)
		{
			WDHF_Contexte c = new WDHF_Contexte();
			try (InputStream in = WDAppManager.getAssets().open(ANALYSE))
			{
				c.chargerAnalyse(new String(in.readAllBytes(), "UTF-8"));
			}
			catch (IOException e)
			{
				// no analysis: the application has no data file
			}
			WDProjet.getInstance().ajouterEcouteurProjet(() -> fin(c));
			if (!resolveur)
				WDIndirection.ajouterResolveur(WDHF_Manager::resoudre);
			resolveur = true;
			contexte = c;
		}
		return contexte;
	}

	private static synchronized void fin(WDHF_Contexte c)
	{
		c.fermer();
		if (contexte == c)
			contexte = null;
	}

	/** "File" (a data file), "File.Item" (an item of its buffer), "Query.Column" (a column of the current row). */
	private static WDObjet resoudre(String nom, int options)
	{
		WDHF_Contexte c = getContexte();
		int point = nom.indexOf('.');
		String source = point < 0 ? nom : nom.substring(0, point);
		WDSourceDonnees requete = c.getRequete(source);
		WDFichierHF fichier = c.getFichier(source);
		if (point < 0)
			return fichier != null ? fichier : requete;
		String rubrique = nom.substring(point + 1);
		if (requete != null)
			return requete.getValeurRubrique(rubrique);
		return fichier != null && fichier.index(rubrique) >= 0 ? fichier.getRubriqueSansCasseNiAccent(rubrique) : null;
	}

	/** The native engine could not be reached: a non-fatal error. */
	public static void handleJNIError(WDJNIException e, HFSession session)
	{
		WDErreurManager.signalError(e.getMessage());
	}
}
