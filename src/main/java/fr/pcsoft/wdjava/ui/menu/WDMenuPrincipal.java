package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.WDFont;

import java.util.ArrayList;
import java.util.List;

/** A window's main menu: its options become the Activity's options menu. */
public class WDMenuPrincipal extends WDChamp
{
	private final List<WDOptionMenu> options = new ArrayList<>();

	public void ajouterMenu(WDOptionMenu option)
	{
		option.setConteneurMenu(this);
		options.add(option);
		if (fenetre != null)
			fenetre.enregistrerChamp(option.getName(), option);
	}

	public List<WDOptionMenu> getOptions()
	{
		return options;
	}

	// Accepted as the generated code sets them.
	public void setStyleOptionRepos(int couleur, int couleurFond, WDFont police) { }
	public void setStyleOptionSurvol(int couleur, int couleurFond, WDFont police) { }
}
