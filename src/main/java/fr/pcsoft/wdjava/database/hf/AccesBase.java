package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.locator.HFException;

import java.util.ArrayList;
import java.util.List;

/** A database open for a connection: SQLite on the device, or a MariaDB server standing in for the HF server. */
abstract class AccesBase
{
	/** HF code of a lost server connection. */
	static final int CONNEXION_PERDUE = 1024;
	/** HF code of the other errors of the database. */
	static final int ERREUR_BASE = 70000;

	/** Rows of a query: the column names and the values as the database gives them. */
	static final class Resultat
	{
		final String[] colonnes;
		final List<Object[]> lignes = new ArrayList<>();

		Resultat(String[] colonnes)
		{
			this.colonnes = colonnes;
		}
	}

	/** Runs a query with its values as parameters. */
	abstract Resultat lire(String sql, Object... params) throws HFException;

	/** Runs an INSERT (answers the new record's key), an UPDATE or a DELETE, with its values as parameters. */
	abstract long ecrire(String sql, Object... params) throws HFException;

	/** Runs SQL as it is written: the rows of a query, null for another statement. */
	abstract Resultat executer(String sql) throws HFException;

	/** A table or column name quoted for this database. */
	abstract String nomSQL(String nom);

	abstract boolean tableExiste(String nom) throws HFException;

	/** Creates a file's table under its physical name (the analysis' SQLite script serves SQLite). */
	abstract void creer(Table table, String physique, List<String> script) throws HFException;

	abstract void fermer();
}
