package fr.pcsoft.wdjava.crypto;

import java.io.File;

/** One way of crypting data and files (by password, by secret key, or a plain text-safe encoding). */
abstract class CipherStrategy
{
	public abstract byte[] encrypt(byte[] donnees) throws Exception;

	public abstract byte[] decrypt(byte[] donnees) throws Exception;

	public abstract void encryptFile(File source, File destination) throws Exception;

	public abstract void decryptFile(File source, File destination) throws Exception;
}
