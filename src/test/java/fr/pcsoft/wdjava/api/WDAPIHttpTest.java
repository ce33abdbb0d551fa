/*
 * Tests HTTP requests and OAuth sign-in against an HTTP server that the test runs on a free
 * loopback port. repondre installs a handler for each path; it records into recu the method, a
 * fixed set of request headers and the body, then answers with a given status and body plus an
 * X-Serveur header. Tests call the API, then check recu and the results given by
 * HTTPDonneResultat. For sign-in, navigateurRevientAvec plays the browser: it takes the page the
 * API started, reads its redirect address and calls that address with the service's reply query.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Parametres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** HTTP requests and OAuth sign-in against servers on this machine's loopback. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHttpTest
{
	private HttpServer serveur;
	/**
	 * A concurrent map, because the server's handler thread and the browser thread write to it
	 * while the test thread reads.
	 */
	private final Map<String, String> recu = new ConcurrentHashMap<>();

	@Before
	public void demarrer() throws IOException
	{
		// With no current activity, sign-in starts its page through the application, where the
		// shadow records it.
		WDAppManager.setActiviteEnCours(null);
		// Port 0 lets the system pick a free port, which url reads back.
		serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		serveur.start();
	}

	@After
	public void arreter()
	{
		// Stops with no delay, freeing the port between tests.
		serveur.stop(0);
	}

	private String url(String chemin)
	{
		// The URL uses the numeric loopback address the server was bound to.
		return "http://127.0.0.1:" + serveur.getAddress().getPort() + chemin;
	}

	private void repondre(String chemin, int statut, byte[] corps)
	{
		serveur.createContext(chemin, ex ->
		{
			recu.put("methode", ex.getRequestMethod());
			// Only these four headers are recorded, and only when present, so a header that was
			// not sent has no key in recu.
			for (String h : new String[] {"Authorization", "Content-Type", "Dropbox-API-Arg", "User-Agent"})
				if (ex.getRequestHeaders().getFirst(h) != null)
					recu.put(h, ex.getRequestHeaders().getFirst(h));
			// The body is read before answering; the OAuth test checks it as the token request's
			// form.
			recu.put("corps", new String(lire(ex), StandardCharsets.UTF_8));
			ex.getResponseHeaders().add("X-Serveur", "local");
			// The exact content length is given, so the client reads the full body.
			ex.sendResponseHeaders(statut, corps.length);
			ex.getResponseBody().write(corps);
			ex.close();
		});
	}

	private static byte[] lire(HttpExchange ex) throws IOException
	{
		try (InputStream in = ex.getRequestBody())
		{
			return in.readAllBytes();
		}
	}

	@Test
	public void licenceRequestPostsWithBasicAuthAndGivesTheRawReply()
	{
		byte[] reponse = "<R>{\"Resultat\":true,\"Nom\":\"Núria\"}</R>".getBytes(StandardCharsets.UTF_8);
		repondre("/ws", 200, reponse);

		// With a body and content type the request goes out as a POST; the last two arguments give
		// the Basic authorization.
		assertTrue(WDAPIHttp.HTTPRequete(url("/ws"), "", new WDChaineU(""), new WDChaineU("<soap:Envelope/>"), "text/xml",
			"usuari", "clau").getBoolean());

		assertEquals("POST", recu.get("methode"));
		// The Authorization value must be the Basic form of the two credentials passed above.
		assertEquals("Basic dXN1YXJpOmNsYXU=", recu.get("Authorization"));
		assertEquals("text/xml", recu.get("Content-Type"));
		assertEquals("<soap:Envelope/>", recu.get("corps"));
		// the content comes back as the server's bytes (UTF-8 here), for UTF8VersAnsi
		assertEquals(new String(reponse, StandardCharsets.ISO_8859_1), WDAPIHttp.HTTPDonneResultat().getString());
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
	}

	@Test
	public void dropboxStyleRequestSendsHeaderLinesAndReadsStatusFromHeader()
	{
		// The server answers 409, yet the request still returns true; the status is read from the
		// header text.
		repondre("/2/files/download", 409, "{\"error\":\"path/not_found\"}".getBytes(StandardCharsets.UTF_8));
		// the header text is assembled from the request variable's headers as the Dropbox procedures do
		WDObjet requete = new WDInstance(new WDHTTPRequete());
		requete.setProp(EWDPropriete.PROP_URL, url("/2/files/download"));
		// opPlus concatenates "Bearer " and the token, giving "Bearer T0".
		requete.getProp(EWDPropriete.PROP_ENTETE).get("Authorization").setValeur(new WDChaineU("Bearer ").opPlus("T0"));
		requete.getProp(EWDPropriete.PROP_ENTETE).get("Dropbox-API-Arg").setValeur("{\"path\": \"/a.db\"}");
		// Header lines are joined with CR LF, one "Name: value" per line.
		WDObjet entete = new WDChaineU("Authorization: ").opPlus(requete.getProp(EWDPropriete.PROP_ENTETE).get("Authorization"))
			.opPlus("\r\n").opPlus("Dropbox-API-Arg: ").opPlus(requete.getProp(EWDPropriete.PROP_ENTETE).get("Dropbox-API-Arg"));

		// With an empty body and content type the request goes out as GET, and the second argument
		// becomes the User-Agent.
		assertTrue(WDAPIHttp.HTTPRequete(requete.getProp(EWDPropriete.PROP_URL).getString(), "API-explorer-client", entete,
			new WDChaineU(""), "").getBoolean());

		assertEquals("GET", recu.get("methode"));
		assertEquals("Bearer T0", recu.get("Authorization"));
		assertEquals("{\"path\": \"/a.db\"}", recu.get("Dropbox-API-Arg"));
		assertEquals("API-explorer-client", recu.get("User-Agent"));
		// Result 1 is the response header text, status line first and one header per CR LF line;
		// result 2 is the body.
		String[] lignes = WDAPIHttp.HTTPDonneResultat(1).getString().split("\r\n");
		assertEquals("HTTP/1.1 409 Conflict", lignes[0]);
		// Header names may come back in any case, so the line is compared ignoring case.
		assertTrue(java.util.Arrays.stream(lignes).anyMatch(l -> l.equalsIgnoreCase("X-Serveur: local")));
		assertEquals("{\"error\":\"path/not_found\"}", WDAPIHttp.HTTPDonneResultat(2).getString());
	}

	@Test
	public void requestToAClosedPortFailsWithAnError() throws IOException
	{
		int port;
		// Binds a free port and closes it at once, so the port is very likely closed when the
		// request is made.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			port = s.getLocalPort();
		}
		assertFalse(WDAPIHttp.HTTPRequete("http://127.0.0.1:" + port + "/", "", new WDChaineU(""), new WDChaineU("x"), "").getBoolean());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		// A failed connection leaves no header text.
		assertEquals("", WDAPIHttp.HTTPDonneResultat(1).getString());
	}

	private WDObjet parametresOAuth()
	{
		WDObjet p = new WDInstance(new WDOAuth2Parametres());
		// A client id containing a space lets the test check form encoding, where it must appear
		// as "app+key".
		p.setProp(EWDPropriete.PROP_CLIENTID, "app key");
		p.setProp(EWDPropriete.PROP_CLIENTSECRET, "secret");
		p.setProp(EWDPropriete.PROP_URLAUTH, "https://auth.example/oauth2/authorize");
		// Only the token address points at the local server; the authorize address is only opened
		// as a page, never fetched.
		p.setProp(EWDPropriete.PROP_URLTOKEN, url("/oauth2/token"));
		p.setProp(EWDPropriete.PROP_PARAMETRESSUPPLEMENTAIRES, "force_reapprove=false");
		return p;
	}

	/** Stands for the browser: once the sign-in page is opened, the service sends it back with this query. */
	private void navigateurRevientAvec(String requete)
	{
		// Posting to the main looper defers this until the main looper runs its queue while
		// authIdentifie waits, after the sign-in page has been started.
		new Handler(Looper.getMainLooper()).post(() ->
		{
			Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			recu.put("page", page.getDataString());
			// The redirect address is read from the page's query, so the test needs no fixed port
			// for the sign-in listener.
			String retour = Uri.parse(page.getDataString()).getQueryParameter("redirect_uri");
			// A separate thread makes the call, so the main looper is not blocked while the
			// sign-in listener answers.
			new Thread(() ->
			{
				try
				{
					HttpURLConnection c = (HttpURLConnection) new URL(retour + "?" + requete).openConnection();
					// getResponseCode sends the request and waits for the answer; errors are
					// ignored because the token assertions show the outcome.
					c.getResponseCode();
					c.disconnect();
				}
				catch (IOException ignored)
				{
				}
			}).start();
		});
	}

	@Test
	public void dropboxSignInExchangesTheReturnedCodeForAToken()
	{
		repondre("/oauth2/token", 200, "{\"access_token\":\"T1\",\"token_type\":\"bearer\"}".getBytes(StandardCharsets.UTF_8));
		// "%2B" is an encoded plus sign, and the token request must send it still encoded.
		navigateurRevientAvec("code=C%2B1&state=x");

		WDObjet jeton = WDAPIOAuth.authIdentifie(parametresOAuth());

		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("T1", jeton.getProp(EWDPropriete.PROP_VALEUR).getString());
		// The page address must carry the code response type, the encoded client id and a local
		// redirect, with the extra parameters appended last.
		assertTrue(recu.get("page").startsWith("https://auth.example/oauth2/authorize?response_type=code&client_id=app+key&redirect_uri=http"));
		assertTrue(recu.get("page").endsWith("&force_reapprove=false"));
		// The form posted to the token address starts with the grant type and the returned code
		// and ends with the client credentials.
		assertTrue(recu.get("corps").startsWith("grant_type=authorization_code&code=C%2B1&redirect_uri="));
		assertTrue(recu.get("corps").endsWith("&client_id=app+key&client_secret=secret"));
	}

	@Test
	public void refusedSignInGivesAnEmptyTokenAndAnError()
	{
		navigateurRevientAvec("error=access_denied");

		WDObjet jeton = WDAPIOAuth.authIdentifie(parametresOAuth());

		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		// A refused sign-in still returns a token object, not null, whose value is empty.
		assertTrue(jeton.isNotNull());
		assertEquals("", jeton.getProp(EWDPropriete.PROP_VALEUR).getString());
	}
}
