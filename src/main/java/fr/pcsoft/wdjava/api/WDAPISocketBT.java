package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.connection.BluetoothConnection;
import fr.pcsoft.wdjava.connection.ConnectionManager;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothException;

import java.io.IOException;

/** Bluetooth sockets: an RFCOMM connection kept by name with the other sockets. */
public final class WDAPISocketBT
{
	private WDAPISocketBT()
	{
	}

	/** Connects to the service (UUID) of the device of that address; the socket is then used by its name. */
	public static WDObjet socketConnecteBluetooth(String nom, String uuidService, String adresseMac)
	{
		WDErreurManager.effacer();
		if (ConnectionManager.hasConnection(nom))
		{
			WDErreurManager.signalError("A socket named " + nom + " is already open");
			return new WDBooleen(false);
		}
		try
		{
			ConnectionManager.registerConnection(nom, new BluetoothConnection(adresseMac, uuidService, 0));
			return new WDBooleen(true);
		}
		catch (BluetoothException | IOException | SecurityException e)
		{
			return WDAPISocket.echec(e);
		}
	}
}
