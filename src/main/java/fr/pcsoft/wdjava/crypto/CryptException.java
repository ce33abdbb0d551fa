/*
 * Crypto failure, passed to BaseException as either a message alone or a code plus a detail
 * message.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.exception.BaseException;

public class CryptException extends BaseException
{
	public CryptException(String errorMessage)
	{
		super(errorMessage);
	}

	public CryptException(String errCode,String errMessage)
	{
		super(errCode,errMessage);
	}
}
