package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.connection.ConnectionException;
import fr.pcsoft.wdjava.connection.ConnectionManager;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/** Functions on named sockets (TCP or Bluetooth), kept by the ConnectionManager. */
public final class WDAPISocket
{
	/** End of message in the delimited modes (0 and 2). */
	private static final String FIN_MESSAGE = "\r\n";

	private WDAPISocket()
	{
	}

	/** Mode 0/2: messages ended by CR LF; 1: each message preceded by its length; 3: bytes as they are. */
	public static WDObjet socketChangeModeTransmission(String nom, int mode)
	{
		WDErreurManager.effacer();
		if (!existe(nom))
			return new WDBooleen(false);
		ConnectionManager.setOption(nom, mode, FIN_MESSAGE);
		return new WDBooleen(true);
	}

	/** Writes a value on the socket: text as bytes (one byte a character when each fits in one), a buffer as is. */
	public static WDObjet socketEcrit(String nom, WDObjet valeur)
	{
		WDErreurManager.effacer();
		if (!existe(nom))
			return new WDBooleen(false);
		try
		{
			ConnectionManager.send(nom, valeur.getDonneeBinaire());
			return new WDBooleen(true);
		}
		catch (ConnectionException e)
		{
			return echec(e);
		}
	}

	/** Closes the socket; false when there is no socket of that name. */
	public static WDObjet socketFerme(String nom)
	{
		WDErreurManager.effacer();
		if (!ConnectionManager.hasConnection(nom))
			return new WDBooleen(false);
		try
		{
			ConnectionManager.close(nom);
			return new WDBooleen(true);
		}
		catch (ConnectionException e)
		{
			return echec(e);
		}
	}

	private static boolean existe(String nom)
	{
		if (ConnectionManager.hasConnection(nom))
			return true;
		WDErreurManager.signalError("Unknown socket: " + nom);
		return false;
	}

	static WDObjet echec(Exception e)
	{
		String detail = e instanceof ConnectionException ? ((ConnectionException) e).getDetail() : "";
		WDErreurManager.signalError((e.getMessage() + " " + detail).trim());
		return new WDBooleen(false);
	}
}
