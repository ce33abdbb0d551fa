package fr.pcsoft.wdjava.database.hf.locator;

/** A record reference could not be resolved: an error of the data engine. */
public class LocatorException extends HFException
{
	public LocatorException(String message, int code)
	{
		super(message, code);
	}
}
