package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Windows: open a child window, close a window with a returned value, state, orientation, next title. */
public final class WDAPIFenetre
{
	private WDAPIFenetre()
	{
	}

	public static void ouvreFille(WDFenetre fenetre)
	{
		ouvreFille(fenetre, new WDObjet[0]);
	}

	/** Opens the window as a child of the current one: its Activity is started with the parameters. */
	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres)
	{
		WDObjet courante = WDContexte.getMaFenetre();
		fenetre.preparerOuverture(courante instanceof WDFenetre ? (WDFenetre) courante : null, parametres);
		Activity activite = WDAppManager.getActiviteEnCours();
		Context contexte = activite != null ? activite : WDAppManager.getContext();
		try
		{
			Intent intent = new Intent(contexte, Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre"));
			if (activite == null)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			contexte.startActivity(intent);
		}
		catch (ClassNotFoundException e)
		{
			throw WDErreurManager.erreurFatale("Window " + fenetre.getNomFenetre() + " has no Activity");
		}
	}

	/** Closes the current window. */
	public static void ferme()
	{
		ferme("", null);
	}

	/** Closes the window with that name ("": the current one), handing the value to its opener. */
	public static void ferme(WDObjet nom, WDObjet valeur)
	{
		ferme(nom.getString(), valeur);
	}

	private static void ferme(String nom, WDObjet valeur)
	{
		WDObjet f = nom.isEmpty() ? WDContexte.getMaFenetre() : (WDObjet) WDProjet.getInstance().getFenetre(nom);
		if (f instanceof WDFenetre && ((WDFenetre) f).isOuverte())
			((WDFenetre) f).fermer(valeur);
	}

	/** 1 when the window is open, 8 when it is not. */
	public static WDObjet fenEtat(WDObjet nom)
	{
		Object f = WDProjet.getInstance().getFenetre(nom.getString());
		return new WDEntier(f instanceof WDFenetre && ((WDFenetre) f).isOuverte() ? 1 : 8);
	}

	/** 1: portrait, 2: landscape. */
	public static WDObjet fenOrientation()
	{
		Activity a = WDAppManager.getActiviteEnCours();
		Context c = a != null ? a : WDAppManager.getContext();
		return new WDEntier(c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1);
	}

	public static void fenOrientation(int orientation)
	{
		Activity a = WDAppManager.getActiviteEnCours();
		if (a != null)
			a.setRequestedOrientation(orientation == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** The title of the next window or dialog that opens. */
	public static void titreSuivant(String titre)
	{
		WDProjet.getInstance().setTitreSuivant(titre);
	}
}
