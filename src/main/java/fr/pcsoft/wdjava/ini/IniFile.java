package fr.pcsoft.wdjava.ini;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import org.ini4j.Ini;

import java.io.File;
import java.io.IOException;

/** Reads and writes the keys of an INI file, by section (over ini4j). */
public final class IniFile
{
	private IniFile()
	{
	}

	/** The value of a key, or the default when the file, the section or the key is missing. */
	public static String read(String section, String cle, String defaut, String fichier)
	{
		File f = new File(fichier);
		if (!f.isFile())
			return defaut;
		try
		{
			String valeur = new Ini(f).get(section, cle);
			return valeur != null ? valeur : defaut;
		}
		catch (IOException e)
		{
			return defaut;
		}
	}

	/** Writes a key; a Null value deletes the key, a Null key and value delete the section. */
	public static boolean write(String section, WDObjet cle, WDObjet valeur, String fichier)
	{
		File f = new File(fichier);
		try
		{
			Ini ini = f.isFile() ? new Ini(f) : new Ini();
			boolean fait;
			if (cle == WDObjet.NULL)
				fait = ini.remove(section) != null;
			else if (valeur == WDObjet.NULL)
				fait = ini.remove(section, cle.getString()) != null;
			else
			{
				ini.put(section, cle.getString(), valeur.getString());
				fait = true;
			}
			if (fait)
				ini.store(f);
			return fait;
		}
		catch (IOException e)
		{
			WDErreurManager.signalError(e.getMessage());
			return false;
		}
	}
}
