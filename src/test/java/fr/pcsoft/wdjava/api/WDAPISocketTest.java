/*
 * Exercises the named-socket functions against a real loopback TCP server and Robolectric's shadow
 * Bluetooth socket, checking delimiter framing, raw writes, closing and error reporting, and how
 * the Bluetooth adapter's state maps to returned codes. Each test opens a connection under a name,
 * through ConnectionManager.openSocket or socketConnecteBluetooth, and then writes, changes mode
 * and closes by that name. The registry of names is therefore the state shared between calls.
 * Closing comes last, after which hasConnection reports the name gone. The helper lire reads the
 * peer side back as Latin-1, so each byte becomes exactly one char.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import fr.pcsoft.wdjava.connection.ConnectionManager;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Named sockets over TCP (a server on the loopback) and Bluetooth (Robolectric's socket), and the adapter. */
@RunWith(RobolectricTestRunner.class)
public class WDAPISocketTest
{
	/**
	 * The service UUID is used to connect and again to ask the adapter for a socket on the same
	 * device, whose output sink the Bluetooth test inspects.
	 */
	private static final String SPP = "00001101-0000-1000-8000-00805F9B34FB";
	private static final String MAC = "00:11:22:AA:BB:CC";


	/**
	 * Loops because InputStream.read may return fewer bytes than asked, and stops once n bytes
	 * have arrived. ISO-8859-1 maps each byte to the char with the same code, so 0xE9 reads back
	 * as é.
	 */
	private static String lire(InputStream in, int n) throws Exception
	{
		byte[] b = new byte[n];
		for (int lu = 0; lu < n; )
			lu += in.read(b, lu, n - lu);
		return new String(b, StandardCharsets.ISO_8859_1);
	}

	@Test
	public void tcpExchangeFramesMessagesByDelimiterThenSendsRawBytes() throws Exception
	{
		// Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
		// client.
		try (ServerSocket serveur = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			// The client connects before accept is called; the connection waits in the listen
			// backlog, so the accept below returns the peer end.
			assertTrue(ConnectionManager.openSocket("caisse", serveur.getLocalPort(), "127.0.0.1", 2000));
			try (Socket pair = serveur.accept())
			{
				OutputStream versClient = pair.getOutputStream();
				InputStream duClient = pair.getInputStream();

				// Mode 2 splits incoming bytes into messages at CR LF and appends CR LF to each
				// write. The input "a CR LF b CR CR LF" therefore yields "a", then "b CR", and
				// "hola" arrives as 6 bytes.
				assertTrue(WDAPISocket.socketChangeModeTransmission("caisse", 2).getBoolean());
				versClient.write("a\r\nb\r\r\n".getBytes(StandardCharsets.US_ASCII));
				assertEquals("a", new String(ConnectionManager.receive("caisse", false, 2000, 0), StandardCharsets.US_ASCII));
				// a first delimiter byte just before the whole delimiter is data
				assertEquals("b\r", new String(ConnectionManager.receive("caisse", false, 2000, 0), StandardCharsets.US_ASCII));
				assertTrue(WDAPISocket.socketEcrit("caisse", new WDChaineU("hola")).getBoolean());
				assertEquals("hola\r\n", lire(duClient, 6));

				// Mode 3 sends bytes unchanged: the buffer E9 1B arrives as exactly two bytes,
				// with no delimiter added.
				assertTrue(WDAPISocket.socketChangeModeTransmission("caisse", 3).getBoolean());
				assertTrue(WDAPISocket.socketEcrit("caisse", new WDBuffer(new byte[] {(byte) 0xE9, 0x1B})).getBoolean());
				assertEquals("\u00e9\u001b", lire(duClient, 2));

				// After socketFerme the server side reads end of stream (-1), so the TCP
				// connection itself was closed and not only forgotten by name.
				assertTrue(WDAPISocket.socketFerme("caisse").getBoolean());
				assertEquals(-1, duClient.read());
			}
		}
		// This is checked after both try blocks have closed their sockets, and the name must
		// already have been removed by socketFerme.
		assertFalse(ConnectionManager.hasConnection("caisse"));
	}

