package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/** Work for the UI thread. */
public final class ThreadUtils
{
	private static Handler handler;

	private ThreadUtils()
	{
	}

	public static boolean isMainThread()
	{
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/** Runs the task now on the UI thread, or posts it there from another thread. */
	public static void runOnUiThread(Runnable tache)
	{
		if (isMainThread())
			tache.run();
		else
			getHandler().post(tache);
	}

	private static synchronized Handler getHandler()
	{
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
		return handler;
	}
}
