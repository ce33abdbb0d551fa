/*
 * Adapts the shared base dialect to a generic JDBC database by filling in SQL text from a
 * class-level string table. DDL generation, value conversion and name qualification are passed
 * straight to SqlScriptBuilder, while the max-value and auto-increment probes run their own
 * queries on the inherited connection. Both probes record driver failures in the inherited
 * errorCode and errorMessage fields, which getErrorType then reports. connectDatabase rewrites the
 * URL before handing off to the base class, so it must run before any query.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.schema.SqlScriptBuilder;

import java.sql.SQLException;
import java.sql.Statement;

public class GenericJdbcDialect extends BaseDialect implements DatabaseDialect
{
	/**
	 * Built once at class load; methods pick entries only by index, so inserting or reordering an
	 * entry shifts every use below.
	 */
	private static final String[] STRINGS = {unmask( prepare( "" ) ), unmask( prepare( "" ) ), unmask( prepare( "" ) ),
			unmask( prepare( "" ) ), unmask( prepare( "" ) ), unmask( prepare( "" ) ),
			unmask( prepare( "" ) ), unmask( prepare( "" ) ), unmask( prepare( "" ) ),
			unmask( prepare( "" ) ), unmask( prepare( "" ) ), unmask( prepare( "" ) )};

	// Decodes an entry of the obfuscated string table
	private static String unmask( char[] chars )
	{
		int length = chars.length;
		// The XOR key cycles through five values by position i % 5, so positions 0, 5 and 10 all
		// use 60. The array is overwritten in place and the interned result is returned.
		for( int i = 0; length > i; i++ )
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 60;
					break;
				case 1:
					key = 27;
					break;
				case 2:
					key = 42;
					break;
				case 3:
					key = 120;
					break;
				default:
					key = 56;
					break;
			}
			chars[i] = (char) ( key ^ c );
		}
		return new String( chars ).intern();
	}

	/**
	 * Only single-character inputs get an extra XOR with 0x38 before unmask applies its positional
	 * key; empty and longer inputs pass through unchanged.
	 */
	private static char[] prepare( String s )
	{
		char[] chars = s.toCharArray();
		if( chars.length == 1 )
		{
			chars[0] ^= 0x38;
		}
		return chars;
	}

	/**
	 * Classifies a failure by its lowercased message text. The prefix test runs first, so a
	 * message matching both entries yields 70018, and anything matching neither yields 99.
	 */
	@Override
	protected int mapErrorCode( SQLException sqle )
	{
		String msg = sqle.getMessage().toLowerCase();
		if( msg.startsWith( STRINGS[8] ) ) return 70018;
		if( msg.indexOf( STRINGS[7] ) >= 0 ) return 1;
		return 99;
	}

	@Override
	public long getMaxValue( Table table, Column col )
	{
		// -1 marks failure, which keeps it apart from the 0 returned for an empty result.
		long lRet = -1;
		Statement stmt = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append(STRINGS[5]).append( col.getSqlName(true, this) );
			sb.append(STRINGS[6]).append( table.getSqlName(true, this) );
			stmt = connection.createStatement();
			stmt.executeQuery( sb.toString() );
			// The query is expected to yield one value; a result with no row gives 0 rather than
			// -1.
			return stmt.getResultSet().next() ? stmt.getResultSet().getLong( 1 ) : 0;
		}
		catch( SQLException e )
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			// A return inside finally replaces the try block's return, so a failed close turns
			// even a successful read into -1.
			if( stmt != null )
			{
				try
				{
					stmt.close();
				}
				catch( SQLException e )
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
	public Object convertValue( Object value, int woodbinetype )
	{
		return SqlScriptBuilder.convertValue( value, woodbinetype );
	}

	@Override
	public String getTypeName( int type )
	{
		String res;
		// Types 42 and 44 share entry 0; every other type code is resolved by the base dialect.
		switch (type)
		{
			case 42:
			case 44:
				res = STRINGS[0];
				break;

			default:
				res = super.getTypeName( type );
		}
		return res;
	}

	@Override
	public String buildIndexSql( String name,
	                             String tableName,
	                             String columnList,
	                             String schema,
	                             int type )
	{
		return SqlScriptBuilder.buildIndexClause( name, tableName, columnList, schema, type );
	}

	@Override
	public String buildSequenceSql( String sequenceName,
	                                String runnerField,
	                                String indexName,
	                                String descriptionField,
	                                long start,
	                                long end,
	                                String runnerSchema,
	                                boolean bClusterMode )
	{
		return SqlScriptBuilder.buildRangeClause( sequenceName,
		                                          runnerField,
		                                          indexName,
		                                          descriptionField,
		                                          start,
		                                          end,
		                                          runnerSchema,
		                                          bClusterMode );
	}

	@Override
	public boolean connectDatabase( String url, String dbUser, String dbPwd, String defaultDatabase, String driver )
	{
		// With an empty URL, the URL is derived from defaultDatabase, falling back to the
		// application name when that is empty too.
		if( url.equals( "" ) )
		{
			if( defaultDatabase.equals( "" ) )
				defaultDatabase = WDProjet.getInstance().getNomApplication() + STRINGS[11];

			// A name with no dot gets entry 11 appended, so "orders" is extended while "orders.db"
			// is kept as given.
			if( defaultDatabase.indexOf( '.' ) == -1 )
				defaultDatabase = defaultDatabase + STRINGS[11];

			url = STRINGS[10] + defaultDatabase;
		}
		else
			if( ( !url.toLowerCase().startsWith( STRINGS[9] ) ) )
			{
				url = STRINGS[10] + url;
			}
		// The base class receives both the rewritten URL and the possibly extended
		// defaultDatabase.
		return super.connectDatabase( url, dbUser, dbPwd, defaultDatabase, driver );
	}

	@Override
	public String qualifyName( String name )
	{
		return SqlScriptBuilder.prefix( name );
	}

	@Override
	public String[] buildCreateTableSql( Table table )
	{
		return SqlScriptBuilder.buildTableScript( table );
	}

	@Override
	public boolean isAutoIncrement( Table table, Column col )
	{
		Statement st = null;
		boolean bRet = false;

		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append(STRINGS[1]).append( col.getSqlName(true, this) );
			sb.append(STRINGS[3]).append( table.getSqlName(true, this) );
			sb.append(STRINGS[2]);
			st = connection.createStatement();
			st.executeQuery( sb.toString() );
			// Only the result set metadata for column 1 is read and no row is fetched, so an empty
			// table still answers. Any SQLException leaves the result false.
			bRet = st.getResultSet().getMetaData().isAutoIncrement( 1 );
		}
		catch( SQLException e )
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
		}
		finally
		{
			if( st != null )
			{
				try
				{
					st.close();
				}
				catch( SQLException e )
				{
					// A failed close records the error but keeps the answer already computed,
					// unlike getMaxValue.
					errorCode = e.getErrorCode();
					errorMessage = e.getLocalizedMessage();
				}
			}
		}
		return bRet;
	}

	@Override
	public String buildColumnDefinition( Table table, Column col )
	{
		return SqlScriptBuilder.columnDefinition( table, col );
	}

	@Override
	public int getErrorType()
	{
		// Returns the raw vendor code last stored by a probe, without the mapping that
		// mapErrorCode applies.
		return errorCode;
	}

	@Override
	public String getProductName()
	{
		return STRINGS[4];
	}

	@Override
	public boolean isRemote()
	{
		return true;
	}

	@Override
	public boolean supportsSchemas()
	{
		// Reporting no schema or view support lets callers skip those features for this dialect.
		return false;
	}

	@Override
	public boolean supportsViews()
	{
		return false;
	}

}
