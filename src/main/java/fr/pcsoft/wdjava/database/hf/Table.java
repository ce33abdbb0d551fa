package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.dialect.BaseDialect;

import java.util.LinkedHashMap;
import java.util.Map;

/** Description of a data file (a table): its name and its items (columns) in their order. */
public class Table
{
	private static final ValueFormatter FORMATTER = new ValueFormatter();

	private final String nom;
	private final Map<String, Column> colonnes = new LinkedHashMap<>();
	private String description = "";
	private String label = "";
	private String comment = "";
	private boolean hidden;

	public Table(String id)
	{
		nom = id;
	}

	public String getName()
	{
		return nom;
	}

	/** The name as written in SQL: quoted by the dialect when asked and a dialect is given. */
	public String getSqlName(boolean quote, DatabaseDialect dialect)
	{
		return quote && dialect instanceof BaseDialect ? ((BaseDialect) dialect).quoteIdentifier(nom) : nom;
	}

	/** The columns by name, in their order. */
	public Map<String, Column> getColumns()
	{
		return colonnes;
	}

	public void addColumn(Column column)
	{
		colonnes.put(column.getName(), column);
	}

	public boolean hasPrimaryKey()
	{
		for (Column c : colonnes.values())
			if (c.isPrimaryKey())
				return true;
		return false;
	}

	public ValueFormatter getValueFormatter()
	{
		return FORMATTER;
	}

	public void setDescription(String description) { this.description = description; }
	public void setLabel(String label) { this.label = label; }
	public void setHidden(boolean hidden) { this.hidden = hidden; }
	public void setComment(String comment) { this.comment = comment; }

	/** Writes a value of a column as an SQL literal: text, date and time quoted, numbers as they are. */
	public static class ValueFormatter
	{
		public String formatValue(Column column, Object value, int options)
		{
			String s = String.valueOf(value);
			return column.isNumeric() ? s : "'" + s.replace("'", "''") + "'";
		}
	}
}
