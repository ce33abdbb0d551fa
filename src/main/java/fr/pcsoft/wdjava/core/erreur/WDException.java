package fr.pcsoft.wdjava.core.erreur;

/**
 * A runtime error of the language. Unchecked: the generated code catches it where the source code handles
 * exceptions, anywhere else it ends the running code.
 */
public class WDException extends RuntimeException
{
	public WDException(String message)
	{
		super(message);
	}

	public WDException(String message, Throwable cause)
	{
		super(message, cause);
	}

	/** Forgets the last exception once the generated code has handled it. */
	public static void reset()
	{
		WDErreurManager.oublierException();
	}
}
