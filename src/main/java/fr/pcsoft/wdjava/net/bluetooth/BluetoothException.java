package fr.pcsoft.wdjava.net.bluetooth;

import fr.pcsoft.wdjava.core.exception.BaseException;

/** A Bluetooth operation that could not be done (no adapter, unknown address...). */
public class BluetoothException extends BaseException
{
	public BluetoothException(String message)
	{
		super(message);
	}
}
