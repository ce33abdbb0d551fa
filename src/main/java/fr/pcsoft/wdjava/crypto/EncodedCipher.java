/*
 * Strategy that uses no key: its byte-array encrypt and decrypt hand the data straight to
 * StringUtils.encode and StringUtils.decode and return the result.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.util.StringUtils;

import java.io.File;

class EncodedCipher extends CipherStrategy
{
	
	@Override
	public void decryptFile(File _sourceFile, File _destinationFile) throws Exception
	{
	}

	@Override
	public byte[] decrypt(byte[] _encryptedData) throws Exception
	{
		// On décode la chaine.
		return StringUtils.decode(_encryptedData);
	}

	@Override
	public void encryptFile(File _sourceFile, File _destinationFile) throws Exception
	{
	}

	@Override
	public byte[] encrypt(byte[] _rawData) throws Exception
	{
		return StringUtils.encode(_rawData);
	}

}
