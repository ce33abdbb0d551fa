/*
 * Builds a send intent from the shared state of the Email variable and starts the device's mail
 * application with it, for the user to send the message. Recipients and attachments are read by
 * index from 1 up to their counts. Attachments become shareable URIs, and the intent grants read
 * access to them. The method returns true once an activity has started, and false with a recorded
 * error when no application handles the intent.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.email.WDVariableEmail;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.file.FileShareProvider;

import java.util.ArrayList;

/** Email functions. */
public final class WDAPIEmail
{
	private WDAPIEmail()
	{
	}

	/**
	 * Opens the mail application on the message of the Email variable (recipients, subject, text, attached
	 * files), for the user to send it.
	 */
	public static WDObjet emailLanceAppli()
	{
		// Clears the previous error so that a failure seen afterwards belongs to this call.
		WDErreurManager.effacer();
		ArrayList<String> destinataires = new ArrayList<>();
		// Indexes run from 1 to the count, both included, and empty recipients are left out.
		for (int i = 1; i <= WDVariableEmail.getNbDestinataire().getInt(); i++)
		{
			String d = WDVariableEmail.getDestinataire().get(i).getString();
			if (!d.isEmpty())
				destinataires.add(d);
		}
		ArrayList<Uri> fichiers = new ArrayList<>();
		for (int i = 1; i <= WDVariableEmail.getNbAttache().getInt(); i++)
			fichiers.add(FileShareProvider.getUri(FileHelper.getFile(WDVariableEmail.getAttache().get(i).getString())));
		// Two files or more need SEND_MULTIPLE with a list extra; one file goes as a single stream
		// under SEND.
		Intent intent = new Intent(fichiers.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// With no attachment, the message type narrows the choice to mail applications.
		intent.setType(fichiers.isEmpty() ? "message/rfc822" : "*/*");
		intent.putExtra(Intent.EXTRA_EMAIL, destinataires.toArray(new String[0]));
		intent.putExtra(Intent.EXTRA_SUBJECT, WDVariableEmail.getSujet().getString());
		intent.putExtra(Intent.EXTRA_TEXT, WDVariableEmail.getMessage().getString());
		if (fichiers.size() > 1)
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fichiers);
		else if (fichiers.size() == 1)
			intent.putExtra(Intent.EXTRA_STREAM, fichiers.get(0));
		Activity activite = WDAppManager.getActiviteEnCours();
		Context contexte = activite != null ? activite : WDAppManager.getContext();
		// Android needs a new task to start an activity from a non-Activity context.
		if (activite == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			contexte.startActivity(intent);
			return new WDBooleen(true);
		}
		catch (ActivityNotFoundException e)
		{
			WDErreurManager.signalError("No mail application: " + e.getMessage());
			return new WDBooleen(false);
		}
	}
}
