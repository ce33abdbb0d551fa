package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** An internal window: a window laid inside a control of its host window, opened with it. */
public class WDFenetreInterne extends WDFenetre
{
	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}

	/** Creates the controls, runs the opening events and gives the view to lay in the host. */
	public View ouvrirDans(Context contexte)
	{
		construire();
		View v = creerVue(contexte);
		executerOuverture();
		return v;
	}
}
