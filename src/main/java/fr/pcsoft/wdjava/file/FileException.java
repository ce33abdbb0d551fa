package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.exception.CodedException;

/** A file could not be found, read or written. */
public class FileException extends CodedException
{
	public FileException(String message)
	{
		super(message);
	}

	public FileException(String message, String detail)
	{
		super(message, detail);
	}

	public FileException(int code, String message)
	{
		super(message, code);
	}
}
