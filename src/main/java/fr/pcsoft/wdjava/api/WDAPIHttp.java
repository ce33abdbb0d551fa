package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.util.EventWaiter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/** HTTP functions: a request to a server, then its result (header and content) read back. */
public final class WDAPIHttp
{
	private static final int DELAI_MS = 20000;

	private static String entete = "";
	private static byte[] resultat = new byte[0];

	private WDAPIHttp()
	{
	}

	public static WDObjet HTTPRequete(String url, String agent, WDObjet entetes, WDObjet message, String typeContenu)
	{
		return HTTPRequete(url, agent, entetes, message, typeContenu, "", "");
	}

	/**
	 * Sends a request: POST with the message as content when there is one, GET otherwise. The extra headers are
	 * lines "Name: value"; a user name adds basic authentication. True once the server answered, whatever its
	 * status (read it in the header); false, with the error, when no answer came.
	 */
	public static WDObjet HTTPRequete(String url, String agent, WDObjet entetes, WDObjet message, String typeContenu,
		String utilisateur, String motDePasse)
	{
		WDErreurManager.effacer();
		entete = "";
		resultat = new byte[0];
		String lignes = entetes.getString();
		byte[] contenu = message.getDonneeBinaire();
		try
		{
			Object[] reponse = enArrierePlan(() -> envoyer(url, agent, lignes, contenu, typeContenu, utilisateur, motDePasse));
			entete = (String) reponse[0];
			resultat = (byte[]) reponse[1];
			return new WDBooleen(true);
		}
		catch (Exception e)
		{
			WDErreurManager.signalError("HTTP request to " + url + " failed: " + e);
			return new WDBooleen(false);
		}
	}

	/** The content of the last answer. */
	public static WDObjet HTTPDonneResultat()
	{
		return HTTPDonneResultat(0);
	}

	/** 1: the header of the last answer (its status line first, lines ended by CR LF); otherwise its content. */
	public static WDObjet HTTPDonneResultat(int type)
	{
		return type == 1 ? new WDChaineU(entete) : new WDBuffer(resultat);
	}

	static Object[] envoyer(String url, String agent, String entetes, byte[] contenu, String typeContenu,
		String utilisateur, String motDePasse) throws IOException
	{
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			c.setConnectTimeout(DELAI_MS);
			c.setReadTimeout(DELAI_MS);
			if (!agent.isEmpty())
				c.setRequestProperty("User-Agent", agent);
			for (String ligne : entetes.split("\r\n|\n"))
			{
				int deuxPoints = ligne.indexOf(':');
				if (deuxPoints > 0)
					c.setRequestProperty(ligne.substring(0, deuxPoints).trim(), ligne.substring(deuxPoints + 1).trim());
			}
			if (!utilisateur.isEmpty())
				c.setRequestProperty("Authorization", "Basic "
					+ Base64.getEncoder().encodeToString((utilisateur + ":" + motDePasse).getBytes(StandardCharsets.UTF_8)));
			if (!typeContenu.isEmpty())
				c.setRequestProperty("Content-Type", typeContenu);
			if (contenu.length > 0)
			{
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				try (OutputStream out = c.getOutputStream())
				{
					out.write(contenu);
				}
			}
			int statut = c.getResponseCode();
			StringBuilder sb = new StringBuilder();
			for (int i = 0; c.getHeaderField(i) != null; i++)
			{
				String nom = c.getHeaderFieldKey(i);
				sb.append(nom == null ? "" : nom + ": ").append(c.getHeaderField(i)).append("\r\n");
			}
			return new Object[] {sb.toString(), lire(statut >= 400 ? c.getErrorStream() : c.getInputStream())};
		}
		finally
		{
			c.disconnect();
		}
	}

	private static byte[] lire(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null)
		{
			try (InputStream i = in)
			{
				byte[] tampon = new byte[8192];
				for (int n; (n = i.read(tampon)) >= 0; )
					out.write(tampon, 0, n);
			}
		}
		return out.toByteArray();
	}

	/**
	 * Runs network work on another thread while the UI thread goes on handling its messages (the generated code
	 * runs on the UI thread, where Android forbids network access); gives back its result or its exception.
	 */
	static <T> T enArrierePlan(Callable<T> travail) throws Exception
	{
		AtomicBoolean fini = new AtomicBoolean();
		Object[] resultat = new Object[1];
		Exception[] erreur = new Exception[1];
		Handler principal = new Handler(Looper.getMainLooper());
		new Thread(() ->
		{
			try
			{
				resultat[0] = travail.call();
			}
			catch (Exception e)
			{
				erreur[0] = e;
			}
			finally
			{
				fini.set(true);
				principal.post(() -> { });
			}
		}).start();
		EventWaiter.pomper(fini::get);
		if (erreur[0] != null)
			throw erreur[0];
		@SuppressWarnings("unchecked")
		T t = (T) resultat[0];
		return t;
	}
}
