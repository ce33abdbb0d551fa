/*
 * Connection error type that passes a message, and optionally a detail string, straight to
 * BaseException.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.exception.BaseException;

public class ConnectionException extends BaseException {

	public ConnectionException(String p_error) {
		super(p_error);
	}

	public ConnectionException(String p_error, String error_detail) {
		super(p_error,error_detail);
	}

}
