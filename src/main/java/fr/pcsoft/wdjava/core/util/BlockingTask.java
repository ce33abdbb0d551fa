package fr.pcsoft.wdjava.core.util;

/**
 * A task that the calling code waits for: start() runs onExecute() and then handles the UI thread's messages
 * until finish() is called; the exception set meanwhile is thrown by start().
 */
public abstract class BlockingTask
{
	private volatile boolean fini;
	private Object resultat;
	private Exception exception;

	/** Runs the task and waits for its end (delay, message and options as the caller gives them). */
	public void start(int delai, String message, int options) throws Exception
	{
		fini = false;
		exception = null;
		onExecute();
		EventWaiter.pomper(() -> fini);
		if (exception != null)
			throw exception;
	}

	protected abstract void onExecute();

	public Object getResult()
	{
		return resultat;
	}

	protected void setResult(Object resultat)
	{
		this.resultat = resultat;
	}

	protected void setException(Exception exception)
	{
		this.exception = exception;
	}

	public void finish()
	{
		fini = true;
	}
}
