/*
 * Print-layer exception with no state of its own. It passes either one message, or a system
 * message and a user message, to BasePrintException.
 */
package fr.pcsoft.wdjava.print.layout;

import fr.pcsoft.wdjava.print.BasePrintException;

public class PrintException extends BasePrintException
{

	public PrintException(String messageError)
	{
		super(messageError);
	}

	public PrintException(String messageSystem, String messageUtilisateur)
	{
		super(messageSystem, messageUtilisateur);
	}

}
