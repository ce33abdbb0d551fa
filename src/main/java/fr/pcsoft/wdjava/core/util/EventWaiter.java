package fr.pcsoft.wdjava.core.util;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * A modal wait on the one UI thread: the caller shows its UI, then the main looper's messages are handled here
 * in a nested loop until the awaited token is signalled (a dialog dismissed, an answer given).
 */
public final class EventWaiter
{
	private static final Set<Integer> signales = new HashSet<>();
	private static int prochain = 1;

	private EventWaiter()
	{
	}

	public static synchronized int createToken()
	{
		return prochain++;
	}

	public static synchronized void signal(int jeton)
	{
		signales.add(jeton);
	}

	private static synchronized boolean consommer(int jeton)
	{
		return signales.remove(jeton);
	}

	/** Handles the UI thread's messages until the token is signalled. */
	public static void waitFor(long delai, int jeton, int options, Object objet)
	{
		pomper(() -> consommer(jeton));
	}

	/** Handles the UI thread's messages until the condition holds. */
	public static void pomper(BooleanSupplier fini)
	{
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			while (!fini.getAsBoolean())
			{
				try
				{
					Thread.sleep(10);
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
					return;
				}
			}
			return;
		}
		try
		{
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!fini.getAsBoolean())
			{
				Message m = (Message) next.invoke(queue);
				if (m == null)
					return;
				if (m.getTarget() != null)
					m.getTarget().dispatchMessage(m);
				else if (m.getCallback() != null)
					m.getCallback().run();
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot wait on the UI thread", e);
		}
	}
}
