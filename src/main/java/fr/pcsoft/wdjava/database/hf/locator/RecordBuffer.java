package fr.pcsoft.wdjava.database.hf.locator;

/**
 * The record buffer of a data file: the values of its items (by item position) and the state of the last
 * read (found, outside the file) and of the last write (modified).
 */
public class RecordBuffer
{
	private boolean found;
	private boolean outside = true;
	private boolean modified;
	private Object[] values;

	public void setFound(boolean found) { this.found = found; }
	public boolean isOutside() { return outside; }
	public void setOutside(boolean outside) { this.outside = outside; }
	public void setModified(boolean modified) { this.modified = modified; }
	public Object[] getValues() { return values; }
	public void setValues(Object[] values) { this.values = values; }
}