	@Test
	public void unknownSocketGivesFalseWithErrorButClosingItIsQuiet()
	{
		// For an unknown name, writing and changing mode both return false, and writing sets
		// ErreurDetectee. socketFerme on that name also returns false but leaves ErreurDetectee
		// false.
		assertFalse(WDAPISocket.socketEcrit("cap", new WDChaineU("x")).getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPISocket.socketChangeModeTransmission("cap", 3).getBoolean());
		assertFalse(WDAPISocket.socketFerme("cap").getBoolean());
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
	}

	@Test
	public void bluetoothPrinterReceivesTheLinesWrittenInRawMode() throws Exception
	{
		// The permission is granted and the shadow adapter is set to STATE_ON before connecting,
		// and btEtat reports 1 for that state.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adaptateur = BluetoothClient.getInstance().getAdapter();
		shadowOf(adaptateur).setState(BluetoothAdapter.STATE_ON);
		assertEquals(1, WDAPIBluetooth.btEtat().getInt());

		assertTrue(WDAPISocketBT.socketConnecteBluetooth("ImpressoraBT", SPP, MAC).getBoolean());
		assertTrue(WDAPISocket.socketChangeModeTransmission("ImpressoraBT", 3).getBoolean());
		// In raw mode nothing is appended, so the two writes join into 8 bytes: L1 CR LF (4) plus
		// "Café" (4). The é is written as the single byte E9, since it reads back as é under
		// Latin-1.
		assertTrue(WDAPISocket.socketEcrit("ImpressoraBT", new WDChaineU("L1\r\n")).getBoolean());
		assertTrue(WDAPISocket.socketEcrit("ImpressoraBT", new WDChaineU("Caf\u00e9")).getBoolean());

		// A socket for the same device and UUID is requested from the adapter, and the test
		// expects its shadow output sink to hold what socketEcrit wrote.
		BluetoothSocket socket = adaptateur.getRemoteDevice(MAC).createRfcommSocketToServiceRecord(UUID.fromString(SPP));
		assertEquals("L1\r\nCaf\u00e9", lire(shadowOf(socket).getOutputStreamSink(), 8));
		assertTrue(WDAPISocket.socketFerme("ImpressoraBT").getBoolean());
		// socketFerme must both disconnect the Bluetooth socket and drop the name.
		assertFalse(socket.isConnected());
		assertFalse(ConnectionManager.hasConnection("ImpressoraBT"));
	}

	@Test
	public void bluetoothConnectionToABadAddressFailsWithAnError()
	{
		// Text that is not a MAC address makes the connection fail, sets ErreurDetectee and
		// registers no name.
		assertFalse(WDAPISocketBT.socketConnecteBluetooth("ImpressoraBT", SPP, "Impressora (sense MAC)").getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(ConnectionManager.hasConnection("ImpressoraBT"));
	}

	@Test
	public void bluetoothStatesMapToTheLanguageCodes()
	{
		BluetoothAdapter adaptateur = BluetoothClient.getInstance().getAdapter();
		// Each pair is a shadow adapter state and the code btEtat must return for it: turning on
		// gives 2, turning off gives 3 and off gives 4. The other test shows that on gives 1.
		int[][] etats = {{BluetoothAdapter.STATE_TURNING_ON, 2}, {BluetoothAdapter.STATE_TURNING_OFF, 3}, {BluetoothAdapter.STATE_OFF, 4}};
		for (int[] e : etats)
		{
			shadowOf(adaptateur).setState(e[0]);
			assertEquals(e[1], WDAPIBluetooth.btEtat().getInt());
		}
		// With BLUETOOTH_CONNECT granted, btActive(true) returns true, and the shadow adapter then
		// reports itself enabled.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		assertTrue(WDAPIBluetooth.btActive(true).getBoolean());
		assertTrue(adaptateur.isEnabled());
	}
}
