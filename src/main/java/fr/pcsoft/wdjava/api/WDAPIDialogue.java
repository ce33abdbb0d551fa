package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.util.EventWaiter;

/**
 * Modal dialogs: the dialog shows over the Activity in front and the main looper's messages are handled in a
 * nested loop until the user answers it. Buttons 1, 2 and 3 are the dialog's positive, negative and neutral
 * buttons. With no Activity in front nothing can be shown: the dialog answers its cancel button.
 */
public final class WDAPIDialogue
{
	private static final int[] BOUTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};

	private WDAPIDialogue()
	{
	}

	/** A message with one OK button; the following texts are more lines. */
	public static void info(String message, String... lignes)
	{
		afficher(lignes(message, lignes), new String[] {"OK"}, 1, null);
	}

	public static void avertissement(String message, String... lignes)
	{
		afficher(lignes(message, lignes), new String[] {"OK"}, 1, null);
	}

	public static void erreur(String message, String... lignes)
	{
		afficher(lignes(message, lignes), new String[] {"OK"}, 1, null);
	}

	/** A question with the given buttons: the number (from 1) of the button chosen. */
	public static WDObjet dialogue(String message, WDSerie boutons, int defaut, int annulation, String icone)
	{
		return new WDEntier(afficher(message, textes(boutons), annulation, null));
	}

	/** A question with OK and Cancel and an edit field holding the variable, which receives the typed text. */
	public static WDObjet saisie(String question, WDObjet variable)
	{
		return new WDEntier(afficher(question, new String[] {"OK", "Cancel"}, 2, variable));
	}

	/** As {@link #saisie(String, WDObjet)}, with the values of %1, %2 and %3 in the question. */
	public static WDObjet saisie(String question, WDObjet variable, WDObjet p1, WDObjet p2, WDObjet p3)
	{
		String q = question.replace("%1", p1.getString()).replace("%2", p2.getString()).replace("%3", p3.getString());
		return saisie(q, variable);
	}

	/** As {@link #saisie(String, WDObjet)}, with the given buttons. */
	public static WDObjet saisie(String question, WDObjet variable, WDSerie boutons, int defaut, int annulation, String icone)
	{
		return new WDEntier(afficher(question, textes(boutons), annulation, variable));
	}

	private static String lignes(String message, String[] lignes)
	{
		StringBuilder sb = new StringBuilder(message);
		for (String l : lignes)
			sb.append("\n").append(l);
		return sb.toString();
	}

	private static String[] textes(WDSerie boutons)
	{
		String[] t = new String[boutons.getOccurrence()];
		for (int i = 0; i < t.length; i++)
			t[i] = boutons.get(i + 1).getString();
		return t;
	}

	/** Shows the dialog and waits for the answer: the number of the button chosen. */
	private static int afficher(String message, String[] boutons, int annulation, WDObjet variable)
	{
		Activity activite = WDAppManager.getActiviteEnCours();
		if (activite == null || activite.isFinishing())
			return annulation;
		int[] reponse = {0};
		AlertDialog.Builder b = new AlertDialog.Builder(activite).setMessage(message).setCancelable(true);
		String titre = WDProjet.getInstance().getTitreSuivant();
		if (!titre.isEmpty())
			b.setTitle(titre);
		EditText saisie = null;
		if (variable != null)
		{
			saisie = new EditText(activite);
			saisie.setText(variable.getString());
			b.setView(saisie);
		}
		for (int i = 0; i < boutons.length && i < BOUTONS.length; i++)
		{
			int numero = i + 1;
			DialogInterface.OnClickListener l = (d, w) -> reponse[0] = numero;
			if (i == 0)
				b.setPositiveButton(boutons[i], l);
			else if (i == 1)
				b.setNegativeButton(boutons[i], l);
			else
				b.setNeutralButton(boutons[i], l);
		}
		b.setOnDismissListener(d -> {
			if (reponse[0] == 0)
				reponse[0] = annulation;
		});
		b.show();
		EventWaiter.pomper(() -> reponse[0] != 0);
		if (saisie != null && reponse[0] != annulation)
			variable.setValeur(saisie.getText().toString());
		return reponse[0];
	}
}
