/*
 * Closes a resource and swallows its IOException; a null resource is skipped.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils
{
	private IoUtils()
	{
	}

	/** Closes, ignoring null and failures. */
	public static void closeQuietly(Closeable c)
	{
		if (c != null)
		{
			try
			{
				c.close();
			}
			catch (IOException ignored)
			{
			}
		}
	}
}
