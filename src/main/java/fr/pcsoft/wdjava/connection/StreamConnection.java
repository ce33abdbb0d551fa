package fr.pcsoft.wdjava.connection;

import java.io.IOException;

/** A connection to a server for a protocol of the application's own: a plain TCP stream. */
public class StreamConnection extends TcpConnection
{
	public StreamConnection(int p_port, String p_hostName) throws IOException
	{
		super(p_port, p_hostName, 0);
	}
}
