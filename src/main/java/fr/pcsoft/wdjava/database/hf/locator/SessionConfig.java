package fr.pcsoft.wdjava.database.hf.locator;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.jni.WDJNIException;

/** What a session works on: the connection it opens first and closes last. */
public class SessionConfig
{
	private WDHF_Connexion connexion;

	public SessionConfig(WDHF_Connexion connexion)
	{
		this.connexion = connexion;
	}

	public void open() throws HFException, WDJNIException
	{
		connexion.ouvrir(false);
	}

	public void close()
	{
		connexion.fermer();
	}

	public void dispose()
	{
		connexion = null;
	}
}
