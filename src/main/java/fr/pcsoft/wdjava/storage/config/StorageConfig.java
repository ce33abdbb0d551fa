package fr.pcsoft.wdjava.storage.config;

import fr.pcsoft.wdjava.core.exception.SourceException;

/** Where the project stores its data. The project sets no path: the application's data folder is used. */
public final class StorageConfig
{
	private static final StorageConfig INSTANCE = new StorageConfig();

	private StorageConfig()
	{
	}

	public static StorageConfig getInstance()
	{
		return INSTANCE;
	}

	/** The configured path for application data, "" when the project sets none. */
	public String getAppDataPath() throws SourceException
	{
		return "";
	}
}
