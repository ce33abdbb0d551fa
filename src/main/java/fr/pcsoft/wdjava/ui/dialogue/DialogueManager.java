package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** Error dialogs of the runtime. */
public final class DialogueManager
{
	private static final DialogueManager INSTANCE = new DialogueManager();

	private DialogueManager()
	{
	}

	public static DialogueManager getInstance()
	{
		return INSTANCE;
	}

	/** Shows the error over the activity in front; false when there is none to show it on. */
	public boolean showErrorDialog(int code, String message)
	{
		Activity a = WDAppManager.getActiviteEnCours();
		if (a == null)
			return false;
		new AlertDialog.Builder(a).setMessage(message + " (" + code + ")").setPositiveButton(android.R.string.ok, null).show();
		return true;
	}
}
