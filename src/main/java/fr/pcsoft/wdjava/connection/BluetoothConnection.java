/*
 * Wraps an Android BluetoothSocket as a Connection2 so that the inherited framed send and receive
 * logic runs over the socket's streams. The socket comes from the caller or from the
 * BluetoothClient singleton connecting to a device. Streams are fetched lazily from the socket and
 * cached in the base-class fields. receive adds a polling wait before handing over to the base,
 * and close releases the cached streams before the socket. Availability checks and reconnection
 * always throw.
 */
package fr.pcsoft.wdjava.connection;

import android.bluetooth.BluetoothSocket;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothClient;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class BluetoothConnection extends Connection2 
{
	private BluetoothSocket socket = null;
	
	public BluetoothConnection(BluetoothSocket p_socket) {
		this.socket = p_socket;
	}

	/**
	 * p_timeout is not used here; the socket returned by connect becomes the only link this object
	 * holds.
	 */
	public BluetoothConnection(String p_macAddress, String p_key, int p_timeout) throws BluetoothException, IOException 
	{
		BluetoothClient bluetoothClient = BluetoothClient.getInstance();
		socket = bluetoothClient.connect(p_macAddress,p_key);
	}

	@Override
	public void setTimeout(int p_timeout) throws SocketException {
		// Aucune prise en compte du timeout
	}

	@Override
	public boolean isAvailable(int p_timeout) throws IOException {
		throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
	}

	@Override
	public byte[] receive(int p_timeout, int p_recvSize) throws IOException {
		if (! isConnected()) {
			throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
		} 
		// setTimeout does nothing for Bluetooth, so the wait is done here by polling available()
		// until data arrives or the elapsed time exceeds p_timeout.
		if (p_timeout > 0) {
			// Gestion du time-out
			InputStream is = getInputStream();
			// Boucle d'attente d'avoir des données à lire à partir du val timeout
			boolean errorTimeOut = false;
			
			long T =System.currentTimeMillis();
			do {
				if (is.available()!=0) {
					break;
				}				
				// The comparison is strict: with p_timeout 120, a check at exactly 120 ms still
				// loops once more, and a check at 121 ms throws.
				errorTimeOut = ( (System.currentTimeMillis()- T) > p_timeout);
				if (errorTimeOut) {
					break;
				}				
				// An interrupt is swallowed and the loop keeps polling until data or timeout.
				try {
					// Each pause is at most 50 ms; a 20 ms timeout sleeps 20 ms per turn.
					Thread.sleep(Math.min(50, p_timeout));
				} catch (InterruptedException e) {
				}				
			} while (true);
			
			if (errorTimeOut) {
				throw new IOException(ErrorMessages.getMessage(encodedStrings[1]));
			}
		}
		// With a zero or negative timeout no wait happens, and the base read blocks on the stream.
		return super.receive(p_timeout, p_recvSize);
	}

	@Override
	public String getAddress2() {
		return socket != null ? socket.getRemoteDevice().getAddress() : "";
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		// The cached stream is reused by later calls; the base delimiter reader may replace the
		// cached input stream with a buffered wrapper, which this getter then keeps returning.
		if ((outputStream == null) && (socket != null)) {
			outputStream = socket.getOutputStream();
		}
		return outputStream;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		if ((inputStream == null) && (socket != null)) {
			inputStream = socket.getInputStream();
		}
		return inputStream;
	}

	@Override
	public int getPort() {
		// A Bluetooth link has no port, so 0 is returned.
		return 0; 
	}

	@Override
	public synchronized void close() throws IOException {
		// The cached streams are closed and cleared first, then the socket.
		super.close();
		if (socket != null) {
			socket.close();
		}
	}

	@Override
	public boolean isConnected() throws IOException {
		// Only checks that a socket was assigned, not whether the link is still up.
		return (socket != null);
	}

	@Override
	public boolean isReusable() throws IOException {
		return true; 
	}

	@Override
	public TcpConnection reconnect() throws IOException {
		throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
	}
	
	// Chaînes cryptées statiquement
	private static final String[] encodedStrings = new String[] {
		decode(toChars("")),
		decode(toChars(""))
	};
	
	/**
	 * Each char is XORed in place with one of five constants chosen by index mod 5, and the result
	 * is interned.
	 */
	private static String decode(char[] keyChars) {
		int nbChars = keyChars.length;
		for (int ind=0;nbChars>ind;++ind) {
			char c = keyChars[ind];
			char nk = 0; 
			switch (ind%5) {
			case 0x0: nk= 0x46;break;
			case 0x1: nk= 0x42;break;
			case 0x2: nk= 0x5d;break;
			case 0x3: nk= 0x6f;break;
			default: nk= 0x6a;break;
			}
			nk^=c;
			keyChars[ind] = nk;
		}
		return new String(keyChars).intern();
	}

	/**
	 * Only a one-char input is altered, by an XOR with 0x6a before decode runs.
	 */
	private static char[] toChars(String p_string) {
		char[] result = p_string.toCharArray();
		if ((result.length == 1)) {
			result[0] ^= 0x6a;
		}
		return result;
	}	

}
