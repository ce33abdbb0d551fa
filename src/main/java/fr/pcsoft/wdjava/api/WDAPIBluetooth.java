/*
 * Reads the Bluetooth adapter's state as a small integer code and switches the adapter on or off,
 * reporting failures through the error manager. Both methods take the adapter from the shared
 * BluetoothClient instance and treat a null adapter as no Bluetooth.
 */
package fr.pcsoft.wdjava.api;

import android.bluetooth.BluetoothAdapter;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothClient;

/** Bluetooth functions on the device's adapter. */
public final class WDAPIBluetooth
{
	private WDAPIBluetooth()
	{
	}

	/** 1 enabled, 2 being enabled, 3 being disabled, 4 disabled (can be enabled), -1 no adapter. */
	public static WDObjet btEtat()
	{
		BluetoothAdapter adapter = BluetoothClient.getInstance().getAdapter();
		if (adapter == null)
			return new WDEntier(-1);
		switch (adapter.getState())
		{
			case BluetoothAdapter.STATE_ON: return new WDEntier(1);
			case BluetoothAdapter.STATE_TURNING_ON: return new WDEntier(2);
			case BluetoothAdapter.STATE_TURNING_OFF: return new WDEntier(3);
			case BluetoothAdapter.STATE_OFF: return new WDEntier(4);
			// Any state other than the four above gives -1, the same code as having no adapter.
			default: return new WDEntier(-1);
		}
	}

	/** Enables or disables the adapter; false, with the error, when it cannot. */
	public static WDObjet btActive(boolean activer)
	{
		// Clearing first means a caller reading the error after a true result sees none left over
		// from an earlier call.
		WDErreurManager.effacer();
		BluetoothAdapter adapter = BluetoothClient.getInstance().getAdapter();
		try
		{
			// If enable or disable returns false, or there is no adapter, control falls through to
			// the error below.
			if (adapter != null && (activer ? adapter.enable() : adapter.disable()))
				return new WDBooleen(true);
			WDErreurManager.signalError(adapter == null ? "No Bluetooth adapter" : "The Bluetooth adapter refused to change state");
		}
		catch (SecurityException e)
		{
			// Without the Bluetooth permission the adapter call throws; this reports the error and
			// returns false instead.
			WDErreurManager.signalError("Bluetooth permission missing: " + e.getMessage());
		}
		return new WDBooleen(false);
	}
}
