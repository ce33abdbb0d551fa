/*
 * Starts, once per JVM, the stand-ins of the outside services on this machine: LicenceService and DropboxService behind
 * one HTTPS server on a free loopback port, with a self-signed certificate for the host names the app uses (made by
 * the JDK's keytool) trusted through javax.net.ssl.trustStore. The app's URLs imply port 443, which needs root and
 * one process at a time, so the JDK's own proxy setting (https.proxyHost/https.proxyPort, read by the
 * HttpURLConnection that WDAPIHttp and WDAPIOAuth use) sends every HTTPS request through a tunnel here to that
 * server. The hosts file beside this class (-Djdk.net.hosts.file at JVM start) maps the names to 127.0.0.1.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns
{
	private static final List<String> HOTES = List.of("ws.example", "www.dropbox.com", "api.dropboxapi.com",
		"content.dropboxapi.com");
	private static final String MOT_DE_PASSE = "standins";

	private StandIns()
	{
	}

	/**
	 * Starts the stand-ins unless they run already (property wd.standins.port, the tunnel's port), then sets the
	 * trust store and proxy properties. Call it before the JVM's first HTTPS connection.
	 */
	public static synchronized void start() throws IOException, GeneralSecurityException, InterruptedException
	{
		if (System.getProperty("wd.standins.port") != null)
			return;
		Path dossier = Files.createTempDirectory("standins");
		Path cles = dossier.resolve("standins.p12");
		Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
			"-genkeypair", "-alias", "standins", "-keyalg", "EC", "-dname", "CN=standins", "-ext",
			"SAN=dns:" + String.join(",dns:", HOTES), "-validity", "30", "-storetype", "PKCS12", "-keystore", cles.toString(),
			"-storepass", MOT_DE_PASSE).redirectErrorStream(true).start();
		String sortie = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (keytool.waitFor() != 0)
			throw new IOException("keytool failed: " + sortie);
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(cles))
		{
			ks.load(in, MOT_DE_PASSE.toCharArray());
		}
		KeyStore confiance = KeyStore.getInstance("PKCS12");
		confiance.load(null, null);
		confiance.setCertificateEntry("standins", ks.getCertificate("standins"));
		Path magatzem = dossier.resolve("trust.p12");
		try (OutputStream out = Files.newOutputStream(magatzem))
		{
			confiance.store(out, MOT_DE_PASSE.toCharArray());
		}

		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, MOT_DE_PASSE.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		HttpsServer serveur = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		serveur.setHttpsConfigurator(new HttpsConfigurator(tls));
		serveur.createContext("/WEBSERVICES_WEB/awws/WebServices.awws", new LicenceService());
		serveur.createContext("/", new DropboxService());
		// started from a daemon thread, so that its dispatcher thread is one too and does not keep the JVM alive
		demon(serveur::start).join();
		ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		demon(() ->
		{
			while (true)
			{
				try
				{
					Socket client = tunnel.accept();
					demon(() -> relayer(client, serveur.getAddress().getPort()));
				}
				catch (IOException e)
				{
					return;
				}
			}
		});

		System.setProperty("javax.net.ssl.trustStore", magatzem.toString());
		System.setProperty("javax.net.ssl.trustStorePassword", MOT_DE_PASSE);
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
		System.setProperty("wd.standins.port", String.valueOf(tunnel.getLocalPort()));
	}

	/** Plays the browser on a sign-in page: opens the address and follows its redirection back to the app. */
	public static void browse(String adresse) throws IOException
	{
		HttpURLConnection page = (HttpURLConnection) new URL(adresse).openConnection();
		page.setInstanceFollowRedirects(false);
		String retour = page.getHeaderField("Location");
		page.disconnect();
		HttpURLConnection c = (HttpURLConnection) new URL(retour).openConnection();
		c.getResponseCode();
		c.disconnect();
	}

	static void repondre(HttpExchange ex, int statut, String type, byte[] corps) throws IOException
	{
		ex.getResponseHeaders().add("Content-Type", type);
		ex.sendResponseHeaders(statut, corps.length);
		ex.getResponseBody().write(corps);
		ex.close();
	}

	/** One proxy connection: a CONNECT to one of the app's hosts becomes a tunnel to the HTTPS server. */
	private static void relayer(Socket client, int port)
	{
		try (Socket c = client)
		{
			String[] demande = entete(c.getInputStream()).split(" ");
			if (demande.length < 2 || !demande[0].equals("CONNECT") || !HOTES.contains(demande[1].replaceFirst(":443$", "")))
			{
				c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				return;
			}
			try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port))
			{
				c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				Thread retour = demon(() -> copier(s, c));
				copier(c, s);
				retour.join();
			}
		}
		catch (IOException | InterruptedException ignored)
		{
		}
	}

	/** The proxy request's header, read up to its blank line. */
	private static String entete(InputStream in) throws IOException
	{
		ByteArrayOutputStream lu = new ByteArrayOutputStream();
		for (int b; !lu.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n") && (b = in.read()) >= 0; )
			lu.write(b);
		return lu.toString(StandardCharsets.US_ASCII);
	}

	private static void copier(Socket de, Socket vers)
	{
		try
		{
			de.getInputStream().transferTo(vers.getOutputStream());
			vers.shutdownOutput();
		}
		catch (IOException e)
		{
			try
			{
				de.close();
				vers.close();
			}
			catch (IOException ignored)
			{
			}
		}
	}

	private static Thread demon(Runnable travail)
	{
		Thread t = new Thread(travail);
		t.setDaemon(true);
		t.start();
		return t;
	}
}
