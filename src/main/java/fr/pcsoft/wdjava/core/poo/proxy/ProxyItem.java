package fr.pcsoft.wdjava.core.poo.proxy;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An element that stands for a row of a content provider owned by a parent object (P): the row's id (below 0
 * while not stored yet), whether it was changed, and the operations that store, change or delete it.
 */
public abstract class ProxyItem<P> extends WDObjet
{
	protected long dataId = -1;
	protected boolean modified;

	public ProxyItem()
	{
	}

	/** The element of the cursor's current row. */
	public ProxyItem(Cursor cursor)
	{
		int i = cursor.getColumnIndex(BaseColumns._ID);
		dataId = i < 0 ? -1 : cursor.getLong(i);
	}

	/** Takes the values of another element: this one then differs from its stored row. */
	protected void copyFrom(ProxyItem<P> source)
	{
		modified = dataId >= 0;
	}

	public abstract ContentProviderOperation.Builder prepareUpdate();

	public abstract ContentProviderOperation.Builder prepareInsert(long idParent);

	public abstract ContentProviderOperation.Builder prepareDelete();

	public abstract WDObjet getType();

	public abstract void setType(int type);

	@Override
	public boolean isNull()
	{
		return false;
	}
}
