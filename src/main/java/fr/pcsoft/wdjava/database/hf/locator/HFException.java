package fr.pcsoft.wdjava.database.hf.locator;

/** An error of the data engine, with its HF error code. */
public class HFException extends Exception
{
	private final int code;

	public HFException(String message, int code)
	{
		super(message);
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}
}
