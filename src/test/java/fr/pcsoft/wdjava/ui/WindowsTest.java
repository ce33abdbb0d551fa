/*
 * Drives WDFenetre windows and the WDAPIDialogue, WDAPIFenetre and WDAPIVM calls through
 * Robolectric. Parent and Child are shared static singletons, each with a nested WDActivite that
 * returns it. The static field vu records what callbacks and procedures saw. Dialog answers are
 * posted to the main looper before the call that waits for them.
 */
package fr.pcsoft.wdjava.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Windows and dialogs: modal answers through the nested loop, a child's returned value, procedures by name. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest
{
	static String vu = "";
	static final Parent PARENT = new Parent();
	static final Child CHILD = new Child();

	public static class Parent extends WDFenetre
	{
		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			protected WDFenetre getFenetre()
			{
				return PARENT;
			}
		}

		/**
		 * A click opens CHILD with one parameter, p1, which Child.declarerGlobale stores.
		 */
		final WDBouton bouton = new WDBouton()
		{
			@Override
			public void clicSurBoutonGauche()
			{
				WDAPIFenetre.ouvreFille(CHILD, new WDObjet[] {new WDChaineU("p1")});
			}
		};

		@Override
		public void initialiserObjet()
		{
			setNom("Parent");
			bouton.setFenetre(this);
			bouton.setNom("BTN_Ouvre");
			// Enabling the listener lets performClick on the button's view reach
			// clicSurBoutonGauche.
			bouton.activerEcouteurClic();
			ajouter("BTN_Ouvre", bouton);
		}

		@Override
		public void fermetureFenetreFille()
		{
			// Runs when the child closes and records its name and returned value as name=value,
			// Child=X in the close test.
			vu = WDContexte.getMaFenetreFille().getNom().getString() + "=" + WDContexte.getMaFenetreFille().getValeurRenvoyee().getString();
		}

		public void fWD_proc(WDObjet a, WDObjet b)
		{
			// While the body runs between these two calls, getMaFenetre names Parent, so arguments
			// a and b give abParent.
			initExecProcLocale("Proc");
			vu = a.getString() + b.getString() + WDContexte.getMaFenetre().getNom().getString();
			finExecProcLocale();
		}
	}

	public static class Child extends WDFenetre
	{
		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			protected WDFenetre getFenetre()
			{
				return CHILD;
			}
		}

		String parametre;

		@Override
		public void initialiserObjet()
		{
			setNom("Child");
		}

		@Override
		public void declarerGlobale(WDObjet[] parametres)
		{
			parametre = parametres[0].getString();
		}
	}

	/**
	 * Posting lets the answer run once the dialog below is shown and waiting.
	 */
	private static void repondre(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}

	@Test
	public void modalDialogsAnswerWithTheButtonChosenAndTheTypedText()
	{
		WDAppManager.setActiviteEnCours(Robolectric.buildActivity(Activity.class).setup().get());
		repondre(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
		WDSerie boutons = new WDSerie(new WDObjet[] {new WDChaineU("Yes"), new WDChaineU("No")});
		// Clicking the negative button of the two-button dialog returns 2.
		assertEquals(2, WDAPIDialogue.dialogue("Sure?", boutons, 1, 2, "").getInt());

		WDObjet code = new WDChaineU("old");
		repondre(() -> {
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			champ(d.getWindow().getDecorView()).setText("1234");
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		// OK returns 1 and writes the typed text into code; cancelling returns 2 and leaves code
		// unchanged.
		assertEquals(1, WDAPIDialogue.saisie("Code?", code).getInt());
		assertEquals("1234", code.getString());

		repondre(() -> ShadowDialog.getLatestDialog().cancel());
		assertEquals(2, WDAPIDialogue.saisie("Code?", code).getInt());
		assertEquals("1234", code.getString());
	}

	/**
	 * Depth-first search of the view tree for the first EditText; null when there is none.
	 */
	private static EditText champ(View v)
	{
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				EditText e = champ(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	@Test
	public void aChildWindowHandsItsValueToItsOpener()
	{
		Robolectric.buildActivity(Parent.WDActiviteFenetre.class).setup();
		// The click starts an activity, which the test then builds from the recorded intent.
		PARENT.getChamp("BTN_Ouvre").getVue().performClick();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Child.WDActiviteFenetre.class.getName(), i.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(Child.WDActiviteFenetre.class, i).setup().get();
		assertEquals("p1", CHILD.parametre);
		WDProjet.getInstance().ajouterFenetre("Child", CHILD);
		// Once registered with the project, the open child reports state 1; after closing it
		// reports 8.
		assertEquals(1, WDAPIFenetre.fenEtat(new WDChaineU("Child")).getInt());

		// ferme runs inside a context opened with CHILD as the window and closed by fin.
		WDContexte.debut("Child.Close", CHILD, CHILD);
		WDAPIFenetre.ferme(new WDChaineU(""), new WDChaineU("X"));
		WDContexte.fin();
		assertTrue(a.isFinishing());
		assertEquals("Child=X", vu);
		assertEquals(8, WDAPIFenetre.fenEtat(new WDChaineU("Child")).getInt());
	}

	@Test
	public void anEditFieldWithMaskZeroKeepsTheTypedText()
	{
		WDChampSaisieSimple saisie = new WDChampSaisieSimple();
		// With mask "0" the field keeps letters and spaces exactly as typed.
		saisie.setMasqueSaisie(new WDChaineU("0"));
		EditText vue = (EditText) saisie.getVue(Robolectric.buildActivity(Activity.class).setup().get());
		vue.setText("ab 12");
		assertEquals("ab 12", saisie.getString());
	}

	@Test
	public void executeTraitementRunsAWindowProcedureByName()
	{
		WDProjet.getInstance().ajouterFenetre("Parent", PARENT);
		// The name Parent.Proc finds fWD_proc on the window registered just above.
		WDAPIVM.executeTraitement(new WDChaineU("Parent.Proc"), 10, new WDObjet[] {new WDChaineU("a"), new WDChaineU("b")});
		assertEquals("abParent", vu);
	}
}
