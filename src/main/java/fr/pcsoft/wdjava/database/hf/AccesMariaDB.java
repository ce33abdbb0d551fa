/*
 * Connects to a MariaDB server through its JDBC driver, creates and selects the named database,
 * then runs parameterised reads and writes, plain statements and table creation on that one
 * connection. Each query result is copied whole into a Resultat by lignes, so no ResultSet
 * outlives its call. SQL failures become HFException with code 1024 when the connection is judged
 * lost and 70000 otherwise.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.locator.HFException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

/**
 * A client/server connection's database on a MariaDB server (standing in for the HF server), over JDBC. The
 * database is created on the server when it does not exist yet. Dates and times are kept as text, as on SQLite.
 */
final class AccesMariaDB extends AccesBase
{
	private final Connection cnx;

	/** The server is "host" or "host:port" (the port given apart serves when the server names none). */
	AccesMariaDB(String serveur, int port, String utilisateur, String motDePasse, String base) throws HFException
	{
		Properties p = new Properties();
		p.setProperty("user", utilisateur);
		p.setProperty("password", motDePasse);
		// A port is appended only when the server text has no colon and the port is positive: "db"
		// with 3307 gives "db:3307", while "db:3306" with 3307 stays "db:3306".
		String hote = serveur.contains(":") || port <= 0 ? serveur : serveur + ":" + port;
		try
		{
			// The URL names no database, so the database can be created before it is selected.
			cnx = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://" + hote + "/", p);
			if (!base.isEmpty())
			{
				try (Statement st = cnx.createStatement())
				{
					st.execute("CREATE DATABASE IF NOT EXISTS " + nomSQL(base));
				}
				// Selects the database for every later statement; with an empty name no database
				// is selected.
				cnx.setCatalog(base);
			}
		}
		catch (SQLException e)
		{
			throw new HFException(e.getMessage(), ERREUR_BASE);
		}
	}

	@Override
	Resultat lire(String sql, Object... params) throws HFException
	{
		try (PreparedStatement st = cnx.prepareStatement(sql))
		{
			for (int i = 0; i < params.length; i++)
				st.setObject(i + 1, params[i]);
			try (ResultSet rs = st.executeQuery())
			{
				return lignes(rs);
			}
		}
		catch (SQLException e)
		{
			throw erreur(e);
		}
	}

	@Override
	long ecrire(String sql, Object... params) throws HFException
	{
		try (PreparedStatement st = cnx.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS))
		{
			for (int i = 0; i < params.length; i++)
				st.setObject(i + 1, params[i]);
			long n = st.executeUpdate();
			try (ResultSet cles = st.getGeneratedKeys())
			{
				// The generated key when the driver returns one, as for an INSERT into an
				// AUTO_INCREMENT table; otherwise the count of affected rows, as for UPDATE or
				// DELETE.
				return cles.next() ? cles.getLong(1) : n;
			}
		}
		catch (SQLException e)
		{
			throw erreur(e);
		}
	}

	@Override
	Resultat executer(String sql) throws HFException
	{
		try (Statement st = cnx.createStatement())
		{
			// execute answers false when the statement gives an update count rather than rows, and
			// then the result is null.
			if (!st.execute(sql))
				return null;
			try (ResultSet rs = st.getResultSet())
			{
				return lignes(rs);
			}
		}
		catch (SQLException e)
		{
			throw erreur(e);
		}
	}

	private static Resultat lignes(ResultSet rs) throws SQLException
	{
		ResultSetMetaData md = rs.getMetaData();
		String[] colonnes = new String[md.getColumnCount()];
		for (int i = 0; i < colonnes.length; i++)
			colonnes[i] = md.getColumnLabel(i + 1);
		Resultat r = new Resultat(colonnes);
		while (rs.next())
		{
			Object[] ligne = new Object[colonnes.length];
			for (int i = 0; i < ligne.length; i++)
				ligne[i] = rs.getObject(i + 1);
			r.lignes.add(ligne);
		}
		return r;
	}

	@Override
	String nomSQL(String nom)
	{
		return "`" + nom.replace("`", "``") + "`";
	}

	@Override
	boolean tableExiste(String nom) throws HFException
	{
		// DATABASE() limits the lookup to the database selected in the constructor.
		return !lire("SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = ?", nom).lignes.isEmpty();
	}

	@Override
	void creer(Table table, String physique, List<String> script) throws HFException
	{
		StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(nomSQL(physique)).append(" (");
		for (Column c : table.getColumns().values())
		{
			sb.append(nomSQL(c.getName())).append(' ').append(typeSQL(c));
			if (c.isIdentity())
				sb.append(" AUTO_INCREMENT");
			if (c.isPrimaryKey())
				sb.append(" PRIMARY KEY");
			sb.append(", ");
		}
		for (Column c : table.getColumns().values())
			if (c.isIndexed())
				sb.append("INDEX (").append(nomSQL(c.getName())).append("), ");
		// Removes the trailing ", " left by the last column or index clause before the closing
		// parenthesis.
		sb.setLength(sb.length() - 2);
		executer(sb.append(")").toString());
	}

	/**
	 * Codes follow Column: 5 integer, 7 real, 2 text of the column's size, 34 date in 10
	 * characters, 14 time in 8; any other code, such as 12, becomes TEXT.
	 */
	private static String typeSQL(Column c)
	{
		switch (c.getType())
		{
			case 5: return "BIGINT";
			case 7: return "DOUBLE";
			case 2: return "VARCHAR(" + c.getSize() + ")";
			case 34: return "VARCHAR(10)";
			case 14: return "VARCHAR(8)";
			default: return "TEXT";
		}
	}

	@Override
	void fermer()
	{
		try
		{
			cnx.close();
		}
		catch (SQLException e)
		{
			// the connection is dropped either way
		}
	}

	/** A lost connection is HF error 1024 (the code hSurErreur handlers are registered for). */
	private HFException erreur(SQLException e)
	{
		boolean perdue;
		try
		{
			// A connection exception, or a connection that fails a two-second validity check,
			// counts as lost; if the check itself throws, the connection is treated as lost as
			// well.
			perdue = e instanceof SQLNonTransientConnectionException || !cnx.isValid(2);
		}
		catch (SQLException x)
		{
			perdue = true;
		}
		return new HFException(e.getMessage(), perdue ? CONNEXION_PERDUE : ERREUR_BASE);
	}
}
