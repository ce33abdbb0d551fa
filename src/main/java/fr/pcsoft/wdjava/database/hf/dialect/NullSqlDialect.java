/*
 * Implements the dialect contract with inert results, for code paths that need a dialect object
 * but no real database. Probes return fixed values, no connection is touched, and most SQL
 * builders return null, so callers must tolerate null statements. Only getColumnList and
 * buildIndexSql produce text, both built by concatenation with entries of the class-level string
 * table.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;

import java.util.Iterator;

public class NullSqlDialect
		extends BaseDialect
		implements DatabaseDialect
{
	/**
	 * Entries are read only by index 0 to 5.
	 */
	private static final String[] STRINGS = {unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
			unmask(prepare("")),
			unmask(prepare(""))};

	// Decodes an entry of the obfuscated string table
	private static String unmask(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			// Positional XOR with this class's own five keys; positions 1 and 3 share key 118.
			switch (i % 5)
			{
				case 0:
					key = 22;
					break;
				case 1:
					key = 118;
					break;
				case 2:
					key = 112;
					break;
				case 3:
					key = 118;
					break;
				default:
					key = 123;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		// Single-character inputs are XORed with 0x7b first.
		if (chars.length == 1)
		{
			chars[0] ^= 0x7b;
		}
		return chars;
	}

	@Override
	public long getMaxValue(Table table, Column col)
	{
		// Always 0, so callers see an empty sequence rather than the -1 failure value used by the
		// other dialects.
		return 0;
	}

	@Override
	public String getColumnList(Table table)
	{
		StringBuffer res = new StringBuffer();
		// The list begins with a space and follows the key order of the column map, with entries
		// separated as the loop appends them.
		res.append(" ");
		int i = 0;
		Iterator it = table.getColumns().keySet().iterator();
		while (it.hasNext())
		{
			if (i > 0)
				res.append("");
			res.append("").append(it.next()).append("");
			i++;
		}
		return res.toString();
	}

	@Override
	public String buildIndexSql(String columnList, String name, String tableName, String schema, int type)
	{
		StringBuffer buf = new StringBuffer("");

		// The first argument is placed right after entry 2, and the name, table and schema are
		// appended back to back, ending with the numeric type and entry 0.
		buf.append(STRINGS[2]).append(columnList).append(STRINGS[3]);
		buf.append(name).append(tableName).append(schema).append(STRINGS[1]);
		buf.append(type).append(STRINGS[0]);

		return buf.toString();
	}

	@Override
	public String buildSequenceSql(	String sequenceName, String runnerField, String indexName, String descriptionField,
																	long start, long end,
																	String runnerSchema, boolean bReset)
	{
		// Callers get null here and from the other builders below, never an empty statement.
		return null;
	}

	@Override
	public String qualifyName(String name)
	{
		return null;
	}

	@Override
	public String[] buildCreateTableSql(Table table)
	{
		return null;
	}

	@Override
	public boolean isAutoIncrement(Table table, Column col)
	{
		return false;
	}

	@Override
	public String buildColumnDefinition(Table table, Column col)
	{
		return null;
	}

	@Override
	public int getErrorType()
	{
		// No error is ever recorded, so 0 is reported unconditionally.
		return 0;
	}

	@Override
	public String getProductName()
	{
		return STRINGS[4];
	}

	public String getUrlPrefix()
	{
		return STRINGS[5];
	}

	@Override
	public boolean isRemote()
	{
		// Reports a local, non-remote source, unlike the JDBC-backed dialects.
		return false;
	}
}
