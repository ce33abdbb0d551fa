package fr.pcsoft.wdjava.connection;

import java.io.IOException;

/** A connection to an HTTP server: a TCP stream on which the application writes its requests as they are. */
public class HttpConnection extends TcpConnection
{
	public HttpConnection(int p_port, String p_hostName) throws IOException
	{
		super(p_port, p_hostName, 0);
	}
}
