package fr.pcsoft.wdjava.exception;

import fr.pcsoft.wdjava.core.exception.BaseException;

/**
 *  Classe chargée de gérer les erreurs générées par les streams.<br>
 * <br>
 * Exemple d'utilisation de cette classe pour lever une erreur :<br>
 * <blockquote><code>throw new StreamException("message d'erreur");</code></blockquote>
 * @see fr.pcsoft.wdjava.core.exception.BaseException
 */
public class StreamException extends BaseException {


	/**
	 * Constructeur permettant de lever une nouvelle Exception stream.<br> 
	 * @param p_error Message associé à l'erreur.<br>
	 */
	public StreamException(String p_error) {
		super(p_error);
	}

}
