package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.IndexScriptBuilder;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.ExpressionParser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.JDBCType;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SQL dialects: the JDBC connection, the last SQL error, and what every dialect shares. The
 * HyperFile dialect names some operations differently from the others (queryLongValue, buildCreateTableStatements,
 * buildIndexStatement, buildConditionalIndex, openConnection); each pair is one operation, so each name here
 * hands on to the other and a dialect overrides the one it knows.
 */
public abstract class BaseDialect implements DatabaseDialect
{
	protected Connection connection;
	protected int errorCode;
	protected String errorMessage;
	private final List<String> indexes = new ArrayList<>();

	// ---------------------------------------------------------------- connection and statements

	/** Opens the JDBC connection (the driver class is loaded when named). */
	public boolean connectDatabase(String url, String user, String pwd, String defaultDatabase, String driver)
	{
		try
		{
			if (driver != null && !driver.isEmpty())
				Class.forName(driver);
			connection = DriverManager.getConnection(url, user, pwd);
			return true;
		}
		catch (SQLException e)
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		catch (ClassNotFoundException e)
		{
			errorMessage = e.getLocalizedMessage();
		}
		return false;
	}

	public boolean openConnection(String driver, String user, String pwd, String url, String options)
	{
		return connectDatabase(url, user, pwd, "", driver);
	}

	/** Runs a statement with its values as parameters. */
	public boolean executeWithParams(String sql, Object[] params)
	{
		try (PreparedStatement st = connection.prepareStatement(sql))
		{
			for (int i = 0; params != null && i < params.length; i++)
				st.setObject(i + 1, params[i]);
			st.execute();
			return true;
		}
		catch (SQLException e)
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			return false;
		}
	}

	/** Records the column list of an index to create with the table. */
	public boolean appendIndex(String columnList, int type)
	{
		return indexes.add(columnList);
	}

	/** What a column adds to a table's creation: its index when it is indexed. */
	protected String buildExtraStatement(Table table, Column col)
	{
		return col.isIndexed() ? IndexScriptBuilder.buildIndexRequest(table, col) : "";
	}

	protected String getQuoteChar()
	{
		try
		{
			return connection == null ? "" : connection.getMetaData().getIdentifierQuoteString().trim();
		}
		catch (SQLException e)
		{
			return "";
		}
	}

	// ---------------------------------------------------------------- the operations under two names

	public long getMaxValue(Table table, Column col)
	{
		return queryLongValue(table, col);
	}

	public long queryLongValue(Table table, Column col)
	{
		return getMaxValue(table, col);
	}

	public String[] buildCreateTableSql(Table table)
	{
		return buildCreateTableStatements(table);
	}

	public String[] buildCreateTableStatements(Table table)
	{
		return buildCreateTableSql(table);
	}

	public String buildIndexSql(String name, String tableName, String columnList, String schema, int type)
	{
		return buildIndexStatement(name, tableName, columnList, schema, type);
	}

	public String buildIndexStatement(String name, String tableName, String columnList, String schema, int type)
	{
		return buildIndexSql(name, tableName, columnList, schema, type);
	}

	public String buildSequenceSql(String name, String table, String columns, String rest, long start, long end, String schema, boolean flag)
	{
		return buildConditionalIndex(name, table, columns, rest, start, end, schema, flag);
	}

	public String buildConditionalIndex(String name, String table, String columns, String rest, long start, long end, String schema, boolean flag)
	{
		return buildSequenceSql(name, table, columns, rest, start, end, schema, flag);
	}

	// ---------------------------------------------------------------- what each dialect may refine

	public abstract String buildColumnDefinition(Table table, Column col);

	/** The JDBC name of a type code. */
	public String getTypeName(int type)
	{
		try
		{
			return JDBCType.valueOf(type).getName();
		}
		catch (IllegalArgumentException e)
		{
			return "";
		}
	}

	public String formatValue(Column col, Object value, int options)
	{
		return new Table.ValueFormatter().formatValue(col, value, options);
	}

	public String qualifyName(String name)
	{
		return name;
	}

	public String quoteIdentifier(String name)
	{
		return name;
	}

	public String getColumnList(Table table)
	{
		return String.join(", ", table.getColumns().keySet());
	}

	public String getProductName()
	{
		try
		{
			return connection.getMetaData().getDatabaseProductName();
		}
		catch (SQLException e)
		{
			return "";
		}
	}

	public boolean isAutoIncrement(Table table, Column col)
	{
		return col.isIdentity();
	}

	public boolean isRemote() { return false; }
	public boolean supportsSchemas() { return true; }
	public boolean supportsViews() { return true; }
	public boolean supportsTransactions() { return true; }
	public boolean needsSeparateStatement(Table table, Column col) { return false; }
	public int getMaxNameLength() { return 0; }
	public String getAutoIncrementKeyword() { return ""; }
	public String buildAlterClause(String column, String sourceName) { return ""; }
	public Object getDefaultValue() { return null; }
	public ExpressionParser createParser() { return null; }

	public Object convertValue(Object value, int type)
	{
		return value;
	}

	/** The HF error type of the last SQL error. */
	public int getErrorType()
	{
		return errorCode;
	}

	protected int mapErrorCode(SQLException e)
	{
		return e.getErrorCode();
	}

	protected Object readColumnValue(Column column, ResultSet rs, int index) throws SQLException
	{
		return rs.getObject(index);
	}
}
