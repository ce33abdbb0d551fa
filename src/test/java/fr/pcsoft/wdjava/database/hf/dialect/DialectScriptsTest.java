/*
 * Checks SQL generation and JDBC access across the dialect classes, all fed by one Table fixture.
 * The create-table output of SqlScriptBuilder and GenericJdbcDialect must agree, and its index
 * part must match IndexScriptBuilder. Error mapping is driven by writing the dialect's errorCode
 * field directly. The connection test reads each dialect's connection field and closes it.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.IndexScriptBuilder;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.schema.SqlScriptBuilder;

import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

/**
 * L10 dialect scripts, where their blank keyword tables allow: the statements' structure (columns, composite
 * keys left out, one index statement an indexed column), the operations the HyperFile dialect names its own way,
 * error codes, values by type, and the JDBC connections.
 */
public class DialectScriptsTest
{
	/**
	 * Each call builds a fresh table: CodigoBarras is an enabled column of type 2 and size 20,
	 * Unidades has type 7, and Clave lists CodigoBarras among its index columns.
	 */
	private static Table inventario()
	{
		Table t = new Table("inventario");
		Column codigo = new Column("CodigoBarras");
		codigo.setType(2);
		codigo.setSize(20);
		codigo.setEnabled(true);
		Column unidades = new Column("Unidades");
		unidades.setType(7);
		Column clave = new Column("Clave");
		clave.getIndexColumns().put("CodigoBarras", codigo);
		t.addColumn(codigo);
		t.addColumn(unidades);
		t.addColumn(clave);
		return t;
	}

	@Test
	public void L10_tableScripts_columnsThenOneIndexStatementPerIndexedColumn()
	{
		Table t = inventario();
		String index = IndexScriptBuilder.buildIndexRequest(t, t.getColumns().get("CodigoBarras"));
		assertEquals("CREATE INDEX IDX_inventario_CodigoBarras ON inventario (CodigoBarras)", index);
		String[] script = SqlScriptBuilder.buildTableScript(t);
		// Two statements come out: the column definition without Clave, then the index statement
		// built just above for CodigoBarras.
		assertEquals(2, script.length);
		assertTrue(script[0].startsWith("inventario") && script[0].contains("CodigoBarras") && script[0].contains("Unidades"));
		assertFalse(script[0].contains("Clave"));
		assertEquals(index, script[1]);
		assertArrayEquals(script, new GenericJdbcDialect().buildCreateTableSql(t));
		String[] hf = new HyperFileDialect().buildCreateTableSql(t);
		assertEquals(index, hf[1]);
		assertFalse(hf[0].contains("Clave"));
	}

	@Test
	public void L10_hyperFileNames_sameOperations_conditionalIndexEmptyOnTheBaseKey()
	{
		HyperFileDialect d = new HyperFileDialect();
		// With the fifth argument at 1 the result is empty; at 0 it is the plain index statement,
		// which is also what buildIndexSql returns.
		assertEquals("", d.buildSequenceSql("I", "t", "(c)", "", 1, 5, "", false));
		assertEquals(d.buildIndexStatement("I", "t", "(c)", "", 5), d.buildSequenceSql("I", "t", "(c)", "", 0, 5, "", false));
		assertEquals(d.buildIndexStatement("I", "t", "(c)", "", 5), d.buildIndexSql("I", "t", "(c)", "", 5));
		// NullSqlDialect answers 0 although no connection was opened for it.
		assertEquals(0, new NullSqlDialect().queryLongValue(inventario(), new Column("c")));
	}

	@Test
	public void L10_mySqlErrorType_mapsServerErrorCodes()
	{
		MySqlDialect d = new MySqlDialect();
		int[][] cas = {{1062, 1}, {1146, 70018}, {1054, 3}, {1064, 99}};
		for (int[] c : cas)
		{
			// Each pair is a server code and the expected type; setting the field directly means
			// no failing statement is needed.
			d.errorCode = c[0];
			assertEquals(c[1], d.getErrorType());
		}
	}

	@Test
	public void L10_convertValue_datesAndTimesByTheirType()
	{
		assertEquals(Date.valueOf("2024-01-31"), SqlScriptBuilder.convertValue("20240131", 34));
		assertEquals(Time.valueOf("09:35:00"), new GenericJdbcDialect().convertValue("09:35:00", 14));
		assertEquals(Timestamp.valueOf("2024-01-31 09:35:00"), SqlScriptBuilder.convertValue("2024-01-31 09:35:00", 11));
		Object texte = "abc";
		// With type 2 the same object comes back, checked by reference.
		assertSame(texte, SqlScriptBuilder.convertValue(texte, 2));
	}

	@Test
	public void L10_connections_onMariaDB_hyperFileReadsUncommitted() throws Exception
	{
		// Needs a reachable MariaDB server; hf.test.serveur, hf.test.utilisateur and
		// hf.test.motdepasse override the defaults.
		String url = "jdbc:mariadb://" + System.getProperty("hf.test.serveur", "127.0.0.1:33061") + "/";
		String u = System.getProperty("hf.test.utilisateur", "inventario"), p = System.getProperty("hf.test.motdepasse", "inventario");
		HyperFileDialect hf = new HyperFileDialect();
		assertTrue(hf.openConnection("org.mariadb.jdbc.Driver", u, p, url, ""));
		// HyperFileDialect leaves its connection at read-uncommitted isolation.
		assertEquals(Connection.TRANSACTION_READ_UNCOMMITTED, hf.connection.getTransactionIsolation());
		hf.connection.close();
		GenericJdbcDialect generic = new GenericJdbcDialect();
		assertTrue(generic.connectDatabase(url, u, p, "", ""));
		generic.connection.close();
		// A wrong password makes connectDatabase return false rather than throw.
		assertFalse(new MySqlDialect().connectDatabase(url, u, "wrong", "", ""));
	}
}
