package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.util.EventWaiter;

/** The running program: where it runs, its errors, procedures by name, waiting, the end. */
public final class WDAPIVM
{
	private static int nation = 5;

	private WDAPIVM()
	{
	}

	// ---------------------------------------------------------------- where the program runs (an Android device)

	public static WDObjet enModeAndroid()
	{
		return new WDBooleen(true);
	}

	public static WDObjet enModeSimulateur()
	{
		return new WDBooleen(false);
	}

	public static WDObjet enModeSimulateurAndroid()
	{
		return new WDBooleen(false);
	}

	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	public static WDObjet enModeiOS()
	{
		return new WDBooleen(false);
	}

	// ---------------------------------------------------------------- errors

	/** Message of the last error. */
	public static WDObjet erreurInfo()
	{
		return new WDChaineU(WDErreurManager.getMessageErreur());
	}

	/** Information on the last error; the callers read it as its message. */
	public static WDObjet erreurInfo(int information)
	{
		return erreurInfo();
	}

	/** Message of the exception being handled (or of the last one). */
	public static WDObjet exceptionInfo(int information)
	{
		return new WDChaineU(WDErreurManager.getMessageException(null));
	}

	// ---------------------------------------------------------------- program

	/** Sets the language of the runtime (a nation number); returns the one before. */
	public static WDObjet nation(int nouvelle)
	{
		int avant = nation;
		nation = nouvelle;
		return new WDEntier(avant);
	}

	/** A variable back to its initial value (an array keeps its size, its elements are emptied). */
	public static WDObjet variableRAZ(WDObjet variable)
	{
		variable.razVariable();
		return new WDVoid("VariableRAZ");
	}

	/** Runs a procedure by its name ("Proc", or "Window.Proc") with the arguments. */
	public static WDObjet executeTraitement(WDObjet nom, int traitement)
	{
		return executeTraitement(nom, traitement, new WDObjet[0]);
	}

	public static WDObjet executeTraitement(WDObjet nom, int traitement, WDObjet[] arguments)
	{
		// 10: a procedure; otherwise an event of a control: the control itself, or its name in the current window
		WDObjet fenetre = fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre();
		String texte = nom instanceof fr.pcsoft.wdjava.ui.champs.WDChamp ? "" : nom.getValeur().getString();
		fr.pcsoft.wdjava.ui.champs.WDChamp champ = nom instanceof fr.pcsoft.wdjava.ui.champs.WDChamp ? (fr.pcsoft.wdjava.ui.champs.WDChamp) nom
			: traitement != 10 && fenetre instanceof fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre ? ((fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre) fenetre).getChamp(texte.substring(texte.lastIndexOf('.') + 1)) : null;
		if (champ != null)
		{
			champ.executerTraitement(traitement);
			return new WDVoid("ExecuteTraitement");
		}
		WDObjet r = WDProjet.getInstance().appelProcedure(nom.getValeur().getString(), (Object[]) arguments);
		return r != null ? r : new WDVoid("ExecuteTraitement");
	}

	/**
	 * Waits the given time (hundredths of a second; -1 or 0: no wait), then lets the UI thread handle the events
	 * that are due.
	 */
	public static WDObjet multitache(int centiemes)
	{
		if (centiemes != -1)
			SystemClock.sleep(Math.abs(centiemes) * 10L);
		boolean[] fini = {false};
		new Handler(Looper.getMainLooper()).post(() -> fini[0] = true);
		EventWaiter.pomper(() -> fini[0]);
		return new WDVoid("Multitache");
	}

	/** The screen is brought up to date: the waiting events are handled. */
	public static WDObjet demandeMiseAJourIHM()
	{
		return multitache(-1);
	}

	/** Ends the program: the project is told, the application's activities are closed. */
	public static WDObjet finProgramme()
	{
		WDProjet.getInstance().terminer();
		Activity activite = WDAppManager.getActiviteEnCours();
		if (activite != null)
			activite.finishAffinity();
		return new WDVoid("FinProgramme");
	}
}
