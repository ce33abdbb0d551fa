package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Files and folders. A relative path is taken from the current folder (the application's files folder until
 * changed). A function that fails records the error (ErrorInfo) and returns false or an empty value.
 */
public final class WDAPIFichier
{
	private WDAPIFichier()
	{
	}

	private static WDObjet echec(String message)
	{
		WDErreurManager.signalError(message);
		return new WDBooleen(false);
	}

	// ---------------------------------------------------------------- folders

	/** The folder of the executable: the application's files folder. */
	public static WDObjet fRepExe()
	{
		return new WDChaineU(WDAppManager.getProjectDir().getAbsolutePath());
	}

	public static WDObjet fRepEnCours()
	{
		return new WDChaineU(FileHelper.getRepertoireCourant().getAbsolutePath());
	}

	public static WDObjet fRepDonnees()
	{
		return new WDChaineU(WDAppManager.getAppDataDir().getAbsolutePath());
	}

	public static WDObjet fSep()
	{
		return new WDChaineU("/");
	}

	public static WDObjet fRepertoireExiste(String chemin)
	{
		return new WDBooleen(FileHelper.getFile(chemin).isDirectory());
	}

	/** Creates the folder and the folders above it. */
	public static WDObjet fRepCree(String chemin)
	{
		File f = FileHelper.getFile(chemin);
		return f.isDirectory() || f.mkdirs() ? new WDBooleen(true) : echec("Cannot create the folder " + f);
	}

	/** Deletes a folder; option 1 deletes it with what it holds. */
	public static WDObjet fRepSupprime(String chemin, int options)
	{
		File f = FileHelper.getFile(chemin);
		if (!f.isDirectory())
			return echec("No such folder: " + f);
		if ((options & 1) != 0)
			supprimerContenu(f);
		return f.delete() ? new WDBooleen(true) : echec("Cannot delete the folder " + f);
	}

	private static void supprimerContenu(File dossier)
	{
		File[] fichiers = dossier.listFiles();
		if (fichiers != null)
			for (File f : fichiers)
			{
				if (f.isDirectory())
					supprimerContenu(f);
				f.delete();
			}
	}

	/**
	 * The files that a path with wildcards names ("folder/*.db"), full paths one a line (CR LF); option 4 looks
	 * in the sub-folders too.
	 */
	public static WDObjet fListeFichier(String motif, WDObjet options)
	{
		String nom = FileHelper.getPathPart(motif, 12);
		String dossier = FileHelper.getPathPart(motif, 2);
		Pattern regex = Pattern.compile(StringUtils.wildcardToRegex(nom.equals("*.*") ? "*" : nom, true), Pattern.CASE_INSENSITIVE);
		List<String> trouves = new ArrayList<>();
		lister(FileHelper.getFile(dossier.isEmpty() ? "." : dossier), regex, (options.getInt() & 4) != 0, trouves);
		Collections.sort(trouves);
		return new WDChaineU(String.join("\r\n", trouves));
	}

	private static void lister(File dossier, Pattern regex, boolean sousDossiers, List<String> trouves)
	{
		File[] fichiers = dossier.listFiles();
		if (fichiers == null)
			return;
		for (File f : fichiers)
		{
			if (f.isDirectory())
			{
				if (sousDossiers)
					lister(f, regex, true, trouves);
			}
			else if (regex.matcher(f.getName()).matches())
				trouves.add(f.getAbsolutePath());
		}
	}

	// ---------------------------------------------------------------- files

	public static WDObjet fFichierExiste(String chemin)
	{
		return new WDBooleen(FileHelper.getFile(chemin).isFile());
	}

	public static WDObjet fSupprime(String chemin)
	{
		File f = FileHelper.getFile(chemin);
		return f.isFile() && f.delete() ? new WDBooleen(true) : echec("Cannot delete " + f);
	}

	public static WDObjet fCopieFichier(String source, String destination)
	{
		File de = FileHelper.getFile(source);
		File vers = FileHelper.getFile(destination);
		if (vers.isDirectory())
			vers = new File(vers, de.getName());
		try
		{
			Files.copy(de.toPath(), vers.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return echec("Cannot copy " + de + " to " + vers + ": " + e.getMessage());
		}
	}

	/** Parts of a path: 2 the folder, 4 the name, 8 the extension, added together. */
	public static WDObjet fExtraitChemin(String chemin, int parties)
	{
		return new WDChaineU(FileHelper.getPathPart(chemin, parties));
	}

	/** The bytes of a file; an empty buffer and an error when it cannot be read. */
	public static WDObjet fChargeBuffer(String chemin)
	{
		byte[] octets = lire(chemin);
		return new WDBuffer(octets == null ? new byte[0] : octets);
	}

	/** The text of a file: UTF-8 when the bytes are UTF-8, else one character a byte. */
	public static WDObjet fChargeTexte(String chemin)
	{
		byte[] octets = lire(chemin);
		if (octets == null)
			return new WDChaineU("");
		try
		{
			return new WDChaineU(StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(octets)).toString());
		}
		catch (CharacterCodingException e)
		{
			return new WDChaineU(new WDChaine(octets).getString());
		}
	}

	private static byte[] lire(String chemin)
	{
		File f = FileHelper.getFile(chemin);
		try
		{
			return Files.readAllBytes(f.toPath());
		}
		catch (IOException e)
		{
			WDErreurManager.signalError("Cannot read " + f + ": " + e.getMessage());
			return null;
		}
	}

	/** Writes a text (one byte a character when it can, else UTF-8), replacing the file. */
	public static WDObjet fSauveTexte(String chemin, WDObjet texte)
	{
		return ecrire(chemin, WDChaine.toBytes(texte.getValeur().getString()));
	}

	public static WDObjet fSauveBuffer(String chemin, WDObjet buffer)
	{
		return ecrire(chemin, buffer.getValeur().getDonneeBinaire());
	}

	private static WDObjet ecrire(String chemin, byte[] octets)
	{
		File f = FileHelper.getFile(chemin);
		try (OutputStream out = new FileOutputStream(f))
		{
			out.write(octets);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return echec("Cannot write " + f + ": " + e.getMessage());
		}
	}

	/**
	 * Copies a file packaged with the application (src/main/assets) to the current folder. A name that is not
	 * packaged records an error and copies nothing (callers test fFichierExiste afterwards).
	 */
	public static WDObjet fExtraitRessource(String nom)
	{
		String fichier = FileHelper.getPathPart(nom, 12);
		File destination = new File(FileHelper.getRepertoireCourant(), fichier);
		try (InputStream in = WDAppManager.getAssets().open(fichier))
		{
			Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return echec("No packaged file " + fichier + ": " + e.getMessage());
		}
	}
}
