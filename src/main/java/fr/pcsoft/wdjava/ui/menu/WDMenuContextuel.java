package fr.pcsoft.wdjava.ui.menu;

/** A popup menu of a window, shown on a long press of the controls that name it. */
public class WDMenuContextuel extends WDMenuPrincipal
{
	private String titre = "";

	public void setTitreMenu(String titre)
	{
		this.titre = titre;
	}

	public boolean isModeActionBar()
	{
		return false;
	}
}
