package fr.pcsoft.wdjava.net.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.IOException;
import java.util.UUID;

/** The device's Bluetooth adapter, and RFCOMM connections to remote devices. */
public final class BluetoothClient
{
	private static final BluetoothClient instance = new BluetoothClient();

	private BluetoothClient()
	{
	}

	public static BluetoothClient getInstance()
	{
		return instance;
	}

	/** The adapter, or null when the device has none. */
	public BluetoothAdapter getAdapter()
	{
		BluetoothManager manager = (BluetoothManager) WDAppManager.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
		return manager == null ? null : manager.getAdapter();
	}

	/** A connected RFCOMM socket to the device of that address, for the service of that UUID. */
	public BluetoothSocket connect(String adresseMac, String uuidService) throws BluetoothException, IOException
	{
		BluetoothAdapter adapter = getAdapter();
		if (adapter == null)
			throw new BluetoothException("No Bluetooth adapter");
		if (!BluetoothAdapter.checkBluetoothAddress(adresseMac))
			throw new BluetoothException("Invalid Bluetooth address: " + adresseMac);
		UUID uuid;
		try
		{
			uuid = UUID.fromString(uuidService);
		}
		catch (IllegalArgumentException e)
		{
			throw new BluetoothException("Invalid service UUID: " + uuidService);
		}
		BluetoothSocket socket = adapter.getRemoteDevice(adresseMac).createRfcommSocketToServiceRecord(uuid);
		try
		{
			socket.connect();
		}
		catch (IOException e)
		{
			try
			{
				socket.close();
			}
			catch (IOException ignored)
			{
			}
			throw e;
		}
		return socket;
	}
}
