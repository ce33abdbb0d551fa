package fr.pcsoft.wdjava.core.application;

/** A failure of the application's environment (a permission not granted...). */
public class AppException extends Exception
{
	public AppException(String message)
	{
		super(message);
	}
}
