/*
 * Runs a command and its arguments as one line through "sh -c", then returns everything the
 * process printed, read as UTF-8 and trimmed. An empty line or any failure gives "".
 */
package fr.pcsoft.wdjava.core.application;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Runs a shell command and hands back what it printed ("" when it cannot run). */
public final class ShellRunner
{
	private ShellRunner()
	{
	}

	public static String execute(ShellScope portee, String commande, String arguments)
	{
		String ligne = (commande == null ? "" : commande) + (arguments == null || arguments.isEmpty() ? "" : " " + arguments);
		if (ligne.trim().isEmpty())
			return "";
		try
		{
			// Redirecting stderr into stdout lets a single stream read collect both outputs.
			Process p = new ProcessBuilder("sh", "-c", ligne).redirectErrorStream(true).start();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = p.getInputStream())
			{
				byte[] buf = new byte[4096];
				// The stream is read to its end before waitFor, so the process is not left blocked
				// on a full output pipe.
				for (int n; (n = in.read(buf)) > 0; )
					out.write(buf, 0, n);
			}
			p.waitFor();
			return out.toString("UTF-8").trim();
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
