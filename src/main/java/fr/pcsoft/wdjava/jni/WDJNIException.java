package fr.pcsoft.wdjava.jni;

/** A call into a native library failed (the library is missing, or the call could not be made). */
public class WDJNIException extends Exception
{
	public WDJNIException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
