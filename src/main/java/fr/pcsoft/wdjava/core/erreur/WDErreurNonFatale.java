package fr.pcsoft.wdjava.core.erreur;

/** A non-fatal error, thrown only where the running procedure asked for automatic handling of them. */
public class WDErreurNonFatale extends WDException
{
	public WDErreurNonFatale(String message)
	{
		super(message);
	}
}
