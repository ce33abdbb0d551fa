/*
 * Encrypts and decrypts byte arrays with a symmetric cipher chosen by three int selectors: key
 * size, mode with or without an initialization vector, and padding. encrypt and decrypt both call
 * createCipher, which joins an algorithm name, a mode part and a padding part from labels with '/'
 * into a transformation string. They then call buildKey, which fits the key bytes to the length
 * that keyLength requires. With MODE_WITH_IV, encrypt puts the IV before the ciphertext and
 * decrypt reads it back from the first block. Failures are reported as CryptException, whose first
 * argument is an ErrorMessages text looked up with a labels entry.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil
{
	/**
	 * Key-size selectors are codes, not bit counts, and are not in size order: keyLength maps 1 to
	 * 16 bytes, 2 to 8 bytes and 3 to 24 bytes.
	 */
	public static final int KEY_SIZE_192=3;
	public static final int KEY_SIZE_128=1;
	public static final int KEY_SIZE_64=2;
	
	// Mode avec vecteur d'initialisation placé en tête des données cryptées
	public static final int MODE_WITH_IV = 2;
	// Mode sans vecteur d'initialisation
	public static final int MODE_NO_IV = 1;
	// Padding laissé au moteur de cryptage
	public static final int PADDING_CIPHER = 1;
	// Les données sont complétées par des zéros jusqu'à un multiple de la taille de bloc
	public static final int PADDING_ZEROS = 2;
	
	/**
	 * Built once at class load by decodeString. Entries 4 and 5 are the mode parts, 8 and 9 the
	 * padding parts, and 11 to 13 the algorithm names of the transformation; the other entries
	 * serve as keys for ErrorMessages.
	 */
	private static final String[] labels = new String[] {
		// 0
		decodeString(prepareChars("")),
		// 1
		decodeString(prepareChars("")),
		// 2
		decodeString(prepareChars("")),
		// 3
		decodeString(prepareChars("")),
		// 4
		decodeString(prepareChars("")),
		// 5
		decodeString(prepareChars("")),
		// 6
		decodeString(prepareChars("")),
		// 7
		decodeString(prepareChars("")),
		// 8
		decodeString(prepareChars("")),
		// 9
		decodeString(prepareChars("")),
		// 10
		decodeString(prepareChars("")),
		// 11
		decodeString(prepareChars("")),
		// 12
		decodeString(prepareChars("")),
		// 13
		decodeString(prepareChars("")) };
	
	/**
	 * Converts a KEY_SIZE_* selector to a key length in bytes, e.g. KEY_SIZE_192 gives 192 / 8 =
	 * 24. Any other value is rejected with the labels[6] message, the same one used for an unknown
	 * algorithm.
	 */
	private static final int keyLength(int _size) throws CryptException
	{
		int _keyLength;
		switch ( _size )
		{
			case KEY_SIZE_192:
				_keyLength = 192 / 8;
				break;
			case KEY_SIZE_128:
				_keyLength = 128 / 8;
				break;
			case KEY_SIZE_64:
				_keyLength = 64 / 8;
				break;
			default:
				throw new CryptException(ErrorMessages.getMessage(labels[6]));
		}
		return _keyLength;
	}
	
	/**
	 * Builds the transformation as algorithm/mode/padding and asks the JCE for a matching Cipher.
	 * The selectors are checked in that order, so a bad key size is reported before a bad mode or
	 * padding. The returned cipher is not initialised, so callers must init it before use.
	 */
	private static final Cipher createCipher(int _size, int _cryptMode, int _paddingMode) throws CryptException
	{
		Cipher _result = null;
		StringBuilder _builder = new StringBuilder();
		_builder.append(getAlgorithmName(_size)).append('/');
		
		switch ( _cryptMode )
		{
			case MODE_NO_IV:
				_builder.append(labels[4]);
				break;
			case MODE_WITH_IV:
				_builder.append(labels[5]);
				break;
			default:
				throw new CryptException(ErrorMessages.getMessage(labels[3]));
		}
		_builder.append('/');
		
		switch ( _paddingMode )
		{
			case PADDING_CIPHER:
				_builder.append(labels[8]);
				break;
			case PADDING_ZEROS:
				_builder.append(labels[9]);
				break;
			default:
				throw new CryptException(ErrorMessages.getMessage(labels[7]));
		}
		
		try
		{
			// Lookup failures are split by cause: an unknown algorithm or mode maps to labels[6]
			// and an unknown padding to labels[7], with the provider's message kept as the second
			// argument.
			_result = Cipher.getInstance(_builder.toString());
		}
		catch ( NoSuchAlgorithmException e )
		{
			throw new CryptException(ErrorMessages.getMessage(labels[6]),e.getMessage());
		}
		catch ( NoSuchPaddingException e )
		{
			throw new CryptException(ErrorMessages.getMessage(labels[7]),e.getMessage());
		}
		return _result;
	}
	
	
	/**
	 * Produces a key of exactly keyLength(_size) bytes by padding shorter data with trailing zeros
	 * and cutting longer data. For example, a 20-byte key at KEY_SIZE_128 keeps its first 16
	 * bytes, while a 5-byte key gets 11 zero bytes appended. The resized key goes into a new
	 * array, so the caller's array is left as is.
	 */
	private static final SecretKey buildKey(byte[] _keyData, int _size) throws CryptException
	{
		int _length = keyLength(_size);
		if( _keyData.length!=_length)
		{
			byte[] _keyBuffer = new byte[_length];
			int _maxLen = Math.min(_length,_keyData.length);
			System.arraycopy(_keyData,0,_keyBuffer,0,_maxLen);
			_keyData=_keyBuffer;
		}
		
    	// The key spec takes the bare algorithm name from getAlgorithmName, not the full
    	// transformation string.
    	return new SecretKeySpec(_keyData, getAlgorithmName(_size));
	}

	/**
	 * Reverses encrypt for the same size, mode and padding selectors. createCipher runs before the
	 * try, so its CryptException reaches the caller unchanged, while exceptions raised inside the
	 * try are rewrapped below.
	 */
	public static final byte[] decrypt(byte[] _encryptedData, byte[] _keyData, int _size, int _cryptMode, int _paddingMode) throws CryptException
	{
        final Cipher cipher = createCipher(_size,_cryptMode,_paddingMode);
        try
		{
        	byte[] _data = _encryptedData;
        	// Only MODE_WITH_IV reaches this branch, since createCipher has already rejected any
        	// value other than the two mode constants.
        	if(_cryptMode != MODE_NO_IV)
    		{
            	// On commence par récupérer les premiers octets (un bloc) qui correspondent au vecteur d'initialisation (IV)
            	final int blockSize = cipher.getBlockSize();
            	// The data must hold the IV block plus at least one more byte. With an 8-byte
            	// block, 8 bytes fail here, while 24 bytes split into an 8-byte IV and 16 bytes of
            	// ciphertext.
            	if( blockSize >= _data.length)
            	{
            		throw new CryptException(ErrorMessages.getMessage(labels[0]));
            	}
            	
    	        final byte[] _iv = new byte[blockSize];
    	        final byte[] _cryptData = new byte[_encryptedData.length - blockSize];
    	        System.arraycopy(_encryptedData, 0, _iv, 0, blockSize);
    	        System.arraycopy(_encryptedData, blockSize, _cryptData, 0, _cryptData.length);
    	        
    	        _data = _cryptData;
            	// initialisation du moteur
            	IvParameterSpec _vec = new IvParameterSpec(_iv);
    	        cipher.init(Cipher.DECRYPT_MODE, buildKey(_keyData,_size), _vec);
    		}
        	else
    		{
        	    cipher.init(Cipher.DECRYPT_MODE, buildKey(_keyData,_size));
    		}
	        
	        return cipher.doFinal(_data);
		}
        catch ( InvalidKeyException e )
		{
        	throw new CryptException(ErrorMessages.getMessage(labels[2]),e.getMessage());
		}
        catch ( Exception e )
		{
        	throw new CryptException(ErrorMessages.getMessage(labels[1]),e.getMessage());
		}
	}

	/**
	 * Maps a key-size selector to the algorithm name used both in the transformation and in the
	 * key spec. Unknown selectors get the same labels[6] error as in keyLength.
	 */
	private static final String getAlgorithmName(int _size) throws CryptException
	{
		String _algorithmName;
		switch ( _size )
		{
			case KEY_SIZE_192:
				_algorithmName = labels[11];
				break;
			case KEY_SIZE_128:
				_algorithmName = labels[13];
				break;
			case KEY_SIZE_64:
				_algorithmName = labels[12];
				break;
			default:
				throw new CryptException(ErrorMessages.getMessage(labels[6]));
		}
		return _algorithmName;
	}
	
	/**
	 * Encrypts with a freshly initialised cipher and returns either the bare ciphertext or the IV
	 * followed by it, which is the layout decrypt splits by block size.
	 */
	public static final byte[] encrypt(byte[] _data,byte[] _keyData, int _size, int _cryptMode , int _paddingMode ) throws CryptException
	{
        final Cipher cipher = createCipher(_size,_cryptMode,_paddingMode);
		try
		{
	        // initialisation du moteur
	        cipher.init(Cipher.ENCRYPT_MODE, buildKey(_keyData,_size));

	        //Data est qui contient le texte à crypter
	        if( _paddingMode==PADDING_ZEROS)
	        {
	        	// Zero padding rounds the length up to the next block multiple: 20 bytes with a
	        	// 16-byte block give 16 * ceil(1.25) = 32, the last 12 bytes being zeros. An exact
	        	// multiple, including empty input, is left untouched.
	        	final int blockSize = cipher.getBlockSize();
	        	final int len = _data.length;
	        	
	        	if( len % blockSize != 0)
	        	{
	        		byte[] newBloc = new byte[blockSize * (int)Math.ceil((double)len / blockSize)];
	        		System.arraycopy(_data,0,newBloc,0,len);
	        		_data = newBloc;
	        	}
	        }
	        
	        final byte[] crypProcess = cipher.doFinal(_data);
	        
	        // Détermination du vecteur d'initialisation
	        byte[] _iv = cipher.getIV();
	        byte[] _result;

	        // No IV is prepended when the cipher reports none or when the caller asked for
	        // MODE_NO_IV.
	        if ( _iv==null || _cryptMode == MODE_NO_IV )
	        {
	        	_result = crypProcess;
	        }
	        else
	        {
		        final byte[] _cryptData = new byte[crypProcess.length + _iv.length];
		        // On commence par stocker le vecteur d'initialisation au début du tableau, ensuite on rajoute les données
		        // cryptées
		        System.arraycopy(_iv, 0, _cryptData, 0, _iv.length);
		        
		        System.arraycopy(crypProcess, 0, _cryptData, _iv.length, crypProcess.length);

		        _result = _cryptData;
	        }
	        return _result;
		}
        catch ( InvalidKeyException e )
		{
        	throw new CryptException(ErrorMessages.getMessage(labels[2]),e.getMessage());
		}
        catch ( Exception e )
		{
        	throw new CryptException(ErrorMessages.getMessage(labels[10]),e.getMessage());
		}
	}
	
	/**
	 * XORs each character in place with a key that cycles every five positions and returns the
	 * interned string, overwriting the array passed in. For example, position 7 uses 7 % 5 = 2,
	 * which is 'V'.
	 */
	private static String decodeString(char[] _chars)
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
					_xorValue='a';
					break;
				case 1:
					_xorValue='P';
					break;
				case 2:
					_xorValue='V';
					break;
				case 3:
					_xorValue='\\';
					break;
				default:
					_xorValue=0x0E;
					break;
			}
			_chars[i]=(char)(_char ^ _xorValue);
		}
		return new String(_chars).intern();
	}
	
	// Les chaînes de moins de deux caractères ont leur premier caractère masqué par 0x0E
	private static char[] prepareChars(String _string)
	{
		char[] _chars = _string.toCharArray();
		// A one-character string is thus XORed twice, with 0x0E here and then with 'a' in
		// decodeString; longer strings pass through unchanged.
		if( _chars.length == 1)
			_chars[0] = (char)(_chars[0] ^ 0x0E);
		
		return _chars;
	}
}
