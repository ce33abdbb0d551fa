/*
 * Runs an OAuth 2.0 authorization-code sign-in: a loopback socket is opened first, the browser is
 * sent to the authorization URL with that socket as redirect, and attendreCode waits for the
 * browser's return. The code it reads is then posted to the token URL, and access_token is taken
 * from the JSON answer. Every failure, including a timeout, a refusal or a missing token, is
 * reported through WDErreurManager and gives an empty WDAuthToken.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.net.oauth2.WDAuthToken;
import fr.pcsoft.wdjava.net.oauth2.WDOAuth2Parametres;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * OAuth 2.0 sign-in (authorization code). The browser shows the service's sign-in page; the service sends the
 * browser back to a loopback address where this function waits for the code, which is then exchanged for the
 * token at the token URL.
 */
public final class WDAPIOAuth
{
	/** Time given to the user to sign in. */
	private static final int DELAI_MS = 5 * 60 * 1000;

	private WDAPIOAuth()
	{
	}

	/** The access token; an empty token, with the error, when the sign-in fails. */
	public static WDObjet authIdentifie(WDObjet parametres)
	{
		WDErreurManager.effacer();
		WDOAuth2Parametres p = parametres.checkType(WDOAuth2Parametres.class);
		// Port 0 lets the system pick a free port; the socket listens before the browser opens,
		// and it is closed on every way out of this block.
		try (ServerSocket retour = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			// Checked inside the try so that this case is reported like any other failure.
			if (p == null)
				throw new IllegalArgumentException("OAuth2 parameters expected, not " + parametres.getNomType());
			String clientId = p.getProp(EWDPropriete.PROP_CLIENTID).getString();
			String autorisation = p.getProp(EWDPropriete.PROP_URLAUTH).getString();
			String supplement = p.getProp(EWDPropriete.PROP_PARAMETRESSUPPLEMENTAIRES).getString();
			// accept in attendreCode throws a SocketTimeoutException after five minutes, which the
			// catch block reports.
			retour.setSoTimeout(DELAI_MS);
			String redirection = "http://127.0.0.1:" + retour.getLocalPort() + "/";
			// Adds '&' when the URL already has a query, '?' otherwise; the extra parameters are
			// appended as given, without encoding.
			ouvrirNavigateur(autorisation + (autorisation.contains("?") ? "&" : "?") + "response_type=code&client_id="
				+ encode(clientId) + "&redirect_uri=" + encode(redirection) + (supplement.isEmpty() ? "" : "&" + supplement));
			String code = WDAPIHttp.enArrierePlan(() -> attendreCode(retour));
			// Form body with each value URL-encoded, repeating the same redirect address sent to
			// the browser.
			byte[] demande = ("grant_type=authorization_code&code=" + encode(code) + "&redirect_uri=" + encode(redirection)
				+ "&client_id=" + encode(clientId) + "&client_secret="
				+ encode(p.getProp(EWDPropriete.PROP_CLIENTSECRET).getString())).getBytes(StandardCharsets.UTF_8);
			String url = p.getProp(EWDPropriete.PROP_URLTOKEN).getString();
			Object[] reponse = WDAPIHttp.enArrierePlan(() -> WDAPIHttp.envoyer(url, "", "Accept: application/json", demande,
				"application/x-www-form-urlencoded", "", ""));
			String corps = new String((byte[]) reponse[1], StandardCharsets.UTF_8);
			// A missing key gives "" and reaches the check below; a body that is not JSON throws
			// and is caught below.
			String jeton = new JSONObject(corps).optString("access_token");
			if (jeton.isEmpty())
				throw new IOException("No token in the answer: " + corps);
			return new WDAuthToken(jeton);
		}
		catch (Exception e)
		{
			WDErreurManager.signalError("OAuth2 sign-in failed: " + e.getMessage());
			return new WDAuthToken();
		}
	}

	private static void ouvrirNavigateur(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		Activity activite = WDAppManager.getActiviteEnCours();
		Context contexte = activite != null ? activite : WDAppManager.getContext();
		// Starting an activity from a context that is not an activity needs a new task.
		if (activite == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		contexte.startActivity(intent);
	}

	/** Waits for the browser's return to the loopback address, answers it and gives the code it carries. */
	private static String attendreCode(ServerSocket retour) throws IOException
	{
		try (Socket s = retour.accept())
		{
			// Only the request line is read; for example, "GET /?code=abc HTTP/1.1" gives the
			// target "/?code=abc".
			String ligne = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII)).readLine();
			String[] mots = ligne == null ? new String[0] : ligne.split(" ");
			String cible = mots.length > 1 ? mots[1] : "";
			String code = null, erreur = "no code";
			int debut = cible.indexOf('?');
			if (debut >= 0)
			{
				for (String parametre : cible.substring(debut + 1).split("&"))
				{
					int egal = parametre.indexOf('=');
					String nom = egal < 0 ? parametre : parametre.substring(0, egal);
					// A parameter without '=' gets an empty value.
					String valeur = egal < 0 ? "" : URLDecoder.decode(parametre.substring(egal + 1), "UTF-8");
					if (nom.equals("code"))
						code = valeur;
					else if (nom.equals("error"))
						erreur = valeur;
				}
			}
			// The browser gets an answer even on refusal, so the user sees the outcome before the
			// exception is thrown.
			byte[] page = (code != null ? "Signed in: you can go back to the application." : "Sign-in refused: " + erreur)
				.getBytes(StandardCharsets.UTF_8);
			OutputStream out = s.getOutputStream();
			// Content-Length counts the UTF-8 bytes, not the characters.
			out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + page.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.write(page);
			out.flush();
			if (code == null)
				throw new IOException("Sign-in refused: " + erreur);
			return code;
		}
	}

	private static String encode(String s) throws IOException
	{
		// URLEncoder writes a space as '+', as form encoding expects.
		return URLEncoder.encode(s, "UTF-8");
	}
}
