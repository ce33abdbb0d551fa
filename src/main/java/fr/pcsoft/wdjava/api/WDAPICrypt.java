package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypting with a password. The text (UTF-8) is crypted with AES-128 in CBC mode under a key made from the
 * password (SHA-256), with a random initialisation vector put in front; the result is written in Base64, so
 * it can be kept as text. Decrypting with the same password gives the text back.
 * <p>
 * Written on the JDK: the first commit's crypto pieces (CipherUtil, PbeCipher, SecretKeyCipher) take their
 * algorithm names from hidden strings that are blank.
 */
public final class WDAPICrypt
{
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private WDAPICrypt()
	{
	}

	public static WDObjet crypte(WDObjet source, String motDePasse)
	{
		try
		{
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			byte[] crypte = chiffreur(Cipher.ENCRYPT_MODE, motDePasse, iv).doFinal(source.getValeur().getString().getBytes(StandardCharsets.UTF_8));
			byte[] tout = Arrays.copyOf(iv, iv.length + crypte.length);
			System.arraycopy(crypte, 0, tout, iv.length, crypte.length);
			return new WDChaineU(new String(StringUtils.encode(tout), StandardCharsets.ISO_8859_1));
		}
		catch (GeneralSecurityException e)
		{
			WDErreurManager.signalError(e.getMessage());
			return new WDChaineU("");
		}
	}

	/** The text that crypte gave, with the same password; "" and an error when it cannot be decrypted. */
	public static WDObjet decrypte(WDObjet source, String motDePasse)
	{
		try
		{
			byte[] tout = StringUtils.decode(source.getValeur().getString().getBytes(StandardCharsets.ISO_8859_1));
			if (tout.length < 32)
				throw new GeneralSecurityException("Not a crypted text");
			byte[] texte = chiffreur(Cipher.DECRYPT_MODE, motDePasse, Arrays.copyOf(tout, 16)).doFinal(tout, 16, tout.length - 16);
			return new WDChaineU(new String(texte, StandardCharsets.UTF_8));
		}
		catch (GeneralSecurityException | IllegalArgumentException e)
		{
			WDErreurManager.signalError(e.getMessage());
			return new WDChaineU("");
		}
	}

	private static Cipher chiffreur(int mode, String motDePasse, byte[] iv) throws GeneralSecurityException
	{
		byte[] cle = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(motDePasse.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher c = Cipher.getInstance(TRANSFORMATION);
		c.init(mode, new SecretKeySpec(cle, "AES"), new IvParameterSpec(iv));
		return c;
	}
}
