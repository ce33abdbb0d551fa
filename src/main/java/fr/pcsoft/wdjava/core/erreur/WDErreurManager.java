package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Keeps the last error (read back by ErreurInfo and ExceptionInfo) and raises errors the way the language does:
 * a fatal error is thrown as a {@link WDException}; a non-fatal one sets ErreurDetectee and lets the caller go
 * on, unless the running procedure asked for automatic handling ({@link WDErreurNonFatale}).
 */
public final class WDErreurManager
{
	private static String derniereErreur = "";
	private static String derniereException = "";

	private WDErreurManager()
	{
	}

	/** A non-fatal error: recorded, ErreurDetectee set; the caller carries on. */
	public static void signalError(String message)
	{
		derniereErreur = message == null ? "" : message;
		WDObjet.ErreurDetectee.setValeur(true);
		DebugLog.log(derniereErreur);
		if (WDAppelContexte.getContexte().isGestionAutoErreurNonFatale())
			throw new WDErreurNonFatale(derniereErreur);
	}

	/** A fatal error: recorded and thrown. */
	public static void raiseError(String message)
	{
		throw erreurFatale(message);
	}

	/** The exception of a fatal error, recorded as the last one. */
	public static WDException erreurFatale(String message)
	{
		derniereErreur = message == null ? "" : message;
		derniereException = derniereErreur;
		return new WDException(derniereErreur);
	}

	/** An error raised by the generated code itself (the language's error statement). */
	public static void erreurGeneration(String message)
	{
		raiseError(message);
	}

	/** A warning: recorded for ErreurInfo, nothing is raised. */
	public static void report(String message)
	{
		derniereErreur = message == null ? "" : message;
		DebugLog.log(derniereErreur);
	}

	public static void reportError(String message)
	{
		report(message);
	}

	/** Clears the last error before a function that can fail. */
	public static void effacer()
	{
		derniereErreur = "";
		WDObjet.ErreurDetectee.setValeur(false);
	}

	public static String getMessageErreur()
	{
		return derniereErreur;
	}

	/** Text of the last exception (or of the one being handled). */
	public static String getMessageException(RuntimeException courante)
	{
		return courante != null && courante.getMessage() != null ? courante.getMessage() : derniereException;
	}

	static void oublierException()
	{
		derniereException = "";
	}

	/** An error of the data engine: a non-fatal error with the engine's code. */
	public static void handleError(fr.pcsoft.wdjava.database.hf.locator.HFException e)
	{
		signalError(e.getMessage());
	}
}
