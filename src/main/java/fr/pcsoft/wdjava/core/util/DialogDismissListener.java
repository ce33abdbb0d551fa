package fr.pcsoft.wdjava.core.util;

import android.content.DialogInterface;

/** Ends the modal wait on a token when its dialog is dismissed. */
public class DialogDismissListener implements DialogInterface.OnDismissListener
{
	private final int[] jeton;

	public DialogDismissListener(int[] jeton)
	{
		this.jeton = jeton;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		EventWaiter.signal(jeton[0]);
	}
}
