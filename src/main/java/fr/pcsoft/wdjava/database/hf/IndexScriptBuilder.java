package fr.pcsoft.wdjava.database.hf;

/** Builds the statement that creates the index of an indexed column. */
public final class IndexScriptBuilder
{
	private IndexScriptBuilder()
	{
	}

	public static String buildIndexRequest(Table table, Column column)
	{
		String t = table.getSqlName(true, null), c = column.getSqlName(true, null);
		return "CREATE INDEX IDX_" + t + "_" + c + " ON " + t + " (" + c + ")";
	}
}
