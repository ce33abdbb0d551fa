/*
 * Builds MySQL-flavoured SQL on top of the base dialect, assembling statements by concatenating
 * entries of a class-level string table with table, column and index names. buildCreateTableSql
 * drives the DDL: for each column it calls buildColumnDefinition and gathers key and index clauses
 * in a second buffer. These are joined only after the column list's trailing comma is stripped.
 * The two probes run queries on the inherited connection and store failures in errorCode and
 * errorMessage, and getErrorType translates the stored vendor code into the shared error
 * categories.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

public class MySqlDialect
		extends BaseDialect
		implements DatabaseDialect
{
	/**
	 * Entries are addressed only by index, up to 38, so the array's order is part of every
	 * method's output.
	 */
	private static final String[] STRINGS = {unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
			unmask(prepare(""))};

	// Decodes an entry of the obfuscated string table
	private static String unmask(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			// Same positional XOR scheme as the other dialects but with this class's own five
			// keys; position 7 uses key 112 because 7 % 5 is 2.
			switch (i % 5)
			{
				case 0:
					key = 10;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 112;
					break;
				case 3:
					key = 18;
					break;
				default:
					key = 117;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		// Single-character inputs get an extra XOR with 0x75 before unmask runs.
		if (chars.length == 1)
		{
			chars[0] ^= 0x75;
		}
		return chars;
	}

	@Override
	public long getMaxValue(Table table, Column col)
	{
		long lRet = -1;
		Statement stmt = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append(STRINGS[4]).append(col.getSqlName(true, this));
			sb.append(STRINGS[5]).append(table.getSqlName(true, this));
			stmt = connection.createStatement();
			stmt.executeQuery(sb.toString());
			// An empty result gives 0; -1 is reserved for failure.
			return stmt.getResultSet().next() ? stmt.getResultSet().getLong(1) : 0;
		}
		catch (SQLException e)
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			// Because the return below sits in finally, a failed close overrides a successful read
			// and reports -1.
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (SQLException e)
				{
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
					// a failed close reports -1
					return lRet;
				}
			}
		}
		return lRet;
	}

	@Override
	public String buildIndexSql(String name, String tableName, String columnList, String schema, int type)
	{
		StringBuffer buf = new StringBuffer( "" );

		// The arguments are appended one after another with no separator added here, so any
		// spacing or parentheses must already be in them or in the table entries.
		buf.append(STRINGS[8]).append( name );
		buf.append(STRINGS[3]);
		buf.append(tableName);
		buf.append(columnList);
		buf.append( schema );
		// The type suffix is added for 0 and above and omitted for -1. For example, type 3 appends
		// entry 7 followed by "3".
		if (type > -1)
			buf.append(STRINGS[7]).append(type);

		return buf.toString();
	}

	@Override
	public String buildSequenceSql(	String sequenceName,
									String runnerField,
									String indexName,
									String descriptionField,
									long start,
									long end,
									String runnerSchema,
									boolean bReset)
	{
		StringBuffer buf = new StringBuffer("");

		// start and end are appended as decimal numbers, separated by entry 6.
		buf.append(STRINGS[8]);
		buf.append(sequenceName);
		buf.append(STRINGS[3]);
		buf.append(runnerField);
		buf.append(indexName);
		buf.append(descriptionField);
		buf.append(STRINGS[7]).append(start);
		buf.append(STRINGS[6]).append(end);

		return buf.toString();
	}

	@Override
	public boolean appendIndex(String columnList, int type)
	{
		// Only a positive type is appended to the column list, so type 0 passes through unchanged,
		// unlike buildIndexSql, which appends 0.
		return super.appendIndex( type > 0 ? columnList + STRINGS[7] + type : columnList, type );
	}

	@Override
	public String qualifyName(String name)
	{
		// Qualification is a plain prefix with entry 38; the name is not checked or escaped.
		return STRINGS[38] + name;
	}

	@Override
	public String[] buildCreateTableSql(Table table)
	{
		StringBuffer buf = new StringBuffer(STRINGS[35]);
		buf.append(table.getSqlName(true, this)).append("");

		StringBuffer idx = new StringBuffer();
		boolean bPkDefined = false;
		String currentCol;
		// Index columns add no definition of their own; they contribute only to the index buffer.
		// Every other column's definition is followed by the entry 6 separator.
		for (Column col : (Collection<Column>) table.getColumns().values())
		{
			if (!col.isIndex())
			{
				buf.append(buildColumnDefinition( table, col ));
				buf.append(STRINGS[6]);
			}
			if (col.isPrimaryKey())
			{
				// The first primary-key column opens the key clause with entry 34, and later key
				// columns get entry 37 instead.
				if (!bPkDefined)
				{
					bPkDefined = true;
					idx.append(STRINGS[34]);
				}
				else
					idx.append(STRINGS[37]);
			}
			else
				if (col.isIdentity())
				{
					// An identity column takes the entry 34 clause only if no key has been opened
					// yet and the table has no primary key at all. Otherwise it falls back to
					// entry 37.
					if (!bPkDefined && !table.hasPrimaryKey())
					{
						bPkDefined = true;
						idx.append(STRINGS[34]);
					}
					else
						idx.append(STRINGS[37]);
				}
				else
					if (col.getConstraint() == 1)
						idx.append(STRINGS[37]);
					else
						if (col.getConstraint() == 2)
							idx.append(STRINGS[33]);

			if (col.isIndex())
			{
				idx.append(col.getSqlName(true, this)).append("");
				// The index's member columns are taken from the key set of getIndexColumns and
				// joined with entry 6; the first entry gets no leading separator.
				Iterator it = col.getIndexColumns().keySet().iterator();
				int i = 0;
				while (it.hasNext())
				{
					currentCol = (String) it.next();
					if (i > 0)
						idx.append(STRINGS[6]);
					idx.append(currentCol);
					i++;
				}
				idx.append("");
			}
			else
				if (col.isIndexed() || col.isPrimaryKey())
				{
					idx.append("").append(col.getSqlName(true, this));

					int columnType = col.getType();
					// Mirrors buildColumnDefinition: types 2 and 39 longer than 256 are declared
					// with entry 31, and here their size is emitted followed by entry 36.
					if ((columnType == 2 || columnType == 39) && col.getSize() > 256)
						idx.append("").append(col.getSize()).append(STRINGS[36]);
					else
						idx.append("");
				}
		}

		// drop the trailing comma of the column list
		String sql = buf.toString().trim();
		// Only one trailing comma is removed, and only if it is the last non-space character.
		if (sql.lastIndexOf(',') == sql.length() - 1)
			sql = sql.substring( 0, sql.length() - 1 );

		buf = new StringBuffer(sql + idx.toString().trim());
		// A single statement is returned in a one-element array.
		return new String[] { buf.toString() + "" };
	}

	@Override
	public boolean isAutoIncrement(Table table, Column col)
	{
		boolean bRet = false;

		Statement st = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append(STRINGS[1]).append(col.getSqlName(true, this));
			sb.append(STRINGS[3]).append(table.getSqlName(true, this));
			sb.append(STRINGS[2]);
			st = connection.createStatement();
			st.executeQuery(sb.toString());
			// Only metadata is read and no row is fetched, so the answer works on an empty table;
			// any failure leaves false.
			bRet = st.getResultSet().getMetaData().isAutoIncrement(1);
		}
		catch (SQLException e)
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			if (st != null)
			{
				try
				{
					st.close();
				}
				catch (SQLException e)
				{
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
				}
			}
		}
		return bRet;
	}

	@Override
	public String buildColumnDefinition(Table table, Column col)
	{
		boolean bAppendDefault = true;
		StringBuffer buf = new StringBuffer("");

		// Nom de la colonne
		buf.append(col.getSqlName(true, this)).append(" ");

		// Type codes with no case append nothing after the name, yet still get the default or
		// nullable clause.
		switch (col.getType())
		{
			case 2:
			case 39:
				int iSize = col.getSize();
				// A size of 256 or less is declared with entry 21 and the size, for example 100
				// gives entry 21 followed by "100". Larger sizes switch to entry 31 and drop the
				// default.
				if (iSize > 256)
				{
					buf.append(STRINGS[31]);
					bAppendDefault = false;
				}
				else
				{
					buf.append(STRINGS[21]).append(iSize).append("");
				}
				break;
			case 3:
				buf.append(STRINGS[25]);
				break;
			case 4:
				buf.append(STRINGS[24]);
				break;
			case 5:
				buf.append(STRINGS[28]);
				break;
			case 6:
				buf.append(STRINGS[22]);
				break;
			case 7:
			case 41:
				buf.append(STRINGS[10]);
				break;
			case 9:
				buf.append(STRINGS[29]);
				break;
			case 11:
				buf.append(STRINGS[12]);
				break;
			case 12:
				buf.append(STRINGS[26]);
				break;
			case 14:
				buf.append(STRINGS[14]);
				break;
			case 17:
				buf.append(STRINGS[23]);
				break;
			case 24:
				buf.append(STRINGS[20]);
				// Types 24 and 38, like the long text branch, never get a default clause.
				bAppendDefault = false;
				break;
			case 25:
				buf.append(STRINGS[16]);
				break;
			case 26:
				buf.append(STRINGS[17]);
				break;
			case 27:
				buf.append(STRINGS[19]);
				break;
			case 28:
				buf.append(STRINGS[21]).append(col.getSize()).append("");
				break;
			case 29:
			case 40:
				buf.append(STRINGS[11]);
				break;
			case 30:
				buf.append(STRINGS[18]);
				break;
			case 34:
				buf.append(STRINGS[30]);
				break;
			case 35:
				buf.append(STRINGS[28]);
				break;
			case 36:
				buf.append(STRINGS[27]);
				break;
			case 37:
				buf.append(STRINGS[24]);
				break;
			case 38:
				buf.append(STRINGS[15]);
				bAppendDefault = false;
				break;
			default:
				break;
		}

		// Valeur par défaut
		Object defaultVal = col.getDefaultValue();
		// A default is written only when one exists and the type allows it. Otherwise a nullable
		// column gets entry 13, so a nullable column with a default loses the entry 13 clause.
		if ((null != defaultVal) && bAppendDefault)
		{
			buf.append(STRINGS[32]).append(formatValue(col, defaultVal, 0));
		}
		else
			if (col.isNullable())
				buf.append(STRINGS[13]);

		return buf.toString();
	}

	@Override
	public int getErrorType()
	{
		int iRet;
		// Maps the stored vendor code onto the same categories the generic dialect uses (1, 3,
		// 70018), with 99 for anything unlisted.
		switch (errorCode)
		{
			case 1062:
				iRet = 1;
				break;
			case 1146:
				iRet = 70018;
				break;
			case 1054:
				iRet = 3;
				break;
			default:
				iRet = 99;
				break;
		}
		return iRet;
	}

	@Override
	public String getProductName()
	{
		return STRINGS[0];
	}

	@Override
	public boolean isRemote()
	{
		return true;
	}

	/**
	 * Not an override; it is available only through this concrete type.
	 */
	public String getUrlPrefix()
	{
		return STRINGS[9];
	}

}
