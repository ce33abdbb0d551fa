/*
 * Wraps a java.net.Socket as a Connection2, either around an existing socket or by opening one to
 * a host and port with a connect timeout. The base receive calls setTimeout before each read, so
 * the socket's read timeout governs blocking reads. Streams are obtained lazily and cached in the
 * base fields. reset drops the cached streams and the socket, and close closes the streams before
 * the socket.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

public class TcpConnection extends Connection2 {
	private Socket socket = null;
	public TcpConnection(Socket p_socket) {
		this.socket = p_socket;
	}

	/**
	 * An empty host name is replaced by encodedStrings[1]. Both socket options come from
	 * ConnectionManager static flags and are set before connect. A p_timeout of 0 makes connect
	 * wait without limit.
	 */
	public TcpConnection(int p_port, String p_hostName, int p_timeout) throws IOException
	{
		final String lh = p_hostName.equals("") ? encodedStrings[1] : p_hostName;
		socket = new Socket();
		socket.setReuseAddress( ConnectionManager.reuseEnabled );
		socket.setTcpNoDelay( ConnectionManager.keepAlive );
		SocketAddress socketAddress = new InetSocketAddress(lh, p_port);
		socket.connect(socketAddress, p_timeout);
	}

	

	@Override
	public void reset() {
		// After reset, isConnected returns false, getPort returns -1 and getAddress2 returns an
		// empty string.
		super.reset();
		socket = null;
	}

	@Override
	public boolean isAvailable(int p_timeout) throws IOException {
		throw new SocketException(ErrorMessages.getMessage(encodedStrings[0]));
	}

	@Override
	public String getAddress2() {
		return socket != null ? socket.getInetAddress().getHostAddress() : "";		
	}

	@Override
	public void setTimeout(int p_timeout) throws SocketException {
		if (socket != null) {
			// A timeout of 0 means reads never time out; the base length-prefixed reader calls
			// setTimeout(0) after the length line, so the body read waits without limit.
			socket.setSoTimeout(p_timeout);
		}
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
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
		// Returns -1 when no socket is held.
		return socket != null ? socket.getPort() : -1;
	}

	@Override
	public synchronized void close() throws IOException {
		super.close();
		if (socket != null) {
			socket.close();
		}
	}

	@Override
	public boolean isConnected() throws IOException {
		// Only checks that a socket is held, not that it is still open.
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
		decode(toChars("")),
	};
	
	/**
	 * Each char is XORed in place with one of five constants picked by index mod 5, and the result
	 * is interned.
	 */
	private static String decode(char[] keyChars) {
		int nbChars = keyChars.length;
		for (int ind=0;nbChars>ind;++ind) {
			char c = keyChars[ind];
			char nk = 0; 
			switch (ind%5) {
			case 0x0: nk= 0x5e;break;
			case 0x1: nk= 0x6e;break;
			case 0x2: nk= 0x64;break;
			case 0x3: nk= 0x6b;break;
			default: nk= 0x4f;break;
			}
			nk^=c;
			keyChars[ind] = nk;
		}
		return new String(keyChars).intern();
	}

	private static char[] toChars(String p_string) {
		char[] result = p_string.toCharArray();
		if ((result.length == 1)) {
			result[0] ^= 0x4f;
		}
		return result;
	}	
	
}
