package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.dialect.BaseDialect;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description of an item of a data file (a column). The type is the language's item type code: 2 text of a
 * given size, 12 text, 5 integer, 7 real, 34 date, 14 time (the codes the dialects switch on). A composite key
 * is a pseudo-column ({@link #isIndex()}) naming its component columns. The setters named after the
 * connection description's tags (setFlag, setRoot, setEnabled, setIndex, setPoolSize, setMode) fill the same
 * properties.
 */
public class Column
{
	private String nom;
	private int type;
	private int size;
	private String defaultValue;
	private boolean defaultIgnored;
	private boolean mandatory;
	private boolean primaryKey;
	private boolean identity;
	private boolean indexed;
	private int constraint;
	private int fieldIndex;
	private final Map<String, Column> indexColumns = new LinkedHashMap<>();
	private final Map<String, Boolean> options = new HashMap<>();

	public Column(String id)
	{
		nom = id;
	}

	public String getName() { return nom; }
	public void setName(String name) { nom = name; }

	/** The name as written in SQL: quoted by the dialect when asked and a dialect is given. */
	public String getSqlName(boolean quote, DatabaseDialect dialect)
	{
		return quote && dialect instanceof BaseDialect ? ((BaseDialect) dialect).quoteIdentifier(nom) : nom;
	}

	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public int getSize() { return size; }
	public void setSize(int size) { this.size = size; }

	/** Integer and real items; text, date and time items are written quoted. */
	public boolean isNumeric()
	{
		switch (type)
		{
			case 3: case 4: case 5: case 6: case 7: case 9: case 17: case 24: case 25: case 26: case 27: case 36: case 37: case 38: case 41:
				return true;
			default:
				return false;
		}
	}

	public String getDefaultValue() { return defaultValue; }
	public void setDefaultValue(String value) { defaultValue = value; }
	public boolean isDefaultValueIgnored() { return defaultIgnored; }
	public boolean isDefaultSuppressed() { return defaultIgnored; }

	public boolean isMandatory() { return mandatory; }
	public boolean isNullable() { return !mandatory; }
	public void setFlag(boolean mandatory) { this.mandatory = mandatory; }

	public boolean isPrimaryKey() { return primaryKey; }
	public void setRoot(boolean primaryKey) { this.primaryKey = primaryKey; }
	public boolean isIdentity() { return identity; }
	public void setIdentity(boolean identity) { this.identity = identity; }
	public boolean isKey() { return primaryKey || identity; }

	public boolean isIndexed() { return indexed; }
	public void setEnabled(boolean indexed) { this.indexed = indexed; }

	/** 1 unique, 2 key with duplicates. */
	public int getConstraint() { return constraint; }
	public void setMode(int constraint) { this.constraint = constraint; }

	/** A composite key: a pseudo-column over other columns, not part of the table's definition. */
	public boolean isIndex() { return !indexColumns.isEmpty(); }
	public boolean isVirtual() { return isIndex(); }
	public boolean isExcludedFromDefinition() { return isIndex(); }
	public Map<String, Column> getIndexColumns() { return indexColumns; }

	public void setIndex(int type) { this.type = type; }
	public void setPoolSize(int size) { this.size = size; }
	public void setFieldIndex(int position) { fieldIndex = position; }
	public void setOption(String name, boolean value) { options.put(name, value); }
}
