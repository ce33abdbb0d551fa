/*
 * Stand-in for the Dropbox API (www.dropbox.com, api.dropboxapi.com, content.dropboxapi.com), served on this machine
 * by StandIns. The sign-in page sends the browser straight back to its redirect address with a code (no account);
 * the token address exchanges that code, once, for a token; upload keeps the file under the path of the
 * Dropbox-API-Arg header, download gives it back (409 for a path it does not hold); revoke forgets the token. A
 * request with an unknown token gets 401.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class DropboxService implements HttpHandler
{
	private final Set<String> codes = ConcurrentHashMap.newKeySet();
	private final Set<String> jetons = ConcurrentHashMap.newKeySet();
	private final Map<String, byte[]> fitxers = new ConcurrentHashMap<>();

	@Override
	public void handle(HttpExchange ex) throws IOException
	{
		String cami = ex.getRequestURI().getPath();
		byte[] corps = ex.getRequestBody().readAllBytes();
		if (cami.equals("/oauth2/authorize"))
		{
			String code = UUID.randomUUID().toString();
			codes.add(code);
			String retour = parametres(ex.getRequestURI().getRawQuery()).get("redirect_uri");
			ex.getResponseHeaders().add("Location", retour + (retour.contains("?") ? "&" : "?") + "code=" + code);
			json(ex, 302, "{}");
			return;
		}
		if (cami.equals("/oauth2/token"))
		{
			if (!codes.remove(String.valueOf(parametres(new String(corps, StandardCharsets.UTF_8)).get("code"))))
			{
				json(ex, 400, "{\"error\": \"invalid_grant\"}");
				return;
			}
			String jeton = UUID.randomUUID().toString();
			jetons.add(jeton);
			json(ex, 200, "{\"access_token\": \"" + jeton + "\", \"token_type\": \"bearer\"}");
			return;
		}
		String autorisation = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
		String jeton = autorisation.startsWith("Bearer ") ? autorisation.substring(7) : "";
		if (!jetons.contains(jeton))
		{
			json(ex, 401, "{\"error_summary\": \"invalid_access_token/\"}");
			return;
		}
		String path;
		try
		{
			path = cami.startsWith("/2/files/") ? new JSONObject(ex.getRequestHeaders().getFirst("Dropbox-API-Arg")).getString("path") : "";
		}
		catch (JSONException | NullPointerException e)
		{
			json(ex, 400, "{\"error_summary\": \"bad Dropbox-API-Arg\"}");
			return;
		}
		switch (cami)
		{
			case "/2/auth/token/revoke":
				jetons.remove(jeton);
				json(ex, 200, "null");
				break;
			case "/2/files/upload":
				fitxers.put(path, corps);
				json(ex, 200, "{\"path_display\": " + JSONObject.quote(path) + ", \"size\": " + corps.length + "}");
				break;
			case "/2/files/download":
				byte[] fitxer = fitxers.get(path);
				if (fitxer == null)
					json(ex, 409, "{\"error_summary\": \"path/not_found/\"}");
				else
					StandIns.repondre(ex, 200, "application/octet-stream", fitxer);
				break;
			default:
				json(ex, 404, "{}");
		}
	}

	private static void json(HttpExchange ex, int statut, String corps) throws IOException
	{
		StandIns.repondre(ex, statut, "application/json", corps.getBytes(StandardCharsets.UTF_8));
	}

	private static Map<String, String> parametres(String requete)
	{
		Map<String, String> valeurs = new HashMap<>();
		for (String parametre : String.valueOf(requete).split("&"))
		{
			int egal = parametre.indexOf('=');
			if (egal > 0)
				valeurs.put(parametre.substring(0, egal), URLDecoder.decode(parametre.substring(egal + 1), StandardCharsets.UTF_8));
		}
		return valeurs;
	}
}
