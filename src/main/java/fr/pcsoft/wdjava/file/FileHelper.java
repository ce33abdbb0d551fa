package fr.pcsoft.wdjava.file;

import android.webkit.MimeTypeMap;

import fr.pcsoft.wdjava.core.application.WDAppManager;

import java.io.File;

/**
 * Paths as the language writes them. A relative path is taken from the current folder, the application's own
 * folder.
 */
public final class FileHelper
{
	private FileHelper()
	{
	}

	/** The current folder. */
	public static File getRepertoireCourant()
	{
		return WDAppManager.getDefaultDir();
	}

	/** The file a path names (a relative path from the current folder). */
	public static File getFile(String chemin)
	{
		File f = new File(normalizePath(chemin));
		return f.isAbsolute() ? f : new File(getRepertoireCourant(), f.getPath());
	}

	public static File toFile(String chemin)
	{
		return getFile(chemin);
	}

	public static String getFullPath(String chemin)
	{
		return getFile(chemin).getAbsolutePath();
	}

	/** Backslashes as slashes, no doubled separators. */
	public static String normalizePath(String chemin)
	{
		if (chemin == null)
			return "";
		String p = chemin.replace('\\', '/');
		while (p.contains("//"))
			p = p.replace("//", "/");
		return p;
	}

	/** MIME type from the extension; "" when unknown. */
	public static String getMimeType(File fichier)
	{
		String nom = fichier.getName();
		int point = nom.lastIndexOf('.');
		if (point < 0)
			return "";
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(nom.substring(point + 1).toLowerCase());
		return type == null ? "" : type;
	}

	/**
	 * Parts of a path, as the language's fExtraitChemin chooses them: 1 the drive, 2 the folders, 4 the name,
	 * 8 the extension (with its dot), added together ("/a/b/c.txt" with 12 gives "c.txt", with 2 "/a/b/").
	 */
	public static String getPathPart(String chemin, int parties)
	{
		String p = normalizePath(chemin);
		int slash = p.lastIndexOf('/');
		String dossier = slash >= 0 ? p.substring(0, slash + 1) : "";
		String fichier = p.substring(slash + 1);
		int point = fichier.lastIndexOf('.');
		String nom = point >= 0 ? fichier.substring(0, point) : fichier;
		String ext = point >= 0 ? fichier.substring(point) : "";
		StringBuilder sb = new StringBuilder();
		if ((parties & 2) != 0)
			sb.append(dossier);
		if ((parties & 4) != 0)
			sb.append(nom);
		if ((parties & 8) != 0)
			sb.append(ext);
		return sb.toString();
	}
}
