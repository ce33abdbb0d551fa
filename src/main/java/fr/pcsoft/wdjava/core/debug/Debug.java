package fr.pcsoft.wdjava.core.debug;

/** Same log as {@link DebugLog}, under the name the drawing code uses. */
public final class Debug
{
	private Debug()
	{
	}

	public static void log(String message)
	{
		DebugLog.log(message);
	}

	public static void check(boolean condition, String message)
	{
		DebugLog.assertTrue(condition, message);
	}
}
