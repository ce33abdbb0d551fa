/*
 * Reports the runtime's fixed version text through getVersion.
 */
package fr.pcsoft.wdjava.core.info;

/** The runtime's build. */
public final class BuildInfo
{
	private static final String VERSION = "1.0";

	private BuildInfo()
	{
	}

	public static String getVersion()
	{
		return VERSION;
	}
}
