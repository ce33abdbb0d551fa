package fr.pcsoft.wdjava.database.util;

import android.database.Cursor;

/** Reads a column of a cursor's current row by its name; an absent column reads as 0 or "". */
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
		String s = i < 0 ? null : cursor.getString(i);
		return s == null ? "" : s;
	}
}
