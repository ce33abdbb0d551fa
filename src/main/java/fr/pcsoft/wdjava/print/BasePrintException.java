package fr.pcsoft.wdjava.print;

/** An error of the print layer: the system's message, then the one for the user. */
public class BasePrintException extends Exception
{
	public BasePrintException(String message)
	{
		super(message);
	}

	public BasePrintException(String messageSysteme, String messageUtilisateur)
	{
		super(messageSysteme == null || messageSysteme.isEmpty() ? messageUtilisateur : messageSysteme + " " + messageUtilisateur);
	}
}
