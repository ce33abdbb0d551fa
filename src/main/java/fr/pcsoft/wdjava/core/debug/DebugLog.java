/*
 * Writes the runtime's messages to Android's log under one tag at debug, warning or error level;
 * the other entry points all lead to log, warning or error, and a failed assertion becomes a
 * warning instead of an exception.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/** The runtime's log, written to Android's log under the tag "WDJava". */
public final class DebugLog
{
	private static final String TAG = "WDJava";

	private DebugLog()
	{
	}

	/**
	 * Returns true, so callers that guard their logging on it always log.
	 */
	public static boolean isEnabled()
	{
		return true;
	}

	public static void log(String message)
	{
		// String.valueOf turns a null message into the text "null" instead of failing.
		Log.d(TAG, String.valueOf(message));
	}

	public static void log(boolean condition, String message)
	{
		if (condition)
			log(message);
	}

	public static void warning(String message)
	{
		Log.w(TAG, String.valueOf(message));
	}

	public static void error(String message)
	{
		Log.e(TAG, String.valueOf(message));
	}

	public static void error(String message, Throwable t)
	{
		Log.e(TAG, String.valueOf(message), t);
	}

	public static void logError(String message, Throwable t)
	{
		error(message, t);
	}

	public static void logException(String message, Throwable t)
	{
		error(message, t);
	}

	public static void reportError(String message)
	{
		error(message);
	}

	public static void reportException(String message, Throwable t)
	{
		error(message, t);
	}

	/** Logs the message when the condition does not hold. */
	public static void assertTrue(boolean condition, String message)
	{
		// Only a false condition is logged, at warning level.
		if (!condition)
			warning(message);
	}

	public static void check(boolean condition, String message)
	{
		assertTrue(condition, message);
	}
}
