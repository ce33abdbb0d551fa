package fr.pcsoft.wdjava.database.util;

import android.database.Cursor;

/** Reads a column of the current row of an Android cursor by its name. */
public final class CursorHelper
{
	private CursorHelper()
	{
	}

	public static int getInt(Cursor cursor, String colonne)
	{
		int i = cursor.getColumnIndex(colonne);
		return i < 0 || cursor.isNull(i) ? 0 : cursor.getInt(i);
	}

	public static String getString(Cursor cursor, String colonne)
	{
		int i = cursor.getColumnIndex(colonne);
		return i < 0 || cursor.isNull(i) ? null : cursor.getString(i);
	}
}
