/*
 * Opens an SQLite file through Android's SQLiteDatabase and maps the AccesBase calls onto it.
 * Reads bind every parameter as text and copy each cursor row into Object values chosen by each
 * cell's storage type. Writes bind parameters by their Java type. Each SQLiteException becomes an
 * HFException with code 70000.
 */
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.database.hf.locator.HFException;

import java.io.File;
import java.util.List;

/** A connection's data in an SQLite file, through Android's own SQLite. */
final class AccesSQLite extends AccesBase
{
	private final SQLiteDatabase db;

	AccesSQLite(File fichier, boolean creer) throws HFException
	{
		// When creation is not asked for, a missing file is reported here before any open is
		// tried.
		if (!creer && !fichier.exists())
			throw new HFException("The database " + fichier + " does not exist", ERREUR_BASE);
		try
		{
			db = SQLiteDatabase.openDatabase(fichier.getPath(), null, SQLiteDatabase.OPEN_READWRITE | (creer ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
		}
		catch (SQLiteException e)
		{
			throw erreur(e);
		}
	}

	@Override
	Resultat lire(String sql, Object... params) throws HFException
	{
		String[] args = new String[params.length];
		for (int i = 0; i < args.length; i++)
			args[i] = String.valueOf(params[i]);
		try (Cursor c = db.rawQuery(sql, args))
		{
			Resultat r = new Resultat(c.getColumnNames());
			while (c.moveToNext())
			{
				Object[] ligne = new Object[r.colonnes.length];
				for (int i = 0; i < ligne.length; i++)
				{
					switch (c.getType(i))
					{
						// A NULL cell leaves its slot null.
						case Cursor.FIELD_TYPE_NULL: break;
						case Cursor.FIELD_TYPE_INTEGER: ligne[i] = c.getLong(i); break;
						case Cursor.FIELD_TYPE_FLOAT: ligne[i] = c.getDouble(i); break;
						case Cursor.FIELD_TYPE_BLOB: ligne[i] = c.getBlob(i); break;
						default: ligne[i] = c.getString(i); break;
					}
				}
				r.lignes.add(ligne);
			}
			return r;
		}
		catch (SQLiteException e)
		{
			throw erreur(e);
		}
	}

	@Override
	long ecrire(String sql, Object... params) throws HFException
	{
		try (SQLiteStatement st = db.compileStatement(sql))
		{
			for (int i = 0; i < params.length; i++)
			{
				Object p = params[i];
				if (p == null)
					st.bindNull(i + 1);
				else if (p instanceof Long || p instanceof Integer)
					st.bindLong(i + 1, ((Number) p).longValue());
				else if (p instanceof Double)
					st.bindDouble(i + 1, (Double) p);
				else if (p instanceof byte[])
					st.bindBlob(i + 1, (byte[]) p);
				else
					st.bindString(i + 1, p.toString());
			}
			// Statements starting with INSERT, in any case and after leading spaces, answer the
			// new row id; the others answer the count of changed rows.
			return sql.trim().regionMatches(true, 0, "INSERT", 0, 6) ? st.executeInsert() : st.executeUpdateDelete();
		}
		catch (SQLiteException e)
		{
			throw erreur(e);
		}
	}

	@Override
	Resultat executer(String sql) throws HFException
	{
		int type = DatabaseUtils.getSqlStatementType(sql);
		if (type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA)
			return lire(sql);
		try
		{
			db.execSQL(sql);
			return null;
		}
		catch (SQLiteException e)
		{
			throw erreur(e);
		}
	}

	@Override
	String nomSQL(String nom)
	{
		return "\"" + nom.replace("\"", "\"\"") + "\"";
	}

	@Override
	boolean tableExiste(String nom) throws HFException
	{
		// COLLATE NOCASE matches the table name without regard to case.
		return !lire("SELECT name FROM sqlite_master WHERE type='table' AND name=? COLLATE NOCASE", nom).lignes.isEmpty();
	}

	@Override
	void creer(Table table, String physique, List<String> script) throws HFException
	{
		// Each script statement is moved to the physical name by replacing the quoted logical
		// name, so the script has to quote that name the way nomSQL does.
		for (String instruction : script)
			executer(instruction.replace(nomSQL(table.getName()), nomSQL(physique)));
	}

	@Override
	void fermer()
	{
		db.close();
	}

	private static HFException erreur(SQLiteException e)
	{
		return new HFException(e.getMessage(), ERREUR_BASE);
	}
}
