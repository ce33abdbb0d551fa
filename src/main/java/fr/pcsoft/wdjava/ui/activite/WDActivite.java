/*
 * Hosts one window in an Android activity: on create it records itself as the activity in front,
 * themes the window and opens it. Later it forwards focus returns, configuration changes and the
 * back key to that window, and builds the options menu from the window's main menu.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ui.theme.ThemeApplier;

/** The Activity that shows a window: it opens it, tells it of focus and orientation, and closes it on "back". */
public abstract class WDActivite extends Activity
{
	private WDFenetre fenetre;
	private boolean premierAffichage = true;

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		// Recorded before getFenetre and ouvrir, so code run while the window opens already sees
		// this activity in front.
		WDAppManager.setActiviteEnCours(this);
		fenetre = getFenetre();
		// The theme goes on before the window opens and builds its views.
		ThemeApplier.applyTheme(this, fenetre);
		fenetre.ouvrir(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		WDAppManager.setActiviteEnCours(this);
		// The first resume comes straight after onCreate, so it is skipped; only returns to this
		// activity (premierAffichage already false) reach surPriseDeFocus.
		if (premierAffichage)
			premierAffichage = false;
		else if (fenetre.getActivite() == this)
			fenetre.surPriseDeFocus();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration)
	{
		super.onConfigurationChanged(configuration);
		fenetre.surChangementOrientation();
	}

	@Override
	public void onBackPressed()
	{
		if (fenetre.getActivite() == this)
			fenetre.fermer(null);
		else
			finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		WDMenuPrincipal principal = fenetre.getMenuPrincipal();
		if (principal == null)
			return false;
		// Each item's id and order is its index in the options list, which lets
		// onOptionsItemSelected find the option again.
		int i = 0;
		for (WDOptionMenu option : principal.getOptions())
		{
			MenuItem item = menu.add(Menu.NONE, i, i, option.getLibelle().getString());
			item.setVisible(option.isAffiche());
			// Only state 0 (active) leaves the item usable.
			item.setEnabled(option.getEtat().getInt() == 0);
			i++;
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		WDMenuPrincipal principal = fenetre.getMenuPrincipal();
		// Ids past the end of the list are not this menu's, so they go to the default handling.
		if (principal == null || item.getItemId() >= principal.getOptions().size())
			return super.onOptionsItemSelected(item);
		principal.getOptions().get(item.getItemId()).executerSelection();
		return true;
	}
}
