/*
 * Builds a ToastRunnable from its arguments unchanged and hands it to ThreadUtils.runOnUiThread
 * instead of showing the toast on the calling thread. visibilite is the duration code, where 1
 * means long.
 */
package fr.pcsoft.wdjava.toast;

import fr.pcsoft.wdjava.thread.ThreadUtils;

public class Toaster
{
	public static final void show(String texte,int visibilite, int vertical,int horizontal)
	{
		ThreadUtils.runOnUiThread(new ToastRunnable(texte, visibilite, vertical, horizontal));
	}
}
