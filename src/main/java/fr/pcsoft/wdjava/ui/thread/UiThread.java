/*
 * Queues work to run later on the Android main thread, through one handler bound to the main
 * looper.
 */
package fr.pcsoft.wdjava.ui.thread;

import android.os.Handler;
import android.os.Looper;

/** The UI thread. */
public final class UiThread
{
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	private UiThread()
	{
	}

	public static void post(Runnable r)
	{
		HANDLER.post(r);
	}
}
