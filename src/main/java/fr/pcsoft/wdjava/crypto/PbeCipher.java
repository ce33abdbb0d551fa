/*
 * Password-based encryption strategy. Every operation derives a secret key from the stored
 * password using the factory named by keyFactoryAlgorithm, the fixed SALT and ITERATIONS, then
 * initialises a Cipher for that key's algorithm with the same salt and count. encrypt returns the
 * ciphertext passed through StringUtils.encode, and decrypt runs StringUtils.decode before
 * deciphering, so the byte-array methods work on encoded text while the file methods stream raw
 * ciphertext. Only the password is kept between calls, so each call builds its own key and cipher.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

class PbeCipher extends CipherStrategy
{
	/**
	 * Resolved once at class load. It names the SecretKeyFactory algorithm, and the derived key's
	 * getAlgorithm() then selects the Cipher.
	 */
	private final static String keyFactoryAlgorithm = unscramble(prepareChars(""));
	
	private final String password;
	
	private static final byte[] SALT = new byte[] {};
	
	/**
	 * Shared by the key spec and by PBEParameterSpec. Encryption and decryption must use the same
	 * SALT and count, or decryption will not reproduce the key.
	 */
	private static final int ITERATIONS = 19;
	
	PbeCipher(String _password)
	{
		password = _password;
	}

	/**
	 * Same in-place XOR scheme as in CipherUtil, with its own five-position key cycle; for
	 * example, position 6 uses 6 % 5 = 1, which is 31.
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
					_xorValue='R';
					break;
				case 1:
					_xorValue=31;
					break;
				case 2:
					_xorValue='+';
					break;
				case 3:
					_xorValue='9';
					break;
				default:
					_xorValue='=';
					break;
			}
			_chars[i]=(char)(_char ^ _xorValue);
		}
		return new String(_chars).intern();
	}
	
	// Les chaînes de moins de deux caractères ont leur premier caractère masqué par '='
	private static char[] prepareChars(String _string)
	{
		char[] _chars = _string.toCharArray();
		// A one-character string is XORed with '=' here and then with 'R' at position 0 by
		// unscramble.
		if( _chars.length == 1)
			_chars[0] = (char)(_chars[0] ^ '=');
		
		return _chars;
	}
	
	@Override
	public void decryptFile(File _sourceFile, File _destinationFile) throws Exception
	{
		final PBEKeySpec pbks = new PBEKeySpec(password.toCharArray(),SALT,ITERATIONS);
		final SecretKeyFactory skf = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		final SecretKey sk = skf.generateSecret(pbks);
		// The cipher is chosen from the derived key's algorithm rather than a fixed name, so it
		// follows whatever keyFactoryAlgorithm names.
		final Cipher pbe = Cipher.getInstance(sk.getAlgorithm());
		pbe.init(Cipher.DECRYPT_MODE,sk,new PBEParameterSpec(SALT,ITERATIONS));

		final byte[] _data = new byte[1024];
		
		InputStream _inputStream = null;
		OutputStream _outputStream = null;
		
		try
		{
			// Reading through CipherInputStream deciphers on the fly. The loop copies at most 1024
			// bytes per pass and stops when read returns -1.
			_inputStream = new CipherInputStream(new FileInputStream(_sourceFile) , pbe);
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
		final PBEKeySpec pbks = new PBEKeySpec(password.toCharArray(),SALT,ITERATIONS);
		final SecretKeyFactory skf = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		final SecretKey sk = skf.generateSecret(pbks);
		
		// The input is expected in the StringUtils.encode form that encrypt produces, so it is
		// decoded before deciphering.
		byte[] crypt = StringUtils.decode(_encryptedData);
		
		final Cipher cipher = Cipher.getInstance(sk.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE,sk,new PBEParameterSpec(SALT,ITERATIONS));
		final byte[] cipherData = cipher.doFinal(crypt);
		return cipherData;
	}

	@Override
	public void encryptFile(File _sourceFile, File _destinationFile) throws Exception
	{
		final PBEKeySpec pbks = new PBEKeySpec(password.toCharArray(),SALT,ITERATIONS);
		final SecretKeyFactory skf = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		final SecretKey sk = skf.generateSecret(pbks);
		final Cipher pbe = Cipher.getInstance(sk.getAlgorithm());
		pbe.init(Cipher.ENCRYPT_MODE,sk,new PBEParameterSpec(SALT,ITERATIONS));
		
		final byte[] _data = new byte[1024];
		
		InputStream _inputStream = null;
		OutputStream _outputStream = null;
		
		try
		{
			_inputStream = new FileInputStream(_sourceFile);
			
			// Only the destination is wrapped, so plaintext is read and ciphertext written.
			// Closing this stream in finally is what writes the last block, since
			// CipherOutputStream calls doFinal on close.
			_outputStream = new CipherOutputStream(new FileOutputStream(_destinationFile) , pbe);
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
		final PBEKeySpec pbks = new PBEKeySpec(password.toCharArray(),SALT,ITERATIONS);
		final SecretKeyFactory skf = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
		final SecretKey sk = skf.generateSecret(pbks);
		
		final Cipher cipher = Cipher.getInstance(sk.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE,sk,new PBEParameterSpec(SALT,ITERATIONS));
		final byte[] cipherData = cipher.doFinal(_rawData);
		// The ciphertext is encoded before it is returned, matching the decode step in decrypt.
		return StringUtils.encode(cipherData);
	}

}
