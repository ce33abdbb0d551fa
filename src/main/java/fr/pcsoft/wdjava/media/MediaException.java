package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.exception.CodedException;

/** A failure of a media or external-application function, with its code. */
public class MediaException extends CodedException
{
	public MediaException(String message)
	{
		super(message);
	}

	public MediaException(String message, int code)
	{
		super(message, code);
	}
}
