/*
 * Secret-key encryption strategy built from a text key. The constructor keeps at most the first 16
 * characters, and every operation turns them into bytes with PathUtils.toBytes and wraps them in a
 * SecretKeySpec for the algorithm resolved at class load. That same name serves as the Cipher
 * transformation, and init receives no parameters. encrypt encodes its ciphertext with
 * StringUtils.encode and decrypt decodes before deciphering, while encryptFile and decryptFile
 * stream raw ciphertext in 1024-byte chunks.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.PathUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

class SecretKeyCipher extends CipherStrategy
{
	/**
	 * Used both as the SecretKeySpec algorithm and as the argument to Cipher.getInstance.
	 */
	private final static String algorithm = unscramble(prepareChars(""));

	private final String key;
	
	/**
	 * Keys longer than 16 characters are cut, e.g. a 20-character key keeps characters 0 to 15.
	 * Shorter keys are stored unchanged, so the byte length given to SecretKeySpec depends on the
	 * key's length and on PathUtils.toBytes.
	 */
	SecretKeyCipher(String _key)
	{
		if( _key.length() > 16 )
		{
			_key=_key.substring(0,16);
		}
	
		key = _key;
	}
	
	/**
	 * XORs in place with a five-position key cycle of '?', 127, '7', 'T' and 'R', then returns the
	 * interned string.
	 */
	private static String unscramble(char[] _chars)
	{
		final int len = _chars.length;
		char  _char;
		int _xorValue;
		for(int i=0;len>i;i++)
		{
			_char = _chars[i];
			switch (i%5)
			{
				case 0:
					_xorValue='?';
					break;
				case 1:
					_xorValue=127;
					break;
				case 2:
					_xorValue='7';
					break;
				case 3:
					_xorValue='T';
					break;
				default:
					_xorValue='R';
					break;
			}
			_chars[i]=(char)(_char ^ _xorValue);
		}
		return new String(_chars).intern();
	}
	
	// Les chaînes de moins de deux caractères ont leur premier caractère masqué par 'R'
	private static char[] prepareChars(String _string)
	{
		char[] _chars = _string.toCharArray();
		// A one-character string is XORed with 'R' here and then with '?' at position 0 by
		// unscramble.
		if( _chars.length == 1)
			_chars[0] = (char)(_chars[0] ^ 'R');
		
		return _chars;
	}
	
	@Override
	public void decryptFile(File _sourceFile, File _destinationFile) throws Exception
	{
		
		final SecretKeySpec sks = new SecretKeySpec(PathUtils.toBytes(key),algorithm);
		
		final Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE,sks);

		final byte[] _data = new byte[1024];
		
		InputStream _inputStream = null;
		OutputStream _outputStream = null;
		
		try
		{
			// Deciphers while reading; each pass copies up to 1024 bytes until read returns -1.
			_inputStream = new CipherInputStream(new FileInputStream(_sourceFile) , cipher);
			_outputStream = new FileOutputStream(_destinationFile);
			
			int _bytesRead = 0;
			while ( ( _bytesRead = _inputStream.read(_data) ) >= 0 )
			{
				_outputStream.write(_data, 0, _bytesRead);
			}
		}
		finally
		{
			if ( _inputStream != null )
			{
				_inputStream.close();
			}
			if ( _outputStream != null )
			{
				_outputStream.close();
			}
		}
	}

	@Override
	public byte[] decrypt(byte[] _encryptedData) throws Exception
	{
		final SecretKeySpec sks = new SecretKeySpec(PathUtils.toBytes(key),algorithm);

		// The input must be in the encoded form that encrypt returns, so it is decoded first.
		byte[] crypt = StringUtils.decode(_encryptedData);
		
		final Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE,sks);
		final byte[] cipherData = cipher.doFinal(crypt);
		return cipherData;
	}

	@Override
	public void encryptFile(File _sourceFile, File _destinationFile) throws Exception
	{
		final SecretKeySpec sks = new SecretKeySpec(PathUtils.toBytes(key),algorithm);
		
		final Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.ENCRYPT_MODE,sks);
		
		final byte[] _data = new byte[1024];
		
		InputStream _inputStream = null;
		OutputStream _outputStream = null;
		
		try
		{
			_inputStream = new FileInputStream(_sourceFile);
			
			// Closing this stream in finally runs the cipher's doFinal, which writes the last
			// block of ciphertext.
			_outputStream = new CipherOutputStream(new FileOutputStream(_destinationFile) , cipher);
			int _bytesRead = 0;
			while ( ( _bytesRead = _inputStream.read(_data) ) >= 0 )
			{
				_outputStream.write(_data, 0, _bytesRead);
			}
		}
		finally
		{
			if ( _inputStream != null )
			{
				_inputStream.close();
			}
			if ( _outputStream != null )
			{
				_outputStream.close();
			}
		}
	}

	@Override
	public byte[] encrypt(byte[] _rawData) throws Exception
	{
		final SecretKeySpec sks = new SecretKeySpec(PathUtils.toBytes(key),algorithm);
		
		final Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.ENCRYPT_MODE,sks);
		final byte[] cipherData = cipher.doFinal(_rawData);
		// decrypt undoes this encoding with StringUtils.decode.
		return StringUtils.encode(cipherData);
	}

}
