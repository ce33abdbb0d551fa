package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * An internal window: a window laid inside its host window. Added to the host as a control, it creates its
 * controls when the host lays it out and runs its opening events with the host's controls.
 */
public class WDFenetreInterne extends WDFenetre
{
	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}

	@Override
	protected View creerVue(Context contexte)
	{
		int x0 = x, y0 = y;
		construire();
		setPositionInitiale(x0, y0);
		return super.creerVue(contexte);
	}

	@Override
	public void executerInit()
	{
		executerOuverture();
	}

	/** Creates the controls, runs the opening events and gives the view to lay in the host. */
	public View ouvrirDans(Context contexte)
	{
		View v = getVue(contexte);
		executerOuverture();
		return v;
	}
}
